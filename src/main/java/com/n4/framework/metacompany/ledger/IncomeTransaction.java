/*
 * IncomeTransaction is an income ledger record. It holds invoice, dunning, payment, pricing and
 * tax data, and it builds the commands that change that data on the server. Objects are made in
 * one of three ways: empty, by copying another object for _createClone, or by draining a
 * serialized property map. The setters report each change through checkAndSetChangedValue, while
 * collection properties are final and changed in place. Output goes through serializeToNFON, and
 * display objects are built by named JSON transforms. The factory methods put arguments into a
 * parameter map, add optional apply parameters and an allowed secondary command list, and hand the
 * command to CommandExecutor.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.jobs.orders.DiscountType;
import com.n4.framework.metacompany.jobs.orders.ExternalPricingInformation;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustment;
import com.n4.framework.metacompany.jobs.orders.Settlement;
import com.n4.framework.metacompany.pricerules.InvoiceEvaluationResult;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.promotion.RewardIdentifier;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Extends Transaction, so every equality, clone, observe and serialize step here finishes by
 * delegating to the superclass. SupportsNFON is met by the toNFON/serializeToNFON pair near the
 * end of the class.
 */
public class IncomeTransaction extends Transaction implements HasBusinessDocuments, SupportsNFON
{

  /**
   * Java serialization compares this value with the one stored in a serialized stream. Changing it
   * makes streams written with the old value fail to deserialize.
   */
  private static final long serialVersionUID = 202007111913253463L;

  /**
   * These property names are the keys read from the serialized map in the map constructor and
   * passed to checkProperty, checkAndSetChangedValue and checkForObserving. serializeToNFON writes
   * the same names as string literals rather than through these constants, so renaming one means
   * changing both places, or a written object will not read back into the same field.
   */
  protected static final String PROPERTY_ADDITIONALINVOICEINFORMATION = "additionalInvoiceInformation";
  protected static final String PROPERTY_ALTERNATIVEPAYER = "alternativePayer";
  protected static final String PROPERTY_BILLINGTYPE = "billingType";
  protected static final String PROPERTY_CHARGEDEFAULTINTEREST = "chargeDefaultInterest";
  protected static final String PROPERTY_DEBTORACCOUNT = "debtorAccount";
  protected static final String PROPERTY_DEFAULTEDSINCE = "defaultedSince";
  protected static final String PROPERTY_DEFAULTINTERESTRATE = "defaultInterestRate";
  protected static final String PROPERTY_DEFAULTPERIOD = "defaultPeriod";
  protected static final String PROPERTY_DUE = "due";
  protected static final String PROPERTY_DUEAMOUNTOFRELATEDINVOICES = "dueAmountOfRelatedInvoices";
  protected static final String PROPERTY_DUNNINGGRACEPERIOD = "dunningGracePeriod";
  protected static final String PROPERTY_DUNNINGINTEREST = "dunningInterest";
  protected static final String PROPERTY_DUNNINGINTERVAL = "dunningInterval";
  protected static final String PROPERTY_DUNNINGLEVEL = "dunningLevel";
  protected static final String PROPERTY_DUNNINGSURCHARGE = "dunningSurcharge";
  protected static final String PROPERTY_DUNNINGSURCHARGES = "dunningSurcharges";
  protected static final String PROPERTY_ENTERTAINMENTEXPENSERECEIPT = "entertainmentExpenseReceipt";
  protected static final String PROPERTY_EXTERNALPRICINGINFORMATION = "externalPricingInformation";
  protected static final String PROPERTY_FORMALINVOICE = "formalInvoice";
  protected static final String PROPERTY_INVOICEADDRESS = "invoiceAddress";
  protected static final String PROPERTY_ISDEFAULTINVOICE = "isDefaultInvoice";
  protected static final String PROPERTY_ISSUER = "issuer";
  protected static final String PROPERTY_ITEMS = "items";
  protected static final String PROPERTY_LASTREFUNDDATE = "lastRefundDate";
  protected static final String PROPERTY_LASTREFUNDREASON = "lastRefundReason";
  protected static final String PROPERTY_LINEITEMREFERENCES = "lineItemReferences";
  protected static final String PROPERTY_MAXDUNNINGLEVEL = "maxDunningLevel";
  protected static final String PROPERTY_NUMBER = "number";
  protected static final String PROPERTY_ORDERBILLINGINFO = "orderBillingInfo";
  protected static final String PROPERTY_ORDERINGTYPE = "orderingType";
  protected static final String PROPERTY_ORIGINALDUEDATE = "originalDueDate";
  protected static final String PROPERTY_OVERDUEDATE = "overdueDate";
  protected static final String PROPERTY_PAYMENTOPTIONS = "paymentOptions";
  protected static final String PROPERTY_PAYMENTS = "payments";
  protected static final String PROPERTY_PRICINGEVALUATIONDATA = "pricingEvaluationData";
  protected static final String PROPERTY_RECORDEDFORDESCRIPTION = "recordedForDescription";
  protected static final String PROPERTY_RELATEDINVOICES = "relatedInvoices";
  protected static final String PROPERTY_RELATEDTO = "relatedTo";
  protected static final String PROPERTY_SALESCHANNEL = "salesChannel";
  protected static final String PROPERTY_SETTLEMENT = "settlement";
  protected static final String PROPERTY_STAFFMEMBER = "staffMember";
  protected static final String PROPERTY_TAXAMOUNTS = "taxAmounts";
  protected static final String PROPERTY_TAXEDNETAMOUNTS = "taxedNetAmounts";
  protected static final String PROPERTY_TOTALGROSSAMOUNT = "totalGrossAmount";
  protected static final String PROPERTY_TOTALNETAMOUNT = "totalNetAmount";
  protected static final String PROPERTY_TOTALREFUNDAMOUNT = "totalRefundAmount";
  protected static final String PROPERTY_TREATDELAYEDASDEFAULTED = "treatDelayedAsDefaulted";
  /**
   * PROPERTY_TYPE is also the key of the only platform default registered in the static block
   * below.
   */
  protected static final String PROPERTY_TYPE = "type";
  protected static final String PROPERTY_USESMERGEDITEMS = "usesMergedItems";

  /**
   * Each entry is a command class name and a method name joined by "#". It is the same pairing
   * that the factories below pass as separate constructor arguments, for example SetDueDateCommand
   * with setDueDate. getCreateCommand passes this array to its PrimarySecondaryQueueCommand. The
   * list includes CreateIncomeTransactionCommand#create, the create command itself.
   */
  protected static final String[] s_allowedSecondaryCommands_create = { "n4.metacompany.ledger.commands.CreateIncomeTransactionCommand#create", "n4.metacompany.ledger.commands.ProcessIncomeTransactionCommand#processIncomeTransaction", "n4.metacompany.ledger.commands.IncomeProcessCommand#process", "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand#recordPaymentTransaction", "n4.metacompany.ledger.commands.IncomeRecordPaymentCommand#recordPayment", "n4.metacompany.ledger.commands.SetDueDateCommand#setDueDate", "n4.metacompany.ledger.commands.SetPaymentOptionsCommand#setPaymentOptions", "n4.metacompany.ledger.commands.RecordInvoiceRefundCommand#recordInvoiceRefund", "n4.coreservices.userenrichments.commands.ArchiveCommand#archive", "n4.coreservices.userenrichments.commands.LikeCommand#like", "n4.coreservices.userenrichments.commands.MuteCommand#mute", "n4.coreservices.userenrichments.commands.StarCommand#star", "n4.metacompany.alerts.commands.AddAlertCommand#addAlert", "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments", "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag", "n4.metacompany.common.commands.AddPollCommand#addPoll", "n4.metacompany.common.commands.AddQuestionCommand#addQuestion", "n4.metacompany.common.commands.AddReferencesCommand#addReferences", "n4.metacompany.common.commands.AddTagsCommand#addTags", "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat", "n4.metacompany.conversations.commands.AddCommentCommand#addComment", "n4.metacompany.jobs.commands.AddTodoCommand#addTodo" };

  /**
   * Holds the same entries, in the same order, as s_allowedSecondaryCommands_create.
   * getCreateWithOrderUpdatesCommand passes this array instead of that one, so an entry added to
   * one list is not added to the other unless it is copied by hand.
   */
  protected static final String[] s_allowedSecondaryCommands_createWithOrderUpdates = { "n4.metacompany.ledger.commands.CreateIncomeTransactionCommand#create", "n4.metacompany.ledger.commands.ProcessIncomeTransactionCommand#processIncomeTransaction", "n4.metacompany.ledger.commands.IncomeProcessCommand#process", "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand#recordPaymentTransaction", "n4.metacompany.ledger.commands.IncomeRecordPaymentCommand#recordPayment", "n4.metacompany.ledger.commands.SetDueDateCommand#setDueDate", "n4.metacompany.ledger.commands.SetPaymentOptionsCommand#setPaymentOptions", "n4.metacompany.ledger.commands.RecordInvoiceRefundCommand#recordInvoiceRefund", "n4.coreservices.userenrichments.commands.ArchiveCommand#archive", "n4.coreservices.userenrichments.commands.LikeCommand#like", "n4.coreservices.userenrichments.commands.MuteCommand#mute", "n4.coreservices.userenrichments.commands.StarCommand#star", "n4.metacompany.alerts.commands.AddAlertCommand#addAlert", "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments", "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag", "n4.metacompany.common.commands.AddPollCommand#addPoll", "n4.metacompany.common.commands.AddQuestionCommand#addQuestion", "n4.metacompany.common.commands.AddReferencesCommand#addReferences", "n4.metacompany.common.commands.AddTagsCommand#addTags", "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat", "n4.metacompany.conversations.commands.AddCommentCommand#addComment", "n4.metacompany.jobs.commands.AddTodoCommand#addTodo" };

  /**
   * Passed to the PrimarySecondaryBatchQueueCommand built by getSetEntityRefCommand. It pairs the
   * entity-ref setter with the generic transaction update command.
   */
  protected static final String[] s_allowedSecondaryCommands_setEntityRef = { "n4.metacompany.ledger.commands.SetIncomeEntityRefCommand#setEntityRef", "n4.metacompany.ledger.commands.UpdateTransactionCommand#update" };

  /**
   * Passed by getProcessCommand. The entries reach into the jobs/orders command namespace as well
   * as the ledger namespace, so processing an income transaction can be followed by order-side
   * commands from this list.
   */
  protected static final String[] s_allowedSecondaryCommands_process = { "n4.metacompany.ledger.commands.SetFormalInvoiceCommand#setFormalInvoice", "n4.metacompany.ledger.commands.SetEntertainmentExpenseReceiptCommand#setEntertainmentExpenseReceipt", "n4.metacompany.ledger.commands.SetIncomeInvoiceAddressCommand#setInvoiceAddress", "n4.metacompany.ledger.commands.SetDueDateCommand#setDueDate", "n4.metacompany.ledger.commands.SetPaymentOptionsCommand#setPaymentOptions", "n4.metacompany.ledger.commands.SetStaffMemberCommand#setStaffMember", "n4.metacompany.jobs.orders.commands.OrderProcessCommand#processOrder", "n4.metacompany.jobs.orders.commands.InternalSetDefaultInvoiceCommand#setDefaultInvoice", "n4.metacompany.jobs.orders.commands.AddAssemblySlipsCommand#addAssemblySlips", "n4.metacompany.jobs.orders.commands.CheckCheckoutStatusCommand#checkCheckoutStatus", "n4.metacompany.jobs.orders.commands.SetCheckoutStatusCommand#setCheckoutStatus" };

  /**
   * Passed by both getRecordPaymentCommand overloads, so the short and long forms accept the same
   * follow-up commands. The list does not contain IncomeRecordPaymentCommand#recordPayment itself.
   */
  protected static final String[] s_allowedSecondaryCommands_recordPayment = { "n4.metacompany.ledger.commands.RecordPaymentRefundCommand#recordPaymentRefund", "n4.metacompany.ledger.commands.SetIncomeInvoiceAddressCommand#setInvoiceAddress", "n4.metacompany.ledger.commands.SetEntertainmentExpenseReceiptCommand#setEntertainmentExpenseReceipt", "n4.metacompany.ledger.commands.SetFormalInvoiceCommand#setFormalInvoice", "n4.metacompany.ledger.commands.SetDueDateCommand#setDueDate", "n4.metacompany.ledger.commands.SetPaymentOptionsCommand#setPaymentOptions", "n4.metacompany.ledger.commands.SetStaffMemberCommand#setStaffMember", "n4.metacompany.jobs.orders.commands.InternalSetDefaultInvoiceCommand#setDefaultInvoice", "n4.metacompany.jobs.orders.commands.AddAssemblySlipsCommand#addAssemblySlips", "n4.metacompany.jobs.orders.commands.ProcessInvoiceCommand#processInvoice", "n4.metacompany.jobs.orders.commands.OrderProcessCommand#processOrder", "n4.metacompany.jobs.orders.commands.TrackGoodsDeliveryCommand#trackGoodsDelivery", "n4.metacompany.jobs.orders.commands.CheckCheckoutStatusCommand#checkCheckoutStatus", "n4.metacompany.jobs.orders.commands.SetCheckoutStatusCommand#setCheckoutStatus" };

  /**
   * Passed by getChangeInvoiceContextCommand. It contains
   * IncomeChangeInvoiceCommand#changeInvoice, the same class and method the factory builds.
   */
  protected static final String[] s_allowedSecondaryCommands_changeInvoiceContext = { "n4.metacompany.common.commands.DeleteCommand#delete", "n4.metacompany.jobs.orders.commands.InternalSetDefaultInvoiceCommand#setDefaultInvoice", "n4.metacompany.ledger.commands.ChangeUserSelectedPriceRulesCommand#changeUserSelectedPriceRules", "n4.metacompany.ledger.commands.SetUserSelectedCouponsCommand#setUserSelectedCoupons", "n4.metacompany.ledger.commands.SetUserSelectedRewardsCommand#setUserSelectedRewards", "n4.metacompany.ledger.commands.SetUserSelectedSalesVouchesCommand#setUserSelectedSalesVouchers", "n4.metacompany.ledger.commands.SetManualDiscountCommand#setManualDiscount", "n4.metacompany.ledger.commands.SetIncomeEntityRefCommand#setEntityRef", "n4.metacompany.ledger.commands.IncomeChangeInvoiceCommand#changeInvoice", "n4.metacompany.ledger.commands.IncomeReevaluateCommand#reevaluate", "n4.metacompany.ledger.commands.UpdateTransactionCommand#update", "n4.metacompany.jobs.orders.commands.IssueInvoiceCommand#issueInvoice" };

  /**
   * Holds the same entries as s_allowedSecondaryCommands_changeInvoiceContext and is passed by
   * getChangeInvoiceItemsCommand. Each changeInvoice factory has its own array object even though
   * the contents match.
   */
  protected static final String[] s_allowedSecondaryCommands_changeInvoiceItems = { "n4.metacompany.common.commands.DeleteCommand#delete", "n4.metacompany.jobs.orders.commands.InternalSetDefaultInvoiceCommand#setDefaultInvoice", "n4.metacompany.ledger.commands.ChangeUserSelectedPriceRulesCommand#changeUserSelectedPriceRules", "n4.metacompany.ledger.commands.SetUserSelectedCouponsCommand#setUserSelectedCoupons", "n4.metacompany.ledger.commands.SetUserSelectedRewardsCommand#setUserSelectedRewards", "n4.metacompany.ledger.commands.SetUserSelectedSalesVouchesCommand#setUserSelectedSalesVouchers", "n4.metacompany.ledger.commands.SetManualDiscountCommand#setManualDiscount", "n4.metacompany.ledger.commands.SetIncomeEntityRefCommand#setEntityRef", "n4.metacompany.ledger.commands.IncomeChangeInvoiceCommand#changeInvoice", "n4.metacompany.ledger.commands.IncomeReevaluateCommand#reevaluate", "n4.metacompany.ledger.commands.UpdateTransactionCommand#update", "n4.metacompany.jobs.orders.commands.IssueInvoiceCommand#issueInvoice" };

  /**
   * Again the same entries as the other two changeInvoice lists. It is passed by
   * getChangeMergedInvoiceCommand.
   */
  protected static final String[] s_allowedSecondaryCommands_changeMergedInvoice = { "n4.metacompany.common.commands.DeleteCommand#delete", "n4.metacompany.jobs.orders.commands.InternalSetDefaultInvoiceCommand#setDefaultInvoice", "n4.metacompany.ledger.commands.ChangeUserSelectedPriceRulesCommand#changeUserSelectedPriceRules", "n4.metacompany.ledger.commands.SetUserSelectedCouponsCommand#setUserSelectedCoupons", "n4.metacompany.ledger.commands.SetUserSelectedRewardsCommand#setUserSelectedRewards", "n4.metacompany.ledger.commands.SetUserSelectedSalesVouchesCommand#setUserSelectedSalesVouchers", "n4.metacompany.ledger.commands.SetManualDiscountCommand#setManualDiscount", "n4.metacompany.ledger.commands.SetIncomeEntityRefCommand#setEntityRef", "n4.metacompany.ledger.commands.IncomeChangeInvoiceCommand#changeInvoice", "n4.metacompany.ledger.commands.IncomeReevaluateCommand#reevaluate", "n4.metacompany.ledger.commands.UpdateTransactionCommand#update", "n4.metacompany.jobs.orders.commands.IssueInvoiceCommand#issueInvoice" };

  /**
   * Passed by getReevaluateCommand. It lists the pricing-selection setters together with
   * IncomeReevaluateCommand#reevaluate, the command that is being built.
   */
  protected static final String[] s_allowedSecondaryCommands_reevaluate = { "n4.metacompany.ledger.commands.ChangeUserSelectedPriceRulesCommand#changeUserSelectedPriceRules", "n4.metacompany.ledger.commands.SetUserSelectedCouponsCommand#setUserSelectedCoupons", "n4.metacompany.ledger.commands.SetUserSelectedRewardsCommand#setUserSelectedRewards", "n4.metacompany.ledger.commands.SetUserSelectedSalesVouchesCommand#setUserSelectedSalesVouchers", "n4.metacompany.ledger.commands.SetManualDiscountCommand#setManualDiscount", "n4.metacompany.ledger.commands.SetIncomeEntityRefCommand#setEntityRef", "n4.metacompany.ledger.commands.UpdateTransactionCommand#update", "n4.metacompany.common.commands.DeleteCommand#delete", "n4.metacompany.ledger.commands.IncomeReevaluateCommand#reevaluate" };

  /**
   * Used in two places: getSetSettlementCommand passes it to its command, and the "settlement"
   * entry in getClassCommandMappings passes it as well. A change here affects both routes.
   */
  protected static final String[] s_allowedSecondaryCommands_setSettlement = { "n4.metacompany.jobs.orders.commands.SetOrderSettlementCommand#setSettlement", "n4.metacompany.jobs.orders.commands.SetOrderSplitSettlementCommand#setSettlement", "n4.metacompany.ledger.commands.SetIncomeTransactionSettlementCommand#setSettlement" };

  /**
   * The single follow-up allowed for the refund commands built by both
   * getRecordInvoiceRefundCommand overloads: adding an offset payment.
   */
  protected static final String[] s_allowedSecondaryCommands_recordInvoiceRefund = { "n4.metacompany.ledger.commands.AddIncomeOffsetPaymentCommand#addOffsetPayment" };

  /**
   * Only the fifteen-argument getRecordPaymentForIncomesCommand passes this list. The
   * three-argument overload uses the PrimaryCommand constructor without an allowed-secondary
   * argument.
   */
  protected static final String[] s_allowedSecondaryCommands_recordPaymentForIncomes = { "n4.metacompany.ledger.commands.RecordPaymentRefundCommand#recordPaymentRefund" };

  /**
   * Every hint in this array also appears in a MappingCommandDefinition inside
   * getClassCommandMappings, but not every hint used there is listed. For example, the settlement,
   * tags, attachments, references, data-bag, source-document-date, recorded-for and generic update
   * hints are absent.
   */
  private static final MappingCommandHint[] classDirectPathForMappings = { MappingCommandHint.INCOMETRANSACTION_SETRESOLUTIONPLAN, MappingCommandHint.INCOMETRANSACTION_SETDUEDATE, MappingCommandHint.INCOMETRANSACTION_SETPAYMENTOPTIONS, MappingCommandHint.INCOMETRANSACTION_SETDEFAULTEDSINCE, MappingCommandHint.INCOMETRANSACTION_SETSTAFFMEMBER, MappingCommandHint.INCOMETRANSACTION_UPDATEAMOUNT, MappingCommandHint.INCOMETRANSACTION_UPDATEINCOMEITEMS, MappingCommandHint.INCOMETRANSACTION_UPDATEDUNNINGSETTINGS, MappingCommandHint.INCOMETRANSACTION_SETINVOICEADDRESS, MappingCommandHint.INCOMETRANSACTION_SETENTERTAINMENTEXPENSERECEIPT, MappingCommandHint.INCOMETRANSACTION_SETFORMALINVOICE, MappingCommandHint.INCOMETRANSACTION_SETRECORDEDFORDESCRIPTION, MappingCommandHint.INCOMETRANSACTION_SETRELATEDINVOICES, MappingCommandHint.INCOMETRANSACTION_CHANGEUSERSELECTEDPRICERULES, MappingCommandHint.INCOMETRANSACTION_SETUSERSELECTEDCOUPONS, MappingCommandHint.INCOMETRANSACTION_SETUSERSELECTEDREWARDS, MappingCommandHint.INCOMETRANSACTION_SETUSERSELECTEDSALESVOUCHERS, MappingCommandHint.INCOMETRANSACTION_SETMANUALDISCOUNT };

  /*Initial Values*/
  private final static Map<String, Object> s_platformDefaultValues = new HashMap<>();
  /**
   * Runs once when the class loads, before any constructor can look up a platform default.
   */
  static
  {
    // The income type is the only property given a platform default. The key is the same
    // PROPERTY_TYPE that _setupPropertyDefaults and the map constructor pass to
    // _getPlatformDefaultAndUpdateState.
    s_platformDefaultValues.put(PROPERTY_TYPE, IncomeTransactionType.INCOME_CREDIT);
  }

  /* Attributes */
  @NFON_READ
  private final ContentDataList<AdditionalInvoiceInformation> m_additionalInvoiceInformation;
  @NFON_READ private EntityRef m_alternativePayer;
  @NFON_READ private BillingType m_billingType;
  @NFON_READ private Boolean m_chargeDefaultInterest;
  /**
   * This is only a reference to the debtor account. The copy constructor assigns it directly, so a
   * clone and its source hold the same reference instance.
   */
  @NFON_READ private PDORef<DebtorAccount> m_debtorAccount;
  @NFON_READ private FixedPoint6 m_defaultInterestRate;
  @NFON_READ private Quantity<UnitOfTime> m_defaultPeriod;
  @NFON_READ private Date m_defaultedSince;
  /**
   * Never left null by the constructors shown. Construction creates a new DueTracking, and the map
   * constructor falls back to a new one when the "due" key is absent. The class has no setter for
   * it. Mapping paths "due.date" and "due.resolutionPlan" address fields inside this object.
   */
  @NFON_READ private DueTracking m_due;
  /**
   * Read-only in this class. It has a getter but no setter, so its value arrives only by copy or
   * deserialization.
   */
  @NFON_READ private Money m_dueAmountOfRelatedInvoices;
  @NFON_READ private Quantity<UnitOfTime> m_dunningGracePeriod;
  @NFON_READ private Money m_dunningInterest;
  @NFON_READ private Quantity<UnitOfTime> m_dunningInterval;
  @NFON_READ private DunningLevel m_dunningLevel;
  @NFON_READ private Money m_dunningSurcharge;
  /**
   * Not the same property as m_dunningSurcharge above: it has its own key ("dunningSurcharges"),
   * getter, setter and NFON name. getUpdateDunningSettingsCommand passes only the singular
   * dunningSurcharge.
   */
  @NFON_READ private Money m_dunningSurcharges;
  @NFON_READ private Boolean m_entertainmentExpenseReceipt;
  @NFON_READ private ExternalPricingInformation m_externalPricingInformation;
  @NFON_READ private Boolean m_formalInvoice;
  @NFON_READ private OrderAddress m_invoiceAddress;
  @NFON_READ private Boolean m_isDefaultInvoice;
  @NFON_READ private EntityRef m_issuer;
  /**
   * Final and never null. Both constructors create an owned ContentDataList when no items are
   * supplied, so callers of getItems can iterate without a null check.
   */
  @NFON_READ
  private final ContentDataList<IncomeItem> m_items;
  @NFON_READ private DateTime m_lastRefundDate;
  @NFON_READ private LineItemCancelationReason m_lastRefundReason;
  /**
   * Final collection, handled like m_items. It is created empty when absent, always serialized,
   * and cloned through cloneCopy.
   */
  @NFON_READ
  private final ContentDataList<EarnedLineItemAmount> m_lineItemReferences;
  @NFON_READ private DunningLevel m_maxDunningLevel;
  /**
   * Plain String, copied by reference in clones, which is harmless because String is immutable in
   * Java.
   */
  @NFON_READ private String m_number;
  /**
   * Final owned collection. The constructors pass this object as the owner when they create it.
   */
  @NFON_READ
  private final ContentDataList<OrderBillingInfo> m_orderBillingInfo;
  @NFON_READ private OrderingType m_orderingType;
  @NFON_READ private Date m_originalDueDate;
  @NFON_READ private Date m_overdueDate;
  /**
   * Final owned collection. The "paymentOptions" mapping and getSetPaymentOptionsCommand both go
   * through SetPaymentOptionsCommand rather than editing this list directly.
   */
  @NFON_READ
  private final ContentDataList<PaymentOption> m_paymentOptions;
  /**
   * Final owned collection of recorded payments. The class has no setter, so payments are added
   * through the list returned by getPayments or through the record-payment commands.
   */
  @NFON_READ
  private final ContentDataList<Payment> m_payments;
  @NFON_READ private PricingEvaluationData m_pricingEvaluationData;
  @NFON_READ private String m_recordedForDescription;
  /**
   * Unlike the ContentDataList fields, this is a plain DataList built without an owner argument.
   * It holds references to other income transactions, is never null after construction, and is
   * cloned via cloneCopy.
   */
  @NFON_READ
  private final DataList<PDORef<IncomeTransaction>> m_relatedInvoices;
  /**
   * Single back-reference to another income transaction. It has a getter but no setter, and the
   * copy constructor shares the reference rather than cloning it.
   */
  @NFON_READ private PDORef<IncomeTransaction> m_relatedTo;
  @NFON_READ private PDORef<SalesChannel> m_salesChannel;
  @NFON_READ private PDORef<Settlement> m_settlement;
  @NFON_READ private PDORef<IndividualContact> m_staffMember;
  /**
   * Plain DataMap from a string key to a Money amount, created empty when absent. It has the same
   * handling as m_taxedNetAmounts and is passed together with it to getUpdateIncomeItemsCommand.
   */
  @NFON_READ
  private final DataMap<String, Money> m_taxAmounts;
  @NFON_READ
  private final DataMap<String, Money> m_taxedNetAmounts;
  /**
   * The three totals below are Money values with setters. The copy constructor assigns them
   * directly, so a clone and its source share the Money instances.
   */
  @NFON_READ private Money m_totalGrossAmount;
  @NFON_READ private Money m_totalNetAmount;
  @NFON_READ private Money m_totalRefundAmount;
  @NFON_READ private Boolean m_treatDelayedAsDefaulted;
  /**
   * Falls back to the platform default INCOME_CREDIT whenever it is not supplied: on construction,
   * on an empty map, and when the "type" key is missing from a non-empty map.
   */
  @NFON_READ private IncomeTransactionType m_type;
  @NFON_READ private Boolean m_usesMergedItems;

  /* Constructors */
  private final void _setupPropertyDefaults()
  {
    // A fresh DueTracking is created every time, so two new transactions never share one.
    m_due = new DueTracking();

    // The cast expects the stored default to be an IncomeTransactionType. The static block
    // registers IncomeTransactionType.INCOME_CREDIT under this key.
    m_type = (IncomeTransactionType)(_getPlatformDefaultAndUpdateState(PROPERTY_TYPE));
  }

  /**
   * Builds an empty transaction. Optional scalar properties stay null, while the collection
   * properties and m_due are created empty, so getters for collections never return null.
   */
  public IncomeTransaction()
  {
    // Called before the collection fields are created. That order works because
    // _setupPropertyDefaults only touches m_due and m_type, not any collection.
    _setupPropertyDefaults();

    // Each final field must be assigned exactly once in every constructor. Here the owned
    // ContentDataLists receive this object as owner.
    m_additionalInvoiceInformation = new ContentDataList<AdditionalInvoiceInformation>(this);
    m_items = new ContentDataList<IncomeItem>(this);
    m_lineItemReferences = new ContentDataList<EarnedLineItemAmount>(this);
    m_orderBillingInfo = new ContentDataList<OrderBillingInfo>(this);
    m_paymentOptions = new ContentDataList<PaymentOption>(this);
    m_payments = new ContentDataList<Payment>(this);
    // The three plain containers take no owner argument, unlike the ContentDataLists above.
    m_relatedInvoices = new DataList<>();
    m_taxAmounts = new DataMap<>();
    m_taxedNetAmounts = new DataMap<>();
  }

  /**
   * Copy constructor behind _createClone. Properties holding nested objects go through cloneCopy
   * with cloneMode and then checkProperty. All others (enums, Booleans, Strings, Money, Quantity,
   * FixedPoint6 and the PDORef references) are assigned directly, so the clone and the source
   * share those instances. The cloneCopy group is exactly the set that observingChanged watches;
   * keep the two in step.
   */
  @SuppressWarnings("unchecked")
  protected IncomeTransaction(IncomeTransaction source, int cloneMode)
  {
    // Java requires the superclass constructor first, and the same cloneMode is handed to it.
    super(source, cloneMode);

    // Initialize cloned qualified properties
    m_additionalInvoiceInformation = checkProperty(PROPERTY_ADDITIONALINVOICEINFORMATION, null, N4Object.cloneCopy(source.m_additionalInvoiceInformation, cloneMode));

    // EntityRef goes through cloneCopy, while the PDORef references further down (debtor account,
    // sales channel, settlement, staff member, relatedTo) are shared. A clone can change its
    // alternative payer object without affecting the source, but not so for those references.
    m_alternativePayer = checkProperty(PROPERTY_ALTERNATIVEPAYER, null, N4Object.cloneCopy(source.m_alternativePayer, cloneMode));

    m_billingType = source.m_billingType;

    m_chargeDefaultInterest = source.m_chargeDefaultInterest;

    m_debtorAccount = source.m_debtorAccount;

    m_defaultInterestRate = source.m_defaultInterestRate;

    m_defaultPeriod = source.m_defaultPeriod;

    m_defaultedSince = checkProperty(PROPERTY_DEFAULTEDSINCE, null, N4Object.cloneCopy(source.m_defaultedSince, cloneMode));

    // m_due is cloned, so DueTracking changes made on the clone, such as through the due.date
    // mapping path, do not leak into the source.
    m_due = checkProperty(PROPERTY_DUE, null, N4Object.cloneCopy(source.m_due, cloneMode));

    m_dueAmountOfRelatedInvoices = source.m_dueAmountOfRelatedInvoices;

    m_dunningGracePeriod = source.m_dunningGracePeriod;

    m_dunningInterest = source.m_dunningInterest;

    m_dunningInterval = source.m_dunningInterval;

    m_dunningLevel = source.m_dunningLevel;

    m_dunningSurcharge = source.m_dunningSurcharge;

    m_dunningSurcharges = source.m_dunningSurcharges;

    m_entertainmentExpenseReceipt = source.m_entertainmentExpenseReceipt;

    m_externalPricingInformation = checkProperty(PROPERTY_EXTERNALPRICINGINFORMATION, null, N4Object.cloneCopy(source.m_externalPricingInformation, cloneMode));

    m_formalInvoice = source.m_formalInvoice;

    m_invoiceAddress = checkProperty(PROPERTY_INVOICEADDRESS, null, N4Object.cloneCopy(source.m_invoiceAddress, cloneMode));

    m_isDefaultInvoice = source.m_isDefaultInvoice;

    m_issuer = checkProperty(PROPERTY_ISSUER, null, N4Object.cloneCopy(source.m_issuer, cloneMode));

    // The item list is deep-copied through cloneCopy with the caller's cloneMode, so what a clone
    // may change depends on that mode.
    m_items = checkProperty(PROPERTY_ITEMS, null, N4Object.cloneCopy(source.m_items, cloneMode));

    m_lastRefundDate = checkProperty(PROPERTY_LASTREFUNDDATE, null, N4Object.cloneCopy(source.m_lastRefundDate, cloneMode));

    m_lastRefundReason = source.m_lastRefundReason;

    m_lineItemReferences = checkProperty(PROPERTY_LINEITEMREFERENCES, null, N4Object.cloneCopy(source.m_lineItemReferences, cloneMode));

    m_maxDunningLevel = source.m_maxDunningLevel;

    m_number = source.m_number;

    m_orderBillingInfo = checkProperty(PROPERTY_ORDERBILLINGINFO, null, N4Object.cloneCopy(source.m_orderBillingInfo, cloneMode));

    m_orderingType = source.m_orderingType;

    m_originalDueDate = checkProperty(PROPERTY_ORIGINALDUEDATE, null, N4Object.cloneCopy(source.m_originalDueDate, cloneMode));

    m_overdueDate = checkProperty(PROPERTY_OVERDUEDATE, null, N4Object.cloneCopy(source.m_overdueDate, cloneMode));

    m_paymentOptions = checkProperty(PROPERTY_PAYMENTOPTIONS, null, N4Object.cloneCopy(source.m_paymentOptions, cloneMode));

    m_payments = checkProperty(PROPERTY_PAYMENTS, null, N4Object.cloneCopy(source.m_payments, cloneMode));

    m_pricingEvaluationData = checkProperty(PROPERTY_PRICINGEVALUATIONDATA, null, N4Object.cloneCopy(source.m_pricingEvaluationData, cloneMode));

    m_recordedForDescription = source.m_recordedForDescription;

    // relatedInvoices is a collection and is cloned, while the single relatedTo reference two
    // assignments below is shared. Both are references to other transactions.
    m_relatedInvoices = checkProperty(PROPERTY_RELATEDINVOICES, null, N4Object.cloneCopy(source.m_relatedInvoices, cloneMode));

    m_relatedTo = source.m_relatedTo;

    m_salesChannel = source.m_salesChannel;

    m_settlement = source.m_settlement;

    m_staffMember = source.m_staffMember;

    // The tax maps are cloned like the lists, so adding a key to a clone's map leaves the source
    // map unchanged.
    m_taxAmounts = checkProperty(PROPERTY_TAXAMOUNTS, null, N4Object.cloneCopy(source.m_taxAmounts, cloneMode));

    m_taxedNetAmounts = checkProperty(PROPERTY_TAXEDNETAMOUNTS, null, N4Object.cloneCopy(source.m_taxedNetAmounts, cloneMode));

    m_totalGrossAmount = source.m_totalGrossAmount;

    m_totalNetAmount = source.m_totalNetAmount;

    m_totalRefundAmount = source.m_totalRefundAmount;

    m_treatDelayedAsDefaulted = source.m_treatDelayedAsDefaulted;

    // The type is an enum and is copied directly. The platform default is not consulted during
    // cloning, so a clone keeps whatever type its source had.
    m_type = source.m_type;

    m_usesMergedItems = source.m_usesMergedItems;

  }

  /**
   * Creates the clone through the copy constructor above, passing the requested cloneMode
   * unchanged.
   */
  @Override
  protected N4Object _createClone(int cloneMode)
  {
    return new IncomeTransaction(this, cloneMode);
  }

  /**
   * Rebuilds a transaction from a property map. Each known key is taken out of the map with
   * remove, so the caller's map loses those entries, and every value passes through checkProperty
   * before it is stored. Missing optional scalar keys leave fields null. Missing collection keys
   * produce empty collections. Missing "due" and "type" keys produce the same defaults as a new
   * object.
   */
  public IncomeTransaction(Map<String, Object> serializedObject)
  {
    // The superclass constructor receives the map first, with all keys still present. The
    // emptiness test below sees the map as it is after that call.
    super(serializedObject);
    // An empty map takes the short path: defaults plus empty collections, then an early return.
    // That branch must assign every final field itself, because the code after it is skipped.
    if (serializedObject.isEmpty())
    {
      // Initially create all fields
      _setupPropertyDefaults();

      // Initialize all content list fields to avoid NullPointerException
      m_additionalInvoiceInformation = new ContentDataList<AdditionalInvoiceInformation>(this);
      m_items = new ContentDataList<IncomeItem>(this);
      m_lineItemReferences = new ContentDataList<EarnedLineItemAmount>(this);
      m_orderBillingInfo = new ContentDataList<OrderBillingInfo>(this);
      m_paymentOptions = new ContentDataList<PaymentOption>(this);
      m_payments = new ContentDataList<Payment>(this);

      m_relatedInvoices = new DataList<>();
      m_taxAmounts = new DataMap<>();
      m_taxedNetAmounts = new DataMap<>();
      // Returning here skips all the remove calls below. They would have found nothing in an empty
      // map anyway.
      return;
    }

    // temp is reused for every key. Each block below removes one key and tests the result for null
    // before casting it to the property type.
    Object temp;

    // A key whose value is mapped to null is treated the same as a missing key, because remove
    // returns null in both cases.
    temp = serializedObject.remove(PROPERTY_ADDITIONALINVOICEINFORMATION);
    @SuppressWarnings("unchecked")
    DataList<AdditionalInvoiceInformation> tempAdditionalInvoiceInformation = (DataList<AdditionalInvoiceInformation>)temp;
    if (temp != null)
    {
      // The checkProperty result is cast to ContentDataList. A serialized list that checkProperty
      // returns as any other DataList subtype would throw ClassCastException here.
      m_additionalInvoiceInformation = (ContentDataList<AdditionalInvoiceInformation>)checkProperty(PROPERTY_ADDITIONALINVOICEINFORMATION, null, tempAdditionalInvoiceInformation);
    }
    else
    {
      // This empty list is created with the diamond operator and this object as owner, matching
      // the list built in the empty-map branch.
      m_additionalInvoiceInformation = new ContentDataList<>(this);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_ALTERNATIVEPAYER);
    if (temp != null)
    {
      // Optional scalars are cast directly to their field type. A value of the wrong runtime type
      // fails with ClassCastException at this cast rather than inside checkProperty.
      m_alternativePayer = checkProperty(PROPERTY_ALTERNATIVEPAYER, null, (EntityRef)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_BILLINGTYPE);
    if (temp != null)
    {
      m_billingType = checkProperty(PROPERTY_BILLINGTYPE, null, (BillingType)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_CHARGEDEFAULTINTEREST);
    if (temp != null)
    {
      m_chargeDefaultInterest = checkProperty(PROPERTY_CHARGEDEFAULTINTEREST, null, (Boolean)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_DEBTORACCOUNT);
    if (temp != null)
    {
      m_debtorAccount = checkProperty(PROPERTY_DEBTORACCOUNT, null, (PDORef<DebtorAccount>)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_DEFAULTINTERESTRATE);
    if (temp != null)
    {
      m_defaultInterestRate = checkProperty(PROPERTY_DEFAULTINTERESTRATE, null, (FixedPoint6)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_DEFAULTPERIOD);
    if (temp != null)
    {
      m_defaultPeriod = checkProperty(PROPERTY_DEFAULTPERIOD, null, (Quantity<UnitOfTime>)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_DEFAULTEDSINCE);
    if (temp != null)
    {
      m_defaultedSince = checkProperty(PROPERTY_DEFAULTEDSINCE, null, (Date)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_DUE);
    // m_due is the only non-collection object field that is never left null: an absent key still
    // yields a new DueTracking below.
    if (temp != null)
    {
      m_due = checkProperty(PROPERTY_DUE, null, (DueTracking)temp);
    }
    else
    {
      m_due = new DueTracking();
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_DUEAMOUNTOFRELATEDINVOICES);
    if (temp != null)
    {
      m_dueAmountOfRelatedInvoices = checkProperty(PROPERTY_DUEAMOUNTOFRELATEDINVOICES, null, (Money)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_DUNNINGGRACEPERIOD);
    if (temp != null)
    {
      m_dunningGracePeriod = checkProperty(PROPERTY_DUNNINGGRACEPERIOD, null, (Quantity<UnitOfTime>)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_DUNNINGINTEREST);
    if (temp != null)
    {
      m_dunningInterest = checkProperty(PROPERTY_DUNNINGINTEREST, null, (Money)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_DUNNINGINTERVAL);
    if (temp != null)
    {
      m_dunningInterval = checkProperty(PROPERTY_DUNNINGINTERVAL, null, (Quantity<UnitOfTime>)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_DUNNINGLEVEL);
    if (temp != null)
    {
      m_dunningLevel = checkProperty(PROPERTY_DUNNINGLEVEL, null, (DunningLevel)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_DUNNINGSURCHARGE);
    if (temp != null)
    {
      m_dunningSurcharge = checkProperty(PROPERTY_DUNNINGSURCHARGE, null, (Money)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_DUNNINGSURCHARGES);
    if (temp != null)
    {
      m_dunningSurcharges = checkProperty(PROPERTY_DUNNINGSURCHARGES, null, (Money)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_ENTERTAINMENTEXPENSERECEIPT);
    if (temp != null)
    {
      m_entertainmentExpenseReceipt = checkProperty(PROPERTY_ENTERTAINMENTEXPENSERECEIPT, null, (Boolean)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_EXTERNALPRICINGINFORMATION);
    if (temp != null)
    {
      m_externalPricingInformation = checkProperty(PROPERTY_EXTERNALPRICINGINFORMATION, null, (ExternalPricingInformation)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_FORMALINVOICE);
    if (temp != null)
    {
      m_formalInvoice = checkProperty(PROPERTY_FORMALINVOICE, null, (Boolean)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_INVOICEADDRESS);
    if (temp != null)
    {
      m_invoiceAddress = checkProperty(PROPERTY_INVOICEADDRESS, null, (OrderAddress)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_ISDEFAULTINVOICE);
    if (temp != null)
    {
      m_isDefaultInvoice = checkProperty(PROPERTY_ISDEFAULTINVOICE, null, (Boolean)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_ISSUER);
    if (temp != null)
    {
      m_issuer = checkProperty(PROPERTY_ISSUER, null, (EntityRef)temp);
    }

    // Same pattern as the additional-invoice-information list: cast to DataList, run
    // checkProperty, cast the result to ContentDataList, or create an empty owned list.
    temp = serializedObject.remove(PROPERTY_ITEMS);
    @SuppressWarnings("unchecked")
    DataList<IncomeItem> tempItems = (DataList<IncomeItem>)temp;
    if (temp != null)
    {
      m_items = (ContentDataList<IncomeItem>)checkProperty(PROPERTY_ITEMS, null, tempItems);
    }
    else
    {
      m_items = new ContentDataList<>(this);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_LASTREFUNDDATE);
    if (temp != null)
    {
      m_lastRefundDate = checkProperty(PROPERTY_LASTREFUNDDATE, null, (DateTime)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_LASTREFUNDREASON);
    if (temp != null)
    {
      m_lastRefundReason = checkProperty(PROPERTY_LASTREFUNDREASON, null, (LineItemCancelationReason)temp);
    }

    temp = serializedObject.remove(PROPERTY_LINEITEMREFERENCES);
    @SuppressWarnings("unchecked")
    DataList<EarnedLineItemAmount> tempLineItemReferences = (DataList<EarnedLineItemAmount>)temp;
    if (temp != null)
    {
      m_lineItemReferences = (ContentDataList<EarnedLineItemAmount>)checkProperty(PROPERTY_LINEITEMREFERENCES, null, tempLineItemReferences);
    }
    else
    {
      m_lineItemReferences = new ContentDataList<>(this);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_MAXDUNNINGLEVEL);
    if (temp != null)
    {
      m_maxDunningLevel = checkProperty(PROPERTY_MAXDUNNINGLEVEL, null, (DunningLevel)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_NUMBER);
    if (temp != null)
    {
      m_number = checkProperty(PROPERTY_NUMBER, null, (String)temp);
    }

    temp = serializedObject.remove(PROPERTY_ORDERBILLINGINFO);
    @SuppressWarnings("unchecked")
    DataList<OrderBillingInfo> tempOrderBillingInfo = (DataList<OrderBillingInfo>)temp;
    if (temp != null)
    {
      m_orderBillingInfo = (ContentDataList<OrderBillingInfo>)checkProperty(PROPERTY_ORDERBILLINGINFO, null, tempOrderBillingInfo);
    }
    else
    {
      m_orderBillingInfo = new ContentDataList<>(this);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_ORDERINGTYPE);
    if (temp != null)
    {
      m_orderingType = checkProperty(PROPERTY_ORDERINGTYPE, null, (OrderingType)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_ORIGINALDUEDATE);
    if (temp != null)
    {
      m_originalDueDate = checkProperty(PROPERTY_ORIGINALDUEDATE, null, (Date)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_OVERDUEDATE);
    if (temp != null)
    {
      m_overdueDate = checkProperty(PROPERTY_OVERDUEDATE, null, (Date)temp);
    }

    temp = serializedObject.remove(PROPERTY_PAYMENTOPTIONS);
    @SuppressWarnings("unchecked")
    DataList<PaymentOption> tempPaymentOptions = (DataList<PaymentOption>)temp;
    if (temp != null)
    {
      m_paymentOptions = (ContentDataList<PaymentOption>)checkProperty(PROPERTY_PAYMENTOPTIONS, null, tempPaymentOptions);
    }
    else
    {
      m_paymentOptions = new ContentDataList<>(this);
    }

    temp = serializedObject.remove(PROPERTY_PAYMENTS);
    @SuppressWarnings("unchecked")
    DataList<Payment> tempPayments = (DataList<Payment>)temp;
    if (temp != null)
    {
      m_payments = (ContentDataList<Payment>)checkProperty(PROPERTY_PAYMENTS, null, tempPayments);
    }
    else
    {
      m_payments = new ContentDataList<>(this);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_PRICINGEVALUATIONDATA);
    if (temp != null)
    {
      m_pricingEvaluationData = checkProperty(PROPERTY_PRICINGEVALUATIONDATA, null, (PricingEvaluationData)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_RECORDEDFORDESCRIPTION);
    if (temp != null)
    {
      m_recordedForDescription = checkProperty(PROPERTY_RECORDEDFORDESCRIPTION, null, (String)temp);
    }

    temp = serializedObject.remove(PROPERTY_RELATEDINVOICES);
    @SuppressWarnings("unchecked")
    DataList<PDORef<IncomeTransaction>> tempRelatedInvoices = (DataList<PDORef<IncomeTransaction>>)temp;
    if (temp != null)
    {
      // relatedInvoices needs no ContentDataList cast because the field itself is a plain
      // DataList.
      m_relatedInvoices = checkProperty(PROPERTY_RELATEDINVOICES, null, tempRelatedInvoices);
    }
    else
    {
      m_relatedInvoices = new DataList<>();
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_RELATEDTO);
    if (temp != null)
    {
      m_relatedTo = checkProperty(PROPERTY_RELATEDTO, null, (PDORef<IncomeTransaction>)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_SALESCHANNEL);
    if (temp != null)
    {
      m_salesChannel = checkProperty(PROPERTY_SALESCHANNEL, null, (PDORef<SalesChannel>)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_SETTLEMENT);
    if (temp != null)
    {
      m_settlement = checkProperty(PROPERTY_SETTLEMENT, null, (PDORef<Settlement>)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_STAFFMEMBER);
    if (temp != null)
    {
      m_staffMember = checkProperty(PROPERTY_STAFFMEMBER, null, (PDORef<IndividualContact>)temp);
    }

    temp = serializedObject.remove(PROPERTY_TAXAMOUNTS);
    @SuppressWarnings("unchecked")
    DataMap<String, Money> tempTaxAmounts = (DataMap<String, Money>)temp;
    // The tax maps follow the collection pattern without an owner: a supplied map is kept after
    // checkProperty, and a missing one becomes an empty DataMap.
    if (temp != null)
    {
      m_taxAmounts = checkProperty(PROPERTY_TAXAMOUNTS, null, tempTaxAmounts);
    }
    else
    {
      m_taxAmounts = new DataMap<>();
    }

    temp = serializedObject.remove(PROPERTY_TAXEDNETAMOUNTS);
    @SuppressWarnings("unchecked")
    DataMap<String, Money> tempTaxedNetAmounts = (DataMap<String, Money>)temp;
    if (temp != null)
    {
      m_taxedNetAmounts = checkProperty(PROPERTY_TAXEDNETAMOUNTS, null, tempTaxedNetAmounts);
    }
    else
    {
      m_taxedNetAmounts = new DataMap<>();
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_TOTALGROSSAMOUNT);
    if (temp != null)
    {
      m_totalGrossAmount = checkProperty(PROPERTY_TOTALGROSSAMOUNT, null, (Money)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_TOTALNETAMOUNT);
    if (temp != null)
    {
      m_totalNetAmount = checkProperty(PROPERTY_TOTALNETAMOUNT, null, (Money)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_TOTALREFUNDAMOUNT);
    if (temp != null)
    {
      m_totalRefundAmount = checkProperty(PROPERTY_TOTALREFUNDAMOUNT, null, (Money)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_TREATDELAYEDASDEFAULTED);
    if (temp != null)
    {
      m_treatDelayedAsDefaulted = checkProperty(PROPERTY_TREATDELAYEDASDEFAULTED, null, (Boolean)temp);
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_TYPE);
    // A serialized type always takes precedence over the platform default. Only an absent or null
    // "type" entry falls through to the default lookup.
    if (temp != null)
    {
      m_type = checkProperty(PROPERTY_TYPE, null, (IncomeTransactionType)temp);
    }
    else
    {
      // Same default lookup as _setupPropertyDefaults. For example, a map holding only "number"
      // ends with m_type equal to whatever default is registered under "type", INCOME_CREDIT in
      // the static block.
      m_type = (IncomeTransactionType)(_getPlatformDefaultAndUpdateState(PROPERTY_TYPE));
    }

    // Optional properties
    temp = serializedObject.remove(PROPERTY_USESMERGEDITEMS);
    if (temp != null)
    {
      m_usesMergedItems = checkProperty(PROPERTY_USESMERGEDITEMS, null, (Boolean)temp);
    }

  }

  /* Equals */
  @Override
  public boolean strictEquals(Object other)
  {
    // An identity check first, so comparing an object with itself skips the field-by-field walk.
    if (this == other)
    {
      return true;
    }
    // instanceof accepts subclasses, so a subclass instance can be strictly equal to a plain
    // IncomeTransaction when every compared field matches and the superclass check also passes.
    if ((null == other) || !(other instanceof IncomeTransaction))
    {
      return false;
    }

    // strictEquals always uses strict comparison. Callers that want loose comparison reach
    // attributesEquals through other paths with strict set to false.
    final boolean strict = true;
    return attributesEquals((IncomeTransaction)other, strict);
  }

  /**
   * Compares every property of this class in alphabetical order through
   * CompareHelper.strictOrLooseEquals, returning false at the first mismatch. Superclass
   * attributes are compared last, so a difference there is only found once all local fields match.
   */
  protected boolean attributesEquals(IncomeTransaction other, boolean strict)
  {
    // Collections are compared as whole values by CompareHelper, with no special case for empty
    // versus non-empty. The strict flag is passed through unchanged.
    if (!CompareHelper.strictOrLooseEquals(m_additionalInvoiceInformation, other.m_additionalInvoiceInformation, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_alternativePayer, other.m_alternativePayer, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_billingType, other.m_billingType, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_chargeDefaultInterest, other.m_chargeDefaultInterest, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_debtorAccount, other.m_debtorAccount, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_defaultInterestRate, other.m_defaultInterestRate, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_defaultPeriod, other.m_defaultPeriod, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_defaultedSince, other.m_defaultedSince, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_due, other.m_due, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_dueAmountOfRelatedInvoices, other.m_dueAmountOfRelatedInvoices, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_dunningGracePeriod, other.m_dunningGracePeriod, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_dunningInterest, other.m_dunningInterest, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_dunningInterval, other.m_dunningInterval, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_dunningLevel, other.m_dunningLevel, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_dunningSurcharge, other.m_dunningSurcharge, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_dunningSurcharges, other.m_dunningSurcharges, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_entertainmentExpenseReceipt, other.m_entertainmentExpenseReceipt, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_externalPricingInformation, other.m_externalPricingInformation, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_formalInvoice, other.m_formalInvoice, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_invoiceAddress, other.m_invoiceAddress, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_isDefaultInvoice, other.m_isDefaultInvoice, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_issuer, other.m_issuer, strict))
      return false;

    // The item list has no "Optional properties" marker because it is never null after
    // construction, but it is compared by the same helper call.
    if (!CompareHelper.strictOrLooseEquals(m_items, other.m_items, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_lastRefundDate, other.m_lastRefundDate, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_lastRefundReason, other.m_lastRefundReason, strict))
      return false;

    if (!CompareHelper.strictOrLooseEquals(m_lineItemReferences, other.m_lineItemReferences, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_maxDunningLevel, other.m_maxDunningLevel, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_number, other.m_number, strict))
      return false;

    if (!CompareHelper.strictOrLooseEquals(m_orderBillingInfo, other.m_orderBillingInfo, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_orderingType, other.m_orderingType, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_originalDueDate, other.m_originalDueDate, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_overdueDate, other.m_overdueDate, strict))
      return false;

    if (!CompareHelper.strictOrLooseEquals(m_paymentOptions, other.m_paymentOptions, strict))
      return false;

    if (!CompareHelper.strictOrLooseEquals(m_payments, other.m_payments, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_pricingEvaluationData, other.m_pricingEvaluationData, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_recordedForDescription, other.m_recordedForDescription, strict))
      return false;

    if (!CompareHelper.strictOrLooseEquals(m_relatedInvoices, other.m_relatedInvoices, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_relatedTo, other.m_relatedTo, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_salesChannel, other.m_salesChannel, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_settlement, other.m_settlement, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_staffMember, other.m_staffMember, strict))
      return false;

    if (!CompareHelper.strictOrLooseEquals(m_taxAmounts, other.m_taxAmounts, strict))
      return false;

    if (!CompareHelper.strictOrLooseEquals(m_taxedNetAmounts, other.m_taxedNetAmounts, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_totalGrossAmount, other.m_totalGrossAmount, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_totalNetAmount, other.m_totalNetAmount, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_totalRefundAmount, other.m_totalRefundAmount, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_treatDelayedAsDefaulted, other.m_treatDelayedAsDefaulted, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict))
      return false;

    // Optional properties
    if (!CompareHelper.strictOrLooseEquals(m_usesMergedItems, other.m_usesMergedItems, strict))
      return false;

    // Delegating last means the Transaction-level fields take part in equality for both strict and
    // loose comparisons.
    return super.attributesEquals(other, strict);
  }

  /* Getters & Setters */

  public DataList<AdditionalInvoiceInformation> getAdditionalInvoiceInformation()
  {
    // Returns the live final list, not a copy. Changes made through it change this transaction,
    // and the class has no setter for replacing the list.
    return m_additionalInvoiceInformation;
  }

  public void setAlternativePayer(EntityRef value)
  {
    // Every setter in this class calls checkImmutable before it touches state, so whatever that
    // check enforces applies before checkAndSetChangedValue can run.
    checkImmutable();

    // checkAndSetChangedValue receives the property key, the old value, the new value and a writer
    // lambda. The lambda parameter reuses the field name, which is why the assignment must say
    // this.m_alternativePayer; without this. it would assign the parameter to itself.
    checkAndSetChangedValue(PROPERTY_ALTERNATIVEPAYER, m_alternativePayer, value, m_alternativePayer -> this.m_alternativePayer = m_alternativePayer);
  }
  /**
   * Returns the stored reference, which can be null when no alternative payer was set or
   * deserialized.
   */
  public EntityRef getAlternativePayer() { return m_alternativePayer; }

  public void setBillingType(BillingType value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_BILLINGTYPE, m_billingType, value, m_billingType -> this.m_billingType = m_billingType);
  }
  public BillingType getBillingType() { return m_billingType; }

  public void setChargeDefaultInterest(Boolean value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_CHARGEDEFAULTINTEREST, m_chargeDefaultInterest, value, m_chargeDefaultInterest -> this.m_chargeDefaultInterest = m_chargeDefaultInterest);
  }
  public Boolean getChargeDefaultInterest() { return m_chargeDefaultInterest; }

  public void setDebtorAccount(PDORef<DebtorAccount> value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_DEBTORACCOUNT, m_debtorAccount, value, m_debtorAccount -> this.m_debtorAccount = m_debtorAccount);
  }
  public PDORef<DebtorAccount> getDebtorAccount() { return m_debtorAccount; }

  public void setDefaultInterestRate(FixedPoint6 value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_DEFAULTINTERESTRATE, m_defaultInterestRate, value, m_defaultInterestRate -> this.m_defaultInterestRate = m_defaultInterestRate);
  }
  public FixedPoint6 getDefaultInterestRate() { return m_defaultInterestRate; }

  public void setDefaultPeriod(Quantity<UnitOfTime> value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_DEFAULTPERIOD, m_defaultPeriod, value, m_defaultPeriod -> this.m_defaultPeriod = m_defaultPeriod);
  }
  public Quantity<UnitOfTime> getDefaultPeriod() { return m_defaultPeriod; }

  public void setDefaultedSince(Date value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_DEFAULTEDSINCE, m_defaultedSince, value, m_defaultedSince -> this.m_defaultedSince = m_defaultedSince);
  }
  public Date getDefaultedSince() { return m_defaultedSince; }

  /**
   * DueTracking has no setter here. Callers change due data in the returned object or through the
   * due.date and due.resolutionPlan command mappings.
   */
  public DueTracking getDue() { return m_due; }

  /**
   * This amount has a getter but no setter in this class.
   */
  public Money getDueAmountOfRelatedInvoices() { return m_dueAmountOfRelatedInvoices; }

  public void setDunningGracePeriod(Quantity<UnitOfTime> value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_DUNNINGGRACEPERIOD, m_dunningGracePeriod, value, m_dunningGracePeriod -> this.m_dunningGracePeriod = m_dunningGracePeriod);
  }
  public Quantity<UnitOfTime> getDunningGracePeriod() { return m_dunningGracePeriod; }

  public void setDunningInterest(Money value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_DUNNINGINTEREST, m_dunningInterest, value, m_dunningInterest -> this.m_dunningInterest = m_dunningInterest);
  }
  public Money getDunningInterest() { return m_dunningInterest; }

  public void setDunningInterval(Quantity<UnitOfTime> value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_DUNNINGINTERVAL, m_dunningInterval, value, m_dunningInterval -> this.m_dunningInterval = m_dunningInterval);
  }
  public Quantity<UnitOfTime> getDunningInterval() { return m_dunningInterval; }

  public void setDunningLevel(DunningLevel value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_DUNNINGLEVEL, m_dunningLevel, value, m_dunningLevel -> this.m_dunningLevel = m_dunningLevel);
  }
  public DunningLevel getDunningLevel() { return m_dunningLevel; }

  public void setDunningSurcharge(Money value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_DUNNINGSURCHARGE, m_dunningSurcharge, value, m_dunningSurcharge -> this.m_dunningSurcharge = m_dunningSurcharge);
  }
  public Money getDunningSurcharge() { return m_dunningSurcharge; }

  public void setDunningSurcharges(Money value)
  {
    checkImmutable();

    // This setter writes m_dunningSurcharges under key "dunningSurcharges". It is distinct from
    // setDunningSurcharge above even though the names differ by one letter.
    checkAndSetChangedValue(PROPERTY_DUNNINGSURCHARGES, m_dunningSurcharges, value, m_dunningSurcharges -> this.m_dunningSurcharges = m_dunningSurcharges);
  }
  public Money getDunningSurcharges() { return m_dunningSurcharges; }

  public void setEntertainmentExpenseReceipt(Boolean value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_ENTERTAINMENTEXPENSERECEIPT, m_entertainmentExpenseReceipt, value, m_entertainmentExpenseReceipt -> this.m_entertainmentExpenseReceipt = m_entertainmentExpenseReceipt);
  }
  public Boolean getEntertainmentExpenseReceipt() { return m_entertainmentExpenseReceipt; }

  public void setExternalPricingInformation(ExternalPricingInformation value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_EXTERNALPRICINGINFORMATION, m_externalPricingInformation, value, m_externalPricingInformation -> this.m_externalPricingInformation = m_externalPricingInformation);
  }
  public ExternalPricingInformation getExternalPricingInformation() { return m_externalPricingInformation; }

  public void setFormalInvoice(Boolean value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_FORMALINVOICE, m_formalInvoice, value, m_formalInvoice -> this.m_formalInvoice = m_formalInvoice);
  }
  public Boolean getFormalInvoice() { return m_formalInvoice; }

  public void setInvoiceAddress(OrderAddress value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_INVOICEADDRESS, m_invoiceAddress, value, m_invoiceAddress -> this.m_invoiceAddress = m_invoiceAddress);
  }
  public OrderAddress getInvoiceAddress() { return m_invoiceAddress; }

  public void setIsDefaultInvoice(Boolean value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_ISDEFAULTINVOICE, m_isDefaultInvoice, value, m_isDefaultInvoice -> this.m_isDefaultInvoice = m_isDefaultInvoice);
  }
  public Boolean getIsDefaultInvoice() { return m_isDefaultInvoice; }

  public void setIssuer(EntityRef value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_ISSUER, m_issuer, value, m_issuer -> this.m_issuer = m_issuer);
  }
  public EntityRef getIssuer() { return m_issuer; }

  /**
   * Live view of the owned item list. getAddItemsCommand, getUpdateItemsCommand and
   * getRemoveItemsCommand are the command-side alternatives to editing it directly.
   */
  public DataList<IncomeItem> getItems()
  {
    return m_items;
  }


  public void setLastRefundDate(DateTime value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_LASTREFUNDDATE, m_lastRefundDate, value, m_lastRefundDate -> this.m_lastRefundDate = m_lastRefundDate);
  }
  public DateTime getLastRefundDate() { return m_lastRefundDate; }

  public void setLastRefundReason(LineItemCancelationReason value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_LASTREFUNDREASON, m_lastRefundReason, value, m_lastRefundReason -> this.m_lastRefundReason = m_lastRefundReason);
  }
  public LineItemCancelationReason getLastRefundReason() { return m_lastRefundReason; }

  public DataList<EarnedLineItemAmount> getLineItemReferences()
  {
    return m_lineItemReferences;
  }


  public void setMaxDunningLevel(DunningLevel value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_MAXDUNNINGLEVEL, m_maxDunningLevel, value, m_maxDunningLevel -> this.m_maxDunningLevel = m_maxDunningLevel);
  }
  public DunningLevel getMaxDunningLevel() { return m_maxDunningLevel; }

  public void setNumber(String value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_NUMBER, m_number, value, m_number -> this.m_number = m_number);
  }
  public String getNumber() { return m_number; }

  public DataList<OrderBillingInfo> getOrderBillingInfo()
  {
    return m_orderBillingInfo;
  }


  public void setOrderingType(OrderingType value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_ORDERINGTYPE, m_orderingType, value, m_orderingType -> this.m_orderingType = m_orderingType);
  }
  public OrderingType getOrderingType() { return m_orderingType; }

  /**
   * The original due date and the overdue date below have getters only. Their values come from
   * construction, copying or deserialization.
   */
  public Date getOriginalDueDate() { return m_originalDueDate; }

  public Date getOverdueDate() { return m_overdueDate; }

  public DataList<PaymentOption> getPaymentOptions()
  {
    return m_paymentOptions;
  }

  public DataList<Payment> getPayments()
  {
    return m_payments;
  }


  public void setPricingEvaluationData(PricingEvaluationData value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_PRICINGEVALUATIONDATA, m_pricingEvaluationData, value, m_pricingEvaluationData -> this.m_pricingEvaluationData = m_pricingEvaluationData);
  }
  public PricingEvaluationData getPricingEvaluationData() { return m_pricingEvaluationData; }

  public void setRecordedForDescription(String value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_RECORDEDFORDESCRIPTION, m_recordedForDescription, value, m_recordedForDescription -> this.m_recordedForDescription = m_recordedForDescription);
  }
  public String getRecordedForDescription() { return m_recordedForDescription; }



  /**
   * Live related-invoice list. getSetRelatedInvoicesCommand is the command route for replacing its
   * contents.
   */
  public DataList<PDORef<IncomeTransaction>> getRelatedInvoices() { return m_relatedInvoices; }

  /**
   * No setter exists for relatedTo in this class.
   */
  public PDORef<IncomeTransaction> getRelatedTo() { return m_relatedTo; }

  public void setSalesChannel(PDORef<SalesChannel> value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_SALESCHANNEL, m_salesChannel, value, m_salesChannel -> this.m_salesChannel = m_salesChannel);
  }
  public PDORef<SalesChannel> getSalesChannel() { return m_salesChannel; }

  public void setSettlement(PDORef<Settlement> value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_SETTLEMENT, m_settlement, value, m_settlement -> this.m_settlement = m_settlement);
  }
  public PDORef<Settlement> getSettlement() { return m_settlement; }

  public void setStaffMember(PDORef<IndividualContact> value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_STAFFMEMBER, m_staffMember, value, m_staffMember -> this.m_staffMember = m_staffMember);
  }
  public PDORef<IndividualContact> getStaffMember() { return m_staffMember; }




  /**
   * Both tax maps are returned live and have no setters. getUpdateIncomeItemsCommand is the one
   * factory that carries both maps at once.
   */
  public DataMap<String, Money> getTaxAmounts() { return m_taxAmounts; }

  public DataMap<String, Money> getTaxedNetAmounts() { return m_taxedNetAmounts; }

  public void setTotalGrossAmount(Money value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_TOTALGROSSAMOUNT, m_totalGrossAmount, value, m_totalGrossAmount -> this.m_totalGrossAmount = m_totalGrossAmount);
  }
  public Money getTotalGrossAmount() { return m_totalGrossAmount; }

  public void setTotalNetAmount(Money value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_TOTALNETAMOUNT, m_totalNetAmount, value, m_totalNetAmount -> this.m_totalNetAmount = m_totalNetAmount);
  }
  public Money getTotalNetAmount() { return m_totalNetAmount; }

  public void setTotalRefundAmount(Money value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_TOTALREFUNDAMOUNT, m_totalRefundAmount, value, m_totalRefundAmount -> this.m_totalRefundAmount = m_totalRefundAmount);
  }
  public Money getTotalRefundAmount() { return m_totalRefundAmount; }

  public void setTreatDelayedAsDefaulted(Boolean value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_TREATDELAYEDASDEFAULTED, m_treatDelayedAsDefaulted, value, m_treatDelayedAsDefaulted -> this.m_treatDelayedAsDefaulted = m_treatDelayedAsDefaulted);
  }
  public Boolean getTreatDelayedAsDefaulted() { return m_treatDelayedAsDefaulted; }

  /**
   * Setting the type to null through here is not stopped by this class. After that,
   * serializeToNFON omits the "type" key, and a later map-based reload restores the platform
   * default.
   */
  public void setType(IncomeTransactionType value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_TYPE, m_type, value, m_type -> this.m_type = m_type);
  }
  public IncomeTransactionType getType() { return m_type; }

  public void setUsesMergedItems(Boolean value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_USESMERGEDITEMS, m_usesMergedItems, value, m_usesMergedItems -> this.m_usesMergedItems = m_usesMergedItems);
  }
  public Boolean getUsesMergedItems() { return m_usesMergedItems; }



  /**
   * Starts or stops observing exactly the nested-object properties that the copy constructor
   * clones, then lets Transaction handle its own. A new property holding a nested object needs a
   * line here and a cloneCopy line in the copy constructor.
   */
  @Override
  protected void observingChanged(boolean startObserving)
  {
    // Every call passes the same startObserving flag, so all watched properties switch on or off
    // together. A null nested value is passed as is.
    checkForObserving(startObserving, PROPERTY_ADDITIONALINVOICEINFORMATION, m_additionalInvoiceInformation);
    checkForObserving(startObserving, PROPERTY_ALTERNATIVEPAYER, m_alternativePayer);
    checkForObserving(startObserving, PROPERTY_DEFAULTEDSINCE, m_defaultedSince);
    checkForObserving(startObserving, PROPERTY_DUE, m_due);
    checkForObserving(startObserving, PROPERTY_EXTERNALPRICINGINFORMATION, m_externalPricingInformation);
    checkForObserving(startObserving, PROPERTY_INVOICEADDRESS, m_invoiceAddress);
    checkForObserving(startObserving, PROPERTY_ISSUER, m_issuer);
    checkForObserving(startObserving, PROPERTY_ITEMS, m_items);
    checkForObserving(startObserving, PROPERTY_LASTREFUNDDATE, m_lastRefundDate);
    checkForObserving(startObserving, PROPERTY_LINEITEMREFERENCES, m_lineItemReferences);
    checkForObserving(startObserving, PROPERTY_ORDERBILLINGINFO, m_orderBillingInfo);
    checkForObserving(startObserving, PROPERTY_ORIGINALDUEDATE, m_originalDueDate);
    checkForObserving(startObserving, PROPERTY_OVERDUEDATE, m_overdueDate);
    checkForObserving(startObserving, PROPERTY_PAYMENTOPTIONS, m_paymentOptions);
    checkForObserving(startObserving, PROPERTY_PAYMENTS, m_payments);
    checkForObserving(startObserving, PROPERTY_PRICINGEVALUATIONDATA, m_pricingEvaluationData);
    checkForObserving(startObserving, PROPERTY_RELATEDINVOICES, m_relatedInvoices);
    checkForObserving(startObserving, PROPERTY_TAXAMOUNTS, m_taxAmounts);
    checkForObserving(startObserving, PROPERTY_TAXEDNETAMOUNTS, m_taxedNetAmounts);
    // The superclass call comes after the local properties, so local observation state changes
    // before Transaction's.
    super.observingChanged(startObserving);
  }

  /**
   * Names of registered JSON transforms. JSONTransformator looks them up by these exact strings,
   * so the text after "##" must match the transform definitions.
   */
  public static final String JSON_TRANSFORM_NAME_DisplayInfo = "com.n4.framework.metacompany.ledger.IncomeTransaction##DisplayInfo";
  public static final String JSON_TRANSFORM_NAME_DisplayObject = "com.n4.framework.metacompany.ledger.IncomeTransaction##DisplayObject";

  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    // The result is cast to DisplayInfo. A transform registered under this name that produced any
    // other type would throw ClassCastException here.
    return (DisplayInfo)JSONTransformator.transformWithName(JSON_TRANSFORM_NAME_DisplayInfo, this, true, null);
  }

  @Override
  public DisplayObject _createDisplayObject()
  {
    // Same mechanism as _createDisplayInfo but with the DisplayObject transform name. This
    // override is public while the DisplayInfo one is protected.
    return (DisplayObject)JSONTransformator.transformWithName(JSON_TRANSFORM_NAME_DisplayObject, this, true, null);
  }

  /**
   * Each factory below only builds a command bound to this transaction and does not run it. The
   * parameter map keys are the names the command class reads, and they can differ from the Java
   * parameter names. This factory sends no apply parameters.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public SecondaryBatchQueueCommand<Void, Void> getSetResolutionPlanCommand(ResolutionPlan resolutionPlan)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("resolutionPlan", resolutionPlan);
    SecondaryBatchQueueCommand command = new SecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.SetResolutionPlanCommand", PersistenceOperation.OTHER, "setResolutionPlan",
        true, params);
    return command;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public SecondaryBatchQueueCommand<Void, Void> getSetDueDateCommand(Date dueDate)
  {
    // Key "dueDate" matches the parameter name of the "due.date" mapping entry, so a direct call
    // and a mapped edit give SetDueDateCommand the same argument key.
    Map<String, Object> params = new HashMap<>();
    params.put("dueDate", dueDate);
    SecondaryBatchQueueCommand command = new SecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.SetDueDateCommand", PersistenceOperation.OTHER, "setDueDate",
        true, params);
    return command;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public SecondaryBatchQueueCommand<Void, Void> getSetPaymentOptionsCommand(DataList<PaymentOption> paymentOptions)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("paymentOptions", paymentOptions);
    // The built command uses the same SetPaymentOptionsCommand class and setPaymentOptions method
    // as the "paymentOptions" mapping entry.
    SecondaryBatchQueueCommand cmd = new SecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.SetPaymentOptionsCommand", PersistenceOperation.OTHER, "setPaymentOptions",
        true, params);
    // The list passed in becomes both a map parameter and an apply parameter. The first
    // ApplyCommandParameter argument has the same value in every factory in this class.
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, paymentOptions) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, Void> getSetDefaultedSinceCommand(Date defaultedSince)
  {
    // A BatchableQueueableCommand, not a SecondaryBatchQueueCommand like its neighbours, and it
    // has no apply parameters.
    Map<String, Object> params = new HashMap<>();
    params.put("defaultedSince", defaultedSince);
    BatchableQueueableCommand command = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.SetDefaultedSinceCommand", PersistenceOperation.OTHER, "setDefaultedSince",
        true, params);
    return command;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public SecondaryBatchQueueCommand<Void, Void> getSetStaffMemberCommand(PDORef<IndividualContact> staffMember)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("staffMember", staffMember);
    SecondaryBatchQueueCommand cmd = new SecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.SetStaffMemberCommand", PersistenceOperation.OTHER, "setStaffMember",
        true, params);
    // The staff member reference goes into both the map and the apply parameters, just as payment
    // options do above.
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, staffMember) });
    return cmd;
  }

  /**
   * The only factory here that uses PersistenceOperation.CREATE together with the create
   * allowed-secondary list.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public PrimarySecondaryQueueCommand<IncomeTransaction, Void> getCreateCommand(Boolean withOrderUpdates)
  {
    // set default parameter value if not supplied
    if (withOrderUpdates == null)
    {
      // A null argument becomes false before it is stored. For example, getCreateCommand(null)
      // puts withOrderUpdates=false into both the map and the apply parameter.
      withOrderUpdates = false;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("withOrderUpdates", withOrderUpdates);
    PrimarySecondaryQueueCommand cmd = new PrimarySecondaryQueueCommand(this, "n4.metacompany.ledger.commands.CreateIncomeTransactionCommand", PersistenceOperation.CREATE, "create",
        false, params, s_allowedSecondaryCommands_create);
    // withOrderUpdates is sent as an apply parameter here, while getCreateWithOrderUpdatesCommand
    // sends no apply parameters even though its map entry is true.
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, withOrderUpdates) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public PrimarySecondaryQueueCommand<IncomeTransaction, Void> getCreateWithOrderUpdatesCommand()
  {
    // The flag is fixed to true, and the alternate allowed-secondary array, with identical
    // contents, is passed.
    Boolean withOrderUpdates = true;
    Map<String, Object> params = new HashMap<>();
    params.put("withOrderUpdates", withOrderUpdates);
    PrimarySecondaryQueueCommand command = new PrimarySecondaryQueueCommand(this, "n4.metacompany.ledger.commands.CreateIncomeTransactionCommand", PersistenceOperation.CREATE, "create",
        false, params, s_allowedSecondaryCommands_createWithOrderUpdates);
    return command;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public SecondaryBatchQueueCommand<Void, Void> getProcessIncomeTransactionCommand()
  {
    // An empty map is still passed, so the command constructor always receives a non-null
    // parameter map.
    Map<String, Object> params = new HashMap<>();
    SecondaryBatchQueueCommand command = new SecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.ProcessIncomeTransactionCommand", PersistenceOperation.OTHER, "processIncomeTransaction",
        true, params);
    return command;
  }

  /**
   * The hold, release, cancel and book factories below share one shape: an empty map, a
   * BatchableQueueableCommand, and no apply parameters. They differ only in command class and
   * method name.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, Void> getHoldIncomeTransactionCommand()
  {
    Map<String, Object> params = new HashMap<>();
    BatchableQueueableCommand command = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.HoldIncomeTransactionCommand", PersistenceOperation.OTHER, "holdIncomeTransaction",
        true, params);
    return command;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, Void> getReleaseHeldIncomeTransactionCommand()
  {
    Map<String, Object> params = new HashMap<>();
    BatchableQueueableCommand command = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.ReleaseHeldIncomeTransactionCommand", PersistenceOperation.OTHER, "releaseHeldIncomeTransaction",
        true, params);
    return command;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, Void> getCancelIncomeTransactionCommand()
  {
    Map<String, Object> params = new HashMap<>();
    BatchableQueueableCommand command = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.CancelIncomeTransactionCommand", PersistenceOperation.OTHER, "cancelIncomeTransaction",
        true, params);
    return command;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, Void> getBookIncomeTransactionCommand()
  {
    Map<String, Object> params = new HashMap<>();
    BatchableQueueableCommand command = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.BookIncomeTransactionCommand", PersistenceOperation.OTHER, "bookIncomeTransaction",
        true, params);
    return command;
  }

  /**
   * Two overloads build the same ChangeDebtorCommand. This one adds alternativePayer to the map,
   * but only debtorAccount is sent as an apply parameter.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, Void> getChangeDebtorCommand(PDORef<DebtorAccount> debtorAccount, EntityRef alternativePayer)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("debtorAccount", debtorAccount);
    params.put("alternativePayer", alternativePayer);
    BatchableQueueableCommand command = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.ChangeDebtorCommand", PersistenceOperation.OTHER, "changeDebtor",
        true, params);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, debtorAccount) });
    return command;
  }

  /**
   * The alternativePayer key is left out of the map entirely, not mapped to null. Map-side readers
   * see an absent key rather than a present null.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, Void> getChangeDebtorCommand(PDORef<DebtorAccount> debtorAccount)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("debtorAccount", debtorAccount);
    BatchableQueueableCommand cmd = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.ChangeDebtorCommand", PersistenceOperation.OTHER, "changeDebtor",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, debtorAccount) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public SecondaryBatchQueueCommand<Void, Void> getSetEntityCommand(PDORef<? extends ContactBase> entity)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("entity", entity);
    SecondaryBatchQueueCommand cmd = new SecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.SetIncomeEntityCommand", PersistenceOperation.OTHER, "setEntity",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, entity) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public PrimarySecondaryBatchQueueCommand<Void, Void> getSetEntityRefCommand(EntityRef entityRef)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("entityRef", entityRef);
    // Unlike getSetEntityCommand just above, this is a primary-secondary command carrying the
    // setEntityRef allowed-secondary list.
    PrimarySecondaryBatchQueueCommand cmd = new PrimarySecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.SetIncomeEntityRefCommand", PersistenceOperation.OTHER, "setEntityRef",
        true, params, s_allowedSecondaryCommands_setEntityRef);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, entityRef) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public SecondaryBatchQueueCommand<Void, Void> getSetInvoiceAddressCommand(OrderAddress invoiceAddress)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("invoiceAddress", invoiceAddress);
    // The invoice address is sent in the map only; no apply parameters are set, unlike the receipt
    // and formal-invoice factories below.
    SecondaryBatchQueueCommand command = new SecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.SetIncomeInvoiceAddressCommand", PersistenceOperation.OTHER, "setInvoiceAddress",
        true, params);
    return command;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public SecondaryBatchQueueCommand<Void, Void> getSetEntertainmentExpenseReceiptCommand(Boolean entertainmentExpenseReceipt)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("entertainmentExpenseReceipt", entertainmentExpenseReceipt);
    SecondaryBatchQueueCommand cmd = new SecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.SetEntertainmentExpenseReceiptCommand", PersistenceOperation.OTHER, "setEntertainmentExpenseReceipt",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, entertainmentExpenseReceipt) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public SecondaryBatchQueueCommand<Void, Void> getSetFormalInvoiceCommand(Boolean formalInvoice)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("formalInvoice", formalInvoice);
    SecondaryBatchQueueCommand cmd = new SecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.SetFormalInvoiceCommand", PersistenceOperation.OTHER, "setFormalInvoice",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, formalInvoice) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, Void> getSetRecordedForDescriptionCommand(String recordedForDescription)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("recordedForDescription", recordedForDescription);
    BatchableQueueableCommand command = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.SetRecordedForDescriptionCommand", PersistenceOperation.OTHER, "setRecordedForDescription",
        true, params);
    return command;
  }

  /**
   * The only factory that replaces a null list argument with an empty DataList before storing it.
   * For example, passing null sends an empty related-invoice list, not null.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, Void> getSetRelatedInvoicesCommand(DataList<PDORef<IncomeTransaction>> relatedInvoices)
  {
    // set default parameter value if not supplied
    if (relatedInvoices == null)
    {
      relatedInvoices = new DataList<PDORef<IncomeTransaction>>();
    }

    Map<String, Object> params = new HashMap<>();
    params.put("relatedInvoices", relatedInvoices);
    BatchableQueueableCommand cmd = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.SetRelatedInvoicesCommand", PersistenceOperation.OTHER, "setRelatedInvoices",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, relatedInvoices) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public SecondaryBatchQueueCommand<Void, Void> getChangeUserSelectedPriceRulesCommand(DataList<PDORef<PriceRule>> selectedPriceRules, DataList<PDORef<PriceRule>> deselectedPriceRules)
  {
    Map<String, Object> params = new HashMap<>();
    // Map keys are "userSelectedPriceRules" and "userDeselectedPriceRules", not the Java parameter
    // names. Both lists are also sent as apply parameters, in selected-then-deselected order.
    params.put("userSelectedPriceRules", selectedPriceRules);
    params.put("userDeselectedPriceRules", deselectedPriceRules);
    SecondaryBatchQueueCommand cmd = new SecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.ChangeUserSelectedPriceRulesCommand", PersistenceOperation.OTHER, "changeUserSelectedPriceRules",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, selectedPriceRules), new ApplyCommandParameter(128, null, deselectedPriceRules) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public SecondaryBatchQueueCommand<Void, Void> getSetUserSelectedCouponsCommand(DataList<DORef<? extends ReferenceableDataObject>> coupons)
  {
    // The coupon, reward and sales-voucher factories below share a shape: one list, one map key
    // beginning "userSelected", and the same list as the single apply parameter.
    Map<String, Object> params = new HashMap<>();
    params.put("userSelectedCoupons", coupons);
    SecondaryBatchQueueCommand cmd = new SecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.SetUserSelectedCouponsCommand", PersistenceOperation.OTHER, "setUserSelectedCoupons",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, coupons) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public SecondaryBatchQueueCommand<Void, Void> getSetUserSelectedRewardsCommand(DataList<DORef<? extends ReferenceableDataObject>> rewards)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("userSelectedRewards", rewards);
    SecondaryBatchQueueCommand cmd = new SecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.SetUserSelectedRewardsCommand", PersistenceOperation.OTHER, "setUserSelectedRewards",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, rewards) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public SecondaryBatchQueueCommand<Void, Void> getSetUserSelectedSalesVouchersCommand(DataList<PDORef<SalesVoucher>> salesVouchers)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("userSelectedSalesVouchers", salesVouchers);
    // The class name ends in "SalesVouchesCommand", while the method name is
    // "setUserSelectedSalesVouchers". Both strings match the allowed-secondary entries and the
    // mapping entry exactly, so they must change together.
    SecondaryBatchQueueCommand cmd = new SecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.SetUserSelectedSalesVouchesCommand", PersistenceOperation.OTHER, "setUserSelectedSalesVouchers",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, salesVouchers) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public SecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>> getSetManualDiscountCommand(DiscountType type, ManualPriceAdjustment value)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("type", type);
    // The map carries both type and value, but only type is sent as an apply parameter.
    params.put("value", value);
    SecondaryBatchQueueCommand cmd = new SecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.SetManualDiscountCommand", PersistenceOperation.OTHER, "setManualDiscount",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, type) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public SecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>> getSetManualDiscountCommand(DiscountType type)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("type", type);
    SecondaryBatchQueueCommand cmd = new SecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.SetManualDiscountCommand", PersistenceOperation.OTHER, "setManualDiscount",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, type) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, Void> getUpdateAmountCommand(Money amount)
  {
    Map<String, Object> params = new HashMap<>();
    // Built with the same class and method as the "amount" entry in the command mappings.
    params.put("amount", amount);
    BatchableQueueableCommand cmd = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.UpdateIncomeAmountCommand", PersistenceOperation.OTHER, "updateAmount",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, amount) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, Void> getAddItemsCommand(DataList<IncomeItem> items)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("items", items);
    BatchableQueueableCommand cmd = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.AddIncomeItemsCommand", PersistenceOperation.OTHER, "addItems",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, items) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, Void> getUpdateItemsCommand(DataList<IncomeItem> items)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("items", items);
    BatchableQueueableCommand cmd = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.UpdateIncomeItemsCommand", PersistenceOperation.OTHER, "updateItems",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, items) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, Void> getRemoveItemsCommand(DataList<String> itemIDs)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("itemIDs", itemIDs);
    // Items are removed by ID strings rather than by IncomeItem objects. The ID list is sent under
    // key "itemIDs".
    BatchableQueueableCommand cmd = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.RemoveIncomeItemsCommand", PersistenceOperation.OTHER, "removeItems",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, itemIDs) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, Void> getUpdateIncomeItemsCommand(DataList<IncomeItem> items, Money amount, DataMap<String, Money> taxAmounts, DataMap<String, Money> taxedNetAmounts)
  {
    // This overload carries items, amount and both tax maps in the map, but only items as an apply
    // parameter.
    Map<String, Object> params = new HashMap<>();
    params.put("items", items);
    params.put("amount", amount);
    params.put("taxAmounts", taxAmounts);
    params.put("taxedNetAmounts", taxedNetAmounts);
    BatchableQueueableCommand cmd = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.UpdateAllIncomeItemsCommand", PersistenceOperation.OTHER, "updateIncomeItems",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, items) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, Void> getUpdateIncomeItemsCommand(DataList<IncomeItem> items)
  {
    // The one-list overload sends only "items". The amount and tax-map keys are absent rather than
    // null.
    Map<String, Object> params = new HashMap<>();
    params.put("items", items);
    BatchableQueueableCommand cmd = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.UpdateAllIncomeItemsCommand", PersistenceOperation.OTHER, "updateIncomeItems",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, items) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public SecondaryBatchQueueCommand<Void, Void> getAddOffsetPaymentCommand(PDORef<Transaction> transactionRef, Money amount)
  {
    Map<String, Object> params = new HashMap<>();
    // The map key is "transaction", not the Java name transactionRef. The change and remove
    // offset-payment factories below use the same key.
    params.put("transaction", transactionRef);
    params.put("amount", amount);
    SecondaryBatchQueueCommand cmd = new SecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.AddIncomeOffsetPaymentCommand", PersistenceOperation.OTHER, "addOffsetPayment",
        true, params);
    // Both arguments are sent as apply parameters, reference first, then amount.
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, transactionRef), new ApplyCommandParameter(128, null, amount) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, Void> getChangeOffsetPaymentCommand(PDORef<Transaction> transactionRef, Money amount)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("transaction", transactionRef);
    params.put("amount", amount);
    BatchableQueueableCommand cmd = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.ChangeIncomeOffsetPaymentCommand", PersistenceOperation.OTHER, "changeOffsetPayment",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, transactionRef), new ApplyCommandParameter(128, null, amount) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, Void> getRemoveOffsetPaymentCommand(PDORef<Transaction> transactionRef)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("transaction", transactionRef);
    BatchableQueueableCommand cmd = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.RemoveIncomeOffsetPaymentCommand", PersistenceOperation.OTHER, "removeOffsetPayment",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, transactionRef) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, Void> getUpdateDunningSettingsCommand(Boolean treatDelayedAsDefaulted, DunningLevel maxDunningLevel, Quantity<UnitOfTime> defaultPeriod, Quantity<UnitOfTime> dunningGracePeriod, Quantity<UnitOfTime> dunningInterval, Money dunningSurcharge,
      Boolean chargeDefaultInterest, FixedPoint6 defaultInterestRate)
  {
    // All eight dunning settings go into one map under their property names, and no apply
    // parameters are set. The mapping entries for each dunning field target this same command
    // class.
    Map<String, Object> params = new HashMap<>();
    params.put("treatDelayedAsDefaulted", treatDelayedAsDefaulted);
    params.put("maxDunningLevel", maxDunningLevel);
    params.put("defaultPeriod", defaultPeriod);
    params.put("dunningGracePeriod", dunningGracePeriod);
    params.put("dunningInterval", dunningInterval);
    params.put("dunningSurcharge", dunningSurcharge);
    params.put("chargeDefaultInterest", chargeDefaultInterest);
    params.put("defaultInterestRate", defaultInterestRate);
    BatchableQueueableCommand command = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.UpdateDunningSettingsCommand", PersistenceOperation.OTHER, "updateDunningSettings",
        true, params);
    return command;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> getRefundInvoiceCommand(DataList<FulfillmentUnitItem> unitItems, Boolean offsetOthers, LineItemCancelationReason reason, String receiptEmail, String receiptPhone,
      IDORef<Device2, PrintingService> printer, PDORef<DeviceAccount> deviceAccount)
  {
    // set default parameter value if not supplied
    if (offsetOthers == null)
    {
      // A null offsetOthers becomes false, so the map and the second apply parameter always hold a
      // non-null Boolean.
      offsetOthers = false;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("unitItems", unitItems);
    params.put("offsetOthers", offsetOthers);
    params.put("reason", reason);
    params.put("receiptEmail", receiptEmail);
    params.put("receiptPhone", receiptPhone);
    params.put("printer", printer);
    params.put("deviceAccount", deviceAccount);
    BatchableQueueableCommand cmd = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.RefundInvoiceCommand", PersistenceOperation.OTHER, "refundInvoice",
        true, params);
    // Only unitItems and offsetOthers become apply parameters. The reason, receipt contacts,
    // printer and device account travel in the map only.
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, unitItems), new ApplyCommandParameter(128, null, offsetOthers) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> getRefundInvoiceCommand(DataList<FulfillmentUnitItem> unitItems)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("unitItems", unitItems);
    // The short overload writes offsetOthers=false into the map but sends only unitItems as an
    // apply parameter. The reason, receipt and device keys are absent.
    params.put("offsetOthers", false);
    BatchableQueueableCommand cmd = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.RefundInvoiceCommand", PersistenceOperation.OTHER, "refundInvoice",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, unitItems) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<DataList<PDORef<IncomeTransaction>>, DataList<? extends EDIFormat>> getReissueInvoiceCommand(Boolean entertainmentExpenseReceipt, Boolean formalInvoice, String receiptEmail, String receiptPhone,
      EntityRef entity, OrderAddress invoiceAddress)
  {
    // Neither reissue factory sets apply parameters or substitutes defaults, so null arguments are
    // stored as null map values.
    Map<String, Object> params = new HashMap<>();
    params.put("entertainmentExpenseReceipt", entertainmentExpenseReceipt);
    params.put("formalInvoice", formalInvoice);
    params.put("receiptEmail", receiptEmail);
    params.put("receiptPhone", receiptPhone);
    params.put("entity", entity);
    params.put("invoiceAddress", invoiceAddress);
    BatchableQueueableCommand command = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.ReissueInvoiceCommand", PersistenceOperation.OTHER, "reissueInvoice", true,
        params);
    return command;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<DataList<PDORef<IncomeTransaction>>, DataList<? extends PersistableDataObject>> getReissueSalesInvoiceCommand(Boolean entertainmentExpenseReceipt, Boolean formalInvoice, String receiptEmail, String receiptPhone,
      EntityRef entity, OrderAddress invoiceAddress, IDORef<Device2, PrintingService> printer, Boolean forceRecreation)
  {
    // Extends the reissue parameter set with a printer and a forceRecreation flag and targets
    // ReissueSalesInvoiceCommand instead.
    Map<String, Object> params = new HashMap<>();
    params.put("entertainmentExpenseReceipt", entertainmentExpenseReceipt);
    params.put("formalInvoice", formalInvoice);
    params.put("receiptEmail", receiptEmail);
    params.put("receiptPhone", receiptPhone);
    params.put("entity", entity);
    params.put("invoiceAddress", invoiceAddress);
    params.put("printer", printer);
    params.put("forceRecreation", forceRecreation);
    BatchableQueueableCommand command = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.ReissueSalesInvoiceCommand", PersistenceOperation.OTHER, "reissueSalesInvoice",
        true, params);
    return command;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public PrimarySecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>> getProcessCommand(DataList<PDORef<SalesVoucher>> salesVouchers, String receiptEmail, String receiptPhone,
      IDORef<Device2, PrintingService> printer, PDORef<DeviceAccount> deviceAccount, String invoiceNumber, DataList<RewardIdentifier> rewardIdentifiers, DateTime sourceDocumentDate, OrderEDIFormat invoiceEDI)
  {
    // set default parameter value if not supplied
    if (salesVouchers == null)
    {
      // Only salesVouchers receives a default: null becomes an empty list, which is also the
      // single apply parameter.
      salesVouchers = new DataList<PDORef<SalesVoucher>>();
    }

    Map<String, Object> params = new HashMap<>();
    params.put("salesVouchers", salesVouchers);
    params.put("receiptEmail", receiptEmail);
    params.put("receiptPhone", receiptPhone);
    params.put("printer", printer);
    params.put("deviceAccount", deviceAccount);
    params.put("invoiceNumber", invoiceNumber);
    params.put("rewardIdentifiers", rewardIdentifiers);
    params.put("sourceDocumentDate", sourceDocumentDate);
    params.put("invoiceEDI", invoiceEDI);
    // Returns a primary-secondary command paired with the process allowed-secondary list.
    PrimarySecondaryBatchQueueCommand cmd = new PrimarySecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.IncomeProcessCommand", PersistenceOperation.OTHER, "process",
        true, params, s_allowedSecondaryCommands_process);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, salesVouchers) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public PrimarySecondaryBatchQueueCommand<PDORef<Transaction>, DataList<? extends PersistableDataObject>> getRecordPaymentCommand(
      Money amount,
      PaymentInfo paymentInfo,
      PDORef<? extends MoneyAccount> moneyAccount,
      Money tip,
      DataList<Money> fees,
      PDORef<PaymentTransaction> paymentRequest,
      DataList<PDORef<SalesVoucher>> salesVouchers,
      DateTime transactionDate,
      Boolean tentative,
      Boolean createPaymentReceipt,
      String receiptEmail,
      String receiptPhone,
      IDORef<Device2, PrintingService> printer,
      PDORef<DeviceAccount> deviceAccount,
      Long paymentNr,
      String invoiceNumber,
      DataList<RewardIdentifier> rewardIdentifiers,
      DateTime sourceDocumentDate,
      OrderEDIFormat invoiceEDI,
      PDORef<QuantityBasedResource> refundVoucherResource,
      String refundExternalVoucherID,
      String refundGiftCardSalesVoucherID,
      PaymentDataEDIFormat paymentEDI)

  {
    // set default parameter value if not supplied
    if (fees == null)
    {
      // The four defaults below are the same values the two-argument overload writes: empty fees,
      // empty sales vouchers, tentative=false, createPaymentReceipt=false.
      fees = new DataList<Money>();
    }

    // set default parameter value if not supplied
    if (salesVouchers == null)
    {
      salesVouchers = new DataList<PDORef<SalesVoucher>>();
    }

    // set default parameter value if not supplied
    if (tentative == null)
    {
      tentative = false;
    }

    // set default parameter value if not supplied
    if (createPaymentReceipt == null)
    {
      createPaymentReceipt = false;
    }

    // All 23 arguments go into the map under their own names, including null values for arguments
    // left out.
    Map<String, Object> params = new HashMap<>();
    params.put("amount", amount);
    params.put("paymentInfo", paymentInfo);
    params.put("moneyAccount", moneyAccount);
    params.put("tip", tip);
    params.put("fees", fees);
    params.put("paymentRequest", paymentRequest);
    params.put("salesVouchers", salesVouchers);
    params.put("transactionDate", transactionDate);
    params.put("tentative", tentative);
    params.put("createPaymentReceipt", createPaymentReceipt);
    params.put("receiptEmail", receiptEmail);
    params.put("receiptPhone", receiptPhone);
    params.put("printer", printer);
    params.put("deviceAccount", deviceAccount);
    params.put("paymentNr", paymentNr);
    params.put("invoiceNumber", invoiceNumber);
    params.put("rewardIdentifiers", rewardIdentifiers);
    params.put("sourceDocumentDate", sourceDocumentDate);
    params.put("invoiceEDI", invoiceEDI);
    params.put("refundVoucherResource", refundVoucherResource);
    params.put("refundExternalVoucherID", refundExternalVoucherID);
    params.put("refundGiftCardSalesVoucherID", refundGiftCardSalesVoucherID);
    params.put("paymentEDI", paymentEDI);

    PrimarySecondaryBatchQueueCommand cmd = new PrimarySecondaryBatchQueueCommand(
        this,
        "n4.metacompany.ledger.commands.IncomeRecordPaymentCommand",
        PersistenceOperation.OTHER, "recordPayment",
        true, params,
        s_allowedSecondaryCommands_recordPayment);
    // Six of the arguments become apply parameters in this order: amount, paymentInfo, fees,
    // salesVouchers, tentative, createPaymentReceipt. All four defaulted ones are included.
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, amount),
        new ApplyCommandParameter(128, null, paymentInfo),
        new ApplyCommandParameter(
            128,
            null,
            fees),
        new ApplyCommandParameter(
            128,
            null,
            salesVouchers),
        new ApplyCommandParameter(
            128,
            null,
            tentative),
        new ApplyCommandParameter(
            128,
            null,
            createPaymentReceipt) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public PrimarySecondaryBatchQueueCommand<PDORef<Transaction>, DataList<? extends PersistableDataObject>> getRecordPaymentCommand(Money amount, PaymentInfo paymentInfo)

  {
    // The short overload stores the defaults directly. For example, recordPayment(amount, info)
    // sends fees=[], salesVouchers=[], tentative=false, createPaymentReceipt=false, and has no
    // moneyAccount or tip keys.
    Map<String, Object> params = new HashMap<>();
    params.put("amount", amount);
    params.put("paymentInfo", paymentInfo);
    params.put("fees", new DataList<Money>());
    params.put("salesVouchers", new DataList<PDORef<SalesVoucher>>());
    params.put("tentative", false);
    params.put("createPaymentReceipt", false);

    PrimarySecondaryBatchQueueCommand cmd = new PrimarySecondaryBatchQueueCommand(
        this,
        "n4.metacompany.ledger.commands.IncomeRecordPaymentCommand",
        PersistenceOperation.OTHER, "recordPayment",
        true, params,
        s_allowedSecondaryCommands_recordPayment);
    // Only amount and paymentInfo are apply parameters here, while the long overload also sends
    // the four defaulted values.
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, amount),
        new ApplyCommandParameter(128, null, paymentInfo) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public PrimarySecondaryBatchQueueCommand<Void, Void> getChangeInvoiceContextCommand(DataList<PDORef<IncomeTransaction>> plannedInvoices, DataList<PDORef<Order>> orders, Boolean resetDefault)
  {
    // set default parameter value if not supplied
    if (plannedInvoices == null)
    {
      // Three null-to-default substitutions: empty planned invoices, empty orders,
      // resetDefault=false. All three values become apply parameters.
      plannedInvoices = new DataList<PDORef<IncomeTransaction>>();
    }

    // set default parameter value if not supplied
    if (orders == null)
    {
      orders = new DataList<PDORef<Order>>();
    }

    // set default parameter value if not supplied
    if (resetDefault == null)
    {
      resetDefault = false;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("plannedInvoices", plannedInvoices);
    params.put("orders", orders);
    params.put("resetDefault", resetDefault);
    PrimarySecondaryBatchQueueCommand command = new PrimarySecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.IncomeChangeInvoiceCommand", PersistenceOperation.OTHER, "changeInvoice",
        true, params, s_allowedSecondaryCommands_changeInvoiceContext);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, plannedInvoices), new ApplyCommandParameter(128, null, orders),
        new ApplyCommandParameter(128, null, resetDefault) });
    return command;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public PrimarySecondaryBatchQueueCommand<Void, Void> getChangeInvoiceItemsCommand(DataList<FulfillmentUnitItem> items, Boolean resetDefault)
  {
    // set default parameter value if not supplied
    if (items == null)
    {
      items = new DataList<FulfillmentUnitItem>();
    }

    // set default parameter value if not supplied
    if (resetDefault == null)
    {
      resetDefault = false;
    }

    Map<String, Object> params = new HashMap<>();
    // The Java items argument is stored under key "unitItems", the same key the merged-invoice and
    // refund factories use.
    params.put("unitItems", items);
    params.put("resetDefault", resetDefault);
    // Uses the same IncomeChangeInvoiceCommand class and changeInvoice method as the context and
    // merged variants. The variants differ in which keys they send and which allowed-secondary
    // array they pass.
    PrimarySecondaryBatchQueueCommand cmd = new PrimarySecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.IncomeChangeInvoiceCommand", PersistenceOperation.OTHER, "changeInvoice",
        true, params, s_allowedSecondaryCommands_changeInvoiceItems);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, items), new ApplyCommandParameter(128, null, resetDefault) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public PrimarySecondaryBatchQueueCommand<Void, Void> getChangeMergedInvoiceCommand(DataList<FulfillmentUnitItem> items, DataList<PDORef<IncomeTransaction>> plannedInvoices, DataList<PDORef<Order>> orders)
  {
    // set default parameter value if not supplied
    if (items == null)
    {
      items = new DataList<FulfillmentUnitItem>();
    }

    // set default parameter value if not supplied
    if (plannedInvoices == null)
    {
      plannedInvoices = new DataList<PDORef<IncomeTransaction>>();
    }

    // set default parameter value if not supplied
    if (orders == null)
    {
      orders = new DataList<PDORef<Order>>();
    }

    // Sends unit items, planned invoices and orders together, with no resetDefault key.
    Map<String, Object> params = new HashMap<>();
    params.put("unitItems", items);
    params.put("plannedInvoices", plannedInvoices);
    params.put("orders", orders);
    PrimarySecondaryBatchQueueCommand command = new PrimarySecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.IncomeChangeInvoiceCommand", PersistenceOperation.OTHER, "changeInvoice",
        true, params, s_allowedSecondaryCommands_changeMergedInvoice);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, items), new ApplyCommandParameter(128, null, plannedInvoices),
        new ApplyCommandParameter(128, null, orders) });
    return command;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public PrimarySecondaryBatchQueueCommand<InvoiceEvaluationResult, Void> getReevaluateCommand()
  {
    Map<String, Object> params = new HashMap<>();
    // Takes no arguments and returns a command whose result type is InvoiceEvaluationResult.
    PrimarySecondaryBatchQueueCommand command = new PrimarySecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.IncomeReevaluateCommand", PersistenceOperation.OTHER, "reevaluate", true, params,
        s_allowedSecondaryCommands_reevaluate);
    return command;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getIssueProFormaInvoiceCommand(IDORef<Device2, PrintingService> printer)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("printer", printer);
    BatchableQueueableCommand cmd = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.IncomeIssueProFormaInvoiceCommand", PersistenceOperation.OTHER, "issueProFormaInvoice",
        true, params);
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Boolean, DataList<? extends PersistableDataObject>> getSendDunningLetterCommand(String email, String phone, IDORef<Device2, PrintingService> printer)
  {
    // Single-invoice dunning letter. The static getSendDunningLettersCommand below sends the same
    // email, phone and printer keys for a list of invoices.
    Map<String, Object> params = new HashMap<>();
    params.put("email", email);
    params.put("phone", phone);
    params.put("printer", printer);
    BatchableQueueableCommand command = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.SendDunningLetterCommand", PersistenceOperation.OTHER, "sendDunningLetter", true,
        params);
    return command;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, Void> getRemoveInvoiceCommand()
  {
    Map<String, Object> params = new HashMap<>();
    BatchableQueueableCommand command = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.RemoveInvoiceCommand", PersistenceOperation.OTHER, "removeInvoice", true,
        params);
    return command;
  }

  /**
   * The longer createPaymentRequest overload adds "options" to the map, but its apply parameters
   * match the shorter overload's four.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<PDORef<PaymentTransaction>, Void> getCreatePaymentRequestCommand(

      Money amount,
      EntityRef entity,
      PDORef<Device2> registerDevice,
      PDORef<Device2> paypadDevice,
      PaymentRequestCreationOptions options)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("amount", amount);
    params.put("entity", entity);
    params.put("registerDevice", registerDevice);
    params.put("paypadDevice", paypadDevice);
    params.put("options", options);

    BatchableQueueableCommand cmd = new BatchableQueueableCommand(
        this,
        "n4.metacompany.ledger.commands.IncomeCreatePaymentRequestCommand",
        PersistenceOperation.OTHER, "createPaymentRequest",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, amount), new ApplyCommandParameter(128, null, entity),
        new ApplyCommandParameter(128, null, registerDevice),
        new ApplyCommandParameter(128, null, paypadDevice) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<PDORef<PaymentTransaction>, Void> getCreatePaymentRequestCommand(

      Money amount,
      EntityRef entity,
      PDORef<Device2> registerDevice,
      PDORef<Device2> paypadDevice)

  {
    // "options" is left out of the map rather than set to null.
    Map<String, Object> params = new HashMap<>();
    params.put("amount", amount);
    params.put("entity", entity);
    params.put("registerDevice", registerDevice);
    params.put("paypadDevice", paypadDevice);

    BatchableQueueableCommand cmd = new BatchableQueueableCommand(
        this,
        "n4.metacompany.ledger.commands.IncomeCreatePaymentRequestCommand",
        PersistenceOperation.OTHER, "createPaymentRequest",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, amount), new ApplyCommandParameter(128, null, entity),
        new ApplyCommandParameter(128, null, registerDevice),
        new ApplyCommandParameter(128, null, paypadDevice) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<LocalPrintData, Void> getGetLocalPrintDataCommand()
  {
    // A command with no parameters whose result type is LocalPrintData.
    Map<String, Object> params = new HashMap<>();
    BatchableQueueableCommand command = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.GetLocalPrintDataCommand", PersistenceOperation.OTHER, "getLocalPrintData", true,
        params);
    return command;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public BatchableQueueableCommand<Void, Void> getSetAdditionalInvoiceInformationCommand(DataList<AdditionalInvoiceInformation> additionalInvoiceInformation)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("additionalInvoiceInformation", additionalInvoiceInformation);
    BatchableQueueableCommand cmd = new BatchableQueueableCommand(this, "n4.metacompany.ledger.commands.SetAdditionalInvoiceInformationCommand", PersistenceOperation.OTHER, "setAdditionalInvoiceInformation",
        true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, additionalInvoiceInformation) });
    return cmd;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public PrimarySecondaryBatchQueueCommand<Void, Void> getSetSettlementCommand(PDORef<Settlement> settlement)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("settlement", settlement);
    // Passes false in the position where most factories in this class pass true, and supplies the
    // setSettlement allowed-secondary list. The "settlement" mapping entry uses the same false and
    // the same list.
    PrimarySecondaryBatchQueueCommand command = new PrimarySecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.SetIncomeTransactionSettlementCommand", PersistenceOperation.OTHER, "setSettlement", false,
        params, s_allowedSecondaryCommands_setSettlement);
    return command;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public PrimarySecondaryBatchQueueCommand<Void, Void> getRecordInvoiceRefundCommand(PDORef<IncomeTransaction> refundTransaction, OrderEDIFormat ediData, LineItemCancelationReason reason)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("refundTransaction", refundTransaction);
    params.put("ediData", ediData);
    params.put("reason", reason);
    // Only refundTransaction and ediData become apply parameters. The reason travels in the map
    // only, and the two-argument overload omits it entirely.
    PrimarySecondaryBatchQueueCommand command = new PrimarySecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.RecordInvoiceRefundCommand", PersistenceOperation.OTHER, "recordInvoiceRefund", true,
        params, s_allowedSecondaryCommands_recordInvoiceRefund);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, refundTransaction), new ApplyCommandParameter(128, null, ediData) });
    return command;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public PrimarySecondaryBatchQueueCommand<Void, Void> getRecordInvoiceRefundCommand(PDORef<IncomeTransaction> refundTransaction, OrderEDIFormat ediData)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("refundTransaction", refundTransaction);
    params.put("ediData", ediData);
    PrimarySecondaryBatchQueueCommand cmd = new PrimarySecondaryBatchQueueCommand(this, "n4.metacompany.ledger.commands.RecordInvoiceRefundCommand", PersistenceOperation.OTHER, "recordInvoiceRefund",
        true, params, s_allowedSecondaryCommands_recordInvoiceRefund);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, refundTransaction), new ApplyCommandParameter(128, null, ediData) });
    return cmd;
  }

  /**
   * A static factory for one payment spread across several income transactions. It has no single
   * receiver object, so it uses a StaticCommandReceiver and a target URI naming the whole
   * ledger_income collection.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static PrimaryCommand<PDORef<Transaction>, DataList<? extends PersistableDataObject>> getRecordPaymentForIncomesCommand(

      DataList<PDORef<IncomeTransaction>> incomes,
      Money amount,
      PaymentInfo paymentInfo,
      PDORef<? extends MoneyAccount> moneyAccount,
      Money tip,
      DataList<Money> fees,
      PDORef<PaymentTransaction> paymentRequest,
      DateTime transactionDate,
      Boolean createPaymentReceipt,
      String receiptEmail,
      String receiptPhone,
      IDORef<Device2, PrintingService> printer,
      PDORef<DeviceAccount> deviceAccount,
      Long paymentNr, PaymentDataEDIFormat paymentEDI)
  {
    // set default parameter value if not supplied
    if (fees == null)
    {
      // Defaults are applied to fees and createPaymentReceipt only. Other null arguments are
      // stored as null map values.
      fees = new DataList<Money>();
    }

    // set default parameter value if not supplied
    if (createPaymentReceipt == null)
    {
      createPaymentReceipt = false;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("incomes", incomes);
    params.put("amount", amount);
    params.put("paymentInfo", paymentInfo);
    params.put("moneyAccount", moneyAccount);
    params.put("tip", tip);
    params.put("fees", fees);
    params.put("paymentRequest", paymentRequest);
    params.put("transactionDate", transactionDate);
    params.put("createPaymentReceipt", createPaymentReceipt);
    params.put("receiptEmail", receiptEmail);
    params.put("receiptPhone", receiptPhone);
    params.put("printer", printer);
    params.put("deviceAccount", deviceAccount);
    params.put("paymentNr", paymentNr);
    params.put("paymentEDI", paymentEDI);

    // The target URI is built from the current organization context when this command is created,
    // not when it runs. It is the same string getN4URI returns.
    PrimaryCommand cmd = new PrimaryCommand(
        new StaticCommandReceiver(),
        "n4.metacompany.ledger.commands.RecordPaymentForIncomesCommand",
        PersistenceOperation.OTHER, "recordPaymentForIncomes",
        false, params,
        "n4://organization:"
            + N4Environment.getCurrentOrganizationContext()
            + "/ledger_income",
        s_allowedSecondaryCommands_recordPaymentForIncomes);
    // Apply parameters are incomes, amount, paymentInfo, fees and createPaymentReceipt, in that
    // order.
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, incomes),
        new ApplyCommandParameter(128, null, amount),
        new ApplyCommandParameter(128, null, paymentInfo),
        new ApplyCommandParameter(128, null, fees),
        new ApplyCommandParameter(128, null, createPaymentReceipt) });
    return cmd;
  }

  /**
   * Builds the long-form command and runs it at once through CommandExecutor. It returns the
   * promise of the result or of a CommandError.
   */
  public static Promise<CommandResult<PDORef<Transaction>, DataList<? extends PersistableDataObject>>, CommandError> recordPaymentForIncomes(

      DataList<PDORef<IncomeTransaction>> incomes,
      Money amount,
      PaymentInfo paymentInfo,
      PDORef<? extends MoneyAccount> moneyAccount,
      Money tip,
      DataList<Money> fees,
      PDORef<PaymentTransaction> paymentRequest,
      DateTime transactionDate,
      Boolean createPaymentReceipt,
      String receiptEmail,
      String receiptPhone,
      IDORef<Device2, PrintingService> printer,
      PDORef<DeviceAccount> deviceAccount,
      Long paymentNr,
      PaymentDataEDIFormat paymentEDI)
  {
    return CommandExecutor.executeCommand(getRecordPaymentForIncomesCommand(
        incomes, amount, paymentInfo, moneyAccount, tip, fees, paymentRequest, transactionDate, createPaymentReceipt, receiptEmail, receiptPhone, printer, deviceAccount, paymentNr, paymentEDI));
  }

  //Overloaded commands
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static PrimaryCommand<PDORef<Transaction>, DataList<? extends PersistableDataObject>> getRecordPaymentForIncomesCommand(

      DataList<PDORef<IncomeTransaction>> incomes,
      Money amount,
      PaymentInfo paymentInfo)
  {
    // The three-argument form writes fees=[] and createPaymentReceipt=false directly and leaves
    // every other key out.
    Map<String, Object> params = new HashMap<>();
    params.put("incomes", incomes);
    params.put("amount", amount);
    params.put("paymentInfo", paymentInfo);
    params.put("fees", new DataList<Money>());
    params.put("createPaymentReceipt", false);

    // This PrimaryCommand constructor call has no allowed-secondary array, unlike the long
    // overload.
    PrimaryCommand cmd = new PrimaryCommand(
        new StaticCommandReceiver(),
        "n4.metacompany.ledger.commands.RecordPaymentForIncomesCommand",
        PersistenceOperation.OTHER, "recordPaymentForIncomes",
        false, params,
        "n4://organization:"
            + N4Environment.getCurrentOrganizationContext()
            + "/ledger_income");
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, incomes),
        new ApplyCommandParameter(128, null, amount),
        new ApplyCommandParameter(128, null, paymentInfo) });
    return cmd;
  }

  public static Promise<CommandResult<PDORef<Transaction>, DataList<? extends PersistableDataObject>>, CommandError> recordPaymentForIncomes(

      DataList<PDORef<IncomeTransaction>> incomes,
      Money amount,
      PaymentInfo paymentInfo)
  {
    // Same immediate execution as the long form, but the command is built from the three-argument
    // factory.
    return CommandExecutor.executeCommand(getRecordPaymentForIncomesCommand(
        incomes, amount, paymentInfo));
  }

  /**
   * Batch dunning letters for a list of invoices, built as a plain Command with a
   * StaticCommandReceiver and the ledger_income collection URI.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static Command<DataList<Boolean>, DataList<? extends PersistableDataObject>> getSendDunningLettersCommand(
      DataList<PDORef<IncomeTransaction>> invoices, String email, String phone,
      IDORef<Device2, PrintingService> printer)
  {
    Map<String, Object> params = new HashMap<>();
    params.put("invoices", invoices);
    params.put("email", email);
    params.put("phone", phone);
    params.put("printer", printer);

    Command command = new Command(new StaticCommandReceiver(),
        "n4.metacompany.ledger.commands.SendDunningLettersCommand",
        PersistenceOperation.OTHER, "sendDunningLetters",
        false, params, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_income");
    // Only the invoice list is an apply parameter. The contact and printer values travel in the
    // map.
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, invoices) });
    return command;
  }

  public static Promise<CommandResult<DataList<Boolean>, DataList<? extends PersistableDataObject>>, CommandError> sendDunningLetters(
      DataList<PDORef<IncomeTransaction>> invoices, String email, String phone,
      IDORef<Device2, PrintingService> printer)
  {
    // Executes the four-argument dunning command at once and returns its promise.
    return CommandExecutor.executeCommand(getSendDunningLettersCommand(invoices, email, phone, printer));
  }

  //Overloaded commands
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static Command<DataList<Boolean>, DataList<? extends PersistableDataObject>> getSendDunningLettersCommand(
      DataList<PDORef<IncomeTransaction>> invoices)
  {
    // The one-argument overload sends only the invoice list. The email, phone and printer keys are
    // absent.
    Map<String, Object> params = new HashMap<>();
    params.put("invoices", invoices);

    Command command = new Command(new StaticCommandReceiver(),
        "n4.metacompany.ledger.commands.SendDunningLettersCommand",
        PersistenceOperation.OTHER, "sendDunningLetters",
        false, params, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_income");
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, invoices) });
    return command;
  }

  public static Promise<CommandResult<DataList<Boolean>, DataList<? extends PersistableDataObject>>, CommandError> sendDunningLetters(
      DataList<PDORef<IncomeTransaction>> invoices)
  {
    // Executes the single-argument dunning command at once.
    return CommandExecutor.executeCommand(getSendDunningLettersCommand(invoices));
  }

  @Override
  public PDORef<IncomeTransaction> getDOReference(boolean copyDisplayInfo)
  {
    // Asks the superclass for a reference of class IncomeTransactionDORef and returns it through a
    // raw PDORef cast, so no type check happens at runtime.
    return (PDORef)_getDOReference(IncomeTransactionDORef.class, copyDisplayInfo);
  }

  public IncomeTransactionDORef getIncomeTransactionDOReference(boolean copyDisplayInfo)
  {
    // Same lookup as getDOReference but returns the concrete IncomeTransactionDORef type, so
    // callers avoid a cast.
    return (IncomeTransactionDORef)_getDOReference(IncomeTransactionDORef.class, copyDisplayInfo);
  }

  @Override
  public N4URI getTargetURI()
  {
    // Built from this object's own space organization and ID, while getN4URI uses the current
    // organization context. The two can name different organizations.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_income", getID());
  }

  public static String getN4URI()
  {
    // The collection URI for income transactions in the current organization context. The static
    // command factories in this class build the same string by hand.
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "ledger_income";
  }

  public static Promise<IncomeTransaction, ?> loadByID(String id)
  {
    // Loads through the collection URI of the current organization context, so the lookup depends
    // on that context at call time.
    return PersistableDataObject._loadByID(IncomeTransaction.getN4URI(), id);
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {

    // Collection properties are always written, even when empty, while the optional scalars below
    // are written only when non-null. Readers therefore always find the collection keys.
    serializer.serializeValue("additionalInvoiceInformation", m_additionalInvoiceInformation);

    // A null optional property is left out of the output. On reload the map constructor leaves it
    // null, except "due" and "type", which get defaults again.
    if (m_alternativePayer != null)
    {
      serializer.serializeValue("alternativePayer", m_alternativePayer);
    }

    if (m_billingType != null)
    {
      serializer.serializeValue("billingType", m_billingType);
    }

    if (m_chargeDefaultInterest != null)
    {
      serializer.serializeValue("chargeDefaultInterest", m_chargeDefaultInterest);
    }

    if (m_debtorAccount != null)
    {
      serializer.serializeValue("debtorAccount", m_debtorAccount);
    }

    if (m_defaultInterestRate != null)
    {
      serializer.serializeValue("defaultInterestRate", m_defaultInterestRate);
    }

    if (m_defaultPeriod != null)
    {
      serializer.serializeValue("defaultPeriod", m_defaultPeriod);
    }

    if (m_defaultedSince != null)
    {
      serializer.serializeValue("defaultedSince", m_defaultedSince);
    }

    if (m_due != null)
    {
      serializer.serializeValue("due", m_due);
    }

    if (m_dueAmountOfRelatedInvoices != null)
    {
      serializer.serializeValue("dueAmountOfRelatedInvoices", m_dueAmountOfRelatedInvoices);
    }

    if (m_dunningGracePeriod != null)
    {
      serializer.serializeValue("dunningGracePeriod", m_dunningGracePeriod);
    }

    if (m_dunningInterest != null)
    {
      serializer.serializeValue("dunningInterest", m_dunningInterest);
    }

    if (m_dunningInterval != null)
    {
      serializer.serializeValue("dunningInterval", m_dunningInterval);
    }

    if (m_dunningLevel != null)
    {
      serializer.serializeValue("dunningLevel", m_dunningLevel);
    }

    if (m_dunningSurcharge != null)
    {
      serializer.serializeValue("dunningSurcharge", m_dunningSurcharge);
    }

    if (m_dunningSurcharges != null)
    {
      serializer.serializeValue("dunningSurcharges", m_dunningSurcharges);
    }

    if (m_entertainmentExpenseReceipt != null)
    {
      serializer.serializeValue("entertainmentExpenseReceipt", m_entertainmentExpenseReceipt);
    }

    if (m_externalPricingInformation != null)
    {
      serializer.serializeValue("externalPricingInformation", m_externalPricingInformation);
    }

    if (m_formalInvoice != null)
    {
      serializer.serializeValue("formalInvoice", m_formalInvoice);
    }

    if (m_invoiceAddress != null)
    {
      serializer.serializeValue("invoiceAddress", m_invoiceAddress);
    }

    if (m_isDefaultInvoice != null)
    {
      serializer.serializeValue("isDefaultInvoice", m_isDefaultInvoice);
    }

    if (m_issuer != null)
    {
      serializer.serializeValue("issuer", m_issuer);
    }

    // Items, line item references, order billing info, payment options, payments, related invoices
    // and both tax maps follow this always-write rule.
    serializer.serializeValue("items", m_items);

    if (m_lastRefundDate != null)
    {
      serializer.serializeValue("lastRefundDate", m_lastRefundDate);
    }

    if (m_lastRefundReason != null)
    {
      serializer.serializeValue("lastRefundReason", m_lastRefundReason);
    }

    serializer.serializeValue("lineItemReferences", m_lineItemReferences);

    if (m_maxDunningLevel != null)
    {
      serializer.serializeValue("maxDunningLevel", m_maxDunningLevel);
    }

    if (m_number != null)
    {
      serializer.serializeValue("number", m_number);
    }

    serializer.serializeValue("orderBillingInfo", m_orderBillingInfo);

    if (m_orderingType != null)
    {
      serializer.serializeValue("orderingType", m_orderingType);
    }

    if (m_originalDueDate != null)
    {
      serializer.serializeValue("originalDueDate", m_originalDueDate);
    }

    if (m_overdueDate != null)
    {
      serializer.serializeValue("overdueDate", m_overdueDate);
    }

    serializer.serializeValue("paymentOptions", m_paymentOptions);

    serializer.serializeValue("payments", m_payments);

    if (m_pricingEvaluationData != null)
    {
      serializer.serializeValue("pricingEvaluationData", m_pricingEvaluationData);
    }

    if (m_recordedForDescription != null)
    {
      serializer.serializeValue("recordedForDescription", m_recordedForDescription);
    }

    serializer.serializeValue("relatedInvoices", m_relatedInvoices);

    if (m_relatedTo != null)
    {
      serializer.serializeValue("relatedTo", m_relatedTo);
    }

    if (m_salesChannel != null)
    {
      serializer.serializeValue("salesChannel", m_salesChannel);
    }

    if (m_settlement != null)
    {
      serializer.serializeValue("settlement", m_settlement);
    }

    if (m_staffMember != null)
    {
      serializer.serializeValue("staffMember", m_staffMember);
    }

    serializer.serializeValue("taxAmounts", m_taxAmounts);

    serializer.serializeValue("taxedNetAmounts", m_taxedNetAmounts);

    if (m_totalGrossAmount != null)
    {
      serializer.serializeValue("totalGrossAmount", m_totalGrossAmount);
    }

    if (m_totalNetAmount != null)
    {
      serializer.serializeValue("totalNetAmount", m_totalNetAmount);
    }

    if (m_totalRefundAmount != null)
    {
      serializer.serializeValue("totalRefundAmount", m_totalRefundAmount);
    }

    if (m_treatDelayedAsDefaulted != null)
    {
      serializer.serializeValue("treatDelayedAsDefaulted", m_treatDelayedAsDefaulted);
    }

    if (m_type != null)
    {
      serializer.serializeValue("type", m_type);
    }

    if (m_usesMergedItems != null)
    {
      serializer.serializeValue("usesMergedItems", m_usesMergedItems);
    }

    // Local properties are written first and the Transaction properties last, the reverse of the
    // equality walk, which checks the superclass last as well.
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
    // The type tag is written before any property, so it comes first in this object's output.
    serializer.serializeValue("@type", "n4.metacompany.ledger.IncomeTransaction");
    serializeToNFON(serializer);
  }

  /**
   * Describes how edits to property paths turn into commands. VALUE entries list one command for a
   * changed value. COLLECTION entries list update, add and remove commands in that order, as the
   * "references" entry shows, with null where a kind is not offered. Dotted paths such as
   * "due.date" address fields inside nested objects.
   */
  private static Mapping getClassCommandMappings()
  {
    // Parameter entries map a path to a command argument name, for example "due.date" to "dueDate"
    // and "sourceDocumentDate" to "date". Each selected or deselected price-rule path also reads
    // the other list, so changing either sends both. The manual-discount entry fixes type to
    // DiscountType.PRIMARY. The "data" entry sends a CHANGESET named "changes". Every dunning
    // field maps to UpdateDunningSettingsCommand with only its own path.
    return new Mapping(new MappingEntry[] { new MappingEntry("additionalInvoiceInformation", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetAdditionalInvoiceInformationCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "additionalInvoiceInformation") }, MappingCommandHint.INCOMETRANSACTION_SETADDITIONALINVOICEINFORMATION, PersistenceOperation.OTHER, true, false, "setAdditionalInvoiceInformation",
        false, null, null) }, null, null) }),

        new MappingEntry("amount", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateIncomeAmountCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "amount") }, MappingCommandHint.INCOMETRANSACTION_UPDATEAMOUNT,
            PersistenceOperation.OTHER, true, false, "updateAmount", false, null, null) }, null, null) }),

        new MappingEntry("attachments", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddAttachmentsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments") }, MappingCommandHint.INCOMETRANSACTION_ADDATTACHMENTS,
            PersistenceOperation.OTHER, true, false, "addAttachments", true, null, new String[] { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload" }) }, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveAttachmentsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments") }, MappingCommandHint.INCOMETRANSACTION_REMOVEATTACHMENTS,
            PersistenceOperation.OTHER, true, false, "removeAttachments", true, null, null) }) }),

        new MappingEntry("batchID", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateTransactionCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "batchID") }, MappingCommandHint.INCOMETRANSACTION_UPDATE, PersistenceOperation.OTHER, true, false, "update",
            false, null, null) }, null, null) }), new MappingEntry("chargeDefaultInterest", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
            new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateDunningSettingsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "chargeDefaultInterest") }, MappingCommandHint.INCOMETRANSACTION_UPDATEDUNNINGSETTINGS,
                PersistenceOperation.OTHER, true, false, "updateDunningSettings", false, null, null) }, null, null) }),

        new MappingEntry("data", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes") }, MappingCommandHint.INCOMETRANSACTION_UPDATEDATABAG,
            PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null) }, null, null) }),

        new MappingEntry("defaultInterestRate", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateDunningSettingsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "defaultInterestRate") }, MappingCommandHint.INCOMETRANSACTION_UPDATEDUNNINGSETTINGS,
            PersistenceOperation.OTHER, true, false, "updateDunningSettings", false, null, null) }, null, null) }),

        new MappingEntry("defaultPeriod", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateDunningSettingsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "defaultPeriod") }, MappingCommandHint.INCOMETRANSACTION_UPDATEDUNNINGSETTINGS,
            PersistenceOperation.OTHER, true, false, "updateDunningSettings", false, null, null) }, null, null) }),

        new MappingEntry("defaultedSince", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetDefaultedSinceCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "defaultedSince") }, MappingCommandHint.INCOMETRANSACTION_SETDEFAULTEDSINCE,
            PersistenceOperation.OTHER, true, false, "setDefaultedSince", false, null, null) }, null, null) }),

        new MappingEntry("description", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateTransactionCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description") }, MappingCommandHint.INCOMETRANSACTION_UPDATE, PersistenceOperation.OTHER, true, false, "update",
            false, null, null) }, null, null) }),

        new MappingEntry("due.date", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetDueDateCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "dueDate") }, MappingCommandHint.INCOMETRANSACTION_SETDUEDATE, PersistenceOperation.OTHER, true, false, "setDueDate",
            false, null, null) }, null, null) }),

        new MappingEntry("due.resolutionPlan", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetResolutionPlanCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "resolutionPlan") }, MappingCommandHint.INCOMETRANSACTION_SETRESOLUTIONPLAN, PersistenceOperation.OTHER, true, false, "setResolutionPlan",
            false, null, null) }, null, null) }),

        new MappingEntry("dunningGracePeriod", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateDunningSettingsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "dunningGracePeriod") }, MappingCommandHint.INCOMETRANSACTION_UPDATEDUNNINGSETTINGS,
            PersistenceOperation.OTHER, true, false, "updateDunningSettings", false, null, null) }, null, null) }),

        new MappingEntry("dunningInterval", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateDunningSettingsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "dunningInterval") }, MappingCommandHint.INCOMETRANSACTION_UPDATEDUNNINGSETTINGS,
            PersistenceOperation.OTHER, true, false, "updateDunningSettings", false, null, null) }, null, null) }),

        new MappingEntry("dunningSurcharge", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateDunningSettingsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "dunningSurcharge") }, MappingCommandHint.INCOMETRANSACTION_UPDATEDUNNINGSETTINGS,
            PersistenceOperation.OTHER, true, false, "updateDunningSettings", false, null, null) }, null, null) }),

        new MappingEntry("entertainmentExpenseReceipt", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetEntertainmentExpenseReceiptCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "entertainmentExpenseReceipt") }, MappingCommandHint.INCOMETRANSACTION_SETENTERTAINMENTEXPENSERECEIPT, PersistenceOperation.OTHER, true, false, "setEntertainmentExpenseReceipt",
            false, null, null) }, null, null) }),

        new MappingEntry("formalInvoice", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetFormalInvoiceCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "formalInvoice") }, MappingCommandHint.INCOMETRANSACTION_SETFORMALINVOICE, PersistenceOperation.OTHER, true, false, "setFormalInvoice",
            false, null, null) }, null, null) }),

        new MappingEntry("invoiceAddress", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetIncomeInvoiceAddressCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "invoiceAddress") }, MappingCommandHint.INCOMETRANSACTION_SETINVOICEADDRESS, PersistenceOperation.OTHER, true, false, "setInvoiceAddress",
            false, null, null) }, null, null) }),

        new MappingEntry("items", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateAllIncomeItemsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "items") }, MappingCommandHint.INCOMETRANSACTION_UPDATEINCOMEITEMS, PersistenceOperation.OTHER, true, false, "updateIncomeItems",
            false, null, null) }, null, null) }),

        new MappingEntry("maxDunningLevel", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateDunningSettingsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "maxDunningLevel") }, MappingCommandHint.INCOMETRANSACTION_UPDATEDUNNINGSETTINGS,
            PersistenceOperation.OTHER, true, false, "updateDunningSettings", false, null, null) }, null, null) }),

        new MappingEntry("paymentOptions", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetPaymentOptionsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "paymentOptions") }, MappingCommandHint.INCOMETRANSACTION_SETPAYMENTOPTIONS, PersistenceOperation.OTHER, true, false, "setPaymentOptions",
            false, null, null) }, null, null) }),

        new MappingEntry("pricingEvaluationData.primaryDiscount.manualValue", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetManualDiscountCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.VALUE, "type", DiscountType.PRIMARY), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "value") }, MappingCommandHint.INCOMETRANSACTION_SETMANUALDISCOUNT, PersistenceOperation.OTHER, true, false, "setManualDiscount", false, null,
            null) }, null, null) }),

        new MappingEntry("pricingEvaluationData.userDeselectedPriceRules", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.ChangeUserSelectedPriceRulesCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "userDeselectedPriceRules"), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "userSelectedPriceRules", "pricingEvaluationData.userSelectedPriceRules") }, MappingCommandHint.INCOMETRANSACTION_CHANGEUSERSELECTEDPRICERULES, PersistenceOperation.OTHER, true, false, "changeUserSelectedPriceRules",
            false, null, null) }, null, null) }),

        new MappingEntry("pricingEvaluationData.userSelectedCoupons", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetUserSelectedCouponsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "userSelectedCoupons") }, MappingCommandHint.INCOMETRANSACTION_SETUSERSELECTEDCOUPONS, PersistenceOperation.OTHER, true, false, "setUserSelectedCoupons",
            false, null, null) }, null, null) }),

        new MappingEntry("pricingEvaluationData.userSelectedPriceRules", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.ChangeUserSelectedPriceRulesCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "userSelectedPriceRules"), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "userDeselectedPriceRules", "pricingEvaluationData.userDeselectedPriceRules") }, MappingCommandHint.INCOMETRANSACTION_CHANGEUSERSELECTEDPRICERULES, PersistenceOperation.OTHER, true, false, "changeUserSelectedPriceRules",
            false, null, null) }, null, null) }),

        new MappingEntry("pricingEvaluationData.userSelectedRewards", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetUserSelectedRewardsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "userSelectedRewards") }, MappingCommandHint.INCOMETRANSACTION_SETUSERSELECTEDREWARDS, PersistenceOperation.OTHER, true, false, "setUserSelectedRewards",
            false, null, null) }, null, null) }),

        new MappingEntry("pricingEvaluationData.userSelectedSalesVouchers", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetUserSelectedSalesVouchesCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "userSelectedSalesVouchers") }, MappingCommandHint.INCOMETRANSACTION_SETUSERSELECTEDSALESVOUCHERS, PersistenceOperation.OTHER, true, false, "setUserSelectedSalesVouchers",
            false, null, null) }, null, null) }),

        new MappingEntry("recordedFor", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetRecordedForCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "recordedFor") }, MappingCommandHint.INCOMETRANSACTION_SETRECORDEDFOR, PersistenceOperation.OTHER, true, false, "setRecordedFor", false, null, null) }, null,
            null) }),

        new MappingEntry("recordedForDescription", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetRecordedForDescriptionCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "recordedForDescription") }, MappingCommandHint.INCOMETRANSACTION_SETRECORDEDFORDESCRIPTION, PersistenceOperation.OTHER, true, false, "setRecordedForDescription",
            false, null, null) }, null, null) }),

        new MappingEntry("references", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference") }, MappingCommandHint.INCOMETRANSACTION_UPDATEREFERENCE,
            PersistenceOperation.OTHER, true, false, "updateReference", false, null, null) }, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references") }, MappingCommandHint.INCOMETRANSACTION_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences",
            true, null, null) }, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references") }, MappingCommandHint.INCOMETRANSACTION_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences",
            true, null, null) }) }),

        new MappingEntry("relatedInvoices", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetRelatedInvoicesCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "relatedInvoices") }, MappingCommandHint.INCOMETRANSACTION_SETRELATEDINVOICES, PersistenceOperation.OTHER, true, false, "setRelatedInvoices",
            false, null, null) }, null, null) }),

        new MappingEntry("settlement", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetIncomeTransactionSettlementCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "settlement") }, MappingCommandHint.INCOMETRANSACTION_SETSETTLEMENT, PersistenceOperation.OTHER, false, false, "setSettlement",
            false, null, s_allowedSecondaryCommands_setSettlement) }, null, null) }),

        new MappingEntry("sourceDocumentDate", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetSourceDocumentDateCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "date") }, MappingCommandHint.INCOMETRANSACTION_SETSOURCEDOCUMENTDATE, PersistenceOperation.OTHER, true, false, "setSourceDocumentDate",
            false, null, null) }, null, null) }),

        new MappingEntry("staffMember", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.SetStaffMemberCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "staffMember") }, MappingCommandHint.INCOMETRANSACTION_SETSTAFFMEMBER, PersistenceOperation.OTHER, true, false, "setStaffMember", false, null, null) }, null,
            null) }),

        new MappingEntry("tags", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") }, MappingCommandHint.INCOMETRANSACTION_ADDTAGS, PersistenceOperation.OTHER, true, false,
            "addTags", true, null, null) }, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") }, MappingCommandHint.INCOMETRANSACTION_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null,
                null) }) }),

        new MappingEntry("treatDelayedAsDefaulted", new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateDunningSettingsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "treatDelayedAsDefaulted") }, MappingCommandHint.INCOMETRANSACTION_UPDATEDUNNINGSETTINGS,
            PersistenceOperation.OTHER, true, false, "updateDunningSettings", false, null, null) }, null, null) }) });
  }

  @Override
  protected String getTypeShortName()
  {
    // The same "ledger_income" segment appears in getTargetURI, getN4URI and every static command
    // target URI, so renaming it means changing all of them.
    return "ledger_income";
  }
}
