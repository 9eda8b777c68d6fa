package com.n4.framework.metacompany.jobs;

import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.conversations.OriginatingSourceType;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.jobs.orders.CheckoutStatus;
import com.n4.framework.metacompany.jobs.orders.DeliveryTerms;
import com.n4.framework.metacompany.jobs.orders.Discount;
import com.n4.framework.metacompany.jobs.orders.ExternalPricingInformation;
import com.n4.framework.metacompany.jobs.orders.GoodsOutType;
import com.n4.framework.metacompany.jobs.orders.LoyaltyProgramAdjustment;
import com.n4.framework.metacompany.jobs.orders.Markup;
import com.n4.framework.metacompany.jobs.orders.OrderBillingStatus;
import com.n4.framework.metacompany.jobs.orders.OrderOriginType;
import com.n4.framework.metacompany.jobs.orders.OrderSplitStatus;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.jobs.orders.ServiceSurcharge;
import com.n4.framework.metacompany.jobs.orders.Settlement;
import com.n4.framework.metacompany.jobs.orders.Tip;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentData;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.organization.devices.WeighingService;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import com.n4.framework.model.N4Object;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.datainterchangeformat.jobs.OrderAssemblySlipEDIFormat;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustment;
import com.n4.framework.metacompany.jobs.orders.MarkupType;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatus;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.metacompany.jobs.orders.DiscountType;
import com.n4.framework.metacompany.jobs.orders.LoyaltyRewardApplication;
import com.n4.framework.metacompany.jobs.orders.ManualLoyaltyPoints;
import com.n4.framework.metacompany.jobs.orders.ManualServiceSurcharge;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.jobs.orders.ServiceSurchargeApplication;
import com.n4.framework.metacompany.ledger.IncomeKeywordType;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.metacompany.ledger.PaymentItem;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.resources.log.GoodsLogEntry;
import com.n4.framework.metacompany.ledger.PricingEvaluationData;
import com.n4.framework.metacompany.ledger.ResolutionPlan;
import com.n4.framework.metacompany.promotion.RewardIdentifier;
import com.n4.framework.model.common.Date;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.ledger.PaymentRequestCreationOptions;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.jobs.TrackAndTraceAlert;
import com.n4.framework.metacompany.jobs.orders.IncomeEvaluationResult;
import com.n4.framework.metacompany.jobs.orders.ResolvePickupIDResult;
import com.n4.framework.metacompany.pricerules.OrderEvaluationContext;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.settings.OrgObjectDefaults;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryCommand;
import com.n4.framework.model.command.PrimarySecondaryCommand;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.StaticCommandReceiver;
import java.io.IOException;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;


/**
 * Order is a Job that also takes on the HasAttachments, HasOrgDefaults, HasBusinessDocuments and
 * SupportsNFON contracts. Beyond the property keys, it adds only the list of commands allowed as
 * secondary commands when an order is created.
 */
public class Order extends Job implements HasAttachments, HasOrgDefaults, HasBusinessDocuments, SupportsNFON {

	/**
	 * These property keys are compile-time String constants. Java copies each value into every
	 * class that uses the constant, so a changed value reaches subclasses and package users only
	 * after they are recompiled. Until then they keep the old text. Being protected, the keys can
	 * be used by subclasses and by any class in the jobs package. The list is kept in alphabetical
	 * order, so a new key goes in its sorted place.
	 */
	protected static final String PROPERTY_ACCOUNTOWNER = "accountOwner";
	protected static final String PROPERTY_ACCOUNTREPRESENTATIVE = "accountRepresentative";
	protected static final String PROPERTY_ADDITIONALINVOICEINFORMATION = "additionalInvoiceInformation";
	protected static final String PROPERTY_ALLOWPARTIALDELIVERY = "allowPartialDelivery";
	protected static final String PROPERTY_APPLICABLESALESVOUCHERS = "applicableSalesVouchers";
	protected static final String PROPERTY_APPLICATIONTYPE = "applicationType";
	protected static final String PROPERTY_APPLIEDCOUPONS = "appliedCoupons";
	protected static final String PROPERTY_APPLIEDREWARDS = "appliedRewards";
	protected static final String PROPERTY_ASSEMBLYLOCATIONS = "assemblyLocations";
	protected static final String PROPERTY_ASSIGNEDAREA = "assignedArea";
	protected static final String PROPERTY_ATTACHMENTS = "attachments";
	protected static final String PROPERTY_AVAILABILITYTRACKING = "availabilityTracking";
	protected static final String PROPERTY_BARCODESCANNER = "barcodeScanner";
	protected static final String PROPERTY_BILLINGSTATUS = "billingStatus";
	/**
	 * This key and the next share the spelling "cancelation" in both the constant name and the
	 * value. Any other spelling of the value would name a different key.
	 */
	protected static final String PROPERTY_CANCELATIONINFO = "cancelationInfo";
	protected static final String PROPERTY_CANCELATIONREASON = "cancelationReason";
	protected static final String PROPERTY_CASHDISCOUNT = "cashDiscount";
	protected static final String PROPERTY_CHECKOUTRESERVATIONONSETTLEMENT = "checkoutReservationOnSettlement";
	protected static final String PROPERTY_CHECKOUTSCALE = "checkoutScale";
	protected static final String PROPERTY_CHECKOUTSTATUS = "checkoutStatus";
	protected static final String PROPERTY_CLASSTYPE = "classType";
	protected static final String PROPERTY_COMBINEGOODSOUT = "combineGoodsOut";
	protected static final String PROPERTY_COMMUNICATIONSOURCE = "communicationSource";
	protected static final String PROPERTY_CORRESPONDENCEADDRESS = "correspondenceAddress";
	protected static final String PROPERTY_CREATEPASSONCONFIRMATION = "createPassOnConfirmation";
	protected static final String PROPERTY_CURRENTPROCESSINGSLOT = "currentProcessingSlot";
	protected static final String PROPERTY_DEFAULTINVOICE = "defaultInvoice";
	protected static final String PROPERTY_DELIVERY = "delivery";
	protected static final String PROPERTY_DELIVERYADDRESS = "deliveryAddress";
	protected static final String PROPERTY_DELIVERYTERMS = "deliveryTerms";
	protected static final String PROPERTY_DELIVERYTYPE = "deliveryType";
	protected static final String PROPERTY_DESTINATIONSTORAGELOCATION = "destinationStorageLocation";
	protected static final String PROPERTY_DEVICEACCOUNT = "deviceAccount";
	protected static final String PROPERTY_DOCUMENTPRINTER = "documentPrinter";
	protected static final String PROPERTY_DUEDATE = "dueDate";
	protected static final String PROPERTY_EMAILNOTIFICATIONS = "emailNotifications";
	protected static final String PROPERTY_ENTITY = "entity";
	protected static final String PROPERTY_ENTITYCATEGORIES = "entityCategories";
	protected static final String PROPERTY_ESCROWSUPPLIERS = "escrowSuppliers";
	protected static final String PROPERTY_ESTIMATEDARRIVALDATE = "estimatedArrivalDate";
	protected static final String PROPERTY_EXPLICITGOODSOUTCREATION = "explicitGoodsOutCreation";
	/**
	 * The value ends in upper-case "ID". String comparison in Java is case-sensitive, so
	 * "externalId" would be a different key.
	 */
	protected static final String PROPERTY_EXTERNALID = "externalID";
	protected static final String PROPERTY_FULFILLMENTPROVIDER = "fulfillmentProvider";
	protected static final String PROPERTY_FULFILLMENTSERVICELEVEL = "fulfillmentServiceLevel";
	protected static final String PROPERTY_FULFILLMENTSTATUS = "fulfillmentStatus";
	protected static final String PROPERTY_FULFILLMENTUNITS = "fulfillmentUnits";
	protected static final String PROPERTY_GOODSOUTTYPE = "goodsOutType";
	/**
	 * Each grossAmountBefore key in this run has a netAmountBefore twin with the same suffix
	 * further down. Both runs cover the same eight stages: loyalty discounts, primary discountable
	 * markups, primary discounts, primary non-discountable markups, the three matching secondary
	 * stages, and service surcharges. Adding or renaming a stage on one side without the other
	 * leaves the two runs unequal.
	 */
	protected static final String PROPERTY_GROSSAMOUNTBEFORELOYALTYDISCOUNTS = "grossAmountBeforeLoyaltyDiscounts";
	protected static final String PROPERTY_GROSSAMOUNTBEFOREPRIMARYDISCOUNTABLEMARKUPS = "grossAmountBeforePrimaryDiscountableMarkups";
	protected static final String PROPERTY_GROSSAMOUNTBEFOREPRIMARYDISCOUNTS = "grossAmountBeforePrimaryDiscounts";
	protected static final String PROPERTY_GROSSAMOUNTBEFOREPRIMARYNONDISCOUNTABLEMARKUPS = "grossAmountBeforePrimaryNonDiscountableMarkups";
	protected static final String PROPERTY_GROSSAMOUNTBEFORESECONDARYDISCOUNTABLEMARKUPS = "grossAmountBeforeSecondaryDiscountableMarkups";
	protected static final String PROPERTY_GROSSAMOUNTBEFORESECONDARYDISCOUNTS = "grossAmountBeforeSecondaryDiscounts";
	protected static final String PROPERTY_GROSSAMOUNTBEFORESECONDARYNONDISCOUNTABLEMARKUPS = "grossAmountBeforeSecondaryNonDiscountableMarkups";
	protected static final String PROPERTY_GROSSAMOUNTBEFORESERVICESURCHARGES = "grossAmountBeforeServiceSurcharges";
	protected static final String PROPERTY_GROSSDISCOUNT = "grossDiscount";
	protected static final String PROPERTY_GUARANTEEPAYMENTAMOUNT = "guaranteePaymentAmount";
	protected static final String PROPERTY_GUARANTEEPAYMENTPERCENTAGE = "guaranteePaymentPercentage";
	protected static final String PROPERTY_HANDLEDAMOUNT = "handledAmount";
	protected static final String PROPERTY_INVOICEADDRESS = "invoiceAddress";
	protected static final String PROPERTY_INVOICEAFTERRECEIPT = "invoiceAfterReceipt";
	protected static final String PROPERTY_INVOICEAFTERRETURNRECEIPT = "invoiceAfterReturnReceipt";
	protected static final String PROPERTY_INVOICEDAMOUNT = "invoicedAmount";
	protected static final String PROPERTY_INVOICEDON = "invoicedOn";
	protected static final String PROPERTY_INVOICENETAMOUNTS = "invoiceNetAmounts";
	protected static final String PROPERTY_INVOICEONDEMAND = "invoiceOnDemand";
	protected static final String PROPERTY_INVOICES = "invoices";
	protected static final String PROPERTY_ISRETURNABLE = "isReturnable";
	protected static final String PROPERTY_LABELPRINTER = "labelPrinter";
	protected static final String PROPERTY_LASTEXTERNALPRICINGINFORMATION = "lastExternalPricingInformation";
	protected static final String PROPERTY_LIMITDISCOUNTSTOITEMSONINVOICE = "limitDiscountsToItemsOnInvoice";
	protected static final String PROPERTY_LINEITEMTYPES = "lineItemTypes";
	protected static final String PROPERTY_LOYALTYDISCOUNT = "loyaltyDiscount";
	protected static final String PROPERTY_LOYALTYPROGRAMSADJUSTMENTS = "loyaltyProgramsAdjustments";
	protected static final String PROPERTY_NETAMOUNT = "netAmount";
	/**
	 * This run mirrors the eight grossAmountBefore keys above, suffix for suffix. An example is
	 * netAmountBeforeServiceSurcharges paired with grossAmountBeforeServiceSurcharges.
	 */
	protected static final String PROPERTY_NETAMOUNTBEFORELOYALTYDISCOUNTS = "netAmountBeforeLoyaltyDiscounts";
	protected static final String PROPERTY_NETAMOUNTBEFOREPRIMARYDISCOUNTABLEMARKUPS = "netAmountBeforePrimaryDiscountableMarkups";
	protected static final String PROPERTY_NETAMOUNTBEFOREPRIMARYDISCOUNTS = "netAmountBeforePrimaryDiscounts";
	protected static final String PROPERTY_NETAMOUNTBEFOREPRIMARYNONDISCOUNTABLEMARKUPS = "netAmountBeforePrimaryNonDiscountableMarkups";
	protected static final String PROPERTY_NETAMOUNTBEFORESECONDARYDISCOUNTABLEMARKUPS = "netAmountBeforeSecondaryDiscountableMarkups";
	protected static final String PROPERTY_NETAMOUNTBEFORESECONDARYDISCOUNTS = "netAmountBeforeSecondaryDiscounts";
	protected static final String PROPERTY_NETAMOUNTBEFORESECONDARYNONDISCOUNTABLEMARKUPS = "netAmountBeforeSecondaryNonDiscountableMarkups";
	protected static final String PROPERTY_NETAMOUNTBEFORESERVICESURCHARGES = "netAmountBeforeServiceSurcharges";
	protected static final String PROPERTY_NETAMOUNTS = "netAmounts";
	protected static final String PROPERTY_NETDISCOUNT = "netDiscount";
	protected static final String PROPERTY_NUMBER = "number";
	protected static final String PROPERTY_NUMBEROFHANDLEDITEMS = "numberOfHandledItems";
	protected static final String PROPERTY_NUMBEROFITEMS = "numberOfItems";
	protected static final String PROPERTY_NUMBEROFPREPAREDITEMS = "numberOfPreparedItems";
	protected static final String PROPERTY_ONHOLDREASON = "onHoldReason";
	protected static final String PROPERTY_ORDERDATE = "orderDate";
	protected static final String PROPERTY_ORDERORIGIN = "orderOrigin";
	protected static final String PROPERTY_ORDERSPLITSTATUS = "orderSplitStatus";
	protected static final String PROPERTY_PACKAGESCALE = "packageScale";
	protected static final String PROPERTY_PACKINGLIST = "packingList";
	protected static final String PROPERTY_PACKINGSLIP = "packingSlip";
	protected static final String PROPERTY_PAIDAMOUNT = "paidAmount";
	protected static final String PROPERTY_PAIDON = "paidOn";
	protected static final String PROPERTY_PARTIALPAYMENTSAMOUNT = "partialPaymentsAmount";
	protected static final String PROPERTY_PAYMENTDATA = "paymentData";
	protected static final String PROPERTY_PAYMENTMETHODS = "paymentMethods";
	protected static final String PROPERTY_PAYMENTOPTIONS = "paymentOptions";
	protected static final String PROPERTY_PENDINGORDERCAUSE = "pendingOrderCause";
	protected static final String PROPERTY_PENDINGORDERCAUSEPARAMETER = "pendingOrderCauseParameter";
	protected static final String PROPERTY_PICKUP = "pickup";
	/**
	 * The primary discount and markup keys here, and the secondary ones further down, name the
	 * same stages that the grossAmountBefore and netAmountBefore suffixes refer to. Each holds a
	 * discount, a discountable markup, and a non-discountable markup.
	 */
	protected static final String PROPERTY_PRIMARYDISCOUNT = "primaryDiscount";
	protected static final String PROPERTY_PRIMARYDISCOUNTABLEMARKUP = "primaryDiscountableMarkup";
	protected static final String PROPERTY_PRIMARYNONDISCOUNTABLEMARKUP = "primaryNonDiscountableMarkup";
	protected static final String PROPERTY_PRINTNOTIFICATIONS = "printNotifications";
	protected static final String PROPERTY_PROCESSINGSLOTSTATUS = "processingSlotStatus";
	protected static final String PROPERTY_PUTPAYMENTSONHOLD = "putPaymentsOnHold";
	protected static final String PROPERTY_PUTTRANSACTIONSONHOLD = "putTransactionsOnHold";
	protected static final String PROPERTY_RECEIPTPRINTER = "receiptPrinter";
	protected static final String PROPERTY_RECEIVEDON = "receivedOn";
	protected static final String PROPERTY_RECIPIENTADDRESS = "recipientAddress";
	protected static final String PROPERTY_RECONFIRMATIONSETTINGS = "reconfirmationSettings";
	protected static final String PROPERTY_RELATEDPARTY = "relatedParty";
	protected static final String PROPERTY_RETURNADDRESS = "returnAddress";
	protected static final String PROPERTY_REVENUETOACCOUNTREP = "revenueToAccountRep";
	protected static final String PROPERTY_REVERSECHARGE = "reverseCharge";
	protected static final String PROPERTY_REWARDINVITATIONS = "rewardInvitations";
	protected static final String PROPERTY_SALESCHANNEL = "salesChannel";
	protected static final String PROPERTY_SALESORDERTYPE = "salesOrderType";
	protected static final String PROPERTY_SALESTYPES = "salesTypes";
	protected static final String PROPERTY_SECONDARYDISCOUNT = "secondaryDiscount";
	protected static final String PROPERTY_SECONDARYDISCOUNTABLEMARKUP = "secondaryDiscountableMarkup";
	protected static final String PROPERTY_SECONDARYNONDISCOUNTABLEMARKUP = "secondaryNonDiscountableMarkup";
	protected static final String PROPERTY_SENDACKNOWLEDGEMENT = "sendAcknowledgement";
	protected static final String PROPERTY_SENDCONFIRMATION = "sendConfirmation";
	protected static final String PROPERTY_SENDDELIVERYADVICE = "sendDeliveryAdvice";
	protected static final String PROPERTY_SENDRETURNCONFIRMATION = "sendReturnConfirmation";
	protected static final String PROPERTY_SEPARATEDELIVERYNOTE = "separateDeliveryNote";
	protected static final String PROPERTY_SERVICESURCHARGES = "serviceSurcharges";
	protected static final String PROPERTY_SETTLEMENT = "settlement";
	protected static final String PROPERTY_SHIPPEDON = "shippedOn";
	protected static final String PROPERTY_SHIPPINGLABEL = "shippingLabel";
	protected static final String PROPERTY_STORAGELOCATION = "storageLocation";
	protected static final String PROPERTY_SUMMARY = "summary";
	protected static final String PROPERTY_TAXAMOUNTS = "taxAmounts";
	protected static final String PROPERTY_TAXEXEMPT = "taxExempt";
	protected static final String PROPERTY_TAXFREEAMOUNT = "taxFreeAmount";
	protected static final String PROPERTY_TAXLIABLE = "taxLiable";
	protected static final String PROPERTY_THIRDCOUNTRY = "thirdCountry";
	protected static final String PROPERTY_TIP = "tip";
	protected static final String PROPERTY_TOTALAMOUNT = "totalAmount";
	protected static final String PROPERTY_TOTALTAX = "totalTax";
	protected static final String PROPERTY_TRACKASSEMBLY = "trackAssembly";
	protected static final String PROPERTY_TRACKCLAIMCONFIRMATION = "trackClaimConfirmation";
	protected static final String PROPERTY_TRACKCOMPLETION = "trackCompletion";
	protected static final String PROPERTY_TRACKCONFIRMATION = "trackConfirmation";
	protected static final String PROPERTY_TRACKDELIVERY = "trackDelivery";
	protected static final String PROPERTY_TRACKDISPATCHREADINESS = "trackDispatchReadiness";
	/**
	 * The value keeps "OTC" in upper case, the same as in the constant name.
	 */
	protected static final String PROPERTY_TRACKOTCDELIVERY = "trackOTCDelivery";
	protected static final String PROPERTY_TRACKPURCHASECONFIRMATION = "trackPurchaseConfirmation";
	protected static final String PROPERTY_TRACKPURCHASEDELIVERY = "trackPurchaseDelivery";
	protected static final String PROPERTY_TRACKPURCHASEPAYMENTS = "trackPurchasePayments";
	protected static final String PROPERTY_TRACKPURCHASERECEIPT = "trackPurchaseReceipt";
	protected static final String PROPERTY_TRACKPURCHASERETURNDELIVERY = "trackPurchaseReturnDelivery";
	protected static final String PROPERTY_TRACKPURCHASERETURNRECEIPT = "trackPurchaseReturnReceipt";
	protected static final String PROPERTY_TRACKRECEIPT = "trackReceipt";
	protected static final String PROPERTY_TRACKRESERVATIONEND = "trackReservationEnd";
	protected static final String PROPERTY_TRACKRESERVATIONSTART = "trackReservationStart";
	protected static final String PROPERTY_TRACKRETURNDELIVERY = "trackReturnDelivery";
	protected static final String PROPERTY_TRACKRETURNRECEIPT = "trackReturnReceipt";
	protected static final String PROPERTY_TYPE = "type";
	protected static final String PROPERTY_UNPAIDAMOUNT = "unpaidAmount";
	protected static final String PROPERTY_UNRECONCILEDAMOUNT = "unreconciledAmount";
	protected static final String PROPERTY_USABLEGUARANTEEPAYMENTAMOUNT = "usableGuaranteePaymentAmount";
	protected static final String PROPERTY_USECLIENTSIDEPRINTING = "useClientSidePrinting";
	protected static final String PROPERTY_USERDESELECTEDPRICERULES = "userDeselectedPriceRules";
	protected static final String PROPERTY_USERSELECTEDCOUPONS = "userSelectedCoupons";
	protected static final String PROPERTY_USERSELECTEDPRICERULES = "userSelectedPriceRules";
	protected static final String PROPERTY_USERSELECTEDREWARDS = "userSelectedRewards";
	protected static final String PROPERTY_USERSELECTEDSALESVOUCHERS = "userSelectedSalesVouchers";
	protected static final String PROPERTY_WAITFORRETURN = "waitForReturn";
	/**
	 * Java serialization compares this value with the one stored in each serialized stream.
	 * Changing it makes Order objects written before the change fail to read back, with an
	 * InvalidClassException. Keep it fixed unless the serialized form is meant to break on
	 * purpose.
	 */
	private static final long serialVersionUID = 202007061946236183L;
	
	/** Commands allowed as secondary commands when an order is created. */
	protected static final String[] s_allowedSecondaryCommands_create = new String[] {
			"n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand#recordPaymentTransaction",
			"n4.metacompany.jobs.orders.commands.OrderProcessCommand#processOrder",
			"n4.metacompany.jobs.orders.commands.ConfirmReservationCommand#confirmReservation",
			"n4.metacompany.jobs.orders.commands.CreateOrderAndLineItemsCommand#create",
			"n4.metacompany.jobs.orders.commands.CreateInvoiceCommand#createInvoice",
			"n4.metacompany.jobs.orders.commands.RecordReturnReceiptCommand#recordReturnReceipt",
			"n4.metacompany.jobs.orders.commands.AddAssemblySlipsCommand#addAssemblySlips",
			"n4.metacompany.jobs.orders.commands.StartReservationCommand#startReservation",
			"n4.metacompany.jobs.orders.commands.StartServiceCommand#startService",
			"n4.metacompany.jobs.orders.commands.PauseOrderCommand#pauseOrder",
			"n4.metacompany.jobs.orders.commands.InternalSetOnHoldCommand#setOrderOnHold",
			"n4.metacompany.jobs.orders.commands.LineItemAddReservationParticipantsCommand#addReservationParticipants",
			"n4.coreservices.userenrichments.commands.ArchiveCommand#archive",
			"n4.coreservices.userenrichments.commands.LikeCommand#like",
			"n4.coreservices.userenrichments.commands.MuteCommand#mute",
			"n4.coreservices.userenrichments.commands.StarCommand#star",
			"n4.metacompany.alerts.commands.AddAlertCommand#addAlert",
			"n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments",
			"n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",
			"n4.metacompany.common.commands.RecordExpensesCommand#recordExpense",
			"n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial",
			"n4.metacompany.common.commands.RecordIncomeCommand#recordIncome",
			"n4.metacompany.common.commands.AddPollCommand#addPoll",
			"n4.metacompany.common.commands.AddQuestionCommand#addQuestion",
			"n4.metacompany.common.commands.AddReferencesCommand#addReferences",
			"n4.metacompany.common.commands.AddTagsCommand#addTags",
			"n4.metacompany.common.commands.RecordTimeCommand#recordTime",
			"n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat",
			"n4.metacompany.conversations.commands.AddCommentCommand#addComment",
			"n4.metacompany.jobs.commands.AddTodoCommand#addTodo"
	};

  /**
   * <pre>
   * List of secondary command names that are allowed on the createAndProcess command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_createAndProcess = {
      "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand#recordPaymentTransaction",
      "n4.metacompany.jobs.orders.commands.ConfirmReservationCommand#confirmReservation",
      "n4.metacompany.jobs.orders.commands.CreateOrderAndLineItemsCommand#create",
      "n4.metacompany.jobs.orders.commands.CreateInvoiceCommand#createInvoice",
      "n4.metacompany.jobs.orders.commands.RecordReturnReceiptCommand#recordReturnReceipt",
      "n4.metacompany.jobs.orders.commands.AddAssemblySlipsCommand#addAssemblySlips",
      "n4.metacompany.jobs.orders.commands.StartReservationCommand#startReservation",
      "n4.metacompany.jobs.orders.commands.StartServiceCommand#startService",
      "n4.metacompany.jobs.orders.commands.PauseOrderCommand#pauseOrder",
      "n4.metacompany.jobs.orders.commands.InternalSetOnHoldCommand#setOrderOnHold",
      "n4.metacompany.jobs.orders.commands.LineItemAddReservationParticipantsCommand#addReservationParticipants",
      "n4.coreservices.userenrichments.commands.ArchiveCommand#archive",
      "n4.coreservices.userenrichments.commands.LikeCommand#like",
      "n4.coreservices.userenrichments.commands.MuteCommand#mute",
      "n4.coreservices.userenrichments.commands.StarCommand#star",
      "n4.metacompany.alerts.commands.AddAlertCommand#addAlert",
      "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments",
      "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",
      "n4.metacompany.common.commands.RecordExpensesCommand#recordExpense",
      "n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial",
      "n4.metacompany.common.commands.RecordIncomeCommand#recordIncome",
      "n4.metacompany.common.commands.AddPollCommand#addPoll",
      "n4.metacompany.common.commands.AddQuestionCommand#addQuestion",
      "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
      "n4.metacompany.common.commands.AddTagsCommand#addTags",
      "n4.metacompany.common.commands.RecordTimeCommand#recordTime",
      "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat",
      "n4.metacompany.conversations.commands.AddCommentCommand#addComment",
      "n4.metacompany.jobs.commands.AddTodoCommand#addTodo",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the addLineItems command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_addLineItems = {
      "n4.metacompany.jobs.lineItems.commands.SetDependsOnCommand#setDependsOn",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the addProcessingSlot command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_addProcessingSlot = {
      "n4.metacompany.jobs.lineItems.commands.SetItemSalesTypeCommand#setSalesType",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the updateOrder command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_updateOrder = {
      "n4.metacompany.resources.log.commands.SetQuantityCommand#setQuantity",
      "n4.metacompany.resources.log.commands.TimeLogEntrySetQuantityCommand#setQuantity",
      "n4.metacompany.resources.log.commands.SetDurationCommand#setDuration",
      "n4.metacompany.common.commands.DataBagModificationCommand#updateDataBag",
      "n4.metacompany.jobs.orders.commands.SetRecipientAddressCommand#setRecipientAddress",
      "n4.metacompany.jobs.orders.commands.SetDeliveryAddressCommand#setDeliveryAddress",
      "n4.metacompany.jobs.orders.commands.SetDeliveryCommand#setDelivery",
      "n4.metacompany.jobs.orders.commands.SetInvoiceAddressCommand#setInvoiceAddress",
      "n4.metacompany.jobs.orders.commands.SetCorrespondenceAddressCommand#setCorrespondenceAddress",
      "n4.metacompany.jobs.orders.commands.SetReturnAddressCommand#setReturnAddress",
      "n4.metacompany.jobs.orders.commands.SetAccountRepresentativeCommand#setAccountRepresentative",
      "n4.metacompany.jobs.orders.commands.SetAccountOwnerCommand#setAccountOwner",
      "n4.metacompany.jobs.orders.commands.SetRelatedPartyCommand#setRelatedParty",
      "n4.metacompany.jobs.orders.commands.SetAssignedAreaCommand#setAssignedArea",
      "n4.metacompany.jobs.orders.commands.SetDueDateCommand#setDueDate",
      "n4.metacompany.jobs.orders.commands.OrderSetResponsibleCommand#setResponsible",
      "n4.metacompany.jobs.orders.commands.SetEntityCommand#setEntity",
      "n4.metacompany.jobs.orders.commands.AddLineItemsCommand#addLineItems",
      "n4.metacompany.jobs.lineItems.commands.LineItemChangeStatusCommand#changeStatus",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the changeStatus command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_changeStatus = {
      "n4.metacompany.jobs.lineItems.commands.SetDeliveryNoteCommand#setDeliveryNote",
      "n4.metacompany.jobs.lineItems.commands.SetShippedOnCommand#setShippedOn",
      "n4.metacompany.jobs.lineItems.commands.SetInvoicedOnCommand#setInvoicedOn",
      "n4.metacompany.jobs.lineItems.commands.SetInvoiceDocumentCommand#setInvoiceDocument",
      "n4.metacompany.jobs.lineItems.commands.LineItemChangeStatusCommand#changeStatus",
      "n4.metacompany.jobs.lineItems.commands.ChangeFulfillmentStatusCommand#changeFulfillmentStatus",
      "n4.metacompany.jobs.orders.commands.ChangeFulfillmentStatusCommand#changeFulfillmentStatus",
      "n4.metacompany.resources.log.commands.ChangeLogEntryStatusCommand#changeStatus",
      "n4.metacompany.resources.log.commands.SetQuantityCommand#setQuantity",
      "n4.metacompany.resources.log.commands.ChangeGoodsLogEntryStatusCommand#changeGoodsLogEntryStatus",
      "n4.metacompany.resources.log.commands.TimeLogEntrySetQuantityCommand#setQuantity",
      "n4.metacompany.resources.log.commands.SetDurationCommand#setDuration",
      "n4.metacompany.common.commands.DataBagModificationCommand#updateDataBag",
      "n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial",
      "n4.metacompany.common.commands.RecordTimeCommand#recordTime",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the setProcessingSlotStatus command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_setProcessingSlotStatus = {
      "n4.metacompany.jobs.orders.commands.SetCurrentProcessingSlotCommand#setCurrentProcessingSlot",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the updateProcessingSlotStatusSet command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_updateProcessingSlotStatusSet = {
      "n4.metacompany.jobs.lineItems.commands.SetItemSalesTypeCommand#setSalesType",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the changeFulfillmentStatus command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_changeFulfillmentStatus = {
      "n4.metacompany.jobs.lineItems.commands.SetDeliveryNoteCommand#setDeliveryNote",
      "n4.metacompany.jobs.lineItems.commands.SetShippedOnCommand#setShippedOn",
      "n4.metacompany.jobs.lineItems.commands.SetInvoicedOnCommand#setInvoicedOn",
      "n4.metacompany.jobs.lineItems.commands.SetInvoiceDocumentCommand#setInvoiceDocument",
      "n4.metacompany.jobs.lineItems.commands.LineItemChangeStatusCommand#changeStatus",
      "n4.metacompany.jobs.lineItems.commands.ChangeFulfillmentStatusCommand#changeFulfillmentStatus",
      "n4.metacompany.jobs.orders.commands.OrderChangeStatusCommand#changeStatus",
      "n4.metacompany.resources.log.commands.ChangeLogEntryStatusCommand#changeStatus",
      "n4.metacompany.resources.log.commands.SetQuantityCommand#setQuantity",
      "n4.metacompany.resources.log.commands.ChangeGoodsLogEntryStatusCommand#changeGoodsLogEntryStatus",
      "n4.metacompany.resources.log.commands.TimeLogEntrySetQuantityCommand#setQuantity",
      "n4.metacompany.resources.log.commands.SetDurationCommand#setDuration",
      "n4.metacompany.common.commands.DataBagModificationCommand#updateDataBag",
      "n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial",
      "n4.metacompany.common.commands.RecordTimeCommand#recordTime",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the setCheckoutStatus command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_setCheckoutStatus = {
      "n4.metacompany.commandqueues.commands.ProcessCommandQueueCommand#process",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the setPaymentData command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_setPaymentData = {
      "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand#recordPaymentTransaction",
      "n4.metacompany.ledger.commands.PlanPaymentTransactionCommand#planPaymentTransaction",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the setSettlement command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_setSettlement = {
      "n4.metacompany.jobs.orders.commands.SetOrderSettlementCommand#setSettlement",
      "n4.metacompany.jobs.orders.commands.SetOrderSplitSettlementCommand#setSettlement",
      "n4.metacompany.ledger.commands.SetIncomeTransactionSettlementCommand#setSettlement",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the changeOrder command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_changeOrder = {
      "n4.metacompany.jobs.orders.commands.CreateOrderSplitCommand#create",
      "n4.metacompany.jobs.orders.commands.UpdateOrderSplitCommand#updateOrderSplit",
      "n4.metacompany.common.commands.DeleteCommand#delete",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the processOrder command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_processOrder = {
      "n4.metacompany.ledger.commands.SetDueDateCommand#setDueDate",
      "n4.metacompany.ledger.commands.SetResolutionPlanCommand#setResolutionPlan",
      "n4.metacompany.ledger.commands.SetPaymentOptionsCommand#setPaymentOptions",
      "n4.metacompany.ledger.commands.SetIncomeInvoiceAddressCommand#setInvoiceAddress",
      "n4.metacompany.ledger.commands.SetIncomeEntityCommand#setEntity",
      "n4.metacompany.ledger.commands.ProcessIncomeTransactionCommand#processIncomeTransaction",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
      "n4.metacompany.jobs.orders.commands.LineItemAddReservationParticipantsCommand#addReservationParticipants",
      "n4.metacompany.jobs.orders.commands.SetCheckoutStatusCommand#setCheckoutStatus",
      "n4.metacompany.jobs.orders.commands.AddAssemblySlipsCommand#addAssemblySlips",
      "n4.metacompany.jobs.orders.commands.StartReservationCommand#startReservation",
      "n4.metacompany.jobs.orders.commands.StartServiceCommand#startService",
      "n4.metacompany.jobs.orders.commands.PauseOrderCommand#pauseOrder",
      "n4.metacompany.jobs.orders.commands.InternalSetOnHoldCommand#setOrderOnHold",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the setOrderOnHold command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_setOrderOnHold = {
      "n4.metacompany.jobs.orders.commands.ChangeOrderCommand#changeOrder",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the createInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_createInvoice = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the createTentativeInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_createTentativeInvoice = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the createAccountSettlementInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_createAccountSettlementInvoice = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the createDueDateInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_createDueDateInvoice = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the issueInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_issueInvoice = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
      "n4.metacompany.ledger.commands.IncomeChangeInvoiceCommand#changeInvoice",
      "n4.metacompany.jobs.orders.commands.IssueInvoiceCommand#issueInvoice",
      "n4.metacompany.ledger.commands.SetIncomeEntityRefCommand#setEntityRef",
      "n4.metacompany.ledger.commands.IncomeReevaluateCommand#reevaluate",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the issueTentativeInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_issueTentativeInvoice = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
      "n4.metacompany.ledger.commands.IncomeChangeInvoiceCommand#changeInvoice",
      "n4.metacompany.jobs.orders.commands.IssueInvoiceCommand#issueInvoice",
      "n4.metacompany.ledger.commands.SetIncomeEntityRefCommand#setEntityRef",
      "n4.metacompany.ledger.commands.IncomeReevaluateCommand#reevaluate",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the issueAccountSettlementInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_issueAccountSettlementInvoice = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
      "n4.metacompany.ledger.commands.IncomeChangeInvoiceCommand#changeInvoice",
      "n4.metacompany.jobs.orders.commands.IssueInvoiceCommand#issueInvoice",
      "n4.metacompany.ledger.commands.SetIncomeEntityRefCommand#setEntityRef",
      "n4.metacompany.ledger.commands.IncomeReevaluateCommand#reevaluate",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the issueDueDateInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_issueDueDateInvoice = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
      "n4.metacompany.ledger.commands.IncomeChangeInvoiceCommand#changeInvoice",
      "n4.metacompany.jobs.orders.commands.IssueInvoiceCommand#issueInvoice",
      "n4.metacompany.ledger.commands.SetIncomeEntityRefCommand#setEntityRef",
      "n4.metacompany.ledger.commands.IncomeReevaluateCommand#reevaluate",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the recordOrderPayment command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_recordOrderPayment = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
      "n4.metacompany.ledger.commands.SetIncomeInvoiceAddressCommand#setInvoiceAddress",
      "n4.metacompany.ledger.commands.SetIncomeEntityCommand#setEntity",
      "n4.metacompany.ledger.commands.SetEntertainmentExpenseReceiptCommand#setEntertainmentExpenseReceipt",
      "n4.metacompany.ledger.commands.SetFormalInvoiceCommand#setFormalInvoice",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the recordOrderAccountPayment command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_recordOrderAccountPayment = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
      "n4.metacompany.ledger.commands.SetIncomeInvoiceAddressCommand#setInvoiceAddress",
      "n4.metacompany.ledger.commands.SetIncomeEntityCommand#setEntity",
      "n4.metacompany.ledger.commands.SetEntertainmentExpenseReceiptCommand#setEntertainmentExpenseReceipt",
      "n4.metacompany.ledger.commands.SetFormalInvoiceCommand#setFormalInvoice",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the recordPayment command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_recordPayment = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
      "n4.metacompany.ledger.commands.SetIncomeInvoiceAddressCommand#setInvoiceAddress",
      "n4.metacompany.ledger.commands.SetIncomeEntityCommand#setEntity",
      "n4.metacompany.ledger.commands.SetEntertainmentExpenseReceiptCommand#setEntertainmentExpenseReceipt",
      "n4.metacompany.ledger.commands.SetFormalInvoiceCommand#setFormalInvoice",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the recordAccountPayment command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_recordAccountPayment = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
      "n4.metacompany.ledger.commands.SetIncomeInvoiceAddressCommand#setInvoiceAddress",
      "n4.metacompany.ledger.commands.SetIncomeEntityCommand#setEntity",
      "n4.metacompany.ledger.commands.SetEntertainmentExpenseReceiptCommand#setEntertainmentExpenseReceipt",
      "n4.metacompany.ledger.commands.SetFormalInvoiceCommand#setFormalInvoice",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the processIncomeTransaction command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_processIncomeTransaction = {
      "n4.metacompany.ledger.commands.SetDueDateCommand#setDueDate",
      "n4.metacompany.ledger.commands.SetResolutionPlanCommand#setResolutionPlan",
      "n4.metacompany.ledger.commands.SetPaymentOptionsCommand#setPaymentOptions",
      "n4.metacompany.ledger.commands.SetIncomeInvoiceAddressCommand#setInvoiceAddress",
      "n4.metacompany.ledger.commands.SetIncomeEntityCommand#setEntity",
      "n4.metacompany.ledger.commands.SetEntertainmentExpenseReceiptCommand#setEntertainmentExpenseReceipt",
      "n4.metacompany.ledger.commands.SetFormalInvoiceCommand#setFormalInvoice",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the processInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_processInvoice = {
      "n4.metacompany.ledger.commands.SetDueDateCommand#setDueDate",
      "n4.metacompany.ledger.commands.SetResolutionPlanCommand#setResolutionPlan",
      "n4.metacompany.ledger.commands.SetPaymentOptionsCommand#setPaymentOptions",
      "n4.metacompany.ledger.commands.SetIncomeInvoiceAddressCommand#setInvoiceAddress",
      "n4.metacompany.ledger.commands.SetIncomeEntityCommand#setEntity",
      "n4.metacompany.ledger.commands.SetEntertainmentExpenseReceiptCommand#setEntertainmentExpenseReceipt",
      "n4.metacompany.ledger.commands.SetFormalInvoiceCommand#setFormalInvoice",
      "n4.metacompany.ledger.commands.UpdateTransactionCommand#update",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the createAndPayInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_createAndPayInvoice = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the createInvoiceAndPayFromAccount command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_createInvoiceAndPayFromAccount = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the issueAndPayInvoice command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_issueAndPayInvoice = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the issueInvoiceAndPayFromAccount command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_issueInvoiceAndPayFromAccount = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the returnDirectly command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_returnDirectly = {
      "n4.metacompany.jobs.orders.commands.CancelOrderCommand#cancel",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the reviseSalesOffer command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_reviseSalesOffer = {
      "n4.metacompany.jobs.orders.commands.ChangeOrderCommand#changeOrder",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the confirmReservation command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_confirmReservation = {
      "n4.metacompany.jobs.orders.commands.AddDependingLineItemsCommand#addDependingLineItems",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the addDependingLineItems command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_addDependingLineItems = {
      "n4.metacompany.jobs.orders.commands.ChangeOrderCommand#changeOrder",
      "n4.metacompany.jobs.orders.commands.ConfirmReservationCommand#confirmReservation",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the reassignResource command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_reassignResource = {
      "n4.metacompany.jobs.orders.commands.ChangeOrderCommand#changeOrder",
      "n4.metacompany.jobs.orders.commands.ConfirmReservationCommand#confirmReservation",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the startReservation command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_startReservation = {
      "n4.metacompany.jobs.orders.commands.ConfirmReservationCommand#confirmReservation",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the endReservation command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_endReservation = {
      "n4.metacompany.jobs.lineItems.commands.SetDurationCommand#setDuration",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the reviseRFP command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_reviseRFP = {
      "n4.metacompany.jobs.orders.commands.ChangeOrderCommand#changeOrder",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the checkCheckoutStatus command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_checkCheckoutStatus = {
      "n4.metacompany.commandqueues.commands.ProcessCommandQueueCommand#process",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the issueInvoiceForOrders command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_issueInvoiceForOrders = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
      "n4.metacompany.ledger.commands.IncomeChangeInvoiceCommand#changeInvoice",
  };

  /**
   * <pre>
   * List of secondary command names that are allowed on the issueInvoiceForOrderContextWithItems command.
   * </pre>
   */
  protected static final String[] s_allowedSecondaryCommands_issueInvoiceForOrderContextWithItems = {
      "n4.metacompany.common.commands.DeleteCommand#delete",
      "n4.metacompany.ledger.commands.IncomeChangeInvoiceCommand#changeInvoice",
  };

    /**
     * The static final modifier fixes only the array reference, and its entries can still be
     * reassigned. Each ORDER_ hint here corresponds to one order update command, so a new command
     * needs its hint added to this list.
     */
    private final static MappingCommandHint[] classDirectPathForMappings =
    {
            MappingCommandHint.ORDER_UPDATEORDER,
            MappingCommandHint.ORDER_CHANGESTATUS,
            MappingCommandHint.ORDER_SETRESPONSIBLE,
            MappingCommandHint.ORDER_SETRECIPIENTADDRESS,
            MappingCommandHint.ORDER_SETDELIVERYADDRESS,
            MappingCommandHint.ORDER_SETDELIVERY,
            MappingCommandHint.ORDER_SETINVOICEADDRESS,
            MappingCommandHint.ORDER_SETCORRESPONDENCEADDRESS,
            MappingCommandHint.ORDER_SETRETURNADDRESS,
            MappingCommandHint.ORDER_SETACCOUNTOWNER,
            MappingCommandHint.ORDER_SETACCOUNTREPRESENTATIVE,
            MappingCommandHint.ORDER_SETRELATEDPARTY,
            MappingCommandHint.ORDER_SETASSIGNEDAREA,
            MappingCommandHint.ORDER_SETCURRENTPROCESSINGSLOT,
            MappingCommandHint.ORDER_UPDATEPROCESSINGSLOTSTATUSSET,
            MappingCommandHint.ORDER_CHANGEFULFILLMENTSTATUS,
            MappingCommandHint.ORDER_SETDUEDATE,
            MappingCommandHint.ORDER_SETDEFAULTINVOICE,
            MappingCommandHint.ORDER_SETBILLINGSTATUS,
            MappingCommandHint.ORDER_SETCHECKOUTSTATUS,
            MappingCommandHint.ORDER_SETENTITY,
            MappingCommandHint.ORDER_SETPICKUP,
            MappingCommandHint.ORDER_SETEXTERNALID,
            MappingCommandHint.ORDER_SETSALESCHANNEL,
            MappingCommandHint.ORDER_SETDELIVERYTYPE,
            MappingCommandHint.ORDER_SETPACKINGSLIP,
            MappingCommandHint.ORDER_SETPACKINGLIST,
            MappingCommandHint.ORDER_SETESTIMATEDARRIVALDATE,
            MappingCommandHint.ORDER_UPDATEFULFILLMENTUNITS,
            MappingCommandHint.ORDER_SETGUARANTEEPAYMENTAMOUNT,
            MappingCommandHint.ORDER_SETFULFILLMENTPROVIDER,
            MappingCommandHint.ORDER_SETSTORAGELOCATION,
            MappingCommandHint.ORDER_SETDESTINATIONSTORAGELOCATION,
            MappingCommandHint.ORDER_SETDELIVERYTERMS,
            MappingCommandHint.ORDER_SETPAYMENTOPTIONS,
            MappingCommandHint.ORDER_SETDEVICEACCOUNT,
            MappingCommandHint.ORDER_SETLIMITDISCOUNTSTOITEMSONINVOICE,
            MappingCommandHint.ORDER_SETUSECLIENTSIDEPRINTING,
            MappingCommandHint.ORDER_SETPAYMENTDATA,
            MappingCommandHint.ORDER_SETTIP,
            MappingCommandHint.ORDER_SETREVERSECHARGE,
            MappingCommandHint.ORDER_SETTAXEXEMPT,
            MappingCommandHint.ORDER_SETMANUALDISCOUNT,
            MappingCommandHint.ORDER_CHANGEUSERSELECTEDPRICERULES,
            MappingCommandHint.ORDER_SETUSERSELECTEDCOUPONS,
            MappingCommandHint.ORDER_SETUSERSELECTEDREWARDS,
            MappingCommandHint.ORDER_SETUSERSELECTEDSALESVOUCHERS,
            MappingCommandHint.ORDER_UPDATEDEVICES,
            MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
            MappingCommandHint.ORDER_UPDATERESERVATIONPROCESSINGSETTINGS,
            MappingCommandHint.ORDER_UPDATEPURCHASEORDERPROCESSINGSETTINGS,
            MappingCommandHint.ORDER_SETTRACKOTCDELIVERY,
            MappingCommandHint.ORDER_UPDATEESCROWSUPPLIERS,
            MappingCommandHint.ORDER_SETLASTEXTERNALPRICINGINFORMATION,
            MappingCommandHint.ORDER_SETADDITIONALINVOICEINFORMATION,
            MappingCommandHint.ORDER_SETSETTLEMENT
    };
    /**
     * Platform defaults keyed by property name. Each value is either the default itself or a
     * Supplier that builds it. The map is filled in the static block below when the class is
     * initialized.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    static
    {
        // The key "type" must match the name passed in _setupPropertyDefaults, and the value must
        // stay an OrderType because that method casts it.
        s_platformDefaultValues.put("type", OrderType.SALES_ORDER);
        // Status is given as a Supplier, so each get() returns a new Status object instead of one
        // instance shared by every order.
        s_platformDefaultValues.put("status", new Supplier<Status<JobStatusType>>()
        {
            @Override
            public Status<JobStatusType> get()
            {
                // A new order starts as PLANNED.
                return new Status<JobStatusType>(JobStatusType.PLANNED);
            }
        });
        s_platformDefaultValues.put("hasFYIRoleForAll", Boolean.FALSE);
        s_platformDefaultValues.put("hasPendingChanges", Boolean.FALSE);
        // The value 0L boxes to Long. A plain 0 would box to Integer, and a reader casting it to
        // Long would fail.
        s_platformDefaultValues.put("numberOfPendingChanges", 0L);
    }

    @NFON_READ
    private IDORef<IndividualContact, ProfessionalIdentity> m_accountOwner;
    @NFON_READ
    private AccountRepresentative m_accountRepresentative;
    /**
     * Flags use Boolean rather than boolean, so each one can also be null. Unboxing a null flag
     * into a boolean throws NullPointerException.
     */
    @NFON_READ
    private Boolean m_allowPartialDelivery;
    @NFON_READ
    private String m_applicationType;
    @NFON_READ
    private PDORef<Category> m_assignedArea;
    @NFON_READ
    private Boolean m_availabilityTracking;
    /**
     * Device fields pair a Device2 with the service it must offer: barcode scanning here, weighing
     * for m_checkoutScale and m_packageScale, and printing for the three printer fields.
     */
    @NFON_READ
    private IDORef<Device2, BarcodeScanningService> m_barcodeScanner;
    @NFON_READ
    private OrderBillingStatus m_billingStatus;
    @NFON_READ
    private CancelationInfoForOrder m_cancelationInfo;
    @NFON_READ
    private LineItemCancelationReason m_cancelationReason;
    @NFON_READ
    private Discount m_cashDiscount;
    @NFON_READ
    private Boolean m_checkoutReservationOnSettlement;
    @NFON_READ
    private IDORef<Device2, WeighingService> m_checkoutScale;
    @NFON_READ
    private CheckoutStatus m_checkoutStatus;
    @NFON_READ
    private OrderClassType m_classType;
    @NFON_READ
    private Boolean m_combineGoodsOut;
    @NFON_READ
    private OriginatingSourceType m_communicationSource;
    /**
     * The five OrderAddress fields (correspondence, delivery, invoice, recipient, return) are
     * independent. Each one has its own ORDER_SET...ADDRESS hint in classDirectPathForMappings, so
     * setting one leaves the others unchanged.
     */
    @NFON_READ
    private OrderAddress m_correspondenceAddress;
    @NFON_READ
    private Boolean m_createPassOnConfirmation;
    @NFON_READ
    private PDORef<Category> m_currentProcessingSlot;
    /**
     * This is held apart from m_invoices, which stores the same reference type,
     * PDORef<IncomeTransaction>.
     */
    @NFON_READ
    private PDORef<IncomeTransaction> m_defaultInvoice;
    @NFON_READ
    private GoodsDelivery m_delivery;
    @NFON_READ
    private OrderAddress m_deliveryAddress;
    @NFON_READ
    private DeliveryType m_deliveryType;
    @NFON_READ
    private PDORef<StorageLocation> m_destinationStorageLocation;
    @NFON_READ
    private PDORef<DeviceAccount> m_deviceAccount;
    @NFON_READ
    private IDORef<Device2, PrintingService> m_documentPrinter;
    @NFON_READ
    private DateTime m_dueDate;
    @NFON_READ
    private Boolean m_emailNotifications;
    @NFON_READ
    private EntityRef m_entity;
    @NFON_READ
    private DateTime m_estimatedArrivalDate;
    @NFON_READ
    private Boolean m_explicitGoodsOutCreation;
    @NFON_READ
    private String m_externalID;
    @NFON_READ
    private FulfillmentProvider m_fulfillmentProvider;
    @NFON_READ
    private FulfillmentServiceLevel m_fulfillmentServiceLevel;
    /**
     * Fulfillment progress is a Status of its own, separate from the job status defaulted in the
     * static block. It is changed through ORDER_CHANGEFULFILLMENTSTATUS.
     */
    @NFON_READ
    private Status<FulfillmentStatusType> m_fulfillmentStatus;
    @NFON_READ
    private GoodsOutType m_goodsOutType;
    /**
     * Each gross "Before" amount below is paired with a net "Before" amount of the same suffix.
     * When one member of a pair changes, the other should change with it.
     */
    @NFON_READ
    private Money m_grossAmountBeforeLoyaltyDiscounts;
    @NFON_READ
    private Money m_grossAmountBeforePrimaryDiscountableMarkups;
    @NFON_READ
    private Money m_grossAmountBeforePrimaryDiscounts;
    @NFON_READ
    private Money m_grossAmountBeforePrimaryNonDiscountableMarkups;
    @NFON_READ
    private Money m_grossAmountBeforeSecondaryDiscountableMarkups;
    @NFON_READ
    private Money m_grossAmountBeforeSecondaryDiscounts;
    @NFON_READ
    private Money m_grossAmountBeforeSecondaryNonDiscountableMarkups;
    @NFON_READ
    private Money m_grossAmountBeforeServiceSurcharges;
    @NFON_READ
    private Money m_grossDiscount;
    @NFON_READ
    private Money m_guaranteePaymentAmount;
    @NFON_READ
    private FixedPoint6 m_guaranteePaymentPercentage;
    @NFON_READ
    private Money m_handledAmount;
    @NFON_READ
    private OrderAddress m_invoiceAddress;
    @NFON_READ
    private Boolean m_invoiceAfterReceipt;
    @NFON_READ
    private Boolean m_invoiceAfterReturnReceipt;
    @NFON_READ
    private Boolean m_invoiceNetAmounts;
    @NFON_READ
    private Boolean m_invoiceOnDemand;
    @NFON_READ
    private Money m_invoicedAmount;
    @NFON_READ
    private DateTime m_invoicedOn;
    @NFON_READ
    private Boolean m_isReturnable;
    @NFON_READ
    private IDORef<Device2, PrintingService> m_labelPrinter;
    @NFON_READ
    private ExternalPricingInformation m_lastExternalPricingInformation;
    @NFON_READ
    private Boolean m_limitDiscountsToItemsOnInvoice;
    @NFON_READ
    private DataEnumSet<LineItemType> m_lineItemTypes;
    @NFON_READ
    private Discount m_loyaltyDiscount;
    @NFON_READ
    private Money m_netAmount;
    @NFON_READ
    private Money m_netAmountBeforeLoyaltyDiscounts;
    @NFON_READ
    private Money m_netAmountBeforePrimaryDiscountableMarkups;
    @NFON_READ
    private Money m_netAmountBeforePrimaryDiscounts;
    @NFON_READ
    private Money m_netAmountBeforePrimaryNonDiscountableMarkups;
    @NFON_READ
    private Money m_netAmountBeforeSecondaryDiscountableMarkups;
    @NFON_READ
    private Money m_netAmountBeforeSecondaryDiscounts;
    @NFON_READ
    private Money m_netAmountBeforeSecondaryNonDiscountableMarkups;
    @NFON_READ
    private Money m_netAmountBeforeServiceSurcharges;
    @NFON_READ
    private Money m_netDiscount;
    @NFON_READ
    private String m_number;
    /**
     * The counts are Long objects and may be null, so unbox them only after a null check.
     */
    @NFON_READ
    private Long m_numberOfHandledItems;
    @NFON_READ
    private Long m_numberOfItems;
    @NFON_READ
    private Long m_numberOfPreparedItems;
    @NFON_READ
    private String m_onHoldReason;
    @NFON_READ
    private DateTime m_orderDate;
    @NFON_READ
    private OrderOriginType m_orderOrigin;
    @NFON_READ
    private OrderSplitStatus m_orderSplitStatus;
    @NFON_READ
    private IDORef<Device2, WeighingService> m_packageScale;
    @NFON_READ
    private PDORef<Document> m_packingList;
    @NFON_READ
    private String m_packingSlip;
    @NFON_READ
    private Money m_paidAmount;
    @NFON_READ
    private DateTime m_paidOn;
    @NFON_READ
    private Money m_partialPaymentsAmount;
    @NFON_READ
    private PaymentData m_paymentData;
    @NFON_READ
    private DataEnumSet<PaymentMethod> m_paymentMethods;
    @NFON_READ
    private PendingOrderCause m_pendingOrderCause;
    @NFON_READ
    private Long m_pendingOrderCauseParameter;
    @NFON_READ
    private GoodsPickup m_pickup;
    @NFON_READ
    private Discount m_primaryDiscount;
    @NFON_READ
    private Markup m_primaryDiscountableMarkup;
    @NFON_READ
    private Markup m_primaryNonDiscountableMarkup;
    @NFON_READ
    private Boolean m_printNotifications;
    @NFON_READ
    private Boolean m_putPaymentsOnHold;
    @NFON_READ
    private Boolean m_putTransactionsOnHold;
    @NFON_READ
    private IDORef<Device2, PrintingService> m_receiptPrinter;
    @NFON_READ
    private DateTime m_receivedOn;

    @NFON_READ
    private OrderAddress m_recipientAddress;

    @NFON_READ
    private ReconfirmationSettings m_reconfirmationSettings;
    /**
     * The wildcard admits a reference to any PersistableDataObject, so code reading this field
     * cannot assume one particular type.
     */
    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_relatedParty;
    @NFON_READ
    private OrderAddress m_returnAddress;
    @NFON_READ
    private Boolean m_revenueToAccountRep;
    @NFON_READ
    private Boolean m_reverseCharge;
    @NFON_READ
    private PDORef<SalesChannel> m_salesChannel;
    @NFON_READ
    private SalesOrderType m_salesOrderType;
    @NFON_READ
    private DataEnumSet<SalesType> m_salesTypes;
    @NFON_READ
    private Discount m_secondaryDiscount;
    @NFON_READ
    private Markup m_secondaryDiscountableMarkup;
    @NFON_READ
    private Markup m_secondaryNonDiscountableMarkup;
    @NFON_READ
    private Boolean m_sendAcknowledgement;
    @NFON_READ
    private Boolean m_sendConfirmation;
    @NFON_READ
    private Boolean m_sendDeliveryAdvice;
    @NFON_READ
    private Boolean m_sendReturnConfirmation;
    @NFON_READ
    private Boolean m_separateDeliveryNote;
    @NFON_READ
    private PDORef<Settlement> m_settlement;
    @NFON_READ
    private DateTime m_shippedOn;
    @NFON_READ
    private String m_shippingLabel;
    @NFON_READ
    private PDORef<StorageLocation> m_storageLocation;
    @NFON_READ
    private String m_summary;
    @NFON_READ
    private Boolean m_taxExempt;
    @NFON_READ
    private Money m_taxFreeAmount;
    @NFON_READ
    private Boolean m_taxLiable;
    @NFON_READ
    private Boolean m_thirdCountry;
    @NFON_READ
    private Tip m_tip;
    @NFON_READ
    private Money m_totalAmount;
    @NFON_READ
    private Money m_totalTax;
    @NFON_READ
    private Boolean m_trackAssembly;
    @NFON_READ
    private Boolean m_trackClaimConfirmation;
    @NFON_READ
    private Boolean m_trackCompletion;
    @NFON_READ
    private Boolean m_trackConfirmation;
    @NFON_READ
    private Boolean m_trackDelivery;
    @NFON_READ
    private Boolean m_trackDispatchReadiness;
    @NFON_READ
    private Boolean m_trackOTCDelivery;
    @NFON_READ
    private Boolean m_trackPurchaseConfirmation;
    @NFON_READ
    private Boolean m_trackPurchaseDelivery;
    @NFON_READ
    private Boolean m_trackPurchasePayments;
    @NFON_READ
    private Boolean m_trackPurchaseReceipt;
    @NFON_READ
    private Boolean m_trackPurchaseReturnDelivery;
    @NFON_READ
    private Boolean m_trackPurchaseReturnReceipt;
    @NFON_READ
    private Boolean m_trackReceipt;
    @NFON_READ
    private Boolean m_trackReservationEnd;
    @NFON_READ
    private Boolean m_trackReservationStart;
    @NFON_READ
    private Boolean m_trackReturnDelivery;
    @NFON_READ
    private Boolean m_trackReturnReceipt;
    @NFON_READ
    private OrderType m_type;
    @NFON_READ
    private Money m_unpaidAmount;
    @NFON_READ
    private Money m_unreconciledAmount;
    @NFON_READ
    private Money m_usableGuaranteePaymentAmount;
    @NFON_READ
    private Boolean m_useClientSidePrinting;
    @NFON_READ
    private Boolean m_waitForReturn;
    /**
     * The collection fields are final, so each one is assigned once per instance. Updates change
     * their contents and never swap in a new collection.
     */
    @NFON_READ
    private final ContentDataList<AdditionalInvoiceInformation> m_additionalInvoiceInformation;
    @NFON_READ
    private final ContentDataList<Attachment> m_attachments;
    @NFON_READ
    private final ContentDataList<SalesVoucherAdjustment> m_applicableSalesVouchers;
    /**
     * Applied coupons, applied rewards and their user-selected counterparts share the wildcard
     * type DORef<? extends ReferenceableDataObject>. The concrete target type must be checked
     * before use.
     */
    @NFON_READ
    private final DataList<DORef<? extends ReferenceableDataObject>> m_appliedCoupons;
    @NFON_READ
    private final DataList<DORef<? extends ReferenceableDataObject>> m_appliedRewards;
    @NFON_READ
    private final DataList<PDORef<AssemblyLocation>> m_assemblyLocations;
    @NFON_READ
    private final ContentDataList<DeliveryTerms> m_deliveryTerms;
    @NFON_READ
    private final DataList<PDORef<? extends AbstractCategory>> m_entityCategories;
    @NFON_READ
    private final DataSet<PDORef<? extends ContactBase>> m_escrowSuppliers;
    @NFON_READ
    private final ContentDataSet<FulfillmentUnit> m_fulfillmentUnits;
    @NFON_READ
    private final DataList<PDORef<IncomeTransaction>> m_invoices;
    @NFON_READ
    private final ContentDataList<LoyaltyProgramAdjustment> m_loyaltyProgramsAdjustments;
    /**
     * This map and m_taxAmounts both map a String key to Money.
     */
    @NFON_READ
    private final DataMap<String, Money> m_netAmounts;
    @NFON_READ
    private final ContentDataList<PaymentOption> m_paymentOptions;
    @NFON_READ
    private final ContentDataSet<ProcessingSlotStatusInformation> m_processingSlotStatus;
    @NFON_READ
    private final ContentDataList<PromotionReward> m_rewardInvitations;
    @NFON_READ
    private final ContentDataList<ServiceSurcharge> m_serviceSurcharges;
    @NFON_READ
    private final DataMap<String, Money> m_taxAmounts;
    /**
     * Deselected price rules are kept in their own list, separate from m_userSelectedPriceRules,
     * even though both hold the same PDORef<PriceRule> type.
     */
    @NFON_READ
    private final DataList<PDORef<PriceRule>> m_userDeselectedPriceRules;
    @NFON_READ
    private final DataList<DORef<? extends ReferenceableDataObject>> m_userSelectedCoupons;
    @NFON_READ
    private final DataList<PDORef<PriceRule>> m_userSelectedPriceRules;
    @NFON_READ
    private final DataList<DORef<? extends ReferenceableDataObject>> m_userSelectedRewards;
    @NFON_READ
    private final DataList<PDORef<SalesVoucher>> m_userSelectedSalesVouchers;

    /**
     * <p>Sets the order type from its platform default.</p>
     */
    private final void _setupPropertyDefaults()
    {
        // s_platformDefaultValues stores an OrderType under "type". If the helper returns any
        // other type, this cast throws ClassCastException.
        m_type = (OrderType) _getPlatformDefaultAndUpdateState("type");
    }


	public Order()
	{
		// Runs before any field below is assigned, so every collection is still null during this
		// call; whatever it touches must not read or write them.
		_setupPropertyDefaults();

		// The Content* collections are built with this order as their owner. The plain DataList,
		// DataSet and DataMap fields take no owner argument.
		m_additionalInvoiceInformation = new ContentDataList<>(this);
		m_applicableSalesVouchers = new ContentDataList<>(this);
		m_appliedCoupons = new DataList<>();
		m_appliedRewards = new DataList<>();
		m_assemblyLocations = new DataList<>();
		m_deliveryTerms = new ContentDataList<>(this);
		m_entityCategories = new DataList<>();
		m_escrowSuppliers = new DataSet<>();
		m_fulfillmentUnits = new ContentDataSet<>(this);
		m_invoices = new DataList<>();
		m_loyaltyProgramsAdjustments = new ContentDataList<>(this);
		m_netAmounts = new DataMap<>();
		m_paymentOptions = new ContentDataList<>(this);
		m_processingSlotStatus = new ContentDataSet<>(this);
		m_rewardInvitations = new ContentDataList<>(this);
		m_serviceSurcharges = new ContentDataList<>(this);
		m_taxAmounts = new DataMap<>();
		m_userDeselectedPriceRules = new DataList<>();
		m_userSelectedCoupons = new DataList<>();
		m_userSelectedPriceRules = new DataList<>();
		m_userSelectedRewards = new DataList<>();
		m_userSelectedSalesVouchers = new DataList<>();
		m_attachments = new ContentDataList<>(this);
	}


	// Copy constructor: references and simple values are shared, nested content is cloned via cloneCopy.
	protected
	Order(Order orig, int level)
	{
		// Java requires the superclass part to be built before any field is assigned. The same
		// level is then passed to every nested cloneCopy, so one argument decides it for the whole
		// order.
		super(orig, level);
		m_accountOwner = orig.m_accountOwner;
		// Every cloned property is wrapped in checkProperty, and its first argument is the field
		// name without the m_ prefix. When adding a property, keep the string and the field name
		// in step.
		m_accountRepresentative = checkProperty("accountRepresentative", null, N4Object.cloneCopy(orig.m_accountRepresentative, level));
		// A final field such as this list must be assigned exactly once in this constructor, or
		// the class does not compile. Cloning it in a later step is therefore not possible.
		m_additionalInvoiceInformation = checkProperty("additionalInvoiceInformation", null, N4Object.cloneCopy(orig.m_additionalInvoiceInformation, level));
		m_allowPartialDelivery = orig.m_allowPartialDelivery;
		m_applicableSalesVouchers = checkProperty("applicableSalesVouchers", null, N4Object.cloneCopy(orig.m_applicableSalesVouchers, level));
		m_applicationType = orig.m_applicationType;
		m_appliedCoupons = checkProperty("appliedCoupons", null, N4Object.cloneCopy(orig.m_appliedCoupons, level));
		m_appliedRewards = checkProperty("appliedRewards", null, N4Object.cloneCopy(orig.m_appliedRewards, level));
		m_assemblyLocations = checkProperty("assemblyLocations", null, N4Object.cloneCopy(orig.m_assemblyLocations, level));
		m_assignedArea = orig.m_assignedArea;
		m_availabilityTracking = orig.m_availabilityTracking;
		m_barcodeScanner = orig.m_barcodeScanner;
		m_billingStatus = checkProperty("billingStatus", null, N4Object.cloneCopy(orig.m_billingStatus, level));
		m_cancelationInfo = checkProperty("cancelationInfo", null, N4Object.cloneCopy(orig.m_cancelationInfo, level));
		m_cancelationReason = orig.m_cancelationReason;
		m_cashDiscount = checkProperty("cashDiscount", null, N4Object.cloneCopy(orig.m_cashDiscount, level));
		m_checkoutReservationOnSettlement = orig.m_checkoutReservationOnSettlement;
		m_checkoutScale = orig.m_checkoutScale;
		m_checkoutStatus = orig.m_checkoutStatus;
		m_classType = orig.m_classType;
		m_combineGoodsOut = orig.m_combineGoodsOut;
		m_communicationSource = orig.m_communicationSource;
		m_correspondenceAddress = checkProperty("correspondenceAddress", null, N4Object.cloneCopy(orig.m_correspondenceAddress, level));
		m_createPassOnConfirmation = orig.m_createPassOnConfirmation;
		m_currentProcessingSlot = orig.m_currentProcessingSlot;
		m_defaultInvoice = orig.m_defaultInvoice;
		// The delivery and the order addresses go through cloneCopy, while m_deliveryType and the
		// storage location references next to them are shared.
		m_delivery = checkProperty("delivery", null, N4Object.cloneCopy(orig.m_delivery, level));
		m_deliveryAddress = checkProperty("deliveryAddress", null, N4Object.cloneCopy(orig.m_deliveryAddress, level));
		m_deliveryTerms = checkProperty("deliveryTerms", null, N4Object.cloneCopy(orig.m_deliveryTerms, level));
		m_deliveryType = orig.m_deliveryType;
		m_destinationStorageLocation = orig.m_destinationStorageLocation;
		m_deviceAccount = orig.m_deviceAccount;
		m_documentPrinter = orig.m_documentPrinter;
		m_dueDate = checkProperty("dueDate", null, N4Object.cloneCopy(orig.m_dueDate, level));
		m_emailNotifications = orig.m_emailNotifications;
		m_entity = checkProperty("entity", null, N4Object.cloneCopy(orig.m_entity, level));
		m_entityCategories = checkProperty("entityCategories", null, N4Object.cloneCopy(orig.m_entityCategories, level));
		m_escrowSuppliers = checkProperty("escrowSuppliers", null, N4Object.cloneCopy(orig.m_escrowSuppliers, level));
		m_estimatedArrivalDate = checkProperty("estimatedArrivalDate", null, N4Object.cloneCopy(orig.m_estimatedArrivalDate, level));
		m_explicitGoodsOutCreation = orig.m_explicitGoodsOutCreation;
		m_externalID = orig.m_externalID;
		m_fulfillmentProvider = orig.m_fulfillmentProvider;
		m_fulfillmentServiceLevel = orig.m_fulfillmentServiceLevel;
		m_fulfillmentStatus = checkProperty("fulfillmentStatus", null, N4Object.cloneCopy(orig.m_fulfillmentStatus, level));
		m_fulfillmentUnits = checkProperty("fulfillmentUnits", null, N4Object.cloneCopy(orig.m_fulfillmentUnits, level));
		m_goodsOutType = orig.m_goodsOutType;
		m_grossAmountBeforeLoyaltyDiscounts = orig.m_grossAmountBeforeLoyaltyDiscounts;
		m_grossAmountBeforePrimaryDiscountableMarkups = orig.m_grossAmountBeforePrimaryDiscountableMarkups;
		m_grossAmountBeforePrimaryDiscounts = orig.m_grossAmountBeforePrimaryDiscounts;
		m_grossAmountBeforePrimaryNonDiscountableMarkups = orig.m_grossAmountBeforePrimaryNonDiscountableMarkups;
		m_grossAmountBeforeSecondaryDiscountableMarkups = orig.m_grossAmountBeforeSecondaryDiscountableMarkups;
		m_grossAmountBeforeSecondaryDiscounts = orig.m_grossAmountBeforeSecondaryDiscounts;
		m_grossAmountBeforeSecondaryNonDiscountableMarkups = orig.m_grossAmountBeforeSecondaryNonDiscountableMarkups;
		m_grossAmountBeforeServiceSurcharges = orig.m_grossAmountBeforeServiceSurcharges;
		m_grossDiscount = orig.m_grossDiscount;
		m_guaranteePaymentAmount = orig.m_guaranteePaymentAmount;
		m_guaranteePaymentPercentage = orig.m_guaranteePaymentPercentage;
		m_handledAmount = orig.m_handledAmount;
		m_invoiceAddress = checkProperty("invoiceAddress", null, N4Object.cloneCopy(orig.m_invoiceAddress, level));
		m_invoiceAfterReceipt = orig.m_invoiceAfterReceipt;
		m_invoiceAfterReturnReceipt = orig.m_invoiceAfterReturnReceipt;
		m_invoiceNetAmounts = orig.m_invoiceNetAmounts;
		m_invoiceOnDemand = orig.m_invoiceOnDemand;
		m_invoicedAmount = orig.m_invoicedAmount;
		m_invoicedOn = checkProperty("invoicedOn", null, N4Object.cloneCopy(orig.m_invoicedOn, level));
		m_invoices = checkProperty("invoices", null, N4Object.cloneCopy(orig.m_invoices, level));
		m_isReturnable = orig.m_isReturnable;
		m_labelPrinter = orig.m_labelPrinter;
		m_lastExternalPricingInformation = checkProperty("lastExternalPricingInformation", null, N4Object.cloneCopy(orig.m_lastExternalPricingInformation, level));
		m_limitDiscountsToItemsOnInvoice = orig.m_limitDiscountsToItemsOnInvoice;
		m_lineItemTypes = checkProperty("lineItemTypes", null, N4Object.cloneCopy(orig.m_lineItemTypes, level));
		m_loyaltyDiscount = checkProperty("loyaltyDiscount", null, N4Object.cloneCopy(orig.m_loyaltyDiscount, level));
		m_loyaltyProgramsAdjustments = checkProperty("loyaltyProgramsAdjustments", null, N4Object.cloneCopy(orig.m_loyaltyProgramsAdjustments, level));
		m_netAmount = orig.m_netAmount;
		m_netAmountBeforeLoyaltyDiscounts = orig.m_netAmountBeforeLoyaltyDiscounts;
		m_netAmountBeforePrimaryDiscountableMarkups = orig.m_netAmountBeforePrimaryDiscountableMarkups;
		m_netAmountBeforePrimaryDiscounts = orig.m_netAmountBeforePrimaryDiscounts;
		m_netAmountBeforePrimaryNonDiscountableMarkups = orig.m_netAmountBeforePrimaryNonDiscountableMarkups;
		m_netAmountBeforeSecondaryDiscountableMarkups = orig.m_netAmountBeforeSecondaryDiscountableMarkups;
		m_netAmountBeforeSecondaryDiscounts = orig.m_netAmountBeforeSecondaryDiscounts;
		m_netAmountBeforeSecondaryNonDiscountableMarkups = orig.m_netAmountBeforeSecondaryNonDiscountableMarkups;
		m_netAmountBeforeServiceSurcharges = orig.m_netAmountBeforeServiceSurcharges;
		m_netAmounts = checkProperty("netAmounts", null, N4Object.cloneCopy(orig.m_netAmounts, level));
		m_netDiscount = orig.m_netDiscount;
		m_number = orig.m_number;
		m_numberOfHandledItems = orig.m_numberOfHandledItems;
		m_numberOfItems = orig.m_numberOfItems;
		m_numberOfPreparedItems = orig.m_numberOfPreparedItems;
		m_onHoldReason = orig.m_onHoldReason;
		m_orderDate = checkProperty("orderDate", null, N4Object.cloneCopy(orig.m_orderDate, level));
		m_orderOrigin = orig.m_orderOrigin;
		m_orderSplitStatus = checkProperty("orderSplitStatus", null, N4Object.cloneCopy(orig.m_orderSplitStatus, level));
		m_packageScale = orig.m_packageScale;
		m_packingList = orig.m_packingList;
		m_packingSlip = orig.m_packingSlip;
		m_paidAmount = orig.m_paidAmount;
		m_paidOn = checkProperty("paidOn", null, N4Object.cloneCopy(orig.m_paidOn, level));
		m_partialPaymentsAmount = orig.m_partialPaymentsAmount;
		m_paymentData = checkProperty("paymentData", null, N4Object.cloneCopy(orig.m_paymentData, level));
		m_paymentMethods = checkProperty("paymentMethods", null, N4Object.cloneCopy(orig.m_paymentMethods, level));
		m_paymentOptions = checkProperty("paymentOptions", null, N4Object.cloneCopy(orig.m_paymentOptions, level));
		m_pendingOrderCause = orig.m_pendingOrderCause;
		m_pendingOrderCauseParameter = orig.m_pendingOrderCauseParameter;
		m_pickup = checkProperty("pickup", null, N4Object.cloneCopy(orig.m_pickup, level));
		m_primaryDiscount = checkProperty("primaryDiscount", null, N4Object.cloneCopy(orig.m_primaryDiscount, level));
		m_primaryDiscountableMarkup = checkProperty("primaryDiscountableMarkup", null, N4Object.cloneCopy(orig.m_primaryDiscountableMarkup, level));
		m_primaryNonDiscountableMarkup = checkProperty("primaryNonDiscountableMarkup", null, N4Object.cloneCopy(orig.m_primaryNonDiscountableMarkup, level));
		m_printNotifications = orig.m_printNotifications;
		m_processingSlotStatus = checkProperty("processingSlotStatus", null, N4Object.cloneCopy(orig.m_processingSlotStatus, level));
		m_putPaymentsOnHold = orig.m_putPaymentsOnHold;
		m_putTransactionsOnHold = orig.m_putTransactionsOnHold;
		m_receiptPrinter = orig.m_receiptPrinter;
		m_receivedOn = checkProperty("receivedOn", null, N4Object.cloneCopy(orig.m_receivedOn, level));
		m_recipientAddress = checkProperty("recipientAddress", null, N4Object.cloneCopy(orig.m_recipientAddress, level));
		m_reconfirmationSettings = checkProperty("reconfirmationSettings", null, N4Object.cloneCopy(orig.m_reconfirmationSettings, level));
		m_relatedParty = orig.m_relatedParty;
		m_returnAddress = checkProperty("returnAddress", null, N4Object.cloneCopy(orig.m_returnAddress, level));
		m_revenueToAccountRep = orig.m_revenueToAccountRep;
		m_reverseCharge = orig.m_reverseCharge;
		m_rewardInvitations = checkProperty("rewardInvitations", null, N4Object.cloneCopy(orig.m_rewardInvitations, level));
		m_salesChannel = orig.m_salesChannel;
		m_salesOrderType = orig.m_salesOrderType;
		m_salesTypes = checkProperty("salesTypes", null, N4Object.cloneCopy(orig.m_salesTypes, level));
		m_secondaryDiscount = checkProperty("secondaryDiscount", null, N4Object.cloneCopy(orig.m_secondaryDiscount, level));
		m_secondaryDiscountableMarkup = checkProperty("secondaryDiscountableMarkup", null, N4Object.cloneCopy(orig.m_secondaryDiscountableMarkup, level));
		m_secondaryNonDiscountableMarkup = checkProperty("secondaryNonDiscountableMarkup", null, N4Object.cloneCopy(orig.m_secondaryNonDiscountableMarkup, level));
		m_sendAcknowledgement = orig.m_sendAcknowledgement;
		m_sendConfirmation = orig.m_sendConfirmation;
		m_sendDeliveryAdvice = orig.m_sendDeliveryAdvice;
		m_sendReturnConfirmation = orig.m_sendReturnConfirmation;
		m_separateDeliveryNote = orig.m_separateDeliveryNote;
		m_serviceSurcharges = checkProperty("serviceSurcharges", null, N4Object.cloneCopy(orig.m_serviceSurcharges, level));
		m_settlement = orig.m_settlement;
		m_shippedOn = checkProperty("shippedOn", null, N4Object.cloneCopy(orig.m_shippedOn, level));
		m_shippingLabel = orig.m_shippingLabel;
		m_storageLocation = orig.m_storageLocation;
		m_summary = orig.m_summary;
		m_taxAmounts = checkProperty("taxAmounts", null, N4Object.cloneCopy(orig.m_taxAmounts, level));
		m_taxExempt = orig.m_taxExempt;
		m_taxFreeAmount = orig.m_taxFreeAmount;
		m_taxLiable = orig.m_taxLiable;
		m_thirdCountry = orig.m_thirdCountry;
		m_tip = checkProperty("tip", null, N4Object.cloneCopy(orig.m_tip, level));
		m_totalAmount = orig.m_totalAmount;
		m_totalTax = orig.m_totalTax;
		m_trackAssembly = orig.m_trackAssembly;
		m_trackClaimConfirmation = orig.m_trackClaimConfirmation;
		m_trackCompletion = orig.m_trackCompletion;
		m_trackConfirmation = orig.m_trackConfirmation;
		m_trackDelivery = orig.m_trackDelivery;
		m_trackDispatchReadiness = orig.m_trackDispatchReadiness;
		m_trackOTCDelivery = orig.m_trackOTCDelivery;
		m_trackPurchaseConfirmation = orig.m_trackPurchaseConfirmation;
		m_trackPurchaseDelivery = orig.m_trackPurchaseDelivery;
		m_trackPurchasePayments = orig.m_trackPurchasePayments;
		m_trackPurchaseReceipt = orig.m_trackPurchaseReceipt;
		m_trackPurchaseReturnDelivery = orig.m_trackPurchaseReturnDelivery;
		m_trackPurchaseReturnReceipt = orig.m_trackPurchaseReturnReceipt;
		m_trackReceipt = orig.m_trackReceipt;
		m_trackReservationEnd = orig.m_trackReservationEnd;
		m_trackReservationStart = orig.m_trackReservationStart;
		m_trackReturnDelivery = orig.m_trackReturnDelivery;
		m_trackReturnReceipt = orig.m_trackReturnReceipt;
		m_type = orig.m_type;
		m_unpaidAmount = orig.m_unpaidAmount;
		m_unreconciledAmount = orig.m_unreconciledAmount;
		m_usableGuaranteePaymentAmount = orig.m_usableGuaranteePaymentAmount;
		m_useClientSidePrinting = orig.m_useClientSidePrinting;
		m_userDeselectedPriceRules = checkProperty("userDeselectedPriceRules", null, N4Object.cloneCopy(orig.m_userDeselectedPriceRules, level));
		m_userSelectedCoupons = checkProperty("userSelectedCoupons", null, N4Object.cloneCopy(orig.m_userSelectedCoupons, level));
		m_userSelectedPriceRules = checkProperty("userSelectedPriceRules", null, N4Object.cloneCopy(orig.m_userSelectedPriceRules, level));
		m_userSelectedRewards = checkProperty("userSelectedRewards", null, N4Object.cloneCopy(orig.m_userSelectedRewards, level));
		m_userSelectedSalesVouchers = checkProperty("userSelectedSalesVouchers", null, N4Object.cloneCopy(orig.m_userSelectedSalesVouchers, level));
		m_waitForReturn = orig.m_waitForReturn;
		m_attachments = checkProperty("attachments", null, N4Object.cloneCopy(orig.m_attachments, level));
	}

    /**
     * Returns a new Order built from this one and passes cloneType unchanged to the (Order, int)
     * constructor.
     */
    @Override
    protected N4Object _createClone(int cloneType) {
    	return new Order(this, cloneType);
    }

    @SuppressWarnings("unchecked")
	public Order(final Map<String, Object> map) {
        // super runs first, so the emptiness test below sees the map as the superclass constructor
        // left it.
        super(map);
        // Only an empty map takes this path: property defaults are set up and every collection
        // starts empty.
        if(map.isEmpty()) { //empty ctor
        // This call runs before any collection field below is assigned, so all of them are still
        // null while it runs.
        _setupPropertyDefaults();

            m_additionalInvoiceInformation = new ContentDataList<>(this);
            m_applicableSalesVouchers = new ContentDataList<>(this);
            m_appliedCoupons = new DataList<DORef<? extends ReferenceableDataObject>>();
            m_appliedRewards = new DataList<DORef<? extends ReferenceableDataObject>>();
            m_assemblyLocations = new DataList<PDORef<AssemblyLocation>>();
            m_deliveryTerms = new ContentDataList<>(this);
            m_entityCategories = new DataList<PDORef<? extends AbstractCategory>>();
            m_escrowSuppliers = new DataSet<PDORef<? extends ContactBase>>();
            m_fulfillmentUnits = new ContentDataSet<>(this);
            m_invoices = new DataList<PDORef<IncomeTransaction>>();
            m_loyaltyProgramsAdjustments = new ContentDataList<>(this);
            m_netAmounts = new DataMap<String,Money>();
            m_paymentOptions = new ContentDataList<>(this);
            m_processingSlotStatus = new ContentDataSet<>(this);
            m_rewardInvitations = new ContentDataList<>(this);
            m_serviceSurcharges = new ContentDataList<>(this);
            m_taxAmounts = new DataMap<String,Money>();
            m_userDeselectedPriceRules = new DataList<PDORef<PriceRule>>();
            m_userSelectedCoupons = new DataList<DORef<? extends ReferenceableDataObject>>();
            m_userSelectedPriceRules = new DataList<PDORef<PriceRule>>();
            m_userSelectedRewards = new DataList<DORef<? extends ReferenceableDataObject>>();
            m_userSelectedSalesVouchers = new DataList<PDORef<SalesVoucher>>();
            m_attachments = new ContentDataList<>(this);
            // Returning here skips every per-key read, including the platform-default lookup that
            // the map path uses for type.
            return;

        }

            // On this path _setupPropertyDefaults is not called. A scalar property whose key is
            // absent or null is not assigned by this constructor and stays null. Only type gets a
            // fallback value.
            Object _v = map.remove("accountOwner");
            if(_v != null) {
                m_accountOwner = checkProperty("accountOwner",null, (IDORef<com.n4.framework.metacompany.contacts.IndividualContact, com.n4.framework.metacompany.contacts.ProfessionalIdentity>) _v);
            }

            _v = map.remove("accountRepresentative");
            if(_v != null) {
                m_accountRepresentative = checkProperty("accountRepresentative",null, (AccountRepresentative) _v);
            }

            _v = map.remove("additionalInvoiceInformation");
            // checkProperty gets the value as a DataList, but its result is cast to
            // ContentDataList, so that result must be a ContentDataList or the constructor throws
            // ClassCastException. With no value, a new empty list is created with this order as
            // its argument, the same as on the empty-map path.
            m_additionalInvoiceInformation = _v != null ? (ContentDataList<AdditionalInvoiceInformation>) checkProperty("additionalInvoiceInformation", null, (DataList<AdditionalInvoiceInformation>) _v) : new ContentDataList<>(this);

            _v = map.remove("allowPartialDelivery");
            if(_v != null) {
                m_allowPartialDelivery = checkProperty("allowPartialDelivery",null, (Boolean) _v);
            }

            _v = map.remove("applicableSalesVouchers");
            m_applicableSalesVouchers = _v != null ? (ContentDataList<SalesVoucherAdjustment>) checkProperty("applicableSalesVouchers", null, (DataList<SalesVoucherAdjustment>) _v) : new ContentDataList<>(this);

            _v = map.remove("applicationType");
            if(_v != null) {
                m_applicationType = checkProperty("applicationType",null, (String) _v);
            }

            _v = map.remove("appliedCoupons");
            // A plain list falls back to a new empty DataList when its key is absent. Every branch
            // assigns this final field exactly once and leaves it non-null.
            m_appliedCoupons = _v != null ? checkProperty("appliedCoupons", null, (DataList<DORef<? extends ReferenceableDataObject>>) _v) : new DataList<DORef<? extends ReferenceableDataObject>>();

            _v = map.remove("appliedRewards");
            m_appliedRewards = _v != null ? checkProperty("appliedRewards", null, (DataList<DORef<? extends ReferenceableDataObject>>) _v) : new DataList<DORef<? extends ReferenceableDataObject>>();

            _v = map.remove("assemblyLocations");
            m_assemblyLocations = _v != null ? checkProperty("assemblyLocations", null, (DataList<PDORef<AssemblyLocation>>) _v) : new DataList<PDORef<AssemblyLocation>>();

            _v = map.remove("assignedArea");
            if(_v != null) {
                m_assignedArea = checkProperty("assignedArea",null, (PDORef<com.n4.framework.metacompany.categories.Category>) _v);
            }

            _v = map.remove("availabilityTracking");
            if(_v != null) {
                m_availabilityTracking = checkProperty("availabilityTracking",null, (Boolean) _v);
            }

            _v = map.remove("barcodeScanner");
            if(_v != null) {
                m_barcodeScanner = checkProperty("barcodeScanner",null, (IDORef<Device2, BarcodeScanningService>) _v);
            }

            _v = map.remove("billingStatus");
            if(_v != null) {
                m_billingStatus = checkProperty("billingStatus",null, (OrderBillingStatus) _v);
            }

            _v = map.remove("cancelationInfo");
            if(_v != null) {
                m_cancelationInfo = checkProperty("cancelationInfo",null, (CancelationInfoForOrder) _v);
            }

            _v = map.remove("cancelationReason");
            if(_v != null) {
                m_cancelationReason = checkProperty("cancelationReason",null, (LineItemCancelationReason) _v);
            }

            _v = map.remove("cashDiscount");
            if(_v != null) {
                m_cashDiscount = checkProperty("cashDiscount",null, (Discount) _v);
            }

            _v = map.remove("checkoutReservationOnSettlement");
            if(_v != null) {
                m_checkoutReservationOnSettlement = checkProperty("checkoutReservationOnSettlement",null, (Boolean) _v);
            }

            _v = map.remove("checkoutScale");
            if(_v != null) {
                m_checkoutScale = checkProperty("checkoutScale",null, (IDORef<Device2, WeighingService>) _v);
            }

            _v = map.remove("checkoutStatus");
            if(_v != null) {
                m_checkoutStatus = checkProperty("checkoutStatus",null, (CheckoutStatus) _v);
            }

            _v = map.remove("classType");
            if(_v != null) {
                m_classType = checkProperty("classType",null, (OrderClassType) _v);
            }

            _v = map.remove("combineGoodsOut");
            if(_v != null) {
                m_combineGoodsOut = checkProperty("combineGoodsOut",null, (Boolean) _v);
            }

            _v = map.remove("communicationSource");
            if(_v != null) {
                m_communicationSource = checkProperty("communicationSource",null, (OriginatingSourceType) _v);
            }

            _v = map.remove("correspondenceAddress");
            if(_v != null) {
                m_correspondenceAddress = checkProperty("correspondenceAddress",null, (OrderAddress) _v);
            }

            _v = map.remove("createPassOnConfirmation");
            if(_v != null) {
                m_createPassOnConfirmation = checkProperty("createPassOnConfirmation",null, (Boolean) _v);
            }

            _v = map.remove("currentProcessingSlot");
            if(_v != null) {
                m_currentProcessingSlot = checkProperty("currentProcessingSlot",null, (PDORef<com.n4.framework.metacompany.categories.Category>) _v);
            }

            _v = map.remove("defaultInvoice");
            if(_v != null) {
                m_defaultInvoice = checkProperty("defaultInvoice",null, (PDORef<IncomeTransaction>) _v);
            }

            _v = map.remove("delivery");
            if(_v != null) {
                m_delivery = checkProperty("delivery",null, (GoodsDelivery) _v);
            }

            _v = map.remove("deliveryAddress");
            if(_v != null) {
                m_deliveryAddress = checkProperty("deliveryAddress",null, (OrderAddress) _v);
            }

            _v = map.remove("deliveryTerms");
            m_deliveryTerms = _v != null ? (ContentDataList<DeliveryTerms>) checkProperty("deliveryTerms", null, (DataList<DeliveryTerms>) _v) : new ContentDataList<>(this);

            _v = map.remove("deliveryType");
            if(_v != null) {
                m_deliveryType = checkProperty("deliveryType",null, (DeliveryType) _v);
            }

            _v = map.remove("destinationStorageLocation");
            if(_v != null) {
                m_destinationStorageLocation = checkProperty("destinationStorageLocation",null, (PDORef<StorageLocation>) _v);
            }

            _v = map.remove("deviceAccount");
            if(_v != null) {
                m_deviceAccount = checkProperty("deviceAccount",null, (PDORef<DeviceAccount>) _v);
            }

            _v = map.remove("documentPrinter");
            if(_v != null) {
                m_documentPrinter = checkProperty("documentPrinter",null, (IDORef<Device2, PrintingService>) _v);
            }

            _v = map.remove("dueDate");
            if(_v != null) {
                m_dueDate = checkProperty("dueDate",null, (DateTime) _v);
            }

            _v = map.remove("emailNotifications");
            if(_v != null) {
                m_emailNotifications = checkProperty("emailNotifications",null, (Boolean) _v);
            }

            _v = map.remove("entity");
            if(_v != null) {
                m_entity = checkProperty("entity",null, (EntityRef) _v);
            }

            _v = map.remove("entityCategories");
            m_entityCategories = _v != null ? checkProperty("entityCategories", null, (DataList<PDORef<? extends AbstractCategory>>) _v) : new DataList<PDORef<? extends AbstractCategory>>();

            _v = map.remove("escrowSuppliers");
            // This set-typed read casts the value to DataSet and falls back to a new empty
            // DataSet.
            m_escrowSuppliers = _v != null ? checkProperty("escrowSuppliers", null, (DataSet<PDORef<? extends ContactBase>>) _v) : new DataSet<PDORef<? extends ContactBase>>();

            _v = map.remove("estimatedArrivalDate");
            if(_v != null) {
                m_estimatedArrivalDate = checkProperty("estimatedArrivalDate",null, (DateTime) _v);
            }

            _v = map.remove("explicitGoodsOutCreation");
            if(_v != null) {
                m_explicitGoodsOutCreation = checkProperty("explicitGoodsOutCreation",null, (Boolean) _v);
            }

            _v = map.remove("externalID");
            if(_v != null) {
                m_externalID = checkProperty("externalID",null, (String) _v);
            }

            _v = map.remove("fulfillmentProvider");
            if(_v != null) {
                m_fulfillmentProvider = checkProperty("fulfillmentProvider",null, (FulfillmentProvider) _v);
            }

            _v = map.remove("fulfillmentServiceLevel");
            if(_v != null) {
                m_fulfillmentServiceLevel = checkProperty("fulfillmentServiceLevel",null, (FulfillmentServiceLevel) _v);
            }

            _v = map.remove("fulfillmentStatus");
            if(_v != null) {
                m_fulfillmentStatus = checkProperty("fulfillmentStatus",null, (Status) _v);
            }

            _v = map.remove("fulfillmentUnits");
            // This follows the same pattern as the list-typed content fields, except that the
            // value goes through checkProperty as a DataSet and the result must be a
            // ContentDataSet.
            m_fulfillmentUnits = _v != null ? (ContentDataSet<FulfillmentUnit>) checkProperty("fulfillmentUnits", null, (DataSet<FulfillmentUnit>) _v) : new ContentDataSet<>(this);

            _v = map.remove("goodsOutType");
            if(_v != null) {
                m_goodsOutType = checkProperty("goodsOutType",null, (GoodsOutType) _v);
            }

            _v = map.remove("grossAmountBeforeLoyaltyDiscounts");
            // A Money property stays null, not a zero amount, when its key is absent or null. The
            // same holds for every Money property read in this constructor.
            if(_v != null) {
                m_grossAmountBeforeLoyaltyDiscounts = checkProperty("grossAmountBeforeLoyaltyDiscounts",null, (Money) _v);
            }

            _v = map.remove("grossAmountBeforePrimaryDiscountableMarkups");
            if(_v != null) {
                m_grossAmountBeforePrimaryDiscountableMarkups = checkProperty("grossAmountBeforePrimaryDiscountableMarkups",null, (Money) _v);
            }

            _v = map.remove("grossAmountBeforePrimaryDiscounts");
            if(_v != null) {
                m_grossAmountBeforePrimaryDiscounts = checkProperty("grossAmountBeforePrimaryDiscounts",null, (Money) _v);
            }

            _v = map.remove("grossAmountBeforePrimaryNonDiscountableMarkups");
            if(_v != null) {
                m_grossAmountBeforePrimaryNonDiscountableMarkups = checkProperty("grossAmountBeforePrimaryNonDiscountableMarkups",null, (Money) _v);
            }

            _v = map.remove("grossAmountBeforeSecondaryDiscountableMarkups");
            if(_v != null) {
                m_grossAmountBeforeSecondaryDiscountableMarkups = checkProperty("grossAmountBeforeSecondaryDiscountableMarkups",null, (Money) _v);
            }

            _v = map.remove("grossAmountBeforeSecondaryDiscounts");
            if(_v != null) {
                m_grossAmountBeforeSecondaryDiscounts = checkProperty("grossAmountBeforeSecondaryDiscounts",null, (Money) _v);
            }

            _v = map.remove("grossAmountBeforeSecondaryNonDiscountableMarkups");
            if(_v != null) {
                m_grossAmountBeforeSecondaryNonDiscountableMarkups = checkProperty("grossAmountBeforeSecondaryNonDiscountableMarkups",null, (Money) _v);
            }

            _v = map.remove("grossAmountBeforeServiceSurcharges");
            if(_v != null) {
                m_grossAmountBeforeServiceSurcharges = checkProperty("grossAmountBeforeServiceSurcharges",null, (Money) _v);
            }

            _v = map.remove("grossDiscount");
            if(_v != null) {
                m_grossDiscount = checkProperty("grossDiscount",null, (Money) _v);
            }

            _v = map.remove("guaranteePaymentAmount");
            if(_v != null) {
                m_guaranteePaymentAmount = checkProperty("guaranteePaymentAmount",null, (Money) _v);
            }

            _v = map.remove("guaranteePaymentPercentage");
            if(_v != null) {
                // The percentage is a FixedPoint6, not a Money like the guarantee amount read just
                // above, so the value must be given as that type.
                m_guaranteePaymentPercentage = checkProperty("guaranteePaymentPercentage",null, (FixedPoint6) _v);
            }

            _v = map.remove("handledAmount");
            if(_v != null) {
                m_handledAmount = checkProperty("handledAmount",null, (Money) _v);
            }

            _v = map.remove("invoiceAddress");
            if(_v != null) {
                m_invoiceAddress = checkProperty("invoiceAddress",null, (OrderAddress) _v);
            }

            _v = map.remove("invoiceAfterReceipt");
            if(_v != null) {
                m_invoiceAfterReceipt = checkProperty("invoiceAfterReceipt",null, (Boolean) _v);
            }

            _v = map.remove("invoiceAfterReturnReceipt");
            if(_v != null) {
                m_invoiceAfterReturnReceipt = checkProperty("invoiceAfterReturnReceipt",null, (Boolean) _v);
            }

            _v = map.remove("invoiceNetAmounts");
            if(_v != null) {
                m_invoiceNetAmounts = checkProperty("invoiceNetAmounts",null, (Boolean) _v);
            }

            _v = map.remove("invoiceOnDemand");
            if(_v != null) {
                m_invoiceOnDemand = checkProperty("invoiceOnDemand",null, (Boolean) _v);
            }

            _v = map.remove("invoicedAmount");
            if(_v != null) {
                m_invoicedAmount = checkProperty("invoicedAmount",null, (Money) _v);
            }

            _v = map.remove("invoicedOn");
            if(_v != null) {
                m_invoicedOn = checkProperty("invoicedOn",null, (DateTime) _v);
            }

            _v = map.remove("invoices");
            m_invoices = _v != null ? checkProperty("invoices", null, (DataList<PDORef<IncomeTransaction>>) _v) : new DataList<PDORef<IncomeTransaction>>();

            _v = map.remove("isReturnable");
            if(_v != null) {
                m_isReturnable = checkProperty("isReturnable",null, (Boolean) _v);
            }

            _v = map.remove("labelPrinter");
            if(_v != null) {
                // This read uses a raw IDORef and has no outer cast, so the assignment compiles
                // through checkProperty's return type and the field's type arguments are not
                // checked here. packageScale and receiptPrinter are read the same way. So are the
                // raw PDORef reads (packingList, relatedParty, salesChannel, settlement,
                // storageLocation) and the raw DataEnumSet reads (lineItemTypes, paymentMethods,
                // salesTypes).
                m_labelPrinter = checkProperty("labelPrinter",null, (IDORef) _v);
            }

            _v = map.remove("lastExternalPricingInformation");
            if(_v != null) {
                m_lastExternalPricingInformation = checkProperty("lastExternalPricingInformation",null, (ExternalPricingInformation) _v);
            }

            _v = map.remove("limitDiscountsToItemsOnInvoice");
            if(_v != null) {
                m_limitDiscountsToItemsOnInvoice = checkProperty("limitDiscountsToItemsOnInvoice",null, (Boolean) _v);
            }

            _v = map.remove("lineItemTypes");
            if(_v != null) {
                m_lineItemTypes = checkProperty("lineItemTypes",null, (DataEnumSet) _v);
            }

            _v = map.remove("loyaltyDiscount");
            if(_v != null) {
                m_loyaltyDiscount = checkProperty("loyaltyDiscount",null, (Discount) _v);
            }

            _v = map.remove("loyaltyProgramsAdjustments");
            m_loyaltyProgramsAdjustments = _v != null ? (ContentDataList<LoyaltyProgramAdjustment>) checkProperty("loyaltyProgramsAdjustments", null, (DataList<LoyaltyProgramAdjustment>) _v) : new ContentDataList<>(this);

            _v = map.remove("netAmount");
            if(_v != null) {
                m_netAmount = checkProperty("netAmount",null, (Money) _v);
            }

            _v = map.remove("netAmountBeforeLoyaltyDiscounts");
            if(_v != null) {
                m_netAmountBeforeLoyaltyDiscounts = checkProperty("netAmountBeforeLoyaltyDiscounts",null, (Money) _v);
            }

            _v = map.remove("netAmountBeforePrimaryDiscountableMarkups");
            if(_v != null) {
                m_netAmountBeforePrimaryDiscountableMarkups = checkProperty("netAmountBeforePrimaryDiscountableMarkups",null, (Money) _v);
            }

            _v = map.remove("netAmountBeforePrimaryDiscounts");
            if(_v != null) {
                m_netAmountBeforePrimaryDiscounts = checkProperty("netAmountBeforePrimaryDiscounts",null, (Money) _v);
            }

            _v = map.remove("netAmountBeforePrimaryNonDiscountableMarkups");
            if(_v != null) {
                m_netAmountBeforePrimaryNonDiscountableMarkups = checkProperty("netAmountBeforePrimaryNonDiscountableMarkups",null, (Money) _v);
            }

            _v = map.remove("netAmountBeforeSecondaryDiscountableMarkups");
            if(_v != null) {
                m_netAmountBeforeSecondaryDiscountableMarkups = checkProperty("netAmountBeforeSecondaryDiscountableMarkups",null, (Money) _v);
            }

            _v = map.remove("netAmountBeforeSecondaryDiscounts");
            if(_v != null) {
                m_netAmountBeforeSecondaryDiscounts = checkProperty("netAmountBeforeSecondaryDiscounts",null, (Money) _v);
            }

            _v = map.remove("netAmountBeforeSecondaryNonDiscountableMarkups");
            if(_v != null) {
                m_netAmountBeforeSecondaryNonDiscountableMarkups = checkProperty("netAmountBeforeSecondaryNonDiscountableMarkups",null, (Money) _v);
            }

            _v = map.remove("netAmountBeforeServiceSurcharges");
            if(_v != null) {
                m_netAmountBeforeServiceSurcharges = checkProperty("netAmountBeforeServiceSurcharges",null, (Money) _v);
            }

            _v = map.remove("netAmounts");
            m_netAmounts = _v != null ? checkProperty("netAmounts", null, (DataMap<String, Money>) _v) : new DataMap<String, Money>();

            _v = map.remove("netDiscount");
            if(_v != null) {
                m_netDiscount = checkProperty("netDiscount",null, (Money) _v);
            }

            _v = map.remove("number");
            if(_v != null) {
                m_number = checkProperty("number",null, (String) _v);
            }

            _v = map.remove("numberOfHandledItems");
            if(_v != null) {
                // Counters use the Long wrapper and stay null, not zero, when their key is absent.
                // numberOfItems, numberOfPreparedItems and pendingOrderCauseParameter are read the
                // same way.
                m_numberOfHandledItems = checkProperty("numberOfHandledItems",null, (Long) _v);
            }

            _v = map.remove("numberOfItems");
            if(_v != null) {
                m_numberOfItems = checkProperty("numberOfItems",null, (Long) _v);
            }

            _v = map.remove("numberOfPreparedItems");
            if(_v != null) {
                m_numberOfPreparedItems = checkProperty("numberOfPreparedItems",null, (Long) _v);
            }

            _v = map.remove("onHoldReason");
            if(_v != null) {
                m_onHoldReason = checkProperty("onHoldReason",null, (String) _v);
            }

            _v = map.remove("orderDate");
            if(_v != null) {
                m_orderDate = checkProperty("orderDate",null, (DateTime) _v);
            }

            _v = map.remove("orderOrigin");
            if(_v != null) {
                m_orderOrigin = checkProperty("orderOrigin",null, (OrderOriginType) _v);
            }

            _v = map.remove("orderSplitStatus");
            if(_v != null) {
                m_orderSplitStatus = checkProperty("orderSplitStatus",null, (OrderSplitStatus) _v);
            }

            _v = map.remove("packageScale");
            if(_v != null) {
                m_packageScale = checkProperty("packageScale",null, (IDORef) _v);
            }

            _v = map.remove("packingList");
            if(_v != null) {
                m_packingList = checkProperty("packingList",null, (PDORef) _v);
            }

            _v = map.remove("packingSlip");
            if(_v != null) {
                m_packingSlip = checkProperty("packingSlip",null, (String) _v);
            }

            _v = map.remove("paidAmount");
            if(_v != null) {
                m_paidAmount = checkProperty("paidAmount",null, (Money) _v);
            }

            _v = map.remove("paidOn");
            if(_v != null) {
                m_paidOn = checkProperty("paidOn",null, (DateTime) _v);
            }

            _v = map.remove("partialPaymentsAmount");
            if(_v != null) {
                m_partialPaymentsAmount = checkProperty("partialPaymentsAmount",null, (Money) _v);
            }

            _v = map.remove("paymentData");
            if(_v != null) {
                m_paymentData = checkProperty("paymentData",null, (PaymentData) _v);
            }

            _v = map.remove("paymentMethods");
            if(_v != null) {
                m_paymentMethods = checkProperty("paymentMethods",null, (DataEnumSet) _v);
            }

            _v = map.remove("paymentOptions");
            m_paymentOptions = _v != null ? (ContentDataList<PaymentOption>) checkProperty("paymentOptions", null, (DataList<PaymentOption>) _v) : new ContentDataList<>(this);

            _v = map.remove("pendingOrderCause");
            if(_v != null) {
                m_pendingOrderCause = checkProperty("pendingOrderCause",null, (PendingOrderCause) _v);
            }

            _v = map.remove("pendingOrderCauseParameter");
            if(_v != null) {
                m_pendingOrderCauseParameter = checkProperty("pendingOrderCauseParameter",null, (Long) _v);
            }

            _v = map.remove("pickup");
            if(_v != null) {
                m_pickup = checkProperty("pickup",null, (GoodsPickup) _v);
            }

            _v = map.remove("primaryDiscount");
            if(_v != null) {
                m_primaryDiscount = checkProperty("primaryDiscount",null, (Discount) _v);
            }

            _v = map.remove("primaryDiscountableMarkup");
            if(_v != null) {
                m_primaryDiscountableMarkup = checkProperty("primaryDiscountableMarkup",null, (Markup) _v);
            }

            _v = map.remove("primaryNonDiscountableMarkup");
            if(_v != null) {
                m_primaryNonDiscountableMarkup = checkProperty("primaryNonDiscountableMarkup",null, (Markup) _v);
            }

            _v = map.remove("printNotifications");
            if(_v != null) {
                m_printNotifications = checkProperty("printNotifications",null, (Boolean) _v);
            }

            _v = map.remove("processingSlotStatus");
            m_processingSlotStatus = _v != null ? (ContentDataSet<ProcessingSlotStatusInformation>) checkProperty("processingSlotStatus", null, (DataSet<ProcessingSlotStatusInformation>) _v) : new ContentDataSet<>(this);

            _v = map.remove("putPaymentsOnHold");
            if(_v != null) {
                m_putPaymentsOnHold = checkProperty("putPaymentsOnHold",null, (Boolean) _v);
            }

            _v = map.remove("putTransactionsOnHold");
            if(_v != null) {
                m_putTransactionsOnHold = checkProperty("putTransactionsOnHold",null, (Boolean) _v);
            }

            _v = map.remove("receiptPrinter");
            if(_v != null) {
                m_receiptPrinter = checkProperty("receiptPrinter",null, (IDORef) _v);
            }

            _v = map.remove("receivedOn");
            if(_v != null) {
                m_receivedOn = checkProperty("receivedOn",null, (DateTime) _v);
            }

            _v = map.remove("recipientAddress");
            if(_v != null) {
                m_recipientAddress = checkProperty("recipientAddress",null, (OrderAddress) _v);
            }

            _v = map.remove("reconfirmationSettings");
            if(_v != null) {
                m_reconfirmationSettings = checkProperty("reconfirmationSettings",null, (ReconfirmationSettings) _v);
            }

            _v = map.remove("relatedParty");
            if(_v != null) {
                m_relatedParty = checkProperty("relatedParty",null, (PDORef) _v);
            }

            _v = map.remove("returnAddress");
            if(_v != null) {
                m_returnAddress = checkProperty("returnAddress",null, (OrderAddress) _v);
            }

            _v = map.remove("revenueToAccountRep");
            if(_v != null) {
                m_revenueToAccountRep = checkProperty("revenueToAccountRep",null, (Boolean) _v);
            }

            _v = map.remove("reverseCharge");
            if(_v != null) {
                m_reverseCharge = checkProperty("reverseCharge",null, (Boolean) _v);
            }

            _v = map.remove("rewardInvitations");
            m_rewardInvitations = _v != null ? (ContentDataList<PromotionReward>) checkProperty("rewardInvitations", null, (DataList<PromotionReward>) _v) : new ContentDataList<>(this);

            _v = map.remove("salesChannel");
            if(_v != null) {
                m_salesChannel = checkProperty("salesChannel",null, (PDORef) _v);
            }

            _v = map.remove("salesOrderType");
            if(_v != null) {
                m_salesOrderType = checkProperty("salesOrderType",null, (SalesOrderType) _v);
            }

            _v = map.remove("salesTypes");
            if(_v != null) {
                m_salesTypes = checkProperty("salesTypes",null, (DataEnumSet) _v);
            }

            _v = map.remove("secondaryDiscount");
            if(_v != null) {
                m_secondaryDiscount = checkProperty("secondaryDiscount",null, (Discount) _v);
            }

            _v = map.remove("secondaryDiscountableMarkup");
            if(_v != null) {
                m_secondaryDiscountableMarkup = checkProperty("secondaryDiscountableMarkup",null, (Markup) _v);
            }

            _v = map.remove("secondaryNonDiscountableMarkup");
            if(_v != null) {
                m_secondaryNonDiscountableMarkup = checkProperty("secondaryNonDiscountableMarkup",null, (Markup) _v);
            }

            _v = map.remove("sendAcknowledgement");
            if(_v != null) {
                m_sendAcknowledgement = checkProperty("sendAcknowledgement",null, (Boolean) _v);
            }

            _v = map.remove("sendConfirmation");
            if(_v != null) {
                m_sendConfirmation = checkProperty("sendConfirmation",null, (Boolean) _v);
            }

            _v = map.remove("sendDeliveryAdvice");
            if(_v != null) {
                m_sendDeliveryAdvice = checkProperty("sendDeliveryAdvice",null, (Boolean) _v);
            }

            _v = map.remove("sendReturnConfirmation");
            if(_v != null) {
                m_sendReturnConfirmation = checkProperty("sendReturnConfirmation",null, (Boolean) _v);
            }

            _v = map.remove("separateDeliveryNote");
            if(_v != null) {
                m_separateDeliveryNote = checkProperty("separateDeliveryNote",null, (Boolean) _v);
            }

            _v = map.remove("serviceSurcharges");
            m_serviceSurcharges = _v != null ? (ContentDataList<ServiceSurcharge>) checkProperty("serviceSurcharges", null, (DataList<ServiceSurcharge>) _v) : new ContentDataList<>(this);

            _v = map.remove("settlement");
            if(_v != null) {
                m_settlement = checkProperty("settlement",null, (PDORef) _v);
            }

            _v = map.remove("shippedOn");
            if(_v != null) {
                m_shippedOn = checkProperty("shippedOn",null, (DateTime) _v);
            }

            _v = map.remove("shippingLabel");
            if(_v != null) {
                m_shippingLabel = checkProperty("shippingLabel",null, (String) _v);
            }

            _v = map.remove("storageLocation");
            if(_v != null) {
                m_storageLocation = checkProperty("storageLocation",null, (PDORef) _v);
            }

            _v = map.remove("summary");
            if(_v != null) {
                m_summary = checkProperty("summary",null, (String) _v);
            }

            _v = map.remove("taxAmounts");
            m_taxAmounts = _v != null ? checkProperty("taxAmounts", null, (DataMap<String, Money>) _v) : new DataMap<String, Money>();

            _v = map.remove("taxExempt");
            if(_v != null) {
                m_taxExempt = checkProperty("taxExempt",null, (Boolean) _v);
            }

            _v = map.remove("taxFreeAmount");
            if(_v != null) {
                m_taxFreeAmount = checkProperty("taxFreeAmount",null, (Money) _v);
            }

            _v = map.remove("taxLiable");
            if(_v != null) {
                m_taxLiable = checkProperty("taxLiable",null, (Boolean) _v);
            }

            _v = map.remove("thirdCountry");
            if(_v != null) {
                m_thirdCountry = checkProperty("thirdCountry",null, (Boolean) _v);
            }

            _v = map.remove("tip");
            if(_v != null) {
                m_tip = checkProperty("tip",null, (Tip) _v);
            }

            _v = map.remove("totalAmount");
            if(_v != null) {
                m_totalAmount = checkProperty("totalAmount",null, (Money) _v);
            }

            _v = map.remove("totalTax");
            if(_v != null) {
                m_totalTax = checkProperty("totalTax",null, (Money) _v);
            }

            _v = map.remove("trackAssembly");
            if(_v != null) {
                m_trackAssembly = checkProperty("trackAssembly",null, (Boolean) _v);
            }

            _v = map.remove("trackClaimConfirmation");
            if(_v != null) {
                m_trackClaimConfirmation = checkProperty("trackClaimConfirmation",null, (Boolean) _v);
            }

            _v = map.remove("trackCompletion");
            if(_v != null) {
                m_trackCompletion = checkProperty("trackCompletion",null, (Boolean) _v);
            }

            _v = map.remove("trackConfirmation");
            if(_v != null) {
                m_trackConfirmation = checkProperty("trackConfirmation",null, (Boolean) _v);
            }

            _v = map.remove("trackDelivery");
            if(_v != null) {
                m_trackDelivery = checkProperty("trackDelivery",null, (Boolean) _v);
            }

            _v = map.remove("trackDispatchReadiness");
            if(_v != null) {
                m_trackDispatchReadiness = checkProperty("trackDispatchReadiness",null, (Boolean) _v);
            }

            _v = map.remove("trackOTCDelivery");
            if(_v != null) {
                m_trackOTCDelivery = checkProperty("trackOTCDelivery",null, (Boolean) _v);
            }

            _v = map.remove("trackPurchaseConfirmation");
            if(_v != null) {
                m_trackPurchaseConfirmation = (Boolean) checkProperty("trackPurchaseConfirmation",null, (Boolean) _v);
            }

            _v = map.remove("trackPurchaseDelivery");
            if(_v != null) {
                m_trackPurchaseDelivery = (Boolean) checkProperty("trackPurchaseDelivery",null, (Boolean) _v);
            }

            _v = map.remove("trackPurchasePayments");
            if(_v != null) {
                m_trackPurchasePayments = (Boolean) checkProperty("trackPurchasePayments",null, (Boolean) _v);
            }

            _v = map.remove("trackPurchaseReceipt");
            if(_v != null) {
                m_trackPurchaseReceipt = (Boolean) checkProperty("trackPurchaseReceipt",null, (Boolean) _v);
            }

            _v = map.remove("trackPurchaseReturnDelivery");
            if(_v != null) {
                m_trackPurchaseReturnDelivery = (Boolean) checkProperty("trackPurchaseReturnDelivery",null, (Boolean) _v);
            }

            _v = map.remove("trackPurchaseReturnReceipt");
            if(_v != null) {
                m_trackPurchaseReturnReceipt = (Boolean) checkProperty("trackPurchaseReturnReceipt",null, (Boolean) _v);
            }

            _v = map.remove("trackReceipt");
            if(_v != null) {
                m_trackReceipt = checkProperty("trackReceipt",null, (Boolean) _v);
            }

            _v = map.remove("trackReservationEnd");
            if(_v != null) {
                m_trackReservationEnd = checkProperty("trackReservationEnd",null, (Boolean) _v);
            }

            _v = map.remove("trackReservationStart");
            if(_v != null) {
                m_trackReservationStart = checkProperty("trackReservationStart",null, (Boolean) _v);
            }

            _v = map.remove("trackReturnDelivery");
            if(_v != null) {
                m_trackReturnDelivery = checkProperty("trackReturnDelivery",null, (Boolean) _v);
            }

            _v = map.remove("trackReturnReceipt");
            if(_v != null) {
                m_trackReturnReceipt = checkProperty("trackReturnReceipt",null, (Boolean) _v);
            }

            // type is the only property in this constructor that gets a fallback value when its
            // key is missing or mapped to null.
            _v = map.remove("type");
            if(_v != null) {
                this.m_type = checkProperty("type", null, (OrderType)_v);
            } else {
                // This is the only fallback in the map path. An absent or null type is read
                // through _getPlatformDefaultAndUpdateState, and the result is cast to OrderType,
                // so that default must be an OrderType.
                this.m_type = (OrderType)_getPlatformDefaultAndUpdateState("type");
            }

            _v = map.remove("unpaidAmount");
            if(_v != null) {
                m_unpaidAmount = checkProperty("unpaidAmount",null, (Money) _v);
            }

            _v = map.remove("unreconciledAmount");
            if(_v != null) {
                m_unreconciledAmount = checkProperty("unreconciledAmount",null, (Money) _v);
            }

            _v = map.remove("usableGuaranteePaymentAmount");
            if(_v != null) {
                m_usableGuaranteePaymentAmount = checkProperty("usableGuaranteePaymentAmount",null, (Money) _v);
            }

            _v = map.remove("useClientSidePrinting");
            if(_v != null) {
                m_useClientSidePrinting = checkProperty("useClientSidePrinting",null, (Boolean) _v);
            }

            _v = map.remove("userDeselectedPriceRules");
            m_userDeselectedPriceRules = _v != null ? checkProperty("userDeselectedPriceRules", null, (DataList<PDORef<PriceRule>>) _v) : new DataList<PDORef<PriceRule>>();

            _v = map.remove("userSelectedCoupons");
            m_userSelectedCoupons = _v != null ? checkProperty("userSelectedCoupons", null, (DataList<DORef<? extends ReferenceableDataObject>>) _v) : new DataList<DORef<? extends ReferenceableDataObject>>();

            _v = map.remove("userSelectedPriceRules");
            m_userSelectedPriceRules = _v != null ? checkProperty("userSelectedPriceRules", null, (DataList<PDORef<PriceRule>>) _v) : new DataList<PDORef<PriceRule>>();

            _v = map.remove("userSelectedRewards");
            m_userSelectedRewards = _v != null ? checkProperty("userSelectedRewards", null, (DataList<DORef<? extends ReferenceableDataObject>>) _v) : new DataList<DORef<? extends ReferenceableDataObject>>();

            _v = map.remove("userSelectedSalesVouchers");
            m_userSelectedSalesVouchers = _v != null ? checkProperty("userSelectedSalesVouchers", null, (DataList<PDORef<SalesVoucher>>) _v) : new DataList<PDORef<SalesVoucher>>();

            _v = map.remove("waitForReturn");
            if(_v != null) {
                m_waitForReturn = checkProperty("waitForReturn",null, (Boolean) _v);
            }

            _v = map.remove("attachments");
            m_attachments = _v != null ? (ContentDataList<Attachment>) checkProperty("attachments", null, (DataList<Attachment>) _v) : new ContentDataList<>(this);

    }

    /**
     * True when other is this same object, or is an Order whose attributes match through
     * attributesEquals with its flag set to true. An instance of any Order subclass also passes
     * the type test. False for null and for anything that is not an Order.
     */
    @Override
    public boolean strictEquals(Object other)
    {
        // This identity check returns before attributesEquals runs.
        if (this == other) return true;
        if (other != null && other instanceof Order) {
            return attributesEquals((Order) other, true);
        }
        return false;
    }

    /**
     * Compares this order with another field by field and returns false at the first difference.
     * It returns true only if every field matches and Job's own comparison also returns true. The
     * strict flag is passed unchanged to every CompareHelper call and to super, so one mode
     * applies to the whole comparison. that must not be null, because its fields are read
     * directly.
     */
    protected boolean attributesEquals(Order that, boolean strict)
    {
        // The checks run in alphabetical order of field name. That makes it easy to find where a
        // new field belongs and to spot one that has no check. The order only decides which
        // mismatch ends the scan first.
        if (!CompareHelper.strictOrLooseEquals(m_accountOwner, that.m_accountOwner, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_accountRepresentative, that.m_accountRepresentative, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_additionalInvoiceInformation, that.m_additionalInvoiceInformation, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_allowPartialDelivery, that.m_allowPartialDelivery, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_applicableSalesVouchers, that.m_applicableSalesVouchers, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_applicationType, that.m_applicationType, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_appliedCoupons, that.m_appliedCoupons, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_appliedRewards, that.m_appliedRewards, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_assemblyLocations, that.m_assemblyLocations, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_assignedArea, that.m_assignedArea, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_availabilityTracking, that.m_availabilityTracking, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_barcodeScanner, that.m_barcodeScanner, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_billingStatus, that.m_billingStatus, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_cancelationInfo, that.m_cancelationInfo, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_cancelationReason, that.m_cancelationReason, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_cashDiscount, that.m_cashDiscount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_checkoutReservationOnSettlement, that.m_checkoutReservationOnSettlement, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_checkoutScale, that.m_checkoutScale, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_checkoutStatus, that.m_checkoutStatus, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_classType, that.m_classType, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_combineGoodsOut, that.m_combineGoodsOut, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_communicationSource, that.m_communicationSource, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_correspondenceAddress, that.m_correspondenceAddress, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_createPassOnConfirmation, that.m_createPassOnConfirmation, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_currentProcessingSlot, that.m_currentProcessingSlot, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_defaultInvoice, that.m_defaultInvoice, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_delivery, that.m_delivery, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_deliveryAddress, that.m_deliveryAddress, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_deliveryTerms, that.m_deliveryTerms, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_deliveryType, that.m_deliveryType, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_destinationStorageLocation, that.m_destinationStorageLocation, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_deviceAccount, that.m_deviceAccount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_documentPrinter, that.m_documentPrinter, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_dueDate, that.m_dueDate, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_emailNotifications, that.m_emailNotifications, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_entity, that.m_entity, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_entityCategories, that.m_entityCategories, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_escrowSuppliers, that.m_escrowSuppliers, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_estimatedArrivalDate, that.m_estimatedArrivalDate, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_explicitGoodsOutCreation, that.m_explicitGoodsOutCreation, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_externalID, that.m_externalID, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_fulfillmentProvider, that.m_fulfillmentProvider, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_fulfillmentServiceLevel, that.m_fulfillmentServiceLevel, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_fulfillmentStatus, that.m_fulfillmentStatus, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_fulfillmentUnits, that.m_fulfillmentUnits, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_goodsOutType, that.m_goodsOutType, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_grossAmountBeforeLoyaltyDiscounts, that.m_grossAmountBeforeLoyaltyDiscounts, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_grossAmountBeforePrimaryDiscountableMarkups, that.m_grossAmountBeforePrimaryDiscountableMarkups, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_grossAmountBeforePrimaryDiscounts, that.m_grossAmountBeforePrimaryDiscounts, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_grossAmountBeforePrimaryNonDiscountableMarkups, that.m_grossAmountBeforePrimaryNonDiscountableMarkups, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_grossAmountBeforeSecondaryDiscountableMarkups, that.m_grossAmountBeforeSecondaryDiscountableMarkups, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_grossAmountBeforeSecondaryDiscounts, that.m_grossAmountBeforeSecondaryDiscounts, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_grossAmountBeforeSecondaryNonDiscountableMarkups, that.m_grossAmountBeforeSecondaryNonDiscountableMarkups, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_grossAmountBeforeServiceSurcharges, that.m_grossAmountBeforeServiceSurcharges, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_grossDiscount, that.m_grossDiscount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_guaranteePaymentAmount, that.m_guaranteePaymentAmount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_guaranteePaymentPercentage, that.m_guaranteePaymentPercentage, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_handledAmount, that.m_handledAmount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_invoiceAddress, that.m_invoiceAddress, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_invoiceAfterReceipt, that.m_invoiceAfterReceipt, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_invoiceAfterReturnReceipt, that.m_invoiceAfterReturnReceipt, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_invoiceNetAmounts, that.m_invoiceNetAmounts, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_invoiceOnDemand, that.m_invoiceOnDemand, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_invoicedAmount, that.m_invoicedAmount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_invoicedOn, that.m_invoicedOn, strict))
            return false;
        // Invoices are compared as a whole list here. The default invoice was already checked
        // separately above.
        if (!CompareHelper.strictOrLooseEquals(m_invoices, that.m_invoices, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_isReturnable, that.m_isReturnable, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_labelPrinter, that.m_labelPrinter, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_lastExternalPricingInformation, that.m_lastExternalPricingInformation, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_limitDiscountsToItemsOnInvoice, that.m_limitDiscountsToItemsOnInvoice, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_lineItemTypes, that.m_lineItemTypes, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_loyaltyDiscount, that.m_loyaltyDiscount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_loyaltyProgramsAdjustments, that.m_loyaltyProgramsAdjustments, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_netAmount, that.m_netAmount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_netAmountBeforeLoyaltyDiscounts, that.m_netAmountBeforeLoyaltyDiscounts, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_netAmountBeforePrimaryDiscountableMarkups, that.m_netAmountBeforePrimaryDiscountableMarkups, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_netAmountBeforePrimaryDiscounts, that.m_netAmountBeforePrimaryDiscounts, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_netAmountBeforePrimaryNonDiscountableMarkups, that.m_netAmountBeforePrimaryNonDiscountableMarkups, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_netAmountBeforeSecondaryDiscountableMarkups, that.m_netAmountBeforeSecondaryDiscountableMarkups, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_netAmountBeforeSecondaryDiscounts, that.m_netAmountBeforeSecondaryDiscounts, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_netAmountBeforeSecondaryNonDiscountableMarkups, that.m_netAmountBeforeSecondaryNonDiscountableMarkups, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_netAmountBeforeServiceSurcharges, that.m_netAmountBeforeServiceSurcharges, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_netAmounts, that.m_netAmounts, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_netDiscount, that.m_netDiscount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_number, that.m_number, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_numberOfHandledItems, that.m_numberOfHandledItems, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_numberOfItems, that.m_numberOfItems, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_numberOfPreparedItems, that.m_numberOfPreparedItems, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_onHoldReason, that.m_onHoldReason, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_orderDate, that.m_orderDate, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_orderOrigin, that.m_orderOrigin, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_orderSplitStatus, that.m_orderSplitStatus, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_packageScale, that.m_packageScale, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_packingList, that.m_packingList, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_packingSlip, that.m_packingSlip, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_paidAmount, that.m_paidAmount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_paidOn, that.m_paidOn, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_partialPaymentsAmount, that.m_partialPaymentsAmount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_paymentData, that.m_paymentData, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_paymentMethods, that.m_paymentMethods, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_paymentOptions, that.m_paymentOptions, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_pendingOrderCause, that.m_pendingOrderCause, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_pendingOrderCauseParameter, that.m_pendingOrderCauseParameter, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_pickup, that.m_pickup, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_primaryDiscount, that.m_primaryDiscount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_primaryDiscountableMarkup, that.m_primaryDiscountableMarkup, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_primaryNonDiscountableMarkup, that.m_primaryNonDiscountableMarkup, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_printNotifications, that.m_printNotifications, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_processingSlotStatus, that.m_processingSlotStatus, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_putPaymentsOnHold, that.m_putPaymentsOnHold, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_putTransactionsOnHold, that.m_putTransactionsOnHold, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_receiptPrinter, that.m_receiptPrinter, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_receivedOn, that.m_receivedOn, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_recipientAddress, that.m_recipientAddress, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_reconfirmationSettings, that.m_reconfirmationSettings, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_relatedParty, that.m_relatedParty, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_returnAddress, that.m_returnAddress, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_revenueToAccountRep, that.m_revenueToAccountRep, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_reverseCharge, that.m_reverseCharge, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_rewardInvitations, that.m_rewardInvitations, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_salesChannel, that.m_salesChannel, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_salesOrderType, that.m_salesOrderType, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_salesTypes, that.m_salesTypes, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_secondaryDiscount, that.m_secondaryDiscount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_secondaryDiscountableMarkup, that.m_secondaryDiscountableMarkup, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_secondaryNonDiscountableMarkup, that.m_secondaryNonDiscountableMarkup, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_sendAcknowledgement, that.m_sendAcknowledgement, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_sendConfirmation, that.m_sendConfirmation, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_sendDeliveryAdvice, that.m_sendDeliveryAdvice, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_sendReturnConfirmation, that.m_sendReturnConfirmation, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_separateDeliveryNote, that.m_separateDeliveryNote, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_serviceSurcharges, that.m_serviceSurcharges, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_settlement, that.m_settlement, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_shippedOn, that.m_shippedOn, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_shippingLabel, that.m_shippingLabel, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_storageLocation, that.m_storageLocation, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_summary, that.m_summary, strict))
            return false;
        // Tax amounts are compared as a whole map here. totalTax is checked on its own further
        // down.
        if (!CompareHelper.strictOrLooseEquals(m_taxAmounts, that.m_taxAmounts, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_taxExempt, that.m_taxExempt, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_taxFreeAmount, that.m_taxFreeAmount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_taxLiable, that.m_taxLiable, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_thirdCountry, that.m_thirdCountry, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_tip, that.m_tip, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_totalAmount, that.m_totalAmount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_totalTax, that.m_totalTax, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_trackAssembly, that.m_trackAssembly, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_trackClaimConfirmation, that.m_trackClaimConfirmation, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_trackCompletion, that.m_trackCompletion, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_trackConfirmation, that.m_trackConfirmation, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_trackDelivery, that.m_trackDelivery, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_trackDispatchReadiness, that.m_trackDispatchReadiness, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_trackOTCDelivery, that.m_trackOTCDelivery, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_trackPurchaseConfirmation, that.m_trackPurchaseConfirmation, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_trackPurchaseDelivery, that.m_trackPurchaseDelivery, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_trackPurchasePayments, that.m_trackPurchasePayments, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_trackPurchaseReceipt, that.m_trackPurchaseReceipt, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_trackPurchaseReturnDelivery, that.m_trackPurchaseReturnDelivery, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_trackPurchaseReturnReceipt, that.m_trackPurchaseReturnReceipt, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_trackReceipt, that.m_trackReceipt, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_trackReservationEnd, that.m_trackReservationEnd, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_trackReservationStart, that.m_trackReservationStart, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_trackReturnDelivery, that.m_trackReturnDelivery, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_trackReturnReceipt, that.m_trackReturnReceipt, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_type, that.m_type, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_unpaidAmount, that.m_unpaidAmount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_unreconciledAmount, that.m_unreconciledAmount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_usableGuaranteePaymentAmount, that.m_usableGuaranteePaymentAmount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_useClientSidePrinting, that.m_useClientSidePrinting, strict))
            return false;
        // Deselected and selected price rules are each compared as their own list, so a rule
        // moving from one list to the other makes two orders unequal.
        if (!CompareHelper.strictOrLooseEquals(m_userDeselectedPriceRules, that.m_userDeselectedPriceRules, strict))
            return false;
        // The user-selected lists are compared after the applied ones. A difference in selection
        // alone is enough to make two orders unequal.
        if (!CompareHelper.strictOrLooseEquals(m_userSelectedCoupons, that.m_userSelectedCoupons, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_userSelectedPriceRules, that.m_userSelectedPriceRules, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_userSelectedRewards, that.m_userSelectedRewards, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_userSelectedSalesVouchers, that.m_userSelectedSalesVouchers, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_waitForReturn, that.m_waitForReturn, strict))
            return false;

        // Attachments are checked after the alphabetical block, apart from the sorted run, but
        // before super. A mismatch here still ends the comparison without consulting Job.
        if (!CompareHelper.strictOrLooseEquals(m_attachments, that.m_attachments, strict))
            return false;
        // Reached only when every Order-level check has passed. Job then compares its own
        // attributes with the same strict flag, and its answer becomes the result.
        return super.attributesEquals(that, strict);
    }

	public void setAccountOwner(IDORef<IndividualContact, ProfessionalIdentity> accountOwner) {

		// This guard comes before the compare-and-store step in every setter. Keep that order in
		// new setters so that a refused write never reaches the field.
		checkImmutable();

		// The first argument is the property name. In every setter here it equals the field name
		// without the m_ prefix, so new properties should keep that spelling. The lambda is the
		// only place the field is assigned, and checkAndSetChangedValue receives both the old and
		// the new value before deciding whether to run it.
		checkAndSetChangedValue(
			"accountOwner",
			m_accountOwner,
			accountOwner,
			value -> { m_accountOwner = value; });
	}

	public IDORef<IndividualContact, ProfessionalIdentity> getAccountOwner() {

		return m_accountOwner;
	}

	/**
	 * Contains a reference to the account representative.
	 */
	public void setAccountRepresentative(
		final AccountRepresentative accountRepresentative) {

		checkImmutable();

		checkAndSetChangedValue(
			"accountRepresentative",
			m_accountRepresentative,
			accountRepresentative,
			value -> { m_accountRepresentative = value; });
	}

	public AccountRepresentative getAccountRepresentative() {

		return m_accountRepresentative;
	}

	/**
	 * This returns the field itself, not a copy. Callers add and remove entries on the returned
	 * list, since there is no setter for it. The same holds for every getter of a final collection
	 * field here.
	 */
	public DataList<AdditionalInvoiceInformation> getAdditionalInvoiceInformation() {

		return m_additionalInvoiceInformation;
	}

	public void setAllowPartialDelivery(Boolean allowPartialDelivery) {

		checkImmutable();

		checkAndSetChangedValue(
			"allowPartialDelivery",
			m_allowPartialDelivery,
			allowPartialDelivery,
			value -> { m_allowPartialDelivery = value; });
	}

	/**
	 * This can return null. Assigning it straight to a boolean or testing it with if unboxes it
	 * and throws NullPointerException on null; compare with Boolean.TRUE.equals instead. The same
	 * applies to every Boolean getter in this class.
	 */
	public Boolean getAllowPartialDelivery() {

		return m_allowPartialDelivery;
	}

	/**
	 * Sales vouchers applicable to this object.
	 */
	public DataList<SalesVoucherAdjustment> getApplicableSalesVouchers() {

		return m_applicableSalesVouchers;
	}

	public String getApplicationType() {

		return m_applicationType;
	}

	/**
	 * This returns the live list. Callers must handle entries of any ReferenceableDataObject
	 * subtype.
	 */
	public DataList<DORef<? extends ReferenceableDataObject>> getAppliedCoupons() {

		return m_appliedCoupons;
	}

	public DataList<DORef<? extends ReferenceableDataObject>> getAppliedRewards() {

		return m_appliedRewards;
	}
	
	/**
   * The references to the assembly locations of this order.
   */
  public DataList<PDORef<AssemblyLocation>> getAssemblyLocations() {
    return m_assemblyLocations;
  }

	public void setAssignedArea(final PDORef<Category> assignedArea) {

		checkImmutable();

		checkAndSetChangedValue(
			"assignedArea",
			m_assignedArea,
			assignedArea,
			value -> { m_assignedArea = value; });
	}

	public PDORef<Category> getAssignedArea() {

		return m_assignedArea;
	}

	public void setAvailabilityTracking(Boolean availabilityTracking) {

		checkImmutable();

		checkAndSetChangedValue(
			"availabilityTracking",
			m_availabilityTracking,
			availabilityTracking,
			value -> { m_availabilityTracking = value; });
	}

	public Boolean getAvailabilityTracking() {

		return m_availabilityTracking;
	}

	public void setBarcodeScanner(IDORef<Device2, BarcodeScanningService> barcodeScanner) {

		checkImmutable();

		checkAndSetChangedValue(
			"barcodeScanner",
			m_barcodeScanner,
			barcodeScanner,
			value -> { m_barcodeScanner = value; });
	}

	public IDORef<Device2, BarcodeScanningService> getBarcodeScanner() {

		return m_barcodeScanner;
	}

	/**
	 * The billing status is exposed read-only here.
	 */
	public OrderBillingStatus getBillingStatus() {

		return m_billingStatus;
	}

	/**
	 * The cancelation info and the cancelation reason are separate properties. Setting one does
	 * not touch the other.
	 */
	public void setCancelationInfo(final CancelationInfoForOrder cancelationInfo) {

		checkImmutable();

		checkAndSetChangedValue(
			"cancelationInfo",
			m_cancelationInfo,
			cancelationInfo,
			value -> { m_cancelationInfo = value; });
	}

	public CancelationInfoForOrder getCancelationInfo() {

		return m_cancelationInfo;
	}

	/**
	 * The parameter type is LineItemCancelationReason, although it is stored on the order.
	 */
	public void setCancelationReason(final LineItemCancelationReason cancelationReason) {

		checkImmutable();

		checkAndSetChangedValue(
			"cancelationReason",
			m_cancelationReason,
			cancelationReason,
			value -> { m_cancelationReason = value; });
	}

	public LineItemCancelationReason getCancelationReason() {

		return m_cancelationReason;
	}

	public void setCashDiscount(Discount cashDiscount) {

		checkImmutable();

		checkAndSetChangedValue(
			"cashDiscount",
			m_cashDiscount,
			cashDiscount,
			value -> { m_cashDiscount = value; });
	}

	public Discount getCashDiscount() {

		return m_cashDiscount;
	}

	public void setCheckoutReservationOnSettlement(Boolean checkoutReservationOnSettlement) {

		checkImmutable();

		checkAndSetChangedValue(
			"checkoutReservationOnSettlement",
			m_checkoutReservationOnSettlement,
			checkoutReservationOnSettlement,
			value -> { m_checkoutReservationOnSettlement = value; });
	}

	public Boolean getCheckoutReservationOnSettlement() {

		return m_checkoutReservationOnSettlement;
	}

	public void setCheckoutScale(IDORef<Device2, WeighingService> checkoutScale) {

		checkImmutable();

		checkAndSetChangedValue(
			"checkoutScale",
			m_checkoutScale,
			checkoutScale,
			value -> { m_checkoutScale = value; });
	}

	public IDORef<Device2, WeighingService> getCheckoutScale() {

		return m_checkoutScale;
	}

	/**
	 * The checkout status has no setter in this class. m_checkoutReservationOnSettlement is a
	 * separate Boolean property with its own setter.
	 */
	public CheckoutStatus getCheckoutStatus() {

		return m_checkoutStatus;
	}

	public void setClassType(OrderClassType classType) {

		checkImmutable();

		checkAndSetChangedValue(
			"classType",
			m_classType,
			classType,
			value -> { m_classType = value; });
	}

	public OrderClassType getClassType() {

		return m_classType;
	}

	public void setCombineGoodsOut(Boolean combineGoodsOut) {

		checkImmutable();

		checkAndSetChangedValue(
			"combineGoodsOut",
			m_combineGoodsOut,
			combineGoodsOut,
			value -> { m_combineGoodsOut = value; });
	}

	public Boolean getCombineGoodsOut() {

		return m_combineGoodsOut;
	}

	/**
	 * The means of acquiring this order.
	 */
	public void setCommunicationSource(OriginatingSourceType communicationSource) {

		checkImmutable();

		checkAndSetChangedValue(
			"communicationSource",
			m_communicationSource,
			communicationSource,
			value -> { m_communicationSource = value; });
	}

	public OriginatingSourceType getCommunicationSource() {

		return m_communicationSource;
	}

	public void setCorrespondenceAddress(OrderAddress correspondenceAddress) {

		checkImmutable();

		checkAndSetChangedValue(
			"correspondenceAddress",
			m_correspondenceAddress,
			correspondenceAddress,
			value -> { m_correspondenceAddress = value; });
	}

	public OrderAddress getCorrespondenceAddress() {

		return m_correspondenceAddress;
	}

	public void setCreatePassOnConfirmation(Boolean createPassOnConfirmation) {

		checkImmutable();

		checkAndSetChangedValue(
			"createPassOnConfirmation",
			m_createPassOnConfirmation,
			createPassOnConfirmation,
			value -> { m_createPassOnConfirmation = value; });
	}

	public Boolean getCreatePassOnConfirmation() {

		return m_createPassOnConfirmation;
	}

	public void setCurrentProcessingSlot(final PDORef<Category> currentProcessingSlot) {

		checkImmutable();

		checkAndSetChangedValue(
			"currentProcessingSlot",
			m_currentProcessingSlot,
			currentProcessingSlot,
			value -> { m_currentProcessingSlot = value; });
	}

	public PDORef<Category> getCurrentProcessingSlot() {

		return m_currentProcessingSlot;
	}

	public PDORef<IncomeTransaction> getDefaultInvoice() {

		return m_defaultInvoice;
	}

	public void setDelivery(GoodsDelivery delivery) {

		checkImmutable();

		checkAndSetChangedValue(
			"delivery",
			m_delivery,
			delivery,
			value -> { m_delivery = value; });
	}

	public GoodsDelivery getDelivery() {

		return m_delivery;
	}

	public void setDeliveryAddress(OrderAddress deliveryAddress) {

		checkImmutable();

		checkAndSetChangedValue(
			"deliveryAddress",
			m_deliveryAddress,
			deliveryAddress,
			value -> { m_deliveryAddress = value; });
	}

	public OrderAddress getDeliveryAddress() {

		return m_deliveryAddress;
	}

	public DataList<DeliveryTerms> getDeliveryTerms() {

		return m_deliveryTerms;
	}

	public void setDeliveryType(DeliveryType deliveryType) {

		checkImmutable();

		checkAndSetChangedValue(
			"deliveryType",
			m_deliveryType,
			deliveryType,
			value -> { m_deliveryType = value; });
	}

	public DeliveryType getDeliveryType() {

		return m_deliveryType;
	}

	public void setDestinationStorageLocation(final PDORef<StorageLocation> destinationStorageLocation) {

		checkImmutable();

		checkAndSetChangedValue(
			"destinationStorageLocation",
			m_destinationStorageLocation,
			destinationStorageLocation,
			value -> { m_destinationStorageLocation = value; });
	}

	public PDORef<StorageLocation> getDestinationStorageLocation() {

		return m_destinationStorageLocation;
	}

	public void setDeviceAccount(PDORef<DeviceAccount> deviceAccount) {

		checkImmutable();

		checkAndSetChangedValue(
			"deviceAccount",
			m_deviceAccount,
			deviceAccount,
			value -> { m_deviceAccount = value; });
	}

	public PDORef<DeviceAccount> getDeviceAccount() {

		return m_deviceAccount;
	}

	public void setDocumentPrinter(final IDORef<Device2, PrintingService> documentPrinter) {

		checkImmutable();

		checkAndSetChangedValue(
			"documentPrinter",
			m_documentPrinter,
			documentPrinter,
			value -> { m_documentPrinter = value; });
	}

	public IDORef<Device2, PrintingService> getDocumentPrinter() {

		return m_documentPrinter;
	}

	/**
	 * This setter only guards and stores the value. Nothing here compares the due date with
	 * m_estimatedArrivalDate.
	 */
	public void setDueDate(DateTime dueDate) {

		checkImmutable();

		checkAndSetChangedValue(
			"dueDate",
			m_dueDate,
			dueDate,
			value -> { m_dueDate = value; });
	}

	public DateTime getDueDate() {

		return m_dueDate;
	}

	public void setEmailNotifications(Boolean emailNotifications) {

		checkImmutable();

		checkAndSetChangedValue(
			"emailNotifications",
			m_emailNotifications,
			emailNotifications,
			value -> { m_emailNotifications = value; });
	}

	public Boolean getEmailNotifications() {

		return m_emailNotifications;
	}

	/**
	 * Entity to associate this job with
	 */
	public void setEntity(EntityRef entity) {

		checkImmutable();

		checkAndSetChangedValue(
			"entity",
			m_entity,
			entity,
			value -> { m_entity = value; });
	}

	public EntityRef getEntity() {

		return m_entity;
	}

	public DataList<PDORef<? extends AbstractCategory>> getEntityCategories() {

		return m_entityCategories;
	}

	/**
	 * This returns the live set. Edits made through it change this order's escrow suppliers
	 * directly.
	 */
	public DataSet<PDORef<? extends ContactBase>> getEscrowSuppliers() {

		return m_escrowSuppliers;
	}

	/**
	 * ETA for delivery of goods
	 */
	public void setEstimatedArrivalDate(DateTime estimatedArrivalDate) {

		// This is stored independently of m_dueDate, with no ordering check between the two.
		checkImmutable();

		checkAndSetChangedValue(
			"estimatedArrivalDate",
			m_estimatedArrivalDate,
			estimatedArrivalDate,
			value -> { m_estimatedArrivalDate = value; });
	}

	public DateTime getEstimatedArrivalDate() {

		return m_estimatedArrivalDate;
	}

	public void setExplicitGoodsOutCreation(Boolean explicitGoodsOutCreation) {

		checkImmutable();

		checkAndSetChangedValue(
			"explicitGoodsOutCreation",
			m_explicitGoodsOutCreation,
			explicitGoodsOutCreation,
			value -> { m_explicitGoodsOutCreation = value; });
	}

	public Boolean getExplicitGoodsOutCreation() {

		return m_explicitGoodsOutCreation;
	}

	public void setExternalID(String externalID) {

		checkImmutable();

		checkAndSetChangedValue(
			"externalID",
			m_externalID,
			externalID,
			value -> { m_externalID = value; });
	}

	public String getExternalID() {

		return m_externalID;
	}

	public void setFulfillmentProvider(FulfillmentProvider fulfillmentProvider) {

		checkImmutable();

		checkAndSetChangedValue(
			"fulfillmentProvider",
			m_fulfillmentProvider,
			fulfillmentProvider,
			value -> { m_fulfillmentProvider = value; });
	}

	public FulfillmentProvider getFulfillmentProvider() {

		return m_fulfillmentProvider;
	}

	public void setFulfillmentServiceLevel(FulfillmentServiceLevel fulfillmentServiceLevel) {

		checkImmutable();

		checkAndSetChangedValue(
			"fulfillmentServiceLevel",
			m_fulfillmentServiceLevel,
			fulfillmentServiceLevel,
			value -> { m_fulfillmentServiceLevel = value; });
	}

	public FulfillmentServiceLevel getFulfillmentServiceLevel() {

		return m_fulfillmentServiceLevel;
	}

	/**
	 * The fulfillment status is exposed read-only here.
	 */
	public Status<FulfillmentStatusType> getFulfillmentStatus() {

		return m_fulfillmentStatus;
	}

	public DataSet<FulfillmentUnit> getFulfillmentUnits() {

		return m_fulfillmentUnits;
	}

	public void setGoodsOutType(GoodsOutType goodsOutType) {

		checkImmutable();

		checkAndSetChangedValue(
			"goodsOutType",
			m_goodsOutType,
			goodsOutType,
			value -> { m_goodsOutType = value; });
	}

	public GoodsOutType getGoodsOutType() {

		return m_goodsOutType;
	}

	public Money getGrossAmountBeforeLoyaltyDiscounts() {

		return m_grossAmountBeforeLoyaltyDiscounts;
	}

	public Money getGrossAmountBeforePrimaryDiscountableMarkups() {

		return m_grossAmountBeforePrimaryDiscountableMarkups;
	}

	public Money getGrossAmountBeforePrimaryDiscounts() {

		return m_grossAmountBeforePrimaryDiscounts;
	}

	public Money getGrossAmountBeforePrimaryNonDiscountableMarkups() {

		return m_grossAmountBeforePrimaryNonDiscountableMarkups;
	}

	public Money getGrossAmountBeforeSecondaryDiscountableMarkups() {

		return m_grossAmountBeforeSecondaryDiscountableMarkups;
	}

	public Money getGrossAmountBeforeSecondaryDiscounts() {

		return m_grossAmountBeforeSecondaryDiscounts;
	}

	public Money getGrossAmountBeforeSecondaryNonDiscountableMarkups() {

		return m_grossAmountBeforeSecondaryNonDiscountableMarkups;
	}

	public Money getGrossAmountBeforeServiceSurcharges() {

		return m_grossAmountBeforeServiceSurcharges;
	}

	public Money getGrossDiscount() {

		return m_grossDiscount;
	}

	/**
	 * Setting the amount leaves m_guaranteePaymentPercentage unchanged. A caller that wants both
	 * to agree has to set both.
	 */
	public void setGuaranteePaymentAmount(Money guaranteePaymentAmount) {

		checkImmutable();

		checkAndSetChangedValue(
			"guaranteePaymentAmount",
			m_guaranteePaymentAmount,
			guaranteePaymentAmount,
			value -> { m_guaranteePaymentAmount = value; });
	}

	public Money getGuaranteePaymentAmount() {

		return m_guaranteePaymentAmount;
	}

	/**
	 * Setting the percentage leaves m_guaranteePaymentAmount unchanged.
	 */
	public void setGuaranteePaymentPercentage(FixedPoint6 guaranteePaymentPercentage) {

		checkImmutable();

		checkAndSetChangedValue(
			"guaranteePaymentPercentage",
			m_guaranteePaymentPercentage,
			guaranteePaymentPercentage,
			value -> { m_guaranteePaymentPercentage = value; });
	}

	public FixedPoint6 getGuaranteePaymentPercentage() {

		return m_guaranteePaymentPercentage;
	}

	public Money getHandledAmount() {

		return m_handledAmount;
	}

	/**
	 * Set the invoice address.
	 *
	 * @param invoiceAddress
	 */
	public void setInvoiceAddress(final OrderAddress invoiceAddress) {
		// checkImmutable() comes before checkAndSetChangedValue in every setter, so the guard runs
		// before any write is attempted. Keep this order when adding a setter.
		checkImmutable();
		// The lambda's parameter reuses the field's name and shadows it inside the lambda. Only
		// the "this." prefix makes the assignment reach the field. Without it the lambda would
		// overwrite its own parameter and the setter would quietly change nothing. Every setter in
		// this class follows the same pattern, so keep the prefix when copying one.
		checkAndSetChangedValue("invoiceAddress", m_invoiceAddress, invoiceAddress,
			m_invoiceAddress -> this.m_invoiceAddress = m_invoiceAddress);
	}

	/**
	 * Get the invoice address.
	 *
	 * @return invoiceAddress
	 */
	public OrderAddress getInvoiceAddress() {
		return m_invoiceAddress;
	}

	public void setInvoiceAfterReceipt(final Boolean invoiceAfterReceipt) {
		checkImmutable();
		// The first argument names the property and matches the getter's suffix, for example
		// "invoiceAfterReceipt" for getInvoiceAfterReceipt. The compiler does not check this
		// string, so keep the two in step when renaming.
		checkAndSetChangedValue("invoiceAfterReceipt", m_invoiceAfterReceipt, invoiceAfterReceipt,
			m_invoiceAfterReceipt -> this.m_invoiceAfterReceipt = m_invoiceAfterReceipt);
	}

	public Boolean getInvoiceAfterReceipt() {
		return m_invoiceAfterReceipt;
	}

	public void setInvoiceAfterReturnReceipt(final Boolean invoiceAfterReturnReceipt) {
		checkImmutable();
		checkAndSetChangedValue("invoiceAfterReturnReceipt", m_invoiceAfterReturnReceipt, invoiceAfterReturnReceipt,
				m_invoiceAfterReturnReceipt -> this.m_invoiceAfterReturnReceipt = m_invoiceAfterReturnReceipt);
	}

	public Boolean getInvoiceAfterReturnReceipt() {
		return m_invoiceAfterReturnReceipt;
	}

	public void setInvoiceNetAmounts(final Boolean invoiceNetAmounts) {
		checkImmutable();
		checkAndSetChangedValue("invoiceNetAmounts", m_invoiceNetAmounts, invoiceNetAmounts,
			m_invoiceNetAmounts -> this.m_invoiceNetAmounts = m_invoiceNetAmounts);
	}

	public Boolean getInvoiceNetAmounts() {
		return m_invoiceNetAmounts;
	}

	public void setInvoiceOnDemand(final Boolean invoiceOnDemand) {
		checkImmutable();
		checkAndSetChangedValue("invoiceOnDemand", m_invoiceOnDemand, invoiceOnDemand,
			m_invoiceOnDemand -> this.m_invoiceOnDemand = m_invoiceOnDemand);
	}

	public Boolean getInvoiceOnDemand() {
		return m_invoiceOnDemand;
	}

	public Money getInvoicedAmount() {
		return m_invoicedAmount;
	}

	public DateTime getInvoicedOn() {
		return m_invoicedOn;
	}

	/**
	 * Returns the live list, not a copy. Callers share it with the order.
	 */
	public DataList<PDORef<IncomeTransaction>> getInvoices() {
		return m_invoices;
	}

	public Boolean getIsReturnable() {
		return m_isReturnable;
	}

	/**
	 * Set the label printer.
	 *
	 * @param labelPrinter
	 */
	public void setLabelPrinter(final IDORef<Device2, PrintingService> labelPrinter) {
		checkImmutable();
		checkAndSetChangedValue("labelPrinter", m_labelPrinter, labelPrinter,
			m_labelPrinter -> this.m_labelPrinter = m_labelPrinter);
	}

	/**
	 * Get the label printer.
	 *
	 * @return labelPrinter
	 */
	public IDORef<Device2, PrintingService> getLabelPrinter() {
		return m_labelPrinter;
	}

	/**
	 * Set the last external pricing information.
	 *
	 * @param lastExternalPricingInformation
	 */
	public void setLastExternalPricingInformation(
		final ExternalPricingInformation lastExternalPricingInformation) {
		checkImmutable();
		checkAndSetChangedValue("lastExternalPricingInformation",
			m_lastExternalPricingInformation, lastExternalPricingInformation,
			m_lastExternalPricingInformation -> this.m_lastExternalPricingInformation = m_lastExternalPricingInformation);
	}

	/**
	 * Get the last external pricing information.
	 *
	 * @return lastExternalPricingInformation
	 */
	public ExternalPricingInformation getLastExternalPricingInformation() {
		return m_lastExternalPricingInformation;
	}
	
	/**
	 * The parameter is not final, unlike the other setters. It is only passed on, so this changes
	 * nothing in behaviour.
	 */
	public void setLimitDiscountsToItemsOnInvoice(Boolean limitDiscountsToItemsOnInvoice) {
		checkImmutable();
		checkAndSetChangedValue("limitDiscountsToItemsOnInvoice", m_limitDiscountsToItemsOnInvoice, limitDiscountsToItemsOnInvoice,
			m_limitDiscountsToItemsOnInvoice -> this.m_limitDiscountsToItemsOnInvoice = m_limitDiscountsToItemsOnInvoice);
	}

	public Boolean getLimitDiscountsToItemsOnInvoice() {
		return m_limitDiscountsToItemsOnInvoice;
	}
	
	/**
	 * Types of line items contained in the order.
	 *
	 * @return lineItemTypes
	 */
	public DataEnumSet<LineItemType> getLineItemTypes() {
		return m_lineItemTypes;
	}

	/**
	 * Set the loyalty discount.
	 *
	 * @param loyaltyDiscount
	 */
	public void setLoyaltyDiscount(final Discount loyaltyDiscount) {
		checkImmutable();
		checkAndSetChangedValue("loyaltyDiscount", m_loyaltyDiscount, loyaltyDiscount,
			m_loyaltyDiscount -> this.m_loyaltyDiscount = m_loyaltyDiscount);
	}

	/**
	 * Get the loyalty discount.
	 *
	 * @return loyaltyDiscount
	 */
	public Discount getLoyaltyDiscount() {
		return m_loyaltyDiscount;
	}

	/**
	 * The field is a ContentDataList, but callers only see it as a DataList. It is still the same
	 * instance, so changes made through it reach the order.
	 */
	public DataList<LoyaltyProgramAdjustment> getLoyaltyProgramsAdjustments() {
		return m_loyaltyProgramsAdjustments;
	}

	public Money getNetAmount() {
		return m_netAmount;
	}

	public Money getNetAmountBeforeLoyaltyDiscounts() {
		return m_netAmountBeforeLoyaltyDiscounts;
	}

	public Money getNetAmountBeforePrimaryDiscountableMarkups() {
		return m_netAmountBeforePrimaryDiscountableMarkups;
	}

	public Money getNetAmountBeforePrimaryDiscounts() {
		return m_netAmountBeforePrimaryDiscounts;
	}

	public Money getNetAmountBeforePrimaryNonDiscountableMarkups() {
		return m_netAmountBeforePrimaryNonDiscountableMarkups;
	}

	public Money getNetAmountBeforeSecondaryDiscountableMarkups() {
		return m_netAmountBeforeSecondaryDiscountableMarkups;
	}

	public Money getNetAmountBeforeSecondaryDiscounts() {
		return m_netAmountBeforeSecondaryDiscounts;
	}

	public Money getNetAmountBeforeSecondaryNonDiscountableMarkups() {
		return m_netAmountBeforeSecondaryNonDiscountableMarkups;
	}

	public Money getNetAmountBeforeServiceSurcharges() {
		return m_netAmountBeforeServiceSurcharges;
	}

	/**
	 * Returns the live map. Its keys are plain Strings, so nothing here limits which keys it may
	 * hold.
	 */
	public DataMap<String, Money> getNetAmounts() {
		return m_netAmounts;
	}

	public Money getNetDiscount() {
		return m_netDiscount;
	}

	public String getNumber() {
		return m_number;
	}

	/**
	 * Number of order items already handled.
	 *
	 * @return numberOfHandledItems
	 */
	public Long getNumberOfHandledItems() {
		return m_numberOfHandledItems;
	}

	/**
	 * Total number of order items.
	 *
	 * @return numberOfItems
	 */
	public Long getNumberOfItems() {
		return m_numberOfItems;
	}

	public Long getNumberOfPreparedItems() {
		return m_numberOfPreparedItems;
	}

	public String getOnHoldReason() {
		return m_onHoldReason;
	}

	/**
	 * Date and time of the order.
	 *
	 * @param orderDate
	 */
	public void setOrderDate(final DateTime orderDate) {
		// The order date is settable, while receivedOn has only a getter, so the two can differ.
		checkImmutable();
		checkAndSetChangedValue("orderDate", m_orderDate, orderDate,
			m_orderDate -> this.m_orderDate = m_orderDate);
	}

	/**
	 * Date and time of the order.
	 *
	 * @return orderDate
	 */
	public DateTime getOrderDate() {
		return m_orderDate;
	}

	/**
	 * Set the order origin.
	 *
	 * @param orderOrigin
	 */
	public void setOrderOrigin(final OrderOriginType orderOrigin) {
		checkImmutable();
		checkAndSetChangedValue("orderOrigin", m_orderOrigin, orderOrigin,
			m_orderOrigin -> this.m_orderOrigin = m_orderOrigin);
	}

	/**
	 * Get the order origin.
	 *
	 * @return orderOrigin
	 */
	public OrderOriginType getOrderOrigin() {
		return m_orderOrigin;
	}

	/**
	 * Set the order split status.
	 *
	 * @param orderSplitStatus
	 */
	public void setOrderSplitStatus(final OrderSplitStatus orderSplitStatus) {
		checkImmutable();
		checkAndSetChangedValue("orderSplitStatus", m_orderSplitStatus, orderSplitStatus,
			m_orderSplitStatus -> this.m_orderSplitStatus = m_orderSplitStatus);
	}

	/**
	 * Get the order split status.
	 *
	 * @return orderSplitStatus
	 */
	public OrderSplitStatus getOrderSplitStatus() {
		return m_orderSplitStatus;
	}

	/**
	 * Set the package scale.
	 *
	 * @param packageScale
	 */
	public void setPackageScale(final IDORef<Device2, WeighingService> packageScale) {
		checkImmutable();
		checkAndSetChangedValue("packageScale", m_packageScale, packageScale,
			m_packageScale -> this.m_packageScale = m_packageScale);
	}

	/**
	 * Get the package scale.
	 *
	 * @return packageScale
	 */
	public IDORef<Device2, WeighingService> getPackageScale() {
		return m_packageScale;
	}

	/**
	 * Set the packing list.
	 *
	 * @param packingList
	 */
	public void setPackingList(final PDORef<Document> packingList) {
		checkImmutable();
		checkAndSetChangedValue("packingList", m_packingList, packingList,
			m_packingList -> this.m_packingList = m_packingList);
	}

	/**
	 * Get the packing list.
	 *
	 * @return packingList
	 */
	public PDORef<Document> getPackingList() {
		return m_packingList;
	}

	/**
	 * Set the packing slip.
	 *
	 * @param packingSlip
	 */
	public void setPackingSlip(final String packingSlip) {
		checkImmutable();
		checkAndSetChangedValue("packingSlip", m_packingSlip, packingSlip,
			m_packingSlip -> this.m_packingSlip = m_packingSlip);
	}

	/**
	 * Get the packing slip.
	 *
	 * @return packingSlip
	 */
	public String getPackingSlip() {
		return m_packingSlip;
	}

	public Money getPaidAmount() {
		return m_paidAmount;
	}

	public DateTime getPaidOn() {
		return m_paidOn;
	}

	public Money getPartialPaymentsAmount() {
		return m_partialPaymentsAmount;
	}

	/**
	 * Set the payment data.
	 *
	 * @param paymentData
	 */
	public void setPaymentData(final PaymentData paymentData) {
		checkImmutable();
		checkAndSetChangedValue("paymentData", m_paymentData, paymentData,
			m_paymentData -> this.m_paymentData = m_paymentData);
	}

	/**
	 * Get the payment data.
	 *
	 * @return paymentData
	 */
	public PaymentData getPaymentData() {
		return m_paymentData;
	}

	/**
	 * Set the payment methods.
	 *
	 * @param paymentMethods
	 */
	public void setPaymentMethods(final DataEnumSet<PaymentMethod> paymentMethods) {
		// The whole set is swapped, not merged. Passing a set with fewer methods replaces the
		// earlier one completely.
		checkImmutable();
		checkAndSetChangedValue("paymentMethods", m_paymentMethods, paymentMethods,
			m_paymentMethods -> this.m_paymentMethods = m_paymentMethods);
	}

	/**
	 * Get the payment methods.
	 *
	 * @return paymentMethods
	 */
	public DataEnumSet<PaymentMethod> getPaymentMethods() {
		return m_paymentMethods;
	}

	/**
	 * Returns the live list behind the ContentDataList field, typed as a plain DataList.
	 */
	public DataList<PaymentOption> getPaymentOptions() {
		return m_paymentOptions;
	}

	public PendingOrderCause getPendingOrderCause() {
		return m_pendingOrderCause;
	}

	public Long getPendingOrderCauseParameter() {
		return m_pendingOrderCauseParameter;
	}

	/**
	 * Set the pickup.
	 *
	 * @param pickup
	 */
	public void setPickup(final GoodsPickup pickup) {
		checkImmutable();
		checkAndSetChangedValue("pickup", m_pickup, pickup,
			m_pickup -> this.m_pickup = m_pickup);
	}

	/**
	 * Get the pickup.
	 *
	 * @return pickup
	 */
	public GoodsPickup getPickup() {
		return m_pickup;
	}

	/**
	 * Set the primary discount.
	 *
	 * @param primaryDiscount
	 */
	public void setPrimaryDiscount(final Discount primaryDiscount) {
		checkImmutable();
		checkAndSetChangedValue("primaryDiscount", m_primaryDiscount, primaryDiscount,
			m_primaryDiscount -> this.m_primaryDiscount = m_primaryDiscount);
	}

	/**
	 * Get the primary discount.
	 *
	 * @return primaryDiscount
	 */
	public Discount getPrimaryDiscount() {
		return m_primaryDiscount;
	}

	/**
	 * Set the primary discountable markup.
	 *
	 * @param primaryDiscountableMarkup
	 */
	public void setPrimaryDiscountableMarkup(final Markup primaryDiscountableMarkup) {
		checkImmutable();
		checkAndSetChangedValue("primaryDiscountableMarkup", m_primaryDiscountableMarkup,
			primaryDiscountableMarkup, m_primaryDiscountableMarkup -> this.m_primaryDiscountableMarkup = m_primaryDiscountableMarkup);
	}

	/**
	 * Get the primary discountable markup.
	 *
	 * @return primaryDiscountableMarkup
	 */
	public Markup getPrimaryDiscountableMarkup() {
		return m_primaryDiscountableMarkup;
	}

	/**
	 * Set the primary non-discountable markup.
	 *
	 * @param primaryNonDiscountableMarkup
	 */
	public void setPrimaryNonDiscountableMarkup(final Markup primaryNonDiscountableMarkup) {
		checkImmutable();
		checkAndSetChangedValue("primaryNonDiscountableMarkup", m_primaryNonDiscountableMarkup,
			primaryNonDiscountableMarkup, m_primaryNonDiscountableMarkup -> this.m_primaryNonDiscountableMarkup = m_primaryNonDiscountableMarkup);
	}

	/**
	 * Get the primary non-discountable markup.
	 *
	 * @return primaryNonDiscountableMarkup
	 */
	public Markup getPrimaryNonDiscountableMarkup() {
		return m_primaryNonDiscountableMarkup;
	}

	public void setPrintNotifications(final Boolean printNotifications) {
		checkImmutable();
		checkAndSetChangedValue("printNotifications", m_printNotifications, printNotifications,
			m_printNotifications -> this.m_printNotifications = m_printNotifications);
	}

	public Boolean getPrintNotifications() {
		return m_printNotifications;
	}

	/**
	 * The field is a ContentDataSet and is exposed as a DataSet. Callers share the same instance.
	 */
	public DataSet<ProcessingSlotStatusInformation> getProcessingSlotStatus() {
		return m_processingSlotStatus;
	}

	/**
	 * Passing null here stores null, which differs from false for readers that unbox the value.
	 */
	public void setPutPaymentsOnHold(final Boolean putPaymentsOnHold) {
		checkImmutable();
		checkAndSetChangedValue("putPaymentsOnHold", m_putPaymentsOnHold, putPaymentsOnHold,
			m_putPaymentsOnHold -> this.m_putPaymentsOnHold = m_putPaymentsOnHold);
	}

	public Boolean getPutPaymentsOnHold() {
		return m_putPaymentsOnHold;
	}

	public void setPutTransactionsOnHold(final Boolean putTransactionsOnHold) {
		checkImmutable();
		checkAndSetChangedValue("putTransactionsOnHold", m_putTransactionsOnHold, putTransactionsOnHold,
			m_putTransactionsOnHold -> this.m_putTransactionsOnHold = m_putTransactionsOnHold);
	}

	public Boolean getPutTransactionsOnHold() {
		return m_putTransactionsOnHold;
	}

	/**
	 * Set the receipt printer.
	 *
	 * @param receiptPrinter
	 */
	public void setReceiptPrinter(final IDORef<Device2, PrintingService> receiptPrinter) {
		checkImmutable();
		checkAndSetChangedValue("receiptPrinter", m_receiptPrinter, receiptPrinter,
			m_receiptPrinter -> this.m_receiptPrinter = m_receiptPrinter);
	}

	/**
	 * Get the receipt printer.
	 *
	 * @return receiptPrinter
	 */
	public IDORef<Device2, PrintingService> getReceiptPrinter() {
		return m_receiptPrinter;
	}

	/**
	 * Date and time of order reception.
	 *
	 * @return receivedOn
	 */
	public DateTime getReceivedOn() {
		// There is no setter for this value in this class.
		return m_receivedOn;
	}

	/**
	 * Set the recipient address.
	 *
	 * @param recipientAddress
	 */
	public void setRecipientAddress(final OrderAddress recipientAddress) {
		checkImmutable();
		checkAndSetChangedValue("recipientAddress", m_recipientAddress, recipientAddress,
			m_recipientAddress -> this.m_recipientAddress = m_recipientAddress);
	}

	/**
	 * Get the recipient address.
	 *
	 * @return recipientAddress
	 */
	public OrderAddress getRecipientAddress() {
		return m_recipientAddress;
	}

	/**
	 * Order's reconfirmation settings.
	 *
	 * @return reconfirmationSettings
	 */
	public ReconfirmationSettings getReconfirmationSettings() {
		// The reconfirmation settings object is returned as held, with no setter here.
		return m_reconfirmationSettings;
	}

	public void setRelatedParty(final PDORef<? extends PersistableDataObject> relatedParty) {
		checkImmutable();
		checkAndSetChangedValue("relatedParty", m_relatedParty, relatedParty,
			m_relatedParty -> this.m_relatedParty = m_relatedParty);
	}

	/**
	 * The return type carries the wildcard. Callers cannot pass the result where a reference to
	 * one specific type is required without checking and casting it first.
	 */
	public PDORef<? extends PersistableDataObject> getRelatedParty() {
		return m_relatedParty;
	}

	/**
	 * Set the return address.
	 *
	 * @param returnAddress
	 */
	public void setReturnAddress(final OrderAddress returnAddress) {
		checkImmutable();
		checkAndSetChangedValue("returnAddress", m_returnAddress, returnAddress,
			m_returnAddress -> this.m_returnAddress = m_returnAddress);
	}

	/**
	 * Get the return address.
	 *
	 * @return returnAddress
	 */
	public OrderAddress getReturnAddress() {
		return m_returnAddress;
	}

	public void setRevenueToAccountRep(final Boolean revenueToAccountRep) {
		checkImmutable();
		checkAndSetChangedValue("revenueToAccountRep", m_revenueToAccountRep, revenueToAccountRep,
			m_revenueToAccountRep -> this.m_revenueToAccountRep = m_revenueToAccountRep);
	}

	public Boolean getRevenueToAccountRep() {
		return m_revenueToAccountRep;
	}

	public void setReverseCharge(final Boolean reverseCharge) {
		checkImmutable();
		checkAndSetChangedValue("reverseCharge", m_reverseCharge, reverseCharge,
			m_reverseCharge -> this.m_reverseCharge = m_reverseCharge);
	}

	public Boolean getReverseCharge() {
		return m_reverseCharge;
	}

	/**
	 * Returns the live list of reward invitations, typed as a plain DataList.
	 */
	public DataList<PromotionReward> getRewardInvitations() {
		return m_rewardInvitations;
	}

	/**
	 * Set the sales channel.
	 *
	 * @param salesChannel
	 */
	public void setSalesChannel(final PDORef<SalesChannel> salesChannel) {
		checkImmutable();
		checkAndSetChangedValue("salesChannel", m_salesChannel, salesChannel,
			m_salesChannel -> this.m_salesChannel = m_salesChannel);
	}

	/**
	 * Get the sales channel.
	 *
	 * @return salesChannel
	 */
	public PDORef<SalesChannel> getSalesChannel() {
		return m_salesChannel;
	}

	/**
	 * Set the sales order type.
	 *
	 * @param salesOrderType
	 */
	public void setSalesOrderType(final SalesOrderType salesOrderType) {
		checkImmutable();
		checkAndSetChangedValue("salesOrderType", m_salesOrderType, salesOrderType,
			m_salesOrderType -> this.m_salesOrderType = m_salesOrderType);
	}

	/**
	 * Get the sales order type.
	 *
	 * @return salesOrderType
	 */
	public SalesOrderType getSalesOrderType() {
		return m_salesOrderType;
	}

	/**
	 * Types of sales in the order.
	 *
	 * @return salesTypes
	 */
	public DataEnumSet<SalesType> getSalesTypes() {
		return m_salesTypes;
	}

	/**
	 * Set the secondary discount.
	 *
	 * @param secondaryDiscount
	 */
	public void setSecondaryDiscount(final Discount secondaryDiscount) {
		checkImmutable();
		checkAndSetChangedValue("secondaryDiscount", m_secondaryDiscount, secondaryDiscount,
			m_secondaryDiscount -> this.m_secondaryDiscount = m_secondaryDiscount);
	}

	/**
	 * Get the secondary discount.
	 *
	 * @return secondaryDiscount
	 */
	public Discount getSecondaryDiscount() {
		return m_secondaryDiscount;
	}

  /**
   * Returns a list of price rules that were deselected by the user.
   */
  public DataList<PDORef<PriceRule>> getUserDeselectedPriceRules()
  {
    // This returns the field itself, not a copy, so a change made to the list is a change to this
    // order. The field is final and has no setter, so this list instance stays the same for the
    // life of the object.
    return m_userDeselectedPriceRules;
  }

  /**
   * Returns a list of coupons that were selected by the user.
   */
  public DataList<DORef<? extends ReferenceableDataObject>> getUserSelectedCoupons()
  {
    return m_userSelectedCoupons;
  }

  /**
   * Returns a list of price rules that were selected by the user.
   */
  public DataList<PDORef<PriceRule>> getUserSelectedPriceRules()
  {
    return m_userSelectedPriceRules;
  }

  /**
   * Returns a list of rewards that were selected by the user.
   */
  public DataList<DORef<? extends ReferenceableDataObject>> getUserSelectedRewards()
  {
    return m_userSelectedRewards;
  }

  /**
   * Returns a list of sales vouchers that were selected by the user.
   */
  public DataList<PDORef<SalesVoucher>> getUserSelectedSalesVouchers()
  {
    return m_userSelectedSalesVouchers;
  }

  /**
   * The amount of this order that is not yet paid.
   */
  public Money getUnpaidAmount()
  {
    return m_unpaidAmount;
  }

  /**
   * Returns the amount that is not reconciled.
   */
  public Money getUnreconciledAmount()
  {
    return m_unreconciledAmount;
  }

  public Money getUsableGuaranteePaymentAmount()
  {
    return m_usableGuaranteePaymentAmount;
  }

  public void setSecondaryDiscountableMarkup(Markup p_markup)
  {
    // The immutability check runs before checkAndSetChangedValue, so if that check aborts, the
    // field is never assigned and no change goes through. Every setter in this class keeps the
    // same order, and a new setter should too.
    checkImmutable();
    // The property name is a string literal spelled like the field without its m_ prefix. The
    // compiler does not tie it to the field, so renaming the field or the accessor leaves this
    // string as it was unless it is edited by hand. The field is written only through the lambda,
    // so checkAndSetChangedValue decides whether and when the assignment happens.
    checkAndSetChangedValue("secondaryDiscountableMarkup", m_secondaryDiscountableMarkup, p_markup, v -> m_secondaryDiscountableMarkup = v);
  }

  public Markup getSecondaryDiscountableMarkup()
  {
    return m_secondaryDiscountableMarkup;
  }

  public void setSecondaryNonDiscountableMarkup(Markup p_markup)
  {
    checkImmutable();
    checkAndSetChangedValue("secondaryNonDiscountableMarkup", m_secondaryNonDiscountableMarkup, p_markup, v -> m_secondaryNonDiscountableMarkup = v);
  }

  public Markup getSecondaryNonDiscountableMarkup()
  {
    return m_secondaryNonDiscountableMarkup;
  }

  public void setSendAcknowledgement(Boolean p_sendAcknowledgement)
  {
    checkImmutable();
    checkAndSetChangedValue("sendAcknowledgement", m_sendAcknowledgement, p_sendAcknowledgement, v -> m_sendAcknowledgement = v);
  }

  public Boolean getSendAcknowledgement()
  {
    return m_sendAcknowledgement;
  }

  public void setSendConfirmation(Boolean p_sendConfirmation)
  {
    checkImmutable();
    checkAndSetChangedValue("sendConfirmation", m_sendConfirmation, p_sendConfirmation, v -> m_sendConfirmation = v);
  }

  public Boolean getSendConfirmation()
  {
    return m_sendConfirmation;
  }

  public void setSendDeliveryAdvice(Boolean p_sendDeliveryAdvice)
  {
    checkImmutable();
    checkAndSetChangedValue("sendDeliveryAdvice", m_sendDeliveryAdvice, p_sendDeliveryAdvice, v -> m_sendDeliveryAdvice = v);
  }

  public Boolean getSendDeliveryAdvice()
  {
    return m_sendDeliveryAdvice;
  }

  public void setSendReturnConfirmation(Boolean p_sendReturnConfirmation)
  {
    checkImmutable();
    checkAndSetChangedValue("sendReturnConfirmation", m_sendReturnConfirmation, p_sendReturnConfirmation, v -> m_sendReturnConfirmation = v);
  }

  public Boolean getSendReturnConfirmation()
  {
    return m_sendReturnConfirmation;
  }

  public void setSeparateDeliveryNote(Boolean p_separateDeliveryNote)
  {
    checkImmutable();
    checkAndSetChangedValue("separateDeliveryNote", m_separateDeliveryNote, p_separateDeliveryNote, v -> m_separateDeliveryNote = v);
  }

  public Boolean getSeparateDeliveryNote()
  {
    return m_separateDeliveryNote;
  }

  /**
   * The return type is DataList although the field is a ContentDataList, so callers see only the
   * DataList operations on the same object.
   */
  public DataList<ServiceSurcharge> getServiceSurcharges()
  {
    return m_serviceSurcharges;
  }

  public void setSettlement(PDORef<Settlement> p_settlement)
  {
    checkImmutable();
    checkAndSetChangedValue("settlement", m_settlement, p_settlement, v -> m_settlement = v);
  }

  public PDORef<Settlement> getSettlement()
  {
    return m_settlement;
  }

  public DateTime getShippedOn()
  {
    return m_shippedOn;
  }

  public void setShippingLabel(String p_shippingLabel)
  {
    checkImmutable();
    checkAndSetChangedValue("shippingLabel", m_shippingLabel, p_shippingLabel, v -> m_shippingLabel = v);
  }

  public String getShippingLabel()
  {
    return m_shippingLabel;
  }

  public void setStorageLocation(PDORef<StorageLocation> p_storageLocation)
  {
    checkImmutable();
    checkAndSetChangedValue("storageLocation", m_storageLocation, p_storageLocation, v -> m_storageLocation = v);
  }

  public PDORef<StorageLocation> getStorageLocation()
  {
    return m_storageLocation;
  }

  public String getSummary()
  {
    return m_summary;
  }

  /**
   * The map itself is returned, so entries a caller puts or removes change this order's tax
   * amounts. The field is final with no setter, so the map instance is never replaced.
   */
  public DataMap<String, Money> getTaxAmounts()
  {
    return m_taxAmounts;
  }

  public void setTaxExempt(Boolean p_taxExempt)
  {
    checkImmutable();
    checkAndSetChangedValue("taxExempt", m_taxExempt, p_taxExempt, v -> m_taxExempt = v);
  }

  public Boolean getTaxExempt()
  {
    return m_taxExempt;
  }

  public Money getTaxFreeAmount()
  {
    return m_taxFreeAmount;
  }

  public Boolean getTaxLiable()
  {
    return m_taxLiable;
  }

  public Boolean getThirdCountry()
  {
    return m_thirdCountry;
  }

  public void setTip(Tip p_Tip)
  {
    checkImmutable();
    checkAndSetChangedValue("tip", m_tip, p_Tip, v -> m_tip = v);
  }

  public Tip getTip()
  {
    return m_tip;
  }

  public Money getTotalAmount()
  {
    return m_totalAmount;
  }

  public Money getTotalTax()
  {
    return m_totalTax;
  }

  public void setTrackAssembly(Boolean p_trackAssembly)
  {
    checkImmutable();
    checkAndSetChangedValue("trackAssembly", m_trackAssembly, p_trackAssembly, v -> m_trackAssembly = v);
  }

  public Boolean getTrackAssembly()
  {
    return m_trackAssembly;
  }

  public void setTrackClaimConfirmation(Boolean p_trackClaimConfirmation)
  {
    checkImmutable();
    checkAndSetChangedValue("trackClaimConfirmation", m_trackClaimConfirmation, p_trackClaimConfirmation, v -> m_trackClaimConfirmation = v);
  }

  public Boolean getTrackClaimConfirmation()
  {
    return m_trackClaimConfirmation;
  }

  public void setTrackCompletion(Boolean p_trackCompletion)
  {
    checkImmutable();
    checkAndSetChangedValue("trackCompletion", m_trackCompletion, p_trackCompletion, v -> m_trackCompletion = v);
  }

  public Boolean getTrackCompletion()
  {
    return m_trackCompletion;
  }

  public void setTrackConfirmation(Boolean p_trackConfirmation)
  {
    checkImmutable();
    checkAndSetChangedValue("trackConfirmation", m_trackConfirmation, p_trackConfirmation, v -> m_trackConfirmation = v);
  }

  public Boolean getTrackConfirmation()
  {
    return m_trackConfirmation;
  }

  public void setTrackDelivery(Boolean p_trackDelivery)
  {
    checkImmutable();
    checkAndSetChangedValue("trackDelivery", m_trackDelivery, p_trackDelivery, v -> m_trackDelivery = v);
  }

  public Boolean getTrackDelivery()
  {
    return m_trackDelivery;
  }

  public void setTrackDispatchReadiness(Boolean p_trackDispatchReadiness)
  {
    checkImmutable();
    checkAndSetChangedValue("trackDispatchReadiness", m_trackDispatchReadiness, p_trackDispatchReadiness, v -> m_trackDispatchReadiness = v);
  }

  public Boolean getTrackDispatchReadiness()
  {
    return m_trackDispatchReadiness;
  }

  public void setTrackOTCDelivery(Boolean p_trackOTCDelivery)
  {
    checkImmutable();
    checkAndSetChangedValue("trackOTCDelivery", m_trackOTCDelivery, p_trackOTCDelivery, v -> m_trackOTCDelivery = v);
  }

  public Boolean getTrackOTCDelivery()
  {
    return m_trackOTCDelivery;
  }

  public void setTrackPurchaseConfirmation(Boolean p_trackPurchaseConfirmation)
  {
    checkImmutable();
    checkAndSetChangedValue("trackPurchaseConfirmation", m_trackPurchaseConfirmation, p_trackPurchaseConfirmation, v -> m_trackPurchaseConfirmation = v);
  }

  public Boolean getTrackPurchaseConfirmation()
  {
    return m_trackPurchaseConfirmation;
  }

  public void setTrackPurchaseDelivery(Boolean p_trackPurchaseDelivery)
  {
    checkImmutable();
    checkAndSetChangedValue("trackPurchaseDelivery", m_trackPurchaseDelivery, p_trackPurchaseDelivery, v -> m_trackPurchaseDelivery = v);
  }

  public Boolean getTrackPurchaseDelivery()
  {
    return m_trackPurchaseDelivery;
  }

  public void setTrackPurchasePayments(Boolean p_trackPurchasePayments)
  {
    checkImmutable();
    checkAndSetChangedValue("trackPurchasePayments", m_trackPurchasePayments, p_trackPurchasePayments, v -> m_trackPurchasePayments = v);
  }

  public Boolean getTrackPurchasePayments()
  {
    return m_trackPurchasePayments;
  }

  public void setTrackPurchaseReceipt(Boolean p_trackPurchaseReceipt)
  {
    checkImmutable();
    checkAndSetChangedValue("trackPurchaseReceipt", m_trackPurchaseReceipt, p_trackPurchaseReceipt, v -> m_trackPurchaseReceipt = v);
  }

  public Boolean getTrackPurchaseReceipt()
  {
    return m_trackPurchaseReceipt;
  }

  public void setTrackPurchaseReturnDelivery(Boolean p_trackPurchaseReturnDelivery)
  {
    checkImmutable();
    checkAndSetChangedValue("trackPurchaseReturnDelivery", m_trackPurchaseReturnDelivery, p_trackPurchaseReturnDelivery, v -> m_trackPurchaseReturnDelivery = v);
  }

  public Boolean getTrackPurchaseReturnDelivery()
  {
    return m_trackPurchaseReturnDelivery;
  }

  public void setTrackPurchaseReturnReceipt(Boolean p_trackPurchaseReturnReceipt)
  {
    checkImmutable();
    checkAndSetChangedValue("trackPurchaseReturnReceipt", m_trackPurchaseReturnReceipt, p_trackPurchaseReturnReceipt, v -> m_trackPurchaseReturnReceipt = v);
  }

  public Boolean getTrackPurchaseReturnReceipt()
  {
    return m_trackPurchaseReturnReceipt;
  }

  public void setTrackReceipt(Boolean p_trackReceipt)
  {
    checkImmutable();
    checkAndSetChangedValue("trackReceipt", m_trackReceipt, p_trackReceipt, v -> m_trackReceipt = v);
  }

  public Boolean getTrackReceipt()
  {
    return m_trackReceipt;
  }

  public void setTrackReservationEnd(Boolean p_trackReservationEnd)
  {
    checkImmutable();
    checkAndSetChangedValue("trackReservationEnd", m_trackReservationEnd, p_trackReservationEnd, v -> m_trackReservationEnd = v);
  }

  public Boolean getTrackReservationEnd()
  {
    return m_trackReservationEnd;
  }

  public void setTrackReservationStart(Boolean p_trackReservationStart)
  {
    checkImmutable();
    checkAndSetChangedValue("trackReservationStart", m_trackReservationStart, p_trackReservationStart, v -> m_trackReservationStart = v);
  }

  public Boolean getTrackReservationStart()
  {
    return m_trackReservationStart;
  }

  public void setTrackReturnDelivery(Boolean p_trackReturnDelivery)
  {
    checkImmutable();
    checkAndSetChangedValue("trackReturnDelivery", m_trackReturnDelivery, p_trackReturnDelivery, v -> m_trackReturnDelivery = v);
  }

  public Boolean getTrackReturnDelivery()
  {
    return m_trackReturnDelivery;
  }

  public void setTrackReturnReceipt(Boolean p_trackReturnReceipt)
  {
    checkImmutable();
    checkAndSetChangedValue("trackReturnReceipt", m_trackReturnReceipt, p_trackReturnReceipt, v -> m_trackReturnReceipt = v);
  }

  public Boolean getTrackReturnReceipt()
  {
    return m_trackReturnReceipt;
  }

  public void setType(OrderType p_type)
  {
    checkImmutable();
    checkAndSetChangedValue("type", m_type, p_type, v -> m_type = v);
  }

  public OrderType getType()
  {
    return m_type;
  }

  public void setUseClientSidePrinting(Boolean p_useClientSidePrinting)
  {
    checkImmutable();
    checkAndSetChangedValue("useClientSidePrinting", m_useClientSidePrinting, p_useClientSidePrinting, v -> m_useClientSidePrinting = v);
  }

  public Boolean getUseClientSidePrinting()
  {
    return m_useClientSidePrinting;
  }

  public void setWaitForReturn(Boolean p_waitForReturn)
  {
    checkImmutable();
    checkAndSetChangedValue("waitForReturn", m_waitForReturn, p_waitForReturn, v -> m_waitForReturn = v);
  }

  public Boolean getWaitForReturn()
  {
    return m_waitForReturn;
  }

  /**
   * This is the HasAttachments accessor. It returns the final attachments list itself, typed as
   * DataList, so callers work on the order's own list.
   */
  @Override
  public DataList<Attachment> getAttachments()
  {
    return m_attachments;
  }

	@Override
	protected void observingChanged(boolean observing)
	{
		// Every field is handed to checkForObserving together with the property name it is
		// published under, so a field added to this class needs its own line here; a field left
		// out is skipped when observation is switched on or off. The name string has to match the
		// property as it is exposed, not the Java field name with its m_ prefix.
		checkForObserving(observing, "accountRepresentative", m_accountRepresentative);
		checkForObserving(observing, "additionalInvoiceInformation", m_additionalInvoiceInformation);
		checkForObserving(observing, "applicableSalesVouchers", m_applicableSalesVouchers);
		checkForObserving(observing, "appliedCoupons", m_appliedCoupons);
		checkForObserving(observing, "appliedRewards", m_appliedRewards);
		checkForObserving(observing, "assemblyLocations", m_assemblyLocations);
		checkForObserving(observing, "billingStatus", m_billingStatus);
		checkForObserving(observing, "cancelationInfo", m_cancelationInfo);
		checkForObserving(observing, "cashDiscount", m_cashDiscount);
		checkForObserving(observing, "correspondenceAddress", m_correspondenceAddress);
		checkForObserving(observing, "delivery", m_delivery);
		checkForObserving(observing, "deliveryAddress", m_deliveryAddress);
		checkForObserving(observing, "deliveryTerms", m_deliveryTerms);
		checkForObserving(observing, "dueDate", m_dueDate);
		checkForObserving(observing, "entity", m_entity);
		checkForObserving(observing, "entityCategories", m_entityCategories);
		checkForObserving(observing, "escrowSuppliers", m_escrowSuppliers);
		checkForObserving(observing, "estimatedArrivalDate", m_estimatedArrivalDate);
		checkForObserving(observing, "fulfillmentStatus", m_fulfillmentStatus);
		checkForObserving(observing, "fulfillmentUnits", m_fulfillmentUnits);
		checkForObserving(observing, "invoiceAddress", m_invoiceAddress);
		checkForObserving(observing, "invoicedOn", m_invoicedOn);
		checkForObserving(observing, "invoices", m_invoices);
		checkForObserving(observing, "lastExternalPricingInformation", m_lastExternalPricingInformation);
		checkForObserving(observing, "lineItemTypes", m_lineItemTypes);
		checkForObserving(observing, "loyaltyDiscount", m_loyaltyDiscount);
		checkForObserving(observing, "loyaltyProgramsAdjustments", m_loyaltyProgramsAdjustments);
		checkForObserving(observing, "netAmounts", m_netAmounts);
		checkForObserving(observing, "orderDate", m_orderDate);
		checkForObserving(observing, "orderSplitStatus", m_orderSplitStatus);
		checkForObserving(observing, "paidOn", m_paidOn);
		checkForObserving(observing, "paymentData", m_paymentData);
		checkForObserving(observing, "paymentMethods", m_paymentMethods);
		checkForObserving(observing, "paymentOptions", m_paymentOptions);
		checkForObserving(observing, "pickup", m_pickup);
		checkForObserving(observing, "primaryDiscount", m_primaryDiscount);
		checkForObserving(observing, "primaryDiscountableMarkup", m_primaryDiscountableMarkup);
		checkForObserving(observing, "primaryNonDiscountableMarkup", m_primaryNonDiscountableMarkup);
		checkForObserving(observing, "processingSlotStatus", m_processingSlotStatus);
		checkForObserving(observing, "receivedOn", m_receivedOn);
		checkForObserving(observing, "recipientAddress", m_recipientAddress);
		checkForObserving(observing, "reconfirmationSettings", m_reconfirmationSettings);
		checkForObserving(observing, "returnAddress", m_returnAddress);
		checkForObserving(observing, "rewardInvitations", m_rewardInvitations);
		checkForObserving(observing, "salesTypes", m_salesTypes);
		checkForObserving(observing, "secondaryDiscount", m_secondaryDiscount);
		checkForObserving(observing, "secondaryDiscountableMarkup", m_secondaryDiscountableMarkup);
		checkForObserving(observing, "secondaryNonDiscountableMarkup", m_secondaryNonDiscountableMarkup);
		checkForObserving(observing, "serviceSurcharges", m_serviceSurcharges);
		checkForObserving(observing, "shippedOn", m_shippedOn);
		checkForObserving(observing, "taxAmounts", m_taxAmounts);
		checkForObserving(observing, "tip", m_tip);
		checkForObserving(observing, "userDeselectedPriceRules", m_userDeselectedPriceRules);
		checkForObserving(observing, "userSelectedCoupons", m_userSelectedCoupons);
		checkForObserving(observing, "userSelectedPriceRules", m_userSelectedPriceRules);
		checkForObserving(observing, "userSelectedRewards", m_userSelectedRewards);
		checkForObserving(observing, "userSelectedSalesVouchers", m_userSelectedSalesVouchers);
		checkForObserving(observing, "attachments", m_attachments);
		// The superclass runs only after this class's own fields have been handled, so the Job
		// fields are switched last, both when observation starts and when it stops.
		super.observingChanged(observing);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public DisplayObject _createDisplayObject() {
		// The transform is looked up by the class name joined to the target type with "##".
		// Renaming this class without updating that key breaks the lookup, and the same holds for
		// the DisplayInfo variant below.
		return (DisplayObject)JSONTransformator.transformWithName( "com.n4.framework.metacompany.jobs.Order##DisplayObject",this,true,null);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	protected DisplayInfo _createDisplayInfo() {
		// This uses the same lookup scheme as the display object, with the DisplayInfo suffix in
		// place of DisplayObject.
		return (DisplayInfo)JSONTransformator.transformWithName( "com.n4.framework.metacompany.jobs.Order##DisplayInfo",this,true,null);
	}
	public PrimarySecondaryQueueCommand<com.n4.framework.metacompany.jobs.Order, DataList<? extends PersistableDataObject>> getCreateCommand(DataList<com.n4.framework.metacompany.jobs.LineItem> lineItems, Long version)
	{
		if (lineItems == null)
		{
			// A null list is replaced by an empty one, so the create command always receives a
			// line item list, even if it is empty, and never null.
			lineItems = new DataList<com.n4.framework.metacompany.jobs.LineItem>();
		}
		
		if (version == null)
		{
			// A missing version defaults to 1, so callers can pass null for a new order. Any
			// non-null value, including zero or a negative number, is passed on unchanged.
			version = 1L;
		}
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("lineItems", lineItems);
		parameters.put("version", version);
		
		PrimarySecondaryQueueCommand<com.n4.framework.metacompany.jobs.Order, DataList<? extends PersistableDataObject>> command = new PrimarySecondaryQueueCommand<com.n4.framework.metacompany.jobs.Order, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.CreateOrderAndLineItemsCommand", PersistenceOperation.CREATE, "create", false, parameters, s_allowedSecondaryCommands_create);
		// Both create parameters are applied with the same flag value and in the same order as
		// they are put into the map, line items first and version second.
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{ new ApplyCommandParameter(0x80, null, lineItems), new ApplyCommandParameter(0x80, null, version) });
		// The string passed here is the key used for the line items in the parameters map above.
		// If either one is renamed, the other has to change with it.
		command.applyCreateParameterToPersistenceCoordinator("lineItems");
		return command;
	}
	public PrimaryQueueCommand<com.n4.framework.metacompany.jobs.Order, DataList<? extends PersistableDataObject>> getCreateAndProcessCommand(DataList<com.n4.framework.metacompany.jobs.LineItem> lineItems)
	{
		if (lineItems == null)
		{
			// As in getCreateCommand, null becomes an empty list. This command takes no version
			// parameter, so only the line items are put in the map and applied.
			lineItems = new DataList<com.n4.framework.metacompany.jobs.LineItem>();
		}
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("lineItems", lineItems);
		// The create commands pass false in this argument, where every other command builder in
		// this class passes true.
		PrimaryQueueCommand<com.n4.framework.metacompany.jobs.Order, DataList<? extends PersistableDataObject>> command = new PrimaryQueueCommand<com.n4.framework.metacompany.jobs.Order, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.CreateAndProcessOrderCommand", PersistenceOperation.CREATE, "createAndProcess", false, parameters, s_allowedSecondaryCommands_createAndProcess);
		command.setApplyCommandParameters(new ApplyCommandParameter[]
				{ new ApplyCommandParameter(0x80, null, lineItems)});
				command.applyCreateParameterToPersistenceCoordinator("lineItems");
		return command;
	}
	public PrimarySecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>> getAddLineItemsCommand(DataList<com.n4.framework.metacompany.jobs.LineItem> lineItems)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		// Unlike the two create builders, this one has no null check. The list is put into the map
		// and applied exactly as given, and HashMap accepts a null value.
		parameters.put("lineItems", lineItems);
		
		PrimarySecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>> command = new PrimarySecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.AddLineItemsCommand", PersistenceOperation.OTHER, "addLineItems", true, parameters, s_allowedSecondaryCommands_addLineItems);
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{ new ApplyCommandParameter(0x80, null, lineItems) });
		command.applyCreateParameterToPersistenceCoordinator("lineItems");
		return command;
	}
	
	public PrimaryBatchQueueCommand<Void, Void> getAddProcessingSlotCommand(DataSet<FulfillmentUnitItem> pools, GoodsDispatch processingSlot)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("unitItems", pools);
		// Only this overload adds a goodsDispatch entry, and the dispatch is not among the applied
		// parameters, only the pools are. Both overloads build the same command class, under the
		// same name and with the same allowed secondary commands.
		parameters.put("goodsDispatch", processingSlot);
		
		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this,"n4.metacompany.jobs.orders.commands.AddProcessingSlotCommand",PersistenceOperation.OTHER,"addProcessingSlot",true,parameters,s_allowedSecondaryCommands_addProcessingSlot);
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{ new ApplyCommandParameter(0x80, null, pools) });
		return command;
	}
	
	public PrimaryBatchQueueCommand<Void, Void> getAddProcessingSlotCommand(DataSet<FulfillmentUnitItem> pools)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		// Here the goodsDispatch key is left out of the map entirely rather than stored as null,
		// so the command sees no such entry at all.
		parameters.put("unitItems", pools);
		
		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this,"n4.metacompany.jobs.orders.commands.AddProcessingSlotCommand",PersistenceOperation.OTHER,"addProcessingSlot",true,parameters,s_allowedSecondaryCommands_addProcessingSlot);
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{ new ApplyCommandParameter(0x80, null, pools) });
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getCreateProcessingSlotsCommand()
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		
		// This command takes no parameters and no list of allowed secondary commands, and no apply
		// parameters are set on it.
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.jobs.orders.commands.CreateProcessingSlotsCommand",PersistenceOperation.OTHER,"createProcessingSlots",true,parameters);
		return command;
	}
	public SecondaryBatchQueueCommand<Void, Void> getAddAssemblySlipsCommand(DataList<OrderAssemblySlipEDIFormat> ediData)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("ediData", ediData);
		
		// This is a secondary batch command, built without an allowed secondary list. Only the EDI
		// data is passed, and it is applied as the single parameter.
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.AddAssemblySlipsCommand", PersistenceOperation.OTHER, "addAssemblySlips", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]
				{ new ApplyCommandParameter(0x80, null, ediData) });
				return command;
	}
	public BatchableQueueableCommand<Void, Void> getGeneratePickupCodesCommand()
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		
		// Like createProcessingSlots, this command has an empty parameter map and no apply
		// parameters.
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.jobs.orders.commands.GeneratePickupCodesCommand",PersistenceOperation.OTHER,"generatePickupCodes",true,parameters);
		return command;
	}
	public PrimaryBatchQueueCommand<Void, Void> getUpdateOrderCommand(String name, String description)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("name", name);
		parameters.put("description", description);
		
		// The name and description go into the map unchecked, null included, and nothing is
		// registered as an apply parameter.
		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this,"n4.metacompany.jobs.orders.commands.UpdateOrderCommand",PersistenceOperation.OTHER,"updateOrder",true,parameters,s_allowedSecondaryCommands_updateOrder);
		return command;
	}
	public PrimarySecondaryBatchQueueCommand<Void, Void> getChangeStatusCommand(Status<JobStatusType> status)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("status", status);
		
		// The new status is both stored in the map and applied. The command may be primary or
		// secondary and carries its own list of allowed secondary commands.
		PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.OrderChangeStatusCommand", PersistenceOperation.OTHER, "changeStatus", true, parameters, s_allowedSecondaryCommands_changeStatus);
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{ new ApplyCommandParameter(0x80, null, status) });
		return command;
	}
	
	public SecondaryBatchQueueCommand<Void, Void> getSetResponsibleContactCommand(ContactRef responsibleContact)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("responsibleContact", responsibleContact);
		
		// The responsible contact goes into the map as given, and no apply parameter is set.
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,"n4.metacompany.jobs.orders.commands.OrderSetResponsibleCommand",PersistenceOperation.OTHER,"setResponsible",true,parameters);
		return command;
	}
	public SecondaryBatchQueueCommand<Void, Void> getSetRecipientAddressCommand(OrderAddress address)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		// All the address setters use the same key, "address". They differ only in the command
		// class and the command name, so those two values have to stay paired when a setter is
		// copied.
		parameters.put("address", address);
		
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetRecipientAddressCommand", PersistenceOperation.OTHER, "setRecipientAddress", true, parameters);
		return command;
	}
	public SecondaryBatchQueueCommand<Void, Void> getSetDeliveryAddressCommand(OrderAddress address)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("address", address);
		
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetDeliveryAddressCommand", PersistenceOperation.OTHER, "setDeliveryAddress", true, parameters);
		return command;
	}
	public SecondaryBatchQueueCommand<Void, Void> getSetDeliveryCommand(GoodsDelivery delivery)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		// The delivery is stored under "delivery" rather than "address", although the setter has
		// the same shape as the address setters around it.
		parameters.put("delivery", delivery);
		
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetDeliveryCommand", PersistenceOperation.OTHER, "setDelivery", true, parameters);
		return command;
	}
	public SecondaryBatchQueueCommand<Void, Void> getSetInvoiceAddressCommand(OrderAddress address)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("address", address);
		
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetInvoiceAddressCommand", PersistenceOperation.OTHER, "setInvoiceAddress", true, parameters);
		return command;
	}
	public SecondaryBatchQueueCommand<Void, Void> getSetCorrespondenceAddressCommand(OrderAddress address)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("address", address);
		
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetCorrespondenceAddressCommand", PersistenceOperation.OTHER, "setCorrespondenceAddress", true, parameters);
		return command;
	}
	public SecondaryBatchQueueCommand<Void, Void> getSetReturnAddressCommand(OrderAddress address)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("address", address);
		
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetReturnAddressCommand", PersistenceOperation.OTHER, "setReturnAddress", true, parameters);
		return command;
	}

    /**
     * The key "accountOwner" is the name the command reads this value by. Keys in the other
     * factories follow the same rule, so renaming a Java parameter is harmless but changing a key
     * string is not.
     */
    public SecondaryBatchQueueCommand<Void, Void> getSetAccountOwnerCommand(final IDORef<IndividualContact, ProfessionalIdentity> accountOwner) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("accountOwner", accountOwner);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetAccountOwnerCommand", PersistenceOperation.OTHER, "setAccountOwner", true, parameters);
    }

    public SecondaryBatchQueueCommand<Void, Void> getSetAccountRepresentativeCommand(final AccountRepresentative representative) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("representative", representative);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetAccountRepresentativeCommand", PersistenceOperation.OTHER, "setAccountRepresentative", true, parameters);
    }

    public SecondaryBatchQueueCommand<Void, Void> getSetRelatedPartyCommand(final PDORef<? extends PersistableDataObject> relatedParty) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("relatedParty", relatedParty);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetRelatedPartyCommand", PersistenceOperation.OTHER, "setRelatedParty", true, parameters);
    }

    public SecondaryBatchQueueCommand<Void, Void> getSetAssignedAreaCommand(final PDORef<Category> area) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("area", area);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetAssignedAreaCommand", PersistenceOperation.OTHER, "setAssignedArea", true, parameters);
    }

    /**
     * The key differs from the parameter name. The value goes in as "currentProcessingSlot", so a
     * rename of newProcessingSlot needs no change here.
     */
    public SecondaryBatchQueueCommand<Void, Void> getSetCurrentProcessingSlotCommand(final PDORef<Category> newProcessingSlot) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("currentProcessingSlot", newProcessingSlot);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetCurrentProcessingSlotCommand", PersistenceOperation.OTHER, "setCurrentProcessingSlot", true, parameters);
    }

    /**
     * Built as a primary command and paired with
     * s_allowedSecondaryCommands_setProcessingSlotStatus. That list ties it to the slot-assignment
     * command from getSetCurrentProcessingSlotCommand.
     */
    public PrimaryBatchQueueCommand<Void, Void> getSetProcessingSlotStatusCommand(final PDORef<Category> processingSlot, final ProcessingSlotStatus status) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("processingSlot", processingSlot);
        parameters.put("status", status);
        final PrimaryBatchQueueCommand<Void, Void> result = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetProcessingSlotStatusCommand", PersistenceOperation.OTHER, "setProcessingSlotStatus", true, parameters, s_allowedSecondaryCommands_setProcessingSlotStatus);
        // The slot and the status go both into the named map and into the apply parameters, listed
        // in the same order as the method arguments. Keep both places in step when a parameter is
        // added or reordered.
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, processingSlot),
            new ApplyCommandParameter(128, null, status)
        });
        return result;
    }

    /**
     * Built as a plain batchable command with no allowed-secondary list, yet it still attaches
     * apply parameters for the slot and the pickup.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateProcessingSlotGoodsPickupCommand(final PDORef<Category> processingSlot, final GoodsPickup goodsPickup) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("processingSlot", processingSlot);
        parameters.put("goodsPickup", goodsPickup);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.UpdateProcessingSlotGoodsPickupCommand", PersistenceOperation.OTHER, "updateProcessingSlotGoodsPickup", true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, processingSlot),
            new ApplyCommandParameter(128, null, goodsPickup)
        });
        return result;
    }

    /**
     * Takes a list of set operations rather than a single value, so one command can carry several
     * status changes for processing slots. The whole list is one apply parameter.
     */
    public PrimaryBatchQueueCommand<Void, Void> getUpdateProcessingSlotStatusSetCommand(final DataList<SetOperation<ProcessingSlotStatusInformation>> operations) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("operations", operations);
        final PrimaryBatchQueueCommand<Void, Void> result = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.UpdateProcessingSlotStatusSetCommand", PersistenceOperation.OTHER, "updateProcessingSlotStatusSet", true, parameters, s_allowedSecondaryCommands_updateProcessingSlotStatusSet);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, operations)
        });
        return result;
    }

    public PrimarySecondaryBatchQueueCommand<Void, Void> getChangeFulfillmentStatusCommand(final Status<FulfillmentStatusType> status) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("status", status);
        return new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ChangeFulfillmentStatusCommand", PersistenceOperation.OTHER, "changeFulfillmentStatus", true, parameters, s_allowedSecondaryCommands_changeFulfillmentStatus);
    }

    public SecondaryBatchQueueCommand<Void, Void> getSetDueDateCommand(final DateTime dueDate) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("dueDate", dueDate);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetDueDateCommand", PersistenceOperation.OTHER, "setDueDate", true, parameters);
    }

    /**
     * The key is "defaultInvoice", not the parameter name. The class string has an "Internal"
     * prefix that the method string "setDefaultInvoice" lacks. Both must match the command exactly
     * as named.
     */
    public SecondaryBatchQueueCommand<Void, Void> getSetDefaultInvoiceCommand(final PDORef<IncomeTransaction> invoice) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("defaultInvoice", invoice);
        return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.InternalSetDefaultInvoiceCommand", PersistenceOperation.OTHER, "setDefaultInvoice", true, parameters);
    }

    /**
     * The billing status and the list of invoices travel in one command, so they are set together
     * in a single step. No apply parameters are attached.
     */
    public BatchableQueueableCommand<Void, Void> getSetBillingStatusCommand(final OrderBillingStatus billingStatus, final DataList<PDORef<IncomeTransaction>> invoices) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("billingStatus", billingStatus);
        parameters.put("invoices", invoices);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetBillingStatusCommand", PersistenceOperation.OTHER, "setBillingStatus", true, parameters);
    }

    /**
     * The key is "checkoutStatus", not the parameter name. Like getChangeFulfillmentStatusCommand,
     * this builds the primary-secondary variant, paired with
     * s_allowedSecondaryCommands_setCheckoutStatus.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getSetCheckoutStatusCommand(final CheckoutStatus status) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("checkoutStatus", status);
        final PrimarySecondaryBatchQueueCommand<Void, Void> result = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetCheckoutStatusCommand", PersistenceOperation.OTHER, "setCheckoutStatus", true, parameters, s_allowedSecondaryCommands_setCheckoutStatus);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, status)
        });
        return result;
    }

    /**
     * One of the few factories whose second type argument is a list of persistable objects instead
     * of Void, so callers get a typed command they can read that list from.
     */
    public SecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>> getSetEntityCommand(final EntityRef entity) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("entity", entity);
        return new SecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.SetEntityCommand", PersistenceOperation.OTHER, "setEntity", true, parameters);
    }

    public BatchableQueueableCommand<Void, Void> getSetPickupCommand(final GoodsPickup pickup) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("pickup", pickup);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetPickupCommand", PersistenceOperation.OTHER, "setPickup", true, parameters);
    }

    /**
     * HashMap accepts null values. A null argument here and in the other single-value factories is
     * stored as an explicit null under its key, not left out of the map.
     */
    public BatchableQueueableCommand<Void, Void> getSetExternalIDCommand(final String externalID) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("externalID", externalID);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetExternalIDCommand", PersistenceOperation.OTHER, "setExternalID", true, parameters);
    }

    public BatchableQueueableCommand<Void, Void> getSetSalesChannelCommand(final PDORef<SalesChannel> salesChannel) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("salesChannel", salesChannel);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetSalesChannelCommand", PersistenceOperation.OTHER, "setSalesChannel", true, parameters);
    }

    public BatchableQueueableCommand<Void, Void> getSetDeliveryTypeCommand(final DeliveryType deliveryType) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("deliveryType", deliveryType);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetDeliveryTypeCommand", PersistenceOperation.OTHER, "setDeliveryType", true, parameters);
    }

    public BatchableQueueableCommand<Void, Void> getSetShippingLabelCommand(final String shippingLabel) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("shippingLabel", shippingLabel);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetShippingLabelCommand", PersistenceOperation.OTHER, "setShippingLabel", true, parameters);
    }

    public BatchableQueueableCommand<Void, Void> getSetPackingSlipCommand(final String packingSlip) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("packingSlip", packingSlip);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetPackingSlipCommand", PersistenceOperation.OTHER, "setPackingSlip", true, parameters);
    }

    public BatchableQueueableCommand<Void, Void> getSetPackingListCommand(final PDORef<Document> packingList) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("packingList", packingList);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetPackingListCommand", PersistenceOperation.OTHER, "setPackingList", true, parameters);
    }

    public BatchableQueueableCommand<Void, Void> getSetEstimatedArrivalDateCommand(final DateTime estimatedArrivalDate) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("estimatedArrivalDate", estimatedArrivalDate);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetEstimatedArrivalDateCommand", PersistenceOperation.OTHER, "setEstimatedArrivalDate", true, parameters);
    }

    /**
     * Takes a list of set operations on fulfillment units, passed whole as one apply parameter, so
     * several units can change in one command.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateFulfillmentUnitsCommand(final DataList<SetOperation<FulfillmentUnit>> operations) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("operations", operations);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.UpdateFulfillmentUnitsCommand", PersistenceOperation.OTHER, "updateFulfillmentUnits", true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, operations)
        });
        return result;
    }

    /**
     * The amount and the percentage are both stored, so a caller may supply either or both. Any
     * rule between them lives in the command, not here.
     */
    public BatchableQueueableCommand<Void, Void> getSetGuaranteePaymentAmountCommand(final Money guaranteePaymentAmount, final FixedPoint6 guaranteePaymentPercentage) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("guaranteePaymentAmount", guaranteePaymentAmount);
        parameters.put("guaranteePaymentPercentage", guaranteePaymentPercentage);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetGuaranteePaymentAmountCommand", PersistenceOperation.OTHER, "setGuaranteePaymentAmount", true, parameters);
    }

    /**
     * The provider and its service level are set by one command, so they cannot be applied
     * separately through this factory.
     */
    public BatchableQueueableCommand<Void, Void> getSetFulfillmentProviderCommand(final FulfillmentProvider fulfillmentProvider, final FulfillmentServiceLevel fulfillmentServiceLevel) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("fulfillmentProvider", fulfillmentProvider);
        parameters.put("fulfillmentServiceLevel", fulfillmentServiceLevel);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetFulfillmentProviderCommand", PersistenceOperation.OTHER, "setFulfillmentProvider", true, parameters);
    }

    public BatchableQueueableCommand<Void, Void> getSetStorageLocationCommand(final PDORef<StorageLocation> storageLocation) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("storageLocation", storageLocation);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetStorageLocationCommand", PersistenceOperation.OTHER, "setStorageLocation", true, parameters);
    }

    public BatchableQueueableCommand<Void, Void> getSetDestinationStorageLocationCommand(final PDORef<StorageLocation> destinationStorageLocation) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("destinationStorageLocation", destinationStorageLocation);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetDestinationStorageLocationCommand", PersistenceOperation.OTHER, "setDestinationStorageLocation", true, parameters);
    }

    /**
     * Delivery terms are passed as a whole list, not as set operations, and the list is also the
     * single apply parameter.
     */
    public BatchableQueueableCommand<Void, Void> getSetDeliveryTermsCommand(final DataList<DeliveryTerms> deliveryTerms) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("deliveryTerms", deliveryTerms);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetDeliveryTermsCommand", PersistenceOperation.OTHER, "setDeliveryTerms", true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, deliveryTerms)
        });
        return result;
    }

    /**
     * Same shape as getSetDeliveryTermsCommand: the full list of payment options goes both into
     * the map and into the apply parameters.
     */
    public BatchableQueueableCommand<Void, Void> getSetPaymentOptionsCommand(final DataList<PaymentOption> paymentOptions) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("paymentOptions", paymentOptions);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetPaymentOptionsCommand", PersistenceOperation.OTHER, "setPaymentOptions", true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, paymentOptions)
        });
        return result;
    }

    public BatchableQueueableCommand<Void, Void> getSetDeviceAccountCommand(final PDORef<DeviceAccount> deviceAccount) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("deviceAccount", deviceAccount);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetDeviceAccountCommand", PersistenceOperation.OTHER, "setDeviceAccount", true, parameters);
    }

    /**
     * Boxed Boolean, so null is a possible third value next to true and false, stored as an
     * explicit null entry.
     */
    public BatchableQueueableCommand<Void, Void> getSetLimitDiscountsToItemsOnInvoiceCommand(final Boolean limitDiscountsToItemsOnInvoice) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("limitDiscountsToItemsOnInvoice", limitDiscountsToItemsOnInvoice);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetLimitDiscountsToItemsOnInvoiceCommand", PersistenceOperation.OTHER, "setLimitDiscountsToItemsOnInvoice", true, parameters);
    }

    public BatchableQueueableCommand<Void, Void> getSetUseClientSidePrintingCommand(final Boolean useClientSidePrinting) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("useClientSidePrinting", useClientSidePrinting);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetUseClientSidePrintingCommand", PersistenceOperation.OTHER, "setUseClientSidePrinting", true, parameters);
    }

    /**
     * Paired with s_allowedSecondaryCommands_setPaymentData, which names the two payment
     * transaction commands.
     */
    public PrimaryBatchQueueCommand<Void, Void> getSetPaymentDataCommand(final PaymentData paymentData) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("paymentData", paymentData);
        final PrimaryBatchQueueCommand<Void, Void> result = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetPaymentDataCommand", PersistenceOperation.OTHER, "setPaymentData", true, parameters, s_allowedSecondaryCommands_setPaymentData);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, paymentData)
        });
        return result;
    }

    public BatchableQueueableCommand<Void, Void> getSetTipCommand(final Tip tip) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("tip", tip);
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetTipCommand", PersistenceOperation.OTHER, "setTip", true, parameters);
    }

    /**
     * Unlike most single-value setters in this class, this one and getSetTaxExemptCommand also
     * attach their flag as an apply parameter.
     */
    public BatchableQueueableCommand<Void, Void> getSetReverseChargeCommand(final Boolean reverseCharge) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("reverseCharge", reverseCharge);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetReverseChargeCommand", PersistenceOperation.OTHER, "setReverseCharge", true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, reverseCharge)
        });
        return result;
    }

    public BatchableQueueableCommand<Void, Void> getSetTaxExemptCommand(final Boolean taxExempt) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("taxExempt", taxExempt);
        final BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetTaxExemptCommand", PersistenceOperation.OTHER, "setTaxExempt", true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, taxExempt)
        });
        return result;
    }

    /**
     * Both overloads use the same command class and method string and differ only in the map. Here
     * "value" is stored, but the apply parameters carry only the markup type.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualMarkupCommand(final MarkupType type, final ManualPriceAdjustment value) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("type", type);
        parameters.put("value", value);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> result = new BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.SetManualMarkupCommand", PersistenceOperation.OTHER, "setManualMarkup", true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, type)
        });
        return result;
    }

    /**
     * This overload puts no "value" key in the map at all, so a lookup of "value" on this map
     * yields null. The type is still passed as the sole apply parameter, matching the two-argument
     * form.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualMarkupCommand(final MarkupType type) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("type", type);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> result = new BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.SetManualMarkupCommand", PersistenceOperation.OTHER, "setManualMarkup", true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, type)
        });
        return result;
    }

    /**
     * Both overloads build the same command name and the same apply parameters. They differ only
     * in whether the map holds a "value" key. Passing a null value here stores "value" mapped to
     * null, which is not the same map as the one-argument overload builds.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualDiscountCommand(final DiscountType type, final ManualPriceAdjustment value) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("type", type);
        parameterMap.put("value", value);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.jobs.orders.commands.SetManualDiscountCommand",
                PersistenceOperation.OTHER, "setManualDiscount", true, parameterMap);

        // Only the discount type goes into the apply parameters. The value travels in the
        // parameter map alone.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, type),
        });

        return command;
    }

    /**
     * Variant of the manual discount command that passes only the discount type, without a value.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualDiscountCommand(final DiscountType type) {

        // No "value" key is put, so this map has exactly one entry.
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("type", type);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.jobs.orders.commands.SetManualDiscountCommand",
                PersistenceOperation.OTHER, "setManualDiscount", true, parameterMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, type),
        });

        return command;
    }

    /**
     * Sets the manual loyalty points of this {@link Order} for the given {@link LoyaltyProgram}.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualLoyaltyPointsCommand(final PDORef<LoyaltyProgram> program, final ManualLoyaltyPoints value) {
        // As with the discount overloads, a null value here is still put under "value", while the
        // one-argument overload leaves the key out.
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("program", program);
        parameterMap.put("value", value);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.jobs.orders.commands.SetManualLoyaltyPointsCommand",
                PersistenceOperation.OTHER, "setManualLoyaltyPoints", true, parameterMap);

        // Only the program goes into the apply parameters, in both overloads.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, program),
        });

        return command;
    }

    /**
     * Variant of the manual loyalty points command that passes only the program, without a value.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualLoyaltyPointsCommand(final PDORef<LoyaltyProgram> program) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("program", program);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.jobs.orders.commands.SetManualLoyaltyPointsCommand",
                PersistenceOperation.OTHER, "setManualLoyaltyPoints", true, parameterMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, program),
        });

        return command;
    }

    /**
     * Sets a manual service surcharge of the given type on this order. Like the discount and
     * loyalty overloads, the type is the only apply parameter, and the value is carried in the
     * map.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualServiceSurchargeCommand(final IncomeKeywordType surchargeType, final ManualServiceSurcharge value) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("surchargeType", surchargeType);
        parameterMap.put("value", value);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.jobs.orders.commands.SetManualServiceSurchargeCommand",
                PersistenceOperation.OTHER, "setManualServiceSurcharge", true, parameterMap);

        // The value is left out of the apply parameters on purpose, matching the one-argument
        // overload below.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, surchargeType),
        });

        return command;
    }

    /**
     * Variant of the manual service surcharge command that passes only the surcharge type, without a value.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualServiceSurchargeCommand(final IncomeKeywordType surchargeType) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("surchargeType", surchargeType);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.jobs.orders.commands.SetManualServiceSurchargeCommand",
                PersistenceOperation.OTHER, "setManualServiceSurcharge", true, parameterMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, surchargeType),
        });

        return command;
    }

    /**
     * Sets the loyalty points of the given program used for payment on this {@link Order}.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetPointsUsedForPaymentCommand(
            final PDORef<LoyaltyProgram> program, final Long pointsToUse) {
        // pointsToUse is a boxed Long, so null is accepted. It is stored as a null map value and a
        // null apply parameter instead of failing here.
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("program", program);
        parameterMap.put("pointsToUse", pointsToUse);

        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.jobs.orders.commands.SetPointsUsedForPaymentCommand",
                PersistenceOperation.OTHER, "setPointsUsedForPayment", true, parameterMap);

        // Unlike the manual-value commands, both the program and the amount go into the apply
        // parameters, program first. The array is ordered, so keep this order.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, program),
                new ApplyCommandParameter(128, null, pointsToUse),
        });

        return command;
    }

    /**
     * Selects and deselects price adjustment applications of this {@link Order}.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getChangeSelectedPriceAdjustmentsCommand(final DataSet<IDORef<Order, PriceAdjustmentApplication>> select,
                                                                                                                               final DataSet<IDORef<Order, PriceAdjustmentApplication>> deselect) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("select", select);
        parameterMap.put("deselect", deselect);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.jobs.orders.commands.ChangeSelectedPriceAdjustmentsCommand",
                PersistenceOperation.OTHER, "changeSelectedPriceAdjustments", true, parameterMap);
        // select comes before deselect in the array. Keep this order when editing, since both
        // elements have the same form.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, select),
                new ApplyCommandParameter(128, null, deselect),});
        return command;
    }

    public BatchableQueueableCommand<Void, Void> getChangeUserSelectedPriceRulesCommand(final DataList<PDORef<PriceRule>> selected, final DataList<PDORef<PriceRule>> deslected) {
        Map<String, Object> parameterMap = new HashMap<>();
        // The map keys are "userSelectedPriceRules" and "userDeselectedPriceRules", not the Java
        // parameter names. Rename the parameters freely, but not the keys.
        parameterMap.put("userSelectedPriceRules", selected);
        parameterMap.put("userDeselectedPriceRules", deslected);
        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.ChangeUserSelectedPriceRulesCommand", PersistenceOperation.OTHER,
                "changeUserSelectedPriceRules", true, parameterMap);

        // The selected list comes first and the deselected list second, as in the other
        // select/deselect commands.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, selected),
                new ApplyCommandParameter(128, null, deslected)});

        return command;
    }

    /**
     * Same shape as the price-adjustment selection command: two sets keyed "select" and
     * "deselect", passed in that order as apply parameters.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getChangeSelectedLoyaltyRewardsCommand(
            final DataSet<IDORef<Order, LoyaltyRewardApplication>> select,
            final DataSet<IDORef<Order, LoyaltyRewardApplication>> deselect) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("select", select);
        parameterMap.put("deselect", deselect);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.jobs.orders.commands.ChangeSelectedLoyaltyRewardsCommand",
                PersistenceOperation.OTHER, "changeSelectedLoyaltyRewards", true, parameterMap);
        // select first, then deselect. Both sets are also put into the map under the same names.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, select),
                new ApplyCommandParameter(128, null, deselect),});
        return command;
    }

    /**
     * Same shape as the price-adjustment and loyalty-reward selection commands, for
     * service-surcharge applications.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getChangeSelectedServiceSurchargesCommand(
            final DataSet<IDORef<Order, ServiceSurchargeApplication>> select,
            final DataSet<IDORef<Order, ServiceSurchargeApplication>> deselect) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("select", select);
        parameterMap.put("deselect", deselect);
        final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> command = new BatchableQueueableCommand<>(
                this, "n4.metacompany.jobs.orders.commands.ChangeSelectedServiceSurchargesCommand",
                PersistenceOperation.OTHER, "changeSelectedServiceSurcharges", true, parameterMap);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, select),
                new ApplyCommandParameter(128, null, deselect),});
        return command;
    }


    /**
     * The whole coupon list is one map entry and one apply parameter. An empty list is still put
     * and sent.
     */
    public BatchableQueueableCommand<Void, Void> getSetUserSelectedCouponsCommand(final DataList<DORef<? extends ReferenceableDataObject>> selectedCoupons) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("userSelectedCoupons", selectedCoupons);
        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.SetUserSelectedCouponsCommand", PersistenceOperation.OTHER,
                "setUserSelectedCoupons", true, parameterMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, selectedCoupons)});

        return command;
    }

    /**
     * Same shape as the coupon command: a single list under "userSelectedRewards", also passed as
     * the only apply parameter.
     */
    public BatchableQueueableCommand<Void, Void> getSetUserSelectedRewardsCommand(final DataList<DORef<? extends ReferenceableDataObject>> selectedRewards) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("userSelectedRewards", selectedRewards);
        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.SetUserSelectedRewardsCommand", PersistenceOperation.OTHER,
                "setUserSelectedRewards", true, parameterMap);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, selectedRewards)});
        return command;
    }

    /**
     * Same shape as the coupon and reward commands, keyed "userSelectedSalesVouchers".
     */
    public BatchableQueueableCommand<Void, Void> getSetUserSelectedSalesVouchersCommand(final DataList<PDORef<SalesVoucher>> selectedSalesVouchers) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("userSelectedSalesVouchers", selectedSalesVouchers);
        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.SetUserSelectedSalesVouchesCommand",
                PersistenceOperation.OTHER, "setUserSelectedSalesVouchers", true, parameterMap);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, selectedSalesVouchers)});
        return command;
    }

    public BatchableQueueableCommand<Void, Void> getUpdateDevicesCommand(final IDORef<Device2, PrintingService> documentPrinter,
                                                                         final IDORef<Device2, PrintingService> receiptPrinter,
                                                                         final IDORef<Device2, PrintingService> labelPrinter,
                                                                         final IDORef<Device2, BarcodeScanningService> barcodeScanner,
                                                                         final IDORef<Device2, WeighingService> checkoutScale,
                                                                         final IDORef<Device2, WeighingService> packageScale) {
        // Each of the six references may be null, and every key is still put, so the map always
        // has six entries. No apply-command parameters are set for this command.
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("documentPrinter", documentPrinter);
        parameterMap.put("receiptPrinter", receiptPrinter);
        parameterMap.put("labelPrinter", labelPrinter);
        parameterMap.put("barcodeScanner", barcodeScanner);
        parameterMap.put("checkoutScale", checkoutScale);
        parameterMap.put("packageScale", packageScale);
        return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.orders.commands.UpdateDevicesCommand",
                PersistenceOperation.OTHER, "updateDevices", true, parameterMap);
    }

    /**
     * All 28 arguments are Boolean and passed by position, so swapping two of them still compiles.
     * Check call sites against the map keys below.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateProcessingSettingsCommand(final Boolean allowPartialDelivery,
            final Boolean trackDelivery,
            final Boolean trackReceipt,
            final Boolean trackReturnDelivery,
            final Boolean trackReturnReceipt,
            final Boolean waitForReturn,
            final Boolean emailNotifications,
            final Boolean printNotifications,
            final Boolean putTransactionsOnHold,
            final Boolean putPaymentsOnHold,
            final Boolean sendAcknowledgement,
            final Boolean sendConfirmation,
            final Boolean sendReturnConfirmation,
            final Boolean availabilityTracking,
            final Boolean trackDispatchReadiness,
            final Boolean combineGoodsOut,
            final Boolean separateDeliveryNote,
            final Boolean invoiceAfterReceipt,
            final Boolean invoiceAfterReturnReceipt,
            final Boolean trackConfirmation,
            final Boolean trackClaimConfirmation,
            final Boolean explicitGoodsOutCreation,
            final Boolean invoiceOnDemand,
            final Boolean invoiceNetAmounts,
            final Boolean trackCompletion,
            final Boolean trackAssembly,
            final Boolean sendDeliveryAdvice,
            final Boolean revenueToAccountRep
    ) {
        // All 28 keys are put whether or not the value is null. A null Boolean is stored as a null
        // value, a third state beside true and false. No apply-command parameters are set.
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("allowPartialDelivery", allowPartialDelivery);
        parameterMap.put("trackDelivery", trackDelivery);
        parameterMap.put("trackReceipt", trackReceipt);
        parameterMap.put("trackReturnDelivery", trackReturnDelivery);
        parameterMap.put("trackReturnReceipt", trackReturnReceipt);
        parameterMap.put("waitForReturn", waitForReturn);
        parameterMap.put("emailNotifications", emailNotifications);
        parameterMap.put("printNotifications", printNotifications);
        parameterMap.put("putTransactionsOnHold", putTransactionsOnHold);
        parameterMap.put("putPaymentsOnHold", putPaymentsOnHold);
        parameterMap.put("sendAcknowledgement", sendAcknowledgement);
        parameterMap.put("sendConfirmation", sendConfirmation);
        parameterMap.put("sendReturnConfirmation", sendReturnConfirmation);
        parameterMap.put("availabilityTracking", availabilityTracking);
        parameterMap.put("trackDispatchReadiness", trackDispatchReadiness);
        parameterMap.put("combineGoodsOut", combineGoodsOut);
        parameterMap.put("separateDeliveryNote", separateDeliveryNote);
        parameterMap.put("invoiceAfterReceipt", invoiceAfterReceipt);
        parameterMap.put("invoiceAfterReturnReceipt", invoiceAfterReturnReceipt);
        parameterMap.put("trackConfirmation", trackConfirmation);
        parameterMap.put("trackClaimConfirmation", trackClaimConfirmation);
        parameterMap.put("explicitGoodsOutCreation", explicitGoodsOutCreation);
        parameterMap.put("invoiceOnDemand", invoiceOnDemand);
        parameterMap.put("invoiceNetAmounts", invoiceNetAmounts);
        parameterMap.put("trackCompletion", trackCompletion);
        parameterMap.put("trackAssembly", trackAssembly);
        parameterMap.put("sendDeliveryAdvice", sendDeliveryAdvice);
        parameterMap.put("revenueToAccountRep", revenueToAccountRep);
        return new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand", PersistenceOperation.OTHER,
                "updateProcessingSettings", true, parameterMap);
    }


    public BatchableQueueableCommand<Void, Void> getUpdateRevenueToAccountRepCommand(final Boolean revenueToAccountRep) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("revenueToAccountRep", revenueToAccountRep);
        // This reuses the command class and name of the full processing-settings command, but the
        // map holds only this one key. Every other setting is absent from the map rather than
        // present with a null value, so adding the other keys with nulls would give a different
        // map from the one sent now.
        return new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand", PersistenceOperation.OTHER,
                "updateProcessingSettings", true, parameterMap);
    }

    /**
     * Reservation counterpart of the processing-settings command. Its seven keys share the names
     * sendAcknowledgement, sendConfirmation, printNotifications and emailNotifications with the
     * general settings command.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateReservationProcessingSettingsCommand(final Boolean sendAcknowledgement,
                                                                                               final Boolean sendConfirmation, final Boolean printNotifications, final Boolean emailNotifications,
                                                                                               final Boolean trackReservationStart, final Boolean trackReservationEnd, final Boolean createPassOnConfirmation) {
        // All seven keys are always put, null values included.
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("sendAcknowledgement", sendAcknowledgement);
        parameterMap.put("sendConfirmation", sendConfirmation);
        parameterMap.put("printNotifications", printNotifications);
        parameterMap.put("emailNotifications", emailNotifications);
        parameterMap.put("trackReservationStart", trackReservationStart);
        parameterMap.put("trackReservationEnd", trackReservationEnd);
        parameterMap.put("createPassOnConfirmation", createPassOnConfirmation);
        return new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.UpdateReservationProcessingSettingsCommand",
                PersistenceOperation.OTHER, "updateReservationProcessingSettings", true, parameterMap);
    }

    /**
     * Purchase-order counterpart of the processing-settings command. emailNotifications,
     * printNotifications and trackClaimConfirmation use the same key names as the general settings
     * command.
     */
    public BatchableQueueableCommand<Void, Void> getUpdatePurchaseOrderProcessingSettingsCommand(final Boolean trackPurchaseConfirmation,
                                                                                                 final Boolean trackPurchaseDelivery, final Boolean trackPurchaseReceipt, final Boolean trackPurchaseReturnDelivery,
                                                                                                 final Boolean trackPurchaseReturnReceipt, final Boolean emailNotifications, final Boolean printNotifications,
                                                                                                 final Boolean trackClaimConfirmation, final Boolean trackPurchasePayments) {
        // All nine keys are always put, null values included. No apply-command parameters are set.
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("trackPurchaseConfirmation", trackPurchaseConfirmation);
        parameterMap.put("trackPurchaseDelivery", trackPurchaseDelivery);
        parameterMap.put("trackPurchaseReceipt", trackPurchaseReceipt);
        parameterMap.put("trackPurchaseReturnDelivery", trackPurchaseReturnDelivery);
        parameterMap.put("trackPurchaseReturnReceipt", trackPurchaseReturnReceipt);
        parameterMap.put("emailNotifications", emailNotifications);
        parameterMap.put("printNotifications", printNotifications);
        parameterMap.put("trackClaimConfirmation", trackClaimConfirmation);
        parameterMap.put("trackPurchasePayments", trackPurchasePayments);
        return new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.UpdatePurchaseOrderProcessingSettingsCommand",
                PersistenceOperation.OTHER, "updatePurchaseOrderProcessingSettings", true, parameterMap);
    }

    /**
     * Unlike the processing-settings commands, this single flag is also passed as an apply
     * parameter, so a null here reaches both the map and the array.
     */
    public BatchableQueueableCommand<Void, Void> getSetTrackOTCDeliveryCommand(final Boolean trackOTCDelivery) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("trackOTCDelivery", trackOTCDelivery);

        BatchableQueueableCommand<Void, Void> command =
                new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetTrackOTCDeliveryCommand", PersistenceOperation.OTHER,
                        "setTrackOTCDelivery", true, parameterMap);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, trackOTCDelivery)});
        return command;
    }

    /**
     * The whole list of set operations is one map entry and one apply parameter. Its elements are
     * passed on in list order.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateEscrowSuppliersCommand(
            final DataList<SetOperation<PDORef<? extends ContactBase>>> operations) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("operations", operations);

        BatchableQueueableCommand<Void, Void> command =
                new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.orders.commands.UpdateEscrowSuppliersCommand",
                        PersistenceOperation.OTHER, "updateEscrowSuppliers", true, parameterMap);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, operations)});
        return command;
    }

    /**
     * The pricing information object is both the only map entry and the only apply parameter. A
     * null is passed through as a null in both places.
     */
    public BatchableQueueableCommand<Void, Void> getSetLastExternalPricingInformationCommand(final ExternalPricingInformation lastExternalPricingInformation) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("lastExternalPricingInformation", lastExternalPricingInformation);

        BatchableQueueableCommand<Void, Void> command =
                new BatchableQueueableCommand<>(this,
                        "n4.metacompany.jobs.orders.commands.OrderSetLastExternalPricingInformationCommand",
                        PersistenceOperation.OTHER, "setLastExternalPricingInformation", true, parameterMap);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, lastExternalPricingInformation)});
        return command;
    }

    /**
     * The map key is "additionalInvoiceInformation", not the Java parameter name.
     */
    public BatchableQueueableCommand<Void, Void> getSetAdditionalInvoiceInformationCommand(final DataList<AdditionalInvoiceInformation> orderAdditionalInvoiceInformation) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("additionalInvoiceInformation", orderAdditionalInvoiceInformation);

        BatchableQueueableCommand<Void, Void> command =
                new BatchableQueueableCommand<>(this,
                        "n4.metacompany.jobs.orders.commands.OrderSetAdditionalInvoiceInformationCommand",
                        PersistenceOperation.OTHER, "setAdditionalInvoiceInformation", true, parameterMap);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, orderAdditionalInvoiceInformation)});
        return command;
    }

    /**
     * Builds the command that sets the settlement of this order. Secondary commands allowed for it
     * come from s_allowedSecondaryCommands_setSettlement.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getSetSettlementCommand(final PDORef<Settlement> settlement) {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("settlement", settlement);

        // This is the only factory that passes false for the boolean argument. It is also the only
        // one that builds a PrimarySecondaryBatchQueueCommand, taking the allowed secondary
        // commands for setSettlement. Keep both if the command type is changed.
        return new PrimarySecondaryBatchQueueCommand<>(this,
                "n4.metacompany.jobs.orders.commands.SetOrderSettlementCommand",
                PersistenceOperation.OTHER, "setSettlement", false, parameterMap, s_allowedSecondaryCommands_setSettlement);
    }

    /**
     * Builds the command carrying the given split status in the map under "orderSplitStatus". A
     * null status is stored as a null value.
     */
    public SecondaryBatchQueueCommand<Void, Void> getSetOrderSplitStatusCommand(
            final OrderSplitStatus orderSplitStatus
    ) {
        Map<String, Object> parameterMap = new HashMap<>();

        parameterMap.put("orderSplitStatus", orderSplitStatus);

        // Returned as a SecondaryBatchQueueCommand rather than a BatchableQueueableCommand. No
        // apply-command parameters are set on it.
        SecondaryBatchQueueCommand<Void, Void> command =
                new SecondaryBatchQueueCommand<>(this,
                        "n4.metacompany.jobs.orders.commands.SetOrdeSplitStatusCommand",
                        PersistenceOperation.OTHER, "setOrderSplitStatus", true, parameterMap);
        return command;
    }

	/**
	 * Builds the change-order command with an explicit version and cancellation reason. The reason
	 * goes into the map but not into the apply parameters; the version goes into both.
	 */
	public PrimarySecondaryBatchQueueCommand<Void,
	DataList<? extends PersistableDataObject>> getChangeOrderCommand( DataList<LineItem> add,
			DataList<PDORef<LineItem>> cancel, ChangedOrder change, OrderChangeIntent intent,
			LineItemCancelationReason cancellation, Long orderVersion )
	{
		// A null version is treated as 1, the same value the shorter overload always uses.
		if( orderVersion == null )
		{
			orderVersion = 1L;
		}
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "add", add );
		parameters.put( "cancel", cancel );
		parameters.put( "change", change );
		parameters.put( "intent", intent );
		// The key is spelled "cancelationReason", not after the parameter name; a map lookup under
		// any other spelling finds nothing.
		parameters.put( "cancelationReason", cancellation );
		parameters.put( "version", orderVersion );

		PrimarySecondaryBatchQueueCommand<Void,DataList<? extends PersistableDataObject>> command =
				new PrimarySecondaryBatchQueueCommand<Void,DataList<? extends PersistableDataObject>>
		( this, "n4.metacompany.jobs.orders.commands.ChangeOrderCommand", PersistenceOperation.OTHER,
				"changeOrder", true, parameters, s_allowedSecondaryCommands_changeOrder );
		// Apply parameters hold the same object references put into the map above, in the map's
		// order, without the reason.
		command.setApplyCommandParameters( new ApplyCommandParameter[] {
				new ApplyCommandParameter( 128, null, add ),
				new ApplyCommandParameter( 128, null, cancel ),
				new ApplyCommandParameter( 128, null, change ),
				new ApplyCommandParameter( 128, null, intent ),
				new ApplyCommandParameter( 128, null, orderVersion) } );
		// This string must match the "add" key put into the map above.
		command.applyCreateParameterToPersistenceCoordinator( "add" );
		return command;
	}

	/**
	 * Overload without a reason or version. The version is fixed at 1 in the map and, unlike the
	 * longer overload, is not an apply parameter. No "cancelationReason" key is set at all.
	 */
	public PrimarySecondaryBatchQueueCommand<Void,
	DataList<? extends PersistableDataObject>>
	getChangeOrderCommand( DataList<LineItem> add, DataList<PDORef<LineItem>> cancel,
			ChangedOrder change, OrderChangeIntent intent )
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "add", add );
		parameters.put( "cancel", cancel );
		parameters.put( "change", change );
		parameters.put( "intent", intent );
		parameters.put( "version", 1L );

		PrimarySecondaryBatchQueueCommand<Void,DataList<? extends PersistableDataObject>> command =
				new PrimarySecondaryBatchQueueCommand<Void,DataList<? extends PersistableDataObject>>
		( this, "n4.metacompany.jobs.orders.commands.ChangeOrderCommand", PersistenceOperation.OTHER,
				"changeOrder", true, parameters, s_allowedSecondaryCommands_changeOrder );
		command.setApplyCommandParameters( new ApplyCommandParameter[] {
				new ApplyCommandParameter( 128, null, add ),
				new ApplyCommandParameter( 128, null, cancel ),
				new ApplyCommandParameter( 128, null, change ),
				new ApplyCommandParameter( 128, null, intent ) } );
		command.applyCreateParameterToPersistenceCoordinator( "add" );
		return command;
	}
	
	/**
	 * Carries only the reason and sets no apply parameters. It is built as a secondary-only
	 * command, with no list of allowed secondary commands.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getCancelCommand( LineItemCancelationReason reason )
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "reason", reason );
		final SecondaryBatchQueueCommand<Void, Void> command =
				new SecondaryBatchQueueCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.CancelOrderCommand",
						PersistenceOperation.OTHER, "cancel", true, parameters );
		return command;
	}

	public SecondaryBatchQueueCommand<Void, Void> getPauseOrderCommand( DataList<PDORef<LineItem>> lineItems )
	{
		// A null selection becomes an empty list, so the command always receives a non-null list;
		// the same instance goes into the map and the apply parameter.
		if( lineItems == null )
			lineItems = new DataList<PDORef<LineItem>>();
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "lineItems", lineItems );
		final SecondaryBatchQueueCommand<Void, Void> command =
				new SecondaryBatchQueueCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.PauseOrderCommand",
						PersistenceOperation.OTHER, "pauseOrder", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, lineItems )
		} );
		return command;
	}
	
	/**
	 * Takes the same add, cancel, change and intent values as the change-order command, but as a
	 * plain batchable command with no version, no reason and no allowed-secondary list.
	 */
	public BatchableQueueableCommand<Void, Void> getRequestChangeCommand( DataList<LineItem> add,
			DataList<PDORef<LineItem>> cancel, ChangedOrder change, OrderChangeIntent intent )
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "add", add );
		parameters.put( "cancel", cancel );
		parameters.put( "change", change );
		parameters.put( "intent", intent );

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.RequestChangeCommand",
						PersistenceOperation.OTHER, "requestChange", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] {
				new ApplyCommandParameter( 128, null, add ),
				new ApplyCommandParameter( 128, null, cancel ),
				new ApplyCommandParameter( 128, null, change ),
				new ApplyCommandParameter( 128, null, intent )
		} );
		// Must match the "add" key above.
		command.applyCreateParameterToPersistenceCoordinator( "add" );
		return command;
	}


	/**
	 * The map is empty rather than null; the other parameterless builders below do the same.
	 */
	public BatchableQueueableCommand<Void, Void> getRequestCancellationCommand()
	{
		Map<String, Object> parameters = new HashMap<String, Object>();

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.RequestCancellationCommand",
						PersistenceOperation.OTHER, "requestCancellation", true, parameters );
		return command;
	}

	/**
	 * The four record-confirmation and record-rejection builders differ only in command class and
	 * method name. Each passes the document and the claiming order through as map entries and
	 * apply parameters, and none replaces a null reference.
	 */
	public BatchableQueueableCommand<Void, Void> getRecordChangeRequestConfirmationCommand(
			PDORef<Document> document, PDORef<Order> claim )
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "document", document );
		parameters.put( "claim", claim );

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.RecordChangeRequestConfirmationCommand",
						PersistenceOperation.OTHER, "recordChangeRequestConfirmation", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] {
				new ApplyCommandParameter( 128, null, document ),
				new ApplyCommandParameter( 128, null, claim )
		} );
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRecordChangeRequestRejectionCommand(
			PDORef<Document> document, PDORef<Order> claim )
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "document", document );
		parameters.put( "claim", claim );

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.RecordChangeRequestRejectionCommand",
						PersistenceOperation.OTHER, "recordChangeRequestRejection", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] {
				new ApplyCommandParameter( 128, null, document ),
				new ApplyCommandParameter( 128, null, claim )
		} );
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRecordCancellationRequestConfirmationCommand(
			PDORef<Document> document,
			PDORef<Order> claim )
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "document", document );
		parameters.put( "claim", claim );

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.RecordCancellationRequestConfirmationCommand",
						PersistenceOperation.OTHER, "recordCancellationRequestConfirmation", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] {
				new ApplyCommandParameter( 128, null, document ),
				new ApplyCommandParameter( 128, null, claim )
		} );
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getRecordCancellationRequestRejectionCommand(
			PDORef<Document> document,
			PDORef<Order> claim )
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "document", document );
		parameters.put( "claim", claim );

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.RecordCancellationRequestRejectionCommand",
						PersistenceOperation.OTHER, "recordCancellationRequestRejection", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] {
				new ApplyCommandParameter( 128, null, document ),
				new ApplyCommandParameter( 128, null, claim )
		} );
		return command;
	}

	public PrimarySecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>> getProcessOrderCommand(
			DataList<PDORef<GoodsLogEntry>> quantityReservations )
	{
		// Null reservations become an empty list, so the map and the apply parameter always hold
		// the same non-null instance.
		if( quantityReservations == null )
			quantityReservations = new DataList<PDORef<GoodsLogEntry>>();
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "quantityReservations", quantityReservations );
		
		final PrimarySecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>> command =
				new PrimarySecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>>(
						this, "n4.metacompany.jobs.orders.commands.OrderProcessCommand",
						PersistenceOperation.OTHER, "processOrder", true, parameters,
						s_allowedSecondaryCommands_processOrder );
		command.setApplyCommandParameters( new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, quantityReservations) } );
		return  command;
	}


	/**
	 * The reason is stored under "onHoldReason" and is not checked for null; only the line items
	 * become an apply parameter. Secondary steps are limited to the change-order call listed at
	 * the top.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getSetOrderOnHoldCommand( String reason,
			DataList<PDORef<LineItem>> lineItems )
	{
		// A null selection becomes an empty list, as in the pause and release builders.
		if( lineItems == null )
			lineItems = new DataList<PDORef<LineItem>>();

		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "onHoldReason", reason );
		parameters.put( "lineItems", lineItems );
		final PrimarySecondaryBatchQueueCommand<Void, Void> command =
				new PrimarySecondaryBatchQueueCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.InternalSetOnHoldCommand",
						PersistenceOperation.OTHER, "setOrderOnHold", true, parameters,
						s_allowedSecondaryCommands_setOrderOnHold );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, lineItems )
		} );
		return command;
	}

	
	/**
	 * Unlike putting an order on hold, releasing takes no reason. A null selection becomes an
	 * empty list.
	 */
	public BatchableQueueableCommand<Void, Void> getReleaseOnHoldCommand(
			DataList<PDORef<LineItem>> lineItems )
	{
		if( lineItems == null )
			lineItems = new DataList<PDORef<LineItem>>();
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "lineItems", lineItems );
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this, "n4.metacompany.jobs.orders.commands.ReleaseOnHoldCommand",
				PersistenceOperation.OTHER, "releaseOnHold", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, lineItems )
		} );
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRecordReceiptCommand()
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this, "n4.metacompany.jobs.orders.commands.RecordReceiptCommand",
				PersistenceOperation.OTHER, "recordReceipt", true, parameters );
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getConfirmSalesOrderCommand()
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this, "n4.metacompany.jobs.orders.commands.ConfirmSalesOrderCommand",
				PersistenceOperation.OTHER, "confirmSalesOrder", true, parameters );
		return command;
	}
	
	/**
	 * The prepayment reference is passed through without a null check.
	 */
	public BatchableQueueableCommand<Void, Void> getRecordPrepaymentCommand(
			IDORef<PaymentTransaction, PaymentItem> prepayment )
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "prepayment", prepayment );
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this, "n4.metacompany.jobs.orders.commands.RecordPrepaymentCommand",
				PersistenceOperation.OTHER, "recordPrepayment", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, prepayment )
		} );
		return command;
	}

	
	public BatchableQueueableCommand<Void, Void> getUpdatePaymentStatusCommand()
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this, "n4.metacompany.jobs.orders.commands.UpdatePaymentStatusCommand",
				PersistenceOperation.OTHER, "updatePaymentStatus", true, parameters );
		return command;
	}

	/**
	 * The unit items are passed through without a null check, unlike the line-item lists of the
	 * hold and pause builders.
	 */
	public BatchableQueueableCommand<Void, Void> getConfirmPaymentCommand(
			DataList<FulfillmentUnitItem> unitItems )
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "unitItems", unitItems );
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this, "n4.metacompany.jobs.orders.commands.ConfirmPaymentCommand",
				PersistenceOperation.OTHER, "confirmPayment", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, unitItems )
		} );
		return command;
	}

	/**
	 * The stage is stored under the key "processingSlot", not "processingStage". Neither value
	 * becomes an apply parameter. The command's first type argument is Order.
	 */
	public BatchableQueueableCommand<Order, Void> getStartAssemblyCommand( PDORef<Category> processingStage,
			GoodsOutType goodsOutType )
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "processingSlot", processingStage );
		parameters.put( "goodsOutType", goodsOutType );
		final BatchableQueueableCommand<Order, Void> command = new BatchableQueueableCommand<Order, Void>(
				this, "n4.metacompany.jobs.orders.commands.StartAssemblyCommand", PersistenceOperation.OTHER,
				"startAssembly", true, parameters );
		return command;		
	}
	
	/**
	 * Returns line items as its result type. The next builder differs only in command class and
	 * method name.
	 */
	public BatchableQueueableCommand<DataList<LineItem>, Void> getAddDeliveryLineItemsCommand(
			DataList<FulfillmentUnitItem> unitItems )
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "unitItems", unitItems );
		final BatchableQueueableCommand<DataList<LineItem>, Void> command =
				new BatchableQueueableCommand<DataList<LineItem>, Void>(	this,
						"n4.metacompany.jobs.orders.commands.AddDeliveryLineItemsCommand",
						PersistenceOperation.OTHER, "addDeliveryLineItems", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, unitItems )
		} );
		return command;
	}
	
	public BatchableQueueableCommand<DataList<LineItem>, Void> getCreateOrExtendDeliveryCommand(
			DataList<FulfillmentUnitItem> unitItems )
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "unitItems", unitItems );
		final BatchableQueueableCommand<DataList<LineItem>, Void> command =
				new BatchableQueueableCommand<DataList<LineItem>, Void>( this,
						"n4.metacompany.jobs.orders.commands.CreateOrExtendDeliveryCommand",
						PersistenceOperation.OTHER, "createOrExtendDelivery", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, unitItems )
		} );
		return command;
	}

	/**
	 * Only the unit items become an apply parameter; provider, service level and delivery type go
	 * into the map only. The one-argument overload below puts none of those three keys into the
	 * map.
	 */
	public BatchableQueueableCommand<Void, Void> getCreateDeliveryCommand(
			DataList<FulfillmentUnitItem> unitItems, FulfillmentProvider provider,
			FulfillmentServiceLevel serviceLevel, DeliveryType deliveryType )
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "unitItems", unitItems );
		parameters.put( "fulfillmentProvider", provider );
		parameters.put( "fulfillmentServiceLevel", serviceLevel );
		parameters.put( "deliveryType", deliveryType );
		final BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.CreateDeliveryCommand", PersistenceOperation.OTHER,
						"createDelivery", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, unitItems )
		} );
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getCreateDeliveryCommand( DataList<FulfillmentUnitItem> unitItems )
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "unitItems", unitItems );
		final BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>(	this,
						"n4.metacompany.jobs.orders.commands.CreateDeliveryCommand",
						PersistenceOperation.OTHER, "createDelivery", true, parameters );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, unitItems )
		} );
		return command;
	}
	
	
	public BatchableQueueableCommand<Void, Void> getUpdateDefaultInvoiceCommand()
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		final BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>( this,
						"n4.metacompany.jobs.orders.commands.UpdateDefaultInvoiceCommand",
						PersistenceOperation.OTHER, "updateDefaultInvoice", true, parameters );
		return command;
	}

	/**
	 * Amount items and sales vouchers fall back to empty lists; unit items, address and the text
	 * and flag fields are passed through as given, null included. Called with null amount items
	 * and null vouchers, the map still holds all ten keys, two of them with empty lists.
	 */
	public PrimarySecondaryBatchQueueCommand<IncomeTransaction,OrderEDIFormat> getCreateInvoiceCommand(
			DataList<FulfillmentUnitItem> unitItems, EntityRef address,
			DataList<InvoiceAmountItem> amountItems, String description,
			OrderAddress invoiceAddress, Boolean entertainmentExpenseReceipt,
			Boolean formal, String receiptEmail, String receiptPhone,
			DataList<PDORef<SalesVoucher>> salesVouchers)
	{
		if( amountItems == null )
			amountItems = new DataList<InvoiceAmountItem>();
		if( salesVouchers == null )
			salesVouchers = new DataList<PDORef<SalesVoucher>>(); 
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "unitItems", unitItems );
		parameters.put( "address", address );
		parameters.put( "amountItems", amountItems );
		parameters.put( "description", description );
		parameters.put( "invoiceAddress", invoiceAddress );
		parameters.put( "entertainmentExpenseReceipt", entertainmentExpenseReceipt );
		parameters.put( "formalInvoice", formal );
		parameters.put( "receiptEmail", receiptEmail );
		parameters.put( "receiptPhone", receiptPhone );
		parameters.put( "salesVouchers", salesVouchers );

		// Deletion is the only secondary command the invoice command may issue here.
		final PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat> command =
				new PrimarySecondaryBatchQueueCommand<IncomeTransaction,OrderEDIFormat>(
						this, "n4.metacompany.jobs.orders.commands.CreateInvoiceCommand",
						PersistenceOperation.OTHER, "createInvoice", true, parameters,
						s_allowedSecondaryCommands_createInvoice );
		command.setApplyCommandParameters( new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, unitItems),
				new ApplyCommandParameter(128, null, amountItems),
				new ApplyCommandParameter(128, null, salesVouchers)} );
		return command;
	}

	/**
	 * @param unitItems
	 *            the fulfillment units
	 */
	public PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat> getCreateInvoiceCommand(
			DataList<FulfillmentUnitItem> unitItems )
	{
		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "unitItems", unitItems );
		parameters.put( "amountItems", new DataList<InvoiceAmountItem>());
		parameters.put( "salesVouchers", new DataList<PDORef<SalesVoucher>>());

		final PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat> command = 
				new PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat>(
						this, "n4.metacompany.jobs.orders.commands.CreateInvoiceCommand",
						PersistenceOperation.OTHER, "createInvoice", true, parameters,
						s_allowedSecondaryCommands_createInvoice );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter(
				128, null, unitItems )
		} );
		return command;
	}

	/**
	 * Uses the same command class and method as the final invoice. The only differences are the
	 * "tentative" key set to true and the separate allowed-secondary list. Without that key, the
	 * map would match the one built for a final invoice.
	 */
	public PrimarySecondaryBatchQueueCommand<IncomeTransaction,OrderEDIFormat> getCreateTentativeInvoiceCommand(
			DataList<FulfillmentUnitItem> unitItems, EntityRef address,
			DataList<InvoiceAmountItem> amountItems, String description,
			OrderAddress invoiceAddress, Boolean entertainmentExpenseReceipt,
			Boolean formal, String receiptEmail, String receiptPhone,
			DataList<PDORef<SalesVoucher>> salesVouchers)
	{
		// Same null handling as the final invoice: only these two lists are replaced with empty
		// ones.
		if( amountItems == null )
			amountItems = new DataList<InvoiceAmountItem>();
		if( salesVouchers == null )
			salesVouchers = new DataList<PDORef<SalesVoucher>>(); 

		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put( "tentative", Boolean.TRUE );
		parameters.put( "unitItems", unitItems );
		parameters.put( "address", address );
		parameters.put( "amountItems", amountItems );
		parameters.put( "description", description );
		parameters.put( "invoiceAddress", invoiceAddress );
		parameters.put( "entertainmentExpenseReceipt", entertainmentExpenseReceipt );
		parameters.put( "formalInvoice", formal );
		parameters.put( "receiptEmail", receiptEmail );
		parameters.put( "receiptPhone", receiptPhone );
		parameters.put( "salesVouchers", salesVouchers );

		final PrimarySecondaryBatchQueueCommand<IncomeTransaction, OrderEDIFormat> command = 
				new PrimarySecondaryBatchQueueCommand<IncomeTransaction,OrderEDIFormat>( this,
						"n4.metacompany.jobs.orders.commands.CreateInvoiceCommand",
						PersistenceOperation.OTHER, "createInvoice", true, parameters,
						s_allowedSecondaryCommands_createTentativeInvoice );
		// The apply parameters match the long final-invoice form: unit items, amount items and
		// sales vouchers, in that order.
		command.setApplyCommandParameters( new ApplyCommandParameter[] {
				new ApplyCommandParameter( 128, null, unitItems ),
				new ApplyCommandParameter( 128, null, amountItems ),
				new ApplyCommandParameter( 128, null, salesVouchers )
		} );
		return command;
	}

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

    /**
     * Full form of the issue-and-pay command. The payment method is fixed to the prepaid account
     * whatever paymentOptions holds. Null lists become empty lists and the two null flags become
     * false before anything is stored, so the command never sees null for those eight values.
     */
    public PrimaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> getIssueInvoiceAndPayFromAccountCommand(DataList<FulfillmentUnitItem> unitItems, DataList<InvoiceAmountItem> amountItems, Money amount, Money tip, DataList<Money> fees, EntityRef address, String receiptEmail, String receiptPhone, OrderAddress invoiceAddress, String description, Boolean preliminary, Boolean entertainmentExpenseReceipt, Boolean formalInvoice, Boolean createPaymentReceipt, DataList<PDORef<SalesVoucher>> salesVouchers, PDORef<PaymentTransaction> paymentRequest, IDORef<Device2, PrintingService> printer, Boolean splitItems, Boolean setDefault, DataList<PDORef<IncomeTransaction>> relatedInvoices, PricingEvaluationData pricingEvaluationData, DataList<PaymentOption> paymentOptions, Long incomeNr, Long paymentNr, String invoiceNumber, DataList<RewardIdentifier> rewardIdentifiers, DateTime sourceDocumentDate, OrderEDIFormat invoiceEDI)
    {
        Map<String, Object> params = null;
        // The defaulted object, not the raw argument, goes into both the map and the apply
        // parameters, so both hold the same instance.
        DataList<FulfillmentUnitItem> unitItemsParam = unitItems;
        if(unitItemsParam == null)
        {
            unitItemsParam = new DataList<>();
        }
        DataList<InvoiceAmountItem> amountItemsParam = amountItems;
        if(amountItemsParam == null)
        {
            amountItemsParam = new DataList<>();
        }
        DataList<Money> feesParam = fees;
        if(feesParam == null)
        {
            feesParam = new DataList<>();
        }
        // Only preliminary and createPaymentReceipt are defaulted. The other Boolean arguments go
        // into the map as given, null included.
        Boolean preliminaryParam = preliminary;
        if(preliminaryParam == null)
        {
            preliminaryParam = Boolean.valueOf(false);
        }
        Boolean createPaymentReceiptParam = createPaymentReceipt;
        if(createPaymentReceiptParam == null)
        {
            createPaymentReceiptParam = Boolean.valueOf(false);
        }
        DataList<PDORef<SalesVoucher>> salesVouchersParam;
        salesVouchersParam = salesVouchers;
        if(salesVouchersParam == null)
        {
            salesVouchersParam = new DataList<>();
        }
        DataList<PDORef<IncomeTransaction>> relatedInvoicesParam;
        relatedInvoicesParam = relatedInvoices;
        if(relatedInvoicesParam == null)
        {
            relatedInvoicesParam = new DataList<>();
        }
        // Every key is put even when its value is null. This differs from the short overload,
        // which leaves most keys out: get returns null either way, but containsKey does not.
        params = new HashMap<>();
        params.put("unitItems", unitItemsParam);
        params.put("amountItems", amountItemsParam);
        // A new PaymentInfo per call, so commands built from the same order never share it.
        params.put("paymentInfo", new PaymentInfo(PaymentMethod.PREPAID_ACCOUNT));
        params.put("amount", amount);
        params.put("tip", tip);
        params.put("fees", feesParam);
        params.put("address", address);
        params.put("receiptEmail", receiptEmail);
        params.put("receiptPhone", receiptPhone);
        params.put("invoiceAddress", invoiceAddress);
        params.put("description", description);
        params.put("preliminary", preliminaryParam);
        params.put("entertainmentExpenseReceipt", entertainmentExpenseReceipt);
        params.put("formalInvoice", formalInvoice);
        params.put("createPaymentReceipt", createPaymentReceiptParam);
        params.put("salesVouchers", salesVouchersParam);
        params.put("paymentRequest", paymentRequest);
        params.put("printer", printer);
        params.put("splitItems", splitItems);
        params.put("setDefault", setDefault);
        params.put("relatedInvoices", relatedInvoicesParam);
        params.put("pricingEvaluationData", pricingEvaluationData);
        params.put("paymentOptions", paymentOptions);
        params.put("incomeNr", incomeNr);
        params.put("paymentNr", paymentNr);
        params.put("invoiceNumber", invoiceNumber);
        params.put("rewardIdentifiers", rewardIdentifiers);
        params.put("sourceDocumentDate", sourceDocumentDate);
        params.put("invoiceEDI", invoiceEDI);
        
        
        // The same command class, method name and allowed-secondary list as the short overload, so
        // the two differ only in what the map and apply parameters carry.
        PrimaryBatchQueueCommand cmd = new PrimaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.IssueAndPayInvoiceCommand",
                                                                                                        PersistenceOperation.OTHER, "issueAndPayInvoice",
                                                                                                        true, params, s_allowedSecondaryCommands_issueInvoiceAndPayFromAccount);
        // The eight registered values are the ones the short overload also fills, apart from
        // paymentInfo. Arguments such as tip, address or invoiceNumber are sent in the map only.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, unitItemsParam),
                                                                    new ApplyCommandParameter(128, null, amountItemsParam),
                                                                    new ApplyCommandParameter(128, null, amount),
                                                                    new ApplyCommandParameter(128, null, feesParam),
                                                                    new ApplyCommandParameter(128, null, preliminaryParam),
                                                                    new ApplyCommandParameter(128, null, createPaymentReceiptParam),
                                                                    new ApplyCommandParameter(128, null, salesVouchersParam),
                                                                    new ApplyCommandParameter(128, null, relatedInvoicesParam) });
        return cmd;
    }

    /**
     * Short form: only the amount comes from the caller. Every other key the full form defaults is
     * filled here with a new empty list or false, and the rest are left out of the map.
     */
    public PrimaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>> getIssueInvoiceAndPayFromAccountCommand(Money amount)
    {
        Map<String, Object> params = null;
        
        DataList<FulfillmentUnitItem> unitItemsParam = new DataList<>();
        DataList<InvoiceAmountItem> amountItemsParam = new DataList<>();
        // Same fixed payment method as the full overload.
        PaymentInfo paymentInfo = new PaymentInfo(PaymentMethod.PREPAID_ACCOUNT);
        DataList<Money> feesParam = new DataList<>();
        Boolean preliminaryParam = Boolean.valueOf(false);
        Boolean createPaymentReceiptParam = Boolean.valueOf(false);
        DataList<PDORef<SalesVoucher>> salesVouchersParam = new DataList<>();
        DataList<PDORef<IncomeTransaction>> relatedInvoicesParam = new DataList<>();
        // Nine keys only. Tip, address, receipt contacts and the remaining optional arguments are
        // absent rather than null.
        params = new HashMap<>();
        params.put("unitItems", unitItemsParam);
        params.put("amountItems", amountItemsParam);
        params.put("paymentInfo", paymentInfo);
        params.put("amount", amount);
        params.put("fees", feesParam);
        params.put("preliminary", preliminaryParam);
        params.put("createPaymentReceipt", createPaymentReceiptParam);
        params.put("salesVouchers", salesVouchersParam);
        params.put("relatedInvoices", relatedInvoicesParam);
        
        
        PrimaryBatchQueueCommand cmd = new PrimaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.IssueAndPayInvoiceCommand",
                                                                                                        PersistenceOperation.OTHER, "issueAndPayInvoice",
                                                                                                        true, params, s_allowedSecondaryCommands_issueInvoiceAndPayFromAccount);
        // Only the caller's amount is registered. The locally created defaults go into the map but
        // not into the apply parameters.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, amount) });
        return cmd;
    }

    /**
     * Payment request with creation options. The options reach the command only through the map.
     */
    public BatchableQueueableCommand<PDORef<PaymentTransaction>, Void> getCreatePaymentRequestCommand(Money amount, EntityRef entity, PDORef<Device2> registerDevice, PDORef<Device2> paypadDevice, PaymentRequestCreationOptions options)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("amount", amount);
        params.put("entity", entity);
        params.put("registerDevice", registerDevice);
        params.put("paypadDevice", paypadDevice);
        params.put("options", options);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<PDORef<PaymentTransaction>, Void>(this, "n4.metacompany.jobs.orders.commands.CreatePaymentRequestCommand",
                                                                                                        PersistenceOperation.OTHER, "createPaymentRequest",
                                                                                                        true, params);
        // The four registered values match the overload without options, so adding options does
        // not change what is registered.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, amount),
                                                                    new ApplyCommandParameter(128, null, entity),
                                                                    new ApplyCommandParameter(128, null, registerDevice),
                                                                    new ApplyCommandParameter(128, null, paypadDevice) });
        return cmd;
    }

    /**
     * Without options the "options" key is absent from the map, not mapped to null.
     */
    public BatchableQueueableCommand<PDORef<PaymentTransaction>, Void> getCreatePaymentRequestCommand(Money amount, EntityRef entity, PDORef<Device2> registerDevice, PDORef<Device2> paypadDevice)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("amount", amount);
        params.put("entity", entity);
        params.put("registerDevice", registerDevice);
        params.put("paypadDevice", paypadDevice);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<PDORef<PaymentTransaction>, Void>(this, "n4.metacompany.jobs.orders.commands.CreatePaymentRequestCommand",
                                                                                                        PersistenceOperation.OTHER, "createPaymentRequest",
                                                                                                        true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, amount),
                                                                    new ApplyCommandParameter(128, null, entity),
                                                                    new ApplyCommandParameter(128, null, registerDevice),
                                                                    new ApplyCommandParameter(128, null, paypadDevice) });
        return cmd;
    }

    /**
     * Takes no input: the map is empty and no apply parameters are set.
     */
    public BatchableQueueableCommand<Void, Void> getUnlockPaymentRequestCommand()
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        
        
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.UnlockPaymentRequestCommand",
                                                         PersistenceOperation.OTHER, "unlockPaymentRequest",
                                                         true, params);
    }

    /**
     * Only cancelItems is defaulted (null becomes false). A null unitItems is stored and
     * registered as null, unlike the issue-and-pay command, which replaces it with an empty list.
     */
    public PrimaryBatchQueueCommand<Void, Void> getReturnDirectlyCommand(DataList<FulfillmentUnitItem> unitItems, Boolean cancelItems, LineItemCancelationReason cancelationReason)
    {
        Map<String, Object> params = null;
        if(cancelItems == null)
        {
            // Reassigns the parameter, so the map and the apply parameter both get the defaulted
            // value.
            cancelItems = Boolean.valueOf(false);
        }
        
        params = new HashMap<>();
        params.put("unitItems", unitItems);
        params.put("cancelItems", cancelItems);
        params.put("cancelationReason", cancelationReason);
        
        
        PrimaryBatchQueueCommand cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ReturnDirectlyCommand",
                                                                                PersistenceOperation.OTHER, "returnDirectly",
                                                                                true, params, s_allowedSecondaryCommands_returnDirectly);
        // cancelationReason is in the map but not registered.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, unitItems),
                                                                    new ApplyCommandParameter(128, null, cancelItems) });
        return cmd;
    }

    /**
     * Short form: cancelItems is always false and cancelationReason is left out of the map
     * entirely.
     */
    public PrimaryBatchQueueCommand<Void, Void> getReturnDirectlyCommand(DataList<FulfillmentUnitItem> unitItems)
    {
        Map<String, Object> params = null;
        
        Boolean cancelItems = Boolean.valueOf(false);
        params = new HashMap<>();
        params.put("unitItems", unitItems);
        params.put("cancelItems", cancelItems);
        
        
        PrimaryBatchQueueCommand cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ReturnDirectlyCommand",
                                                                                PersistenceOperation.OTHER, "returnDirectly",
                                                                                true, params, s_allowedSecondaryCommands_returnDirectly);
        // Only unitItems is registered. The fixed false for cancelItems reaches the command only
        // through the map.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, unitItems) });
        return cmd;
    }

    /**
     * Income, reason and splitItems are stored without defaulting, so null values reach the map as
     * null. Only unitItems is registered.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getVoidItemsCommand(DataList<FulfillmentUnitItem> unitItems, PDORef<IncomeTransaction> income, LineItemCancelationReason reason, Boolean splitItems)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("unitItems", unitItems);
        params.put("income", income);
        params.put("reason", reason);
        params.put("splitItems", splitItems);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.VoidItemsCommand",
                                                                                                                      PersistenceOperation.OTHER, "voidItems",
                                                                                                                      true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, unitItems) });
        return cmd;
    }

    /**
     * Short form: only "unitItems" is put. The income, reason and splitItems keys are absent.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getVoidItemsCommand(DataList<FulfillmentUnitItem> unitItems)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("unitItems", unitItems);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.VoidItemsCommand",
                                                                                                                      PersistenceOperation.OTHER, "voidItems",
                                                                                                                      true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, unitItems) });
        return cmd;
    }

    /**
     * Only the reason is passed, and only through the map. No apply parameters are set.
     */
    public BatchableQueueableCommand<Void, Void> getVoidOrderCommand(LineItemCancelationReason reason)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("reason", reason);
        
        
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.VoidOrderCommand",
                                                         PersistenceOperation.OTHER, "voidOrder",
                                                         true, params);
    }

    /**
     * All five arguments go into the map only, and each may be null. No apply parameters are set.
     */
    public BatchableQueueableCommand<Void, Void> getVoidOrderAndInvoicesCommand(LineItemCancelationReason reason, String receiptEmail, String receiptPhone, IDORef<Device2, PrintingService> printer, PDORef<DeviceAccount> deviceAccount)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("reason", reason);
        params.put("receiptEmail", receiptEmail);
        params.put("receiptPhone", receiptPhone);
        params.put("printer", printer);
        params.put("deviceAccount", deviceAccount);
        
        
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.VoidOrderAndInvoicesCommand",
                                                         PersistenceOperation.OTHER, "voidOrderAndInvoices",
                                                         true, params);
    }

    /**
     * Confirm and unconfirm take the same line-item list and register it the same way. They differ
     * only in the command class and method name.
     */
    public BatchableQueueableCommand<Void, Void> getConfirmGoodsOutCommand(DataList<PDORef<LineItem>> lineItems)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("lineItems", lineItems);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ConfirmGoodsOutCommand",
                                                                                  PersistenceOperation.OTHER, "confirmGoodsOut",
                                                                                  true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, lineItems) });
        return cmd;
    }

    public BatchableQueueableCommand<Void, Void> getUnconfirmGoodsOutCommand(DataList<PDORef<LineItem>> lineItems)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("lineItems", lineItems);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.UnconfirmGoodsOutCommand",
                                                                                  PersistenceOperation.OTHER, "unconfirmGoodsOut",
                                                                                  true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, lineItems) });
        return cmd;
    }

    /**
     * Dispatch-ready and fulfillment-order confirmation have the same shape: one unit list, stored
     * and registered unchanged.
     */
    public BatchableQueueableCommand<Void, Void> getSetDispatchReadyCommand(DataList<FulfillmentUnit> fulfillmentUnits)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("fulfillmentUnits", fulfillmentUnits);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetDispatchReadyCommand",
                                                                                  PersistenceOperation.OTHER, "setDispatchReady",
                                                                                  true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, fulfillmentUnits) });
        return cmd;
    }

    public BatchableQueueableCommand<Void, Void> getTrackFulfillmentOrderConfirmationCommand(DataList<FulfillmentUnit> fulfillmentUnits)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("fulfillmentUnits", fulfillmentUnits);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.TrackFulfillmentOrderConfirmationCommand",
                                                                                  PersistenceOperation.OTHER, "trackFulfillmentOrderConfirmation",
                                                                                  true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, fulfillmentUnits) });
        return cmd;
    }

    /**
     * The pickup goes into the map only. No apply parameters are set.
     */
    public BatchableQueueableCommand<Void, Void> getRequestPickupCommand(GoodsPickup pickup)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("pickup", pickup);
        
        
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RequestPickupCommand",
                                                         PersistenceOperation.OTHER, "requestPickup",
                                                         true, params);
    }

    /**
     * Takes no input: empty map and no apply parameters.
     */
    public BatchableQueueableCommand<Void, Void> getTrackPickupConfirmationCommand()
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        
        
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.TrackPickupConfirmationCommand",
                                                         PersistenceOperation.OTHER, "trackPickupConfirmation",
                                                         true, params);
    }

    /**
     * The only method here that builds a SecondaryBatchQueueCommand. Its constructor takes no
     * allowed-secondary list.
     */
    public SecondaryBatchQueueCommand<Void, Void> getTrackGoodsDeliveryCommand(DataList<FulfillmentUnitItem> unitItems, Boolean referenceBoundTo)
    {
        Map<String, Object> params = null;
        // A null referenceBoundTo becomes false. unitItems is not defaulted.
        if(referenceBoundTo == null)
        {
            referenceBoundTo = Boolean.valueOf(false);
        }
        
        params = new HashMap<>();
        params.put("unitItems", unitItems);
        params.put("referenceBoundTo", referenceBoundTo);
        
        
        SecondaryBatchQueueCommand cmd = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.TrackGoodsDeliveryCommand",
                                                                                    PersistenceOperation.OTHER, "trackGoodsDelivery",
                                                                                    true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, unitItems),
                                                                    new ApplyCommandParameter(128, null, referenceBoundTo) });
        return cmd;
    }

    /**
     * Short form: referenceBoundTo is fixed to false and put in the map but not registered.
     */
    public SecondaryBatchQueueCommand<Void, Void> getTrackGoodsDeliveryCommand(DataList<FulfillmentUnitItem> unitItems)
    {
        Map<String, Object> params = null;
        
        Boolean referenceBoundTo = Boolean.valueOf(false);
        params = new HashMap<>();
        params.put("unitItems", unitItems);
        params.put("referenceBoundTo", referenceBoundTo);
        
        
        SecondaryBatchQueueCommand cmd = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.TrackGoodsDeliveryCommand",
                                                                                    PersistenceOperation.OTHER, "trackGoodsDelivery",
                                                                                    true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, unitItems) });
        return cmd;
    }

    /**
     * Same parameters and defaulting as the goods-delivery command, but built as a
     * BatchableQueueableCommand.
     */
    public BatchableQueueableCommand<Void, Void> getTrackGoodsReceiptCommand(DataList<FulfillmentUnitItem> unitItems, Boolean referenceBoundTo)
    {
        Map<String, Object> params = null;
        if(referenceBoundTo == null)
        {
            referenceBoundTo = Boolean.valueOf(false);
        }
        
        params = new HashMap<>();
        params.put("unitItems", unitItems);
        params.put("referenceBoundTo", referenceBoundTo);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.TrackGoodsReceiptCommand",
                                                                                  PersistenceOperation.OTHER, "trackGoodsReceipt",
                                                                                  true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, unitItems),
                                                                    new ApplyCommandParameter(128, null, referenceBoundTo) });
        return cmd;
    }

    /**
     * Short form: the false default is in the map only, as with goods delivery.
     */
    public BatchableQueueableCommand<Void, Void> getTrackGoodsReceiptCommand(DataList<FulfillmentUnitItem> unitItems)
    {
        Map<String, Object> params = null;
        
        Boolean referenceBoundTo = Boolean.valueOf(false);
        params = new HashMap<>();
        params.put("unitItems", unitItems);
        params.put("referenceBoundTo", referenceBoundTo);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.TrackGoodsReceiptCommand",
                                                                                  PersistenceOperation.OTHER, "trackGoodsReceipt",
                                                                                  true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, unitItems) });
        return cmd;
    }

    /**
     * unitItems is defaulted to an empty list, while lineItems is stored and registered as given,
     * null included.
     */
    public BatchableQueueableCommand<Void, Void> getStopDeliveryCommand(DataList<PDORef<LineItem>> lineItems, DataList<FulfillmentUnitItem> unitItems)
    {
        Map<String, Object> params = null;
        // The empty list is put in the map and also registered, so the command never receives a
        // null unit list from this overload.
        DataList<FulfillmentUnitItem> unitItemsParam = unitItems;
        if(unitItemsParam == null)
        {
            unitItemsParam = new DataList<>();
        }
        
        params = new HashMap<>();
        params.put("lineItems", lineItems);
        params.put("unitItems", unitItemsParam);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.StopDeliveryCommand",
                                                                                  PersistenceOperation.OTHER, "stopDelivery",
                                                                                  true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, lineItems),
                                                                    new ApplyCommandParameter(128, null, unitItemsParam) });
        return cmd;
    }

    /**
     * Short form: the map still gets an empty unit list, but only lineItems is registered.
     */
    public BatchableQueueableCommand<Void, Void> getStopDeliveryCommand(DataList<PDORef<LineItem>> lineItems)
    {
        Map<String, Object> params = null;
        
        DataList<FulfillmentUnitItem> unitItems = new DataList<>();
        params = new HashMap<>();
        params.put("lineItems", lineItems);
        params.put("unitItems", unitItems);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.StopDeliveryCommand",
                                                                                  PersistenceOperation.OTHER, "stopDelivery",
                                                                                  true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, lineItems) });
        return cmd;
    }

    /**
     * The mapping list is stored and registered unchanged, null included.
     */
    public BatchableQueueableCommand<Void, Void> getReconcileGoodsCommand(DataList<GoodsItemMapping> mapping)
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        params.put("mapping", mapping);
        
        
        BatchableQueueableCommand cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ReconcileGoodsCommand",
                                                                                  PersistenceOperation.OTHER, "reconcileGoods",
                                                                                  true, params);
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, mapping) });
        return cmd;
    }

    /**
     * Takes no input: empty map and no apply parameters.
     */
    public BatchableQueueableCommand<Void, Void> getConfirmReturnCommand()
    {
        Map<String, Object> params = null;
        
        params = new HashMap<>();
        
        
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ConfirmReturnCommand",
                                                         PersistenceOperation.OTHER, "confirmReturn",
                                                         true, params);
    }


	public BatchableQueueableCommand<Void, Void> getRecordReturnShipmentCommand(DataList<FulfillmentUnitItem> fulfillmentUnitItems)
	{
		// The map key is "unitItems", not the Java parameter name. Every getter that passes
		// FulfillmentUnitItem lists uses this same key.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("unitItems", fulfillmentUnitItems);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordReturnShipmentCommand", PersistenceOperation.OTHER, "recordReturnShipment", true, parameters);
		// Every apply parameter in this class is built with 128 and null as its first two
		// arguments; only the value differs. The value is the same list object that was put into
		// the map, not a copy.
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, fulfillmentUnitItems)});

		return command;
	}

	/**
	 * Returns a SecondaryBatchQueueCommand rather than a batchable one. This command does not
	 * appear in any allow-list in this class.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getRecordReturnReceiptCommand(DataList<FulfillmentUnitItem> fulfillmentUnitItems)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("unitItems", fulfillmentUnitItems);

		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordReturnReceiptCommand", PersistenceOperation.OTHER, "recordReturnReceipt", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, fulfillmentUnitItems)});

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getSendBackRepairedItemsCommand(DataList<FulfillmentUnitItem> fulfillmentUnitItems)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("unitItems", fulfillmentUnitItems);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SendBackRepairedItemsCommand", PersistenceOperation.OTHER, "sendBackRepairedItems", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, fulfillmentUnitItems)});

		return command;
	}

	/**
	 * Getters without arguments pass an empty map and set no apply parameters. The getters for
	 * offer shipment and receipt, purchase acknowledgement, claim cancelation, completion and
	 * inventory shipment follow the same pattern.
	 */
	public BatchableQueueableCommand<Void, Void> getConfirmOfferCommand()
	{
		HashMap<String, Object> parameters = new HashMap<String, Object>();

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ConfirmOfferCommand", PersistenceOperation.OTHER, "confirmOffer", true, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getRecordOfferShipmentCommand()
	{
		HashMap<String, Object> parameters = new HashMap<String, Object>();

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordOfferShipmentCommand", PersistenceOperation.OTHER, "recordOfferShipment", true, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getRecordOfferReceiptCommand()
	{
		HashMap<String, Object> parameters = new HashMap<String, Object>();

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordOfferReceiptCommand", PersistenceOperation.OTHER, "recordOfferReceipt", true, parameters);
	}

	/**
	 * Only ChangeOrderCommand#changeOrder may join as a secondary. The document goes into the map
	 * but is not registered as an apply parameter.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getReviseSalesOfferCommand(PDORef<Document> document)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("document", document);

		return new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ReviseSalesOfferCommand", PersistenceOperation.OTHER, "reviseSalesOffer", true, parameters, s_allowedSecondaryCommands_reviseSalesOffer);
	}

	public BatchableQueueableCommand<Void, Void> getRecordDeclinedSalesOfferCommand(PDORef<Document> document)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("document", document);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordDeclinedSalesOfferCommand", PersistenceOperation.OTHER, "recordDeclinedSalesOffer", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, document)});

		return command;
	}

	/**
	 * This command is primary and secondary at once. It carries its own allow-list
	 * (addDependingLineItems), and it is also listed under addDependingLineItems, reassignResource
	 * and startReservation.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getConfirmReservationCommand(DataList<PDORef<LineItem>> lineItems)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("lineItems", lineItems);

		PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ConfirmReservationCommand", PersistenceOperation.OTHER, "confirmReservation", true, parameters, s_allowedSecondaryCommands_confirmReservation);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, lineItems ) });

		return command;
	}

	public PrimarySecondaryBatchQueueCommand<Void, Void> getAddDependingLineItemsCommand(DataList<LineItem> lineItems)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("lineItems", lineItems);

		PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.AddDependingLineItemsCommand", PersistenceOperation.OTHER, "addDependingLineItems", true, parameters, s_allowedSecondaryCommands_addDependingLineItems);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, lineItems ) });
		// The key must equal the map key "lineItems" above, and only the string ties the two
		// together. This is the only getter here that registers a create parameter. It is also the
		// only one that takes LineItem objects rather than PDORef references.
		command.applyCreateParameterToPersistenceCoordinator("lineItems");

		return command;
	}

	/**
	 * Two apply parameters are registered, lineItem first and then resource.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getReassignResourceCommand(PDORef<LineItem> lineItem, PDORef<? extends Resource> resource)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("lineItem", lineItem);
		parameters.put("resource", resource);

		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ReassignResourceCommand", PersistenceOperation.OTHER, "reassignResource", true, parameters, s_allowedSecondaryCommands_reassignResource);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, lineItem ), new ApplyCommandParameter(128, null, resource ) });

		return command;
	}

	/**
	 * Only lineItems is defaulted here. payment and createSalesOrder go into the map as given,
	 * including null, and neither is registered as an apply parameter. The only secondary allowed
	 * is confirmReservation.
	 */
	@SuppressWarnings("unchecked")
	public PrimarySecondaryBatchQueueCommand<Void, Void> getStartReservationCommand(PDORef<PaymentTransaction> payment, DataList<PDORef<LineItem>> lineItems, Boolean createSalesOrder)
	{
		// create empty list as default for lineItems if not given
		if (lineItems == null)
			lineItems = new DataList<PDORef<LineItem>>();

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("payment", payment);
		parameters.put("lineItems", lineItems);
		parameters.put("createSalesOrder", createSalesOrder);

		PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.StartReservationCommand", PersistenceOperation.OTHER, "startReservation", true, parameters, s_allowedSecondaryCommands_startReservation);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, lineItems ) });

		return command;
	}

	/**
	 * Both inputs are defaulted, so neither of the two apply parameters is ever null. A missing
	 * list becomes an empty list and a missing createSalesOrder becomes TRUE. The result is a
	 * secondary command with no allow-list of its own.
	 */
	@SuppressWarnings("unchecked")
	public SecondaryBatchQueueCommand<Void, Void> getStartServiceCommand(DataList<PDORef<LineItem>> lineItems, Boolean createSalesOrder)
	{
		// create empty list as default for lineItems if not given
		if (lineItems == null)
			lineItems = new DataList<PDORef<LineItem>>();

		// default the createSalesOrder to true, if it is not set
		if (createSalesOrder == null)
			createSalesOrder = Boolean.TRUE;

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("lineItems", lineItems);
		parameters.put("createSalesOrder", createSalesOrder);

		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.StartServiceCommand", PersistenceOperation.OTHER, "startService", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, lineItems ), new ApplyCommandParameter(128, null, createSalesOrder ) });

		return command;
	}

	@SuppressWarnings("unchecked")
	public PrimaryBatchQueueCommand<Void, Void> getEndReservationCommand(DataList<PDORef<Order>> sales, DataList<PDORef<LineItem>> lineItems)
	{
		// Only lineItems is defaulted. sales is stored and registered exactly as given, including
		// null.
		if (lineItems == null)
			lineItems = new DataList<PDORef<LineItem>>();

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("sales",  sales);
		parameters.put("lineItems", lineItems);

		// The only allowed secondary is SetDurationCommand, which comes from the lineItems
		// commands package rather than the orders package.
		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.EndReservationCommand", PersistenceOperation.OTHER, "endReservation", true, parameters, s_allowedSecondaryCommands_endReservation);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, sales ), new ApplyCommandParameter(128, null, lineItems ) });

		return command;
	}

	/**
	 * The command still receives an empty "lineItems" list, so its parameter map has the same keys
	 * as the two-argument overload. Only sales is registered as an apply parameter, though.
	 */
	@SuppressWarnings("unchecked")
	public PrimaryBatchQueueCommand<Void, Void> getEndReservationCommand(DataList<PDORef<Order>> sales)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("sales", sales);
		parameters.put("lineItems", new DataList<PDORef<LineItem>>());

		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.EndReservationCommand", PersistenceOperation.OTHER, "endReservation", true, parameters, s_allowedSecondaryCommands_endReservation);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, sales ) });

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRecordGuaranteePaymentCommand(PDORef<PaymentTransaction> payment)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("payment", payment);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordGuaranteePaymentCommand", PersistenceOperation.OTHER, "recordGuaranteePayment", true, parameters);
		// The payment reference is both stored under "payment" and registered as the single apply
		// parameter.
		command.setApplyCommandParameters( new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, payment) });

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getUseGuaranteePaymentCommand(PDORef<Order> sales)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("sales", sales);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.UseGuaranteePaymentCommand", PersistenceOperation.OTHER, "useGuaranteePayment", true, parameters);
		// Takes a single sales reference, while the end reservation getters take a list under the
		// same "sales" key.
		command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, sales) });

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getExecuteSalesOrderCommand(DataList<FulfillmentUnitItem> fulfillmentUnitItems)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("unitItems", fulfillmentUnitItems);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ExecuteSalesOrderCommand", PersistenceOperation.OTHER, "executeSalesOrder", true, parameters);
		command.setApplyCommandParameters( new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, fulfillmentUnitItems)} );

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getCancelReservationCommand(ReservationCancelationReason reason)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("reason", reason);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.CancelReservationCommand", PersistenceOperation.OTHER, "cancelReservation", true, parameters);
		// Only the reason is passed. A null reason is stored and registered as given.
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, reason)});

		return command;
	}

	/**
	 * reason and cancelationNote reach the command only through the parameter map; only lineItems
	 * is registered as an apply parameter. The one-argument overload below puts neither key into
	 * its map at all.
	 */
	public BatchableQueueableCommand<Void, Void> getCancelReservationItemsCommand(DataList<PDORef<LineItem>> lineItems, LineItemCancelationReason reason, String cancelationNote)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("lineItems", lineItems);
		parameters.put("reason", reason);
		parameters.put("cancelationNote", cancelationNote);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.CancelReservationItemsCommand", PersistenceOperation.OTHER, "cancelReservationItems", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, lineItems)});

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getCancelReservationItemsCommand(DataList<PDORef<LineItem>> lineItems)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("lineItems", lineItems);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.CancelReservationItemsCommand", PersistenceOperation.OTHER, "cancelReservationItems", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, lineItems)});

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRecordCancelationRequestCommand(PDORef<Document> document)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("document", document);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordCancelationRequestCommand", PersistenceOperation.OTHER, "recordCancelationRequest", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, document)});

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRecordPurchaseAcknowledgementCommand()
	{
		HashMap<String, Object> parameters = new HashMap<String, Object>();

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordPurchaseAcknowledgementCommand", PersistenceOperation.OTHER, "recordPurchaseAcknowledgement", true, parameters);
	}

	/**
	 * The document is stored in the map, but no apply parameters are set. Shipment and receipt
	 * below do the same. Invoice and credit memo, by contrast, register both document and unit
	 * items.
	 */
	public BatchableQueueableCommand<Void, Void> getRecordPurchaseConfirmationCommand(PDORef<Document> document)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();

		parameters.put("document", document);

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordPurchaseConfirmationCommand", PersistenceOperation.OTHER, "recordPurchaseConfirmation", true, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getRecordPurchaseShipmentCommand(PDORef<Document> document, DataList<FulfillmentUnitItem> unitItems)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();

		parameters.put("document", document);
		parameters.put("unitItems", unitItems);

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordPurchaseShipmentCommand", PersistenceOperation.OTHER, "recordPurchaseShipment", true, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getRecordPurchaseReceiptCommand(PDORef<Document> document, DataList<FulfillmentUnitItem> unitItems)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();

		parameters.put("document", document);
		parameters.put("unitItems", unitItems);

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordPurchaseReceiptCommand", PersistenceOperation.OTHER, "recordPurchaseReceipt", true, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getRecordPurchaseInvoiceCommand(PDORef<Document> document, DataList<FulfillmentUnitItem> unitItems)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();

		parameters.put("document", document);
		parameters.put("unitItems", unitItems);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordPurchaseInvoiceCommand", PersistenceOperation.OTHER, "recordPurchaseInvoice", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, document), new ApplyCommandParameter(128, null, unitItems)});

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRecordPurchaseOrderClaimConfirmationCommand(PDORef<Document> document)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();

		parameters.put("document", document);

		// The class name says "PurchaseClaim" while the method string says "PurchaseOrderClaim".
		// Any allow-list entry for this command would have to combine those two exact spellings.
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordPurchaseClaimConfirmationCommand", PersistenceOperation.OTHER, "recordPurchaseOrderClaimConfirmation", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, document)});

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRecordPurchaseOrderClaimRejectionCommand(PDORef<Document> document)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();

		parameters.put("document", document);

		// Same split between class name and method string as the claim confirmation getter above.
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordPurchaseClaimRejectionCommand", PersistenceOperation.OTHER, "recordPurchaseOrderClaimRejection", true, parameters);
		command.setApplyCommandParameters( new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, document)} );

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRecordPurchaseCreditMemoCommand(PDORef<Document> document, DataList<FulfillmentUnitItem> unitItems)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();

		parameters.put("document", document);
		parameters.put("unitItems", unitItems);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordPurchaseCreditMemoCommand", PersistenceOperation.OTHER, "recordPurchaseCreditMemo", true, parameters);
		command.setApplyCommandParameters( new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, document), new ApplyCommandParameter(128, null, unitItems)} );

		return command;
	}

	public BatchableQueueableCommand<Void, Void> getCancelPurchaseOrderClaimCommand()
	{
		HashMap<String, Object> parameters = new HashMap<String, Object>();

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.CancelClaimCommand", PersistenceOperation.OTHER, "cancelPurchaseOrderClaim", true, parameters);
	}

	/**
	 * Same allow-list contents as reviseSalesOffer, kept in a separate array; editing one does not
	 * change the other. No apply parameters are set.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getReviseRFPCommand(PDORef<Document> document)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("document", document);

		return new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ReviseRFPCommand", PersistenceOperation.OTHER, "reviseRFP", true, parameters, s_allowedSecondaryCommands_reviseRFP);

	}

	public BatchableQueueableCommand<Void, Void> getRecordDeclinedRFPCommand(PDORef<Document> document)
	{

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("document", document);

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordDeclinedRFPCommand", PersistenceOperation.OTHER, "recordDeclinedRFP", true, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getRecordCompletionCommand()
	{
		HashMap<String, Object> parameters = new HashMap<String, Object>();

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.RecordCompletionCommand", PersistenceOperation.OTHER, "recordCompletion", true, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getConfirmInventoryShipmentCommand()
	{
		HashMap<String, Object> parameters = new HashMap<String, Object>();

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.ConfirmInventoryShipmentCommand", PersistenceOperation.OTHER, "confirmInventoryShipment", true, parameters);
	}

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
    public PDORef<Order> getDOReference(boolean copyDisplayInfo) {
      return _getDOReference(OrderDORef.class,copyDisplayInfo);
    }
    public OrderDORef getOrderDOReference(boolean copyDisplayInfo) {
      // The cast fails with ClassCastException at run time if the returned reference is not an
      // OrderDORef, so the class passed must stay OrderDORef.class.
      return (OrderDORef)_getDOReference(OrderDORef.class,copyDisplayInfo);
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

	
    /**
     * Writes this order's own fields as NFON key/value pairs. Scalar and reference fields are
     * written only when non-null, so an unset value leaves its key out rather than writing null.
     * The final collection fields are written on every call, even when empty. Keys follow the
     * alphabetical order of their names, then "attachments", then the inherited Job fields via
     * super. A new field needs a key in the matching spot and the matching null rule, or the
     * output's key order and key presence change.
     */
    @Override
    protected void serializeToNFON( NFONSerializerAPI nfonSerializer ) throws IOException
    {
        // Every nullable field below follows this guard, so a reader of the output must treat a
        // missing key as "not set" and never expect an explicit null.
        if( m_accountOwner != null )
        {
            nfonSerializer.serializeValue( "accountOwner", m_accountOwner );
        }
        if( m_accountRepresentative != null )
        {
            nfonSerializer.serializeValue( "accountRepresentative", m_accountRepresentative );
        }
        // Collection fields are written without a null check. This one is final and must hold a
        // list by the time serialization runs, and it is written as a key even when it has no
        // entries.
        nfonSerializer.serializeValue( "additionalInvoiceInformation", m_additionalInvoiceInformation );
        if( m_allowPartialDelivery != null )
        {
            nfonSerializer.serializeValue( "allowPartialDelivery", m_allowPartialDelivery );
        }
        nfonSerializer.serializeValue( "applicableSalesVouchers", m_applicableSalesVouchers );
        if( m_applicationType != null )
        {
            nfonSerializer.serializeValue( "applicationType", m_applicationType );
        }
        nfonSerializer.serializeValue( "appliedCoupons", m_appliedCoupons );
        nfonSerializer.serializeValue( "appliedRewards", m_appliedRewards );
        nfonSerializer.serializeValue( "assemblyLocations", m_assemblyLocations );
        if( m_assignedArea != null )
        {
            nfonSerializer.serializeValue( "assignedArea", m_assignedArea );
        }
        if( m_availabilityTracking != null )
        {
            nfonSerializer.serializeValue( "availabilityTracking", m_availabilityTracking );
        }
        if( m_barcodeScanner != null )
        {
            nfonSerializer.serializeValue( "barcodeScanner", m_barcodeScanner );
        }
        if( m_billingStatus != null )
        {
            nfonSerializer.serializeValue( "billingStatus", m_billingStatus );
        }
        if( m_cancelationInfo != null )
        {
            nfonSerializer.serializeValue( "cancelationInfo", m_cancelationInfo );
        }
        if( m_cancelationReason != null )
        {
            nfonSerializer.serializeValue( "cancelationReason", m_cancelationReason );
        }
        if( m_cashDiscount != null )
        {
            nfonSerializer.serializeValue( "cashDiscount", m_cashDiscount );
        }
        if( m_checkoutReservationOnSettlement != null )
        {
            nfonSerializer.serializeValue( "checkoutReservationOnSettlement", m_checkoutReservationOnSettlement );
        }
        if( m_checkoutScale != null )
        {
            nfonSerializer.serializeValue( "checkoutScale", m_checkoutScale );
        }
        if( m_checkoutStatus != null )
        {
            nfonSerializer.serializeValue( "checkoutStatus", m_checkoutStatus );
        }
        if( m_classType != null )
        {
            nfonSerializer.serializeValue( "classType", m_classType );
        }
        if( m_combineGoodsOut != null )
        {
            nfonSerializer.serializeValue( "combineGoodsOut", m_combineGoodsOut );
        }
        if( m_communicationSource != null )
        {
            nfonSerializer.serializeValue( "communicationSource", m_communicationSource );
        }
        if( m_correspondenceAddress != null )
        {
            nfonSerializer.serializeValue( "correspondenceAddress", m_correspondenceAddress );
        }
        if( m_createPassOnConfirmation != null )
        {
            nfonSerializer.serializeValue( "createPassOnConfirmation", m_createPassOnConfirmation );
        }
        if( m_currentProcessingSlot != null )
        {
            nfonSerializer.serializeValue( "currentProcessingSlot", m_currentProcessingSlot );
        }
        if( m_defaultInvoice != null )
        {
            nfonSerializer.serializeValue( "defaultInvoice", m_defaultInvoice );
        }
        if( m_delivery != null )
        {
            nfonSerializer.serializeValue( "delivery", m_delivery );
        }
        if( m_deliveryAddress != null )
        {
            nfonSerializer.serializeValue( "deliveryAddress", m_deliveryAddress );
        }
        nfonSerializer.serializeValue( "deliveryTerms", m_deliveryTerms );
        if( m_deliveryType != null )
        {
            nfonSerializer.serializeValue( "deliveryType", m_deliveryType );
        }
        if( m_destinationStorageLocation != null )
        {
            nfonSerializer.serializeValue( "destinationStorageLocation", m_destinationStorageLocation );
        }
        if( m_deviceAccount != null )
        {
            nfonSerializer.serializeValue( "deviceAccount", m_deviceAccount );
        }
        if( m_documentPrinter != null )
        {
            nfonSerializer.serializeValue( "documentPrinter", m_documentPrinter );
        }
        if( m_dueDate != null )
        {
            nfonSerializer.serializeValue( "dueDate", m_dueDate );
        }
        if( m_emailNotifications != null )
        {
            nfonSerializer.serializeValue( "emailNotifications", m_emailNotifications );
        }
        if( m_entity != null )
        {
            nfonSerializer.serializeValue( "entity", m_entity );
        }
        // Final collections are written here and at escrowSuppliers with no null check, keeping
        // their keys present even when empty.
        nfonSerializer.serializeValue( "entityCategories", m_entityCategories );
        nfonSerializer.serializeValue( "escrowSuppliers", m_escrowSuppliers );
        if( m_estimatedArrivalDate != null )
        {
            nfonSerializer.serializeValue( "estimatedArrivalDate", m_estimatedArrivalDate );
        }
        if( m_explicitGoodsOutCreation != null )
        {
            nfonSerializer.serializeValue( "explicitGoodsOutCreation", m_explicitGoodsOutCreation );
        }
        if( m_externalID != null )
        {
            nfonSerializer.serializeValue( "externalID", m_externalID );
        }
        if( m_fulfillmentProvider != null )
        {
            nfonSerializer.serializeValue( "fulfillmentProvider", m_fulfillmentProvider );
        }
        if( m_fulfillmentServiceLevel != null )
        {
            nfonSerializer.serializeValue( "fulfillmentServiceLevel", m_fulfillmentServiceLevel );
        }
        if( m_fulfillmentStatus != null )
        {
            nfonSerializer.serializeValue( "fulfillmentStatus", m_fulfillmentStatus );
        }
        // The set is written unconditionally and may be empty.
        nfonSerializer.serializeValue( "fulfillmentUnits", m_fulfillmentUnits );
        if( m_goodsOutType != null )
        {
            nfonSerializer.serializeValue( "goodsOutType", m_goodsOutType );
        }
        // The gross and net "before" amounts from here to netAmountBeforeServiceSurcharges are
        // separate nullable fields, each checked and written on its own. Nothing here ties a gross
        // stage to its net stage, so either may appear without the other.
        if( m_grossAmountBeforeLoyaltyDiscounts != null )
        {
            nfonSerializer.serializeValue( "grossAmountBeforeLoyaltyDiscounts",
                    m_grossAmountBeforeLoyaltyDiscounts );
        }
        if( m_grossAmountBeforePrimaryDiscountableMarkups != null )
        {
            nfonSerializer.serializeValue( "grossAmountBeforePrimaryDiscountableMarkups",
                    m_grossAmountBeforePrimaryDiscountableMarkups );
        }
        if( m_grossAmountBeforePrimaryDiscounts != null )
        {
            nfonSerializer.serializeValue( "grossAmountBeforePrimaryDiscounts",
                    m_grossAmountBeforePrimaryDiscounts );
        }
        if( m_grossAmountBeforePrimaryNonDiscountableMarkups != null )
        {
            nfonSerializer.serializeValue( "grossAmountBeforePrimaryNonDiscountableMarkups",
                    m_grossAmountBeforePrimaryNonDiscountableMarkups );
        }
        if( m_grossAmountBeforeSecondaryDiscountableMarkups != null )
        {
            nfonSerializer.serializeValue( "grossAmountBeforeSecondaryDiscountableMarkups",
                    m_grossAmountBeforeSecondaryDiscountableMarkups );
        }
        if( m_grossAmountBeforeSecondaryDiscounts != null )
        {
            nfonSerializer.serializeValue( "grossAmountBeforeSecondaryDiscounts",
                    m_grossAmountBeforeSecondaryDiscounts );
        }
        if( m_grossAmountBeforeSecondaryNonDiscountableMarkups != null )
        {
            nfonSerializer.serializeValue( "grossAmountBeforeSecondaryNonDiscountableMarkups",
                    m_grossAmountBeforeSecondaryNonDiscountableMarkups );
        }
        if( m_grossAmountBeforeServiceSurcharges != null )
        {
            nfonSerializer.serializeValue( "grossAmountBeforeServiceSurcharges",
                    m_grossAmountBeforeServiceSurcharges );
        }
        if( m_grossDiscount != null )
        {
            nfonSerializer.serializeValue( "grossDiscount", m_grossDiscount );
        }
        if( m_guaranteePaymentAmount != null )
        {
            nfonSerializer.serializeValue( "guaranteePaymentAmount", m_guaranteePaymentAmount );
        }
        if( m_guaranteePaymentPercentage != null )
        {
            nfonSerializer.serializeValue( "guaranteePaymentPercentage", m_guaranteePaymentPercentage );
        }
        if( m_handledAmount != null )
        {
            nfonSerializer.serializeValue( "handledAmount", m_handledAmount );
        }
        if( m_invoiceAddress != null )
        {
            nfonSerializer.serializeValue( "invoiceAddress", m_invoiceAddress );
        }
        if( m_invoiceAfterReceipt != null )
        {
            nfonSerializer.serializeValue( "invoiceAfterReceipt", m_invoiceAfterReceipt );
        }
        if( m_invoiceAfterReturnReceipt != null )
        {
            nfonSerializer.serializeValue( "invoiceAfterReturnReceipt", m_invoiceAfterReturnReceipt );
        }
        if( m_invoiceNetAmounts != null )
        {
            nfonSerializer.serializeValue( "invoiceNetAmounts", m_invoiceNetAmounts );
        }
        if( m_invoiceOnDemand != null )
        {
            nfonSerializer.serializeValue( "invoiceOnDemand", m_invoiceOnDemand );
        }
        if( m_invoicedAmount != null )
        {
            nfonSerializer.serializeValue( "invoicedAmount", m_invoicedAmount );
        }
        if( m_invoicedOn != null )
        {
            nfonSerializer.serializeValue( "invoicedOn", m_invoicedOn );
        }
        // The invoice list is written independently of defaultInvoice, and serialization does not
        // check that the default is one of these entries.
        nfonSerializer.serializeValue( "invoices", m_invoices );
        if( m_isReturnable != null )
        {
            nfonSerializer.serializeValue( "isReturnable", m_isReturnable );
        }
        if( m_labelPrinter != null )
        {
            nfonSerializer.serializeValue( "labelPrinter", m_labelPrinter );
        }
        if( m_lastExternalPricingInformation != null )
        {
            nfonSerializer.serializeValue( "lastExternalPricingInformation",
                    m_lastExternalPricingInformation );
        }
        if( m_limitDiscountsToItemsOnInvoice != null )
        {
            nfonSerializer.serializeValue( "limitDiscountsToItemsOnInvoice",
                    m_limitDiscountsToItemsOnInvoice );
        }
        if( m_lineItemTypes != null )
        {
            nfonSerializer.serializeValue( "lineItemTypes", m_lineItemTypes );
        }
        if( m_loyaltyDiscount != null )
        {
            nfonSerializer.serializeValue( "loyaltyDiscount", m_loyaltyDiscount );
        }
        nfonSerializer.serializeValue( "loyaltyProgramsAdjustments", m_loyaltyProgramsAdjustments );
        if( m_netAmount != null )
        {
            nfonSerializer.serializeValue( "netAmount", m_netAmount );
        }
        if( m_netAmountBeforeLoyaltyDiscounts != null )
        {
            nfonSerializer.serializeValue( "netAmountBeforeLoyaltyDiscounts",
                    m_netAmountBeforeLoyaltyDiscounts );
        }
        if( m_netAmountBeforePrimaryDiscountableMarkups != null )
        {
            nfonSerializer.serializeValue( "netAmountBeforePrimaryDiscountableMarkups",
                    m_netAmountBeforePrimaryDiscountableMarkups );
        }
        if( m_netAmountBeforePrimaryDiscounts != null )
        {
            nfonSerializer.serializeValue( "netAmountBeforePrimaryDiscounts",
                    m_netAmountBeforePrimaryDiscounts );
        }
        if( m_netAmountBeforePrimaryNonDiscountableMarkups != null )
        {
            nfonSerializer.serializeValue( "netAmountBeforePrimaryNonDiscountableMarkups",
                    m_netAmountBeforePrimaryNonDiscountableMarkups );
        }
        if( m_netAmountBeforeSecondaryDiscountableMarkups != null )
        {
            nfonSerializer.serializeValue( "netAmountBeforeSecondaryDiscountableMarkups",
                    m_netAmountBeforeSecondaryDiscountableMarkups );
        }
        if( m_netAmountBeforeSecondaryDiscounts != null )
        {
            nfonSerializer.serializeValue( "netAmountBeforeSecondaryDiscounts",
                    m_netAmountBeforeSecondaryDiscounts );
        }
        if( m_netAmountBeforeSecondaryNonDiscountableMarkups != null )
        {
            nfonSerializer.serializeValue( "netAmountBeforeSecondaryNonDiscountableMarkups",
                    m_netAmountBeforeSecondaryNonDiscountableMarkups );
        }
        if( m_netAmountBeforeServiceSurcharges != null )
        {
            nfonSerializer.serializeValue( "netAmountBeforeServiceSurcharges",
                    m_netAmountBeforeServiceSurcharges );
        }
        // The net and tax maps are keyed by tax rate as text. They are written unconditionally, so
        // the key is present even when the order has no amounts.
        nfonSerializer.serializeValue( "netAmounts", m_netAmounts );
        if( m_netDiscount != null )
        {
            nfonSerializer.serializeValue( "netDiscount", m_netDiscount );
        }
        if( m_number != null )
        {
            nfonSerializer.serializeValue( "number", m_number );
        }
        if( m_numberOfHandledItems != null )
        {
            nfonSerializer.serializeValue( "numberOfHandledItems", m_numberOfHandledItems );
        }
        if( m_numberOfItems != null )
        {
            nfonSerializer.serializeValue( "numberOfItems", m_numberOfItems );
        }
        if( m_numberOfPreparedItems != null )
        {
            nfonSerializer.serializeValue( "numberOfPreparedItems", m_numberOfPreparedItems );
        }
        if( m_onHoldReason != null )
        {
            nfonSerializer.serializeValue( "onHoldReason", m_onHoldReason );
        }
        if( m_orderDate != null )
        {
            nfonSerializer.serializeValue( "orderDate", m_orderDate );
        }
        if( m_orderOrigin != null )
        {
            nfonSerializer.serializeValue( "orderOrigin", m_orderOrigin );
        }
        if( m_orderSplitStatus != null )
        {
            nfonSerializer.serializeValue( "orderSplitStatus", m_orderSplitStatus );
        }
        if( m_packageScale != null )
        {
            nfonSerializer.serializeValue( "packageScale", m_packageScale );
        }
        if( m_packingList != null )
        {
            nfonSerializer.serializeValue( "packingList", m_packingList );
        }
        if( m_packingSlip != null )
        {
            nfonSerializer.serializeValue( "packingSlip", m_packingSlip );
        }
        if( m_paidAmount != null )
        {
            nfonSerializer.serializeValue( "paidAmount", m_paidAmount );
        }
        if( m_paidOn != null )
        {
            nfonSerializer.serializeValue( "paidOn", m_paidOn );
        }
        if( m_partialPaymentsAmount != null )
        {
            nfonSerializer.serializeValue( "partialPaymentsAmount", m_partialPaymentsAmount );
        }
        if( m_paymentData != null )
        {
            nfonSerializer.serializeValue( "paymentData", m_paymentData );
        }
        if( m_paymentMethods != null )
        {
            nfonSerializer.serializeValue( "paymentMethods", m_paymentMethods );
        }
        nfonSerializer.serializeValue( "paymentOptions", m_paymentOptions );
        if( m_pendingOrderCause != null )
        {
            nfonSerializer.serializeValue( "pendingOrderCause", m_pendingOrderCause );
        }
        if( m_pendingOrderCauseParameter != null )
        {
            nfonSerializer.serializeValue( "pendingOrderCauseParameter", m_pendingOrderCauseParameter );
        }
        if( m_pickup != null )
        {
            nfonSerializer.serializeValue( "pickup", m_pickup );
        }
        if( m_primaryDiscount != null )
        {
            nfonSerializer.serializeValue( "primaryDiscount", m_primaryDiscount );
        }
        if( m_primaryDiscountableMarkup != null )
        {
            nfonSerializer.serializeValue( "primaryDiscountableMarkup", m_primaryDiscountableMarkup );
        }
        if( m_primaryNonDiscountableMarkup != null )
        {
            nfonSerializer.serializeValue( "primaryNonDiscountableMarkup", m_primaryNonDiscountableMarkup );
        }
        if( m_printNotifications != null )
        {
            nfonSerializer.serializeValue( "printNotifications", m_printNotifications );
        }
        // The slot status set is written on every call, independently of currentProcessingSlot.
        nfonSerializer.serializeValue( "processingSlotStatus", m_processingSlotStatus );
        if( m_putPaymentsOnHold != null )
        {
            nfonSerializer.serializeValue( "putPaymentsOnHold", m_putPaymentsOnHold );
        }
        if( m_putTransactionsOnHold != null )
        {
            nfonSerializer.serializeValue( "putTransactionsOnHold", m_putTransactionsOnHold );
        }
        if( m_receiptPrinter != null )
        {
            nfonSerializer.serializeValue( "receiptPrinter", m_receiptPrinter );
        }
        if( m_receivedOn != null )
        {
            nfonSerializer.serializeValue( "receivedOn", m_receivedOn );
        }
        if( m_recipientAddress != null )
        {
            nfonSerializer.serializeValue( "recipientAddress", m_recipientAddress );
        }
        if( m_reconfirmationSettings != null )
        {
            nfonSerializer.serializeValue( "reconfirmationSettings", m_reconfirmationSettings );
        }
        if( m_relatedParty != null )
        {
            nfonSerializer.serializeValue( "relatedParty", m_relatedParty );
        }
        if( m_returnAddress != null )
        {
            nfonSerializer.serializeValue( "returnAddress", m_returnAddress );
        }
        if( m_revenueToAccountRep != null )
        {
            nfonSerializer.serializeValue( "revenueToAccountRep", m_revenueToAccountRep );
        }
        if( m_reverseCharge != null )
        {
            nfonSerializer.serializeValue( "reverseCharge", m_reverseCharge );
        }
        nfonSerializer.serializeValue( "rewardInvitations", m_rewardInvitations );
        if( m_salesChannel != null )
        {
            nfonSerializer.serializeValue( "salesChannel", m_salesChannel );
        }
        if( m_salesOrderType != null )
        {
            nfonSerializer.serializeValue( "salesOrderType", m_salesOrderType );
        }
        if( m_salesTypes != null )
        {
            nfonSerializer.serializeValue( "salesTypes", m_salesTypes );
        }
        if( m_secondaryDiscount != null )
        {
            nfonSerializer.serializeValue( "secondaryDiscount", m_secondaryDiscount );
        }
        if( m_secondaryDiscountableMarkup != null )
        {
            nfonSerializer.serializeValue( "secondaryDiscountableMarkup", m_secondaryDiscountableMarkup );
        }
        if( m_secondaryNonDiscountableMarkup != null )
        {
            nfonSerializer.serializeValue( "secondaryNonDiscountableMarkup",
                    m_secondaryNonDiscountableMarkup );
        }
        if( m_sendAcknowledgement != null )
        {
            nfonSerializer.serializeValue( "sendAcknowledgement", m_sendAcknowledgement );
        }
        if( m_sendConfirmation != null )
        {
            nfonSerializer.serializeValue( "sendConfirmation", m_sendConfirmation );
        }
        if( m_sendDeliveryAdvice != null )
        {
            nfonSerializer.serializeValue( "sendDeliveryAdvice", m_sendDeliveryAdvice );
        }
        if( m_sendReturnConfirmation != null )
        {
            nfonSerializer.serializeValue( "sendReturnConfirmation", m_sendReturnConfirmation );
        }
        if( m_separateDeliveryNote != null )
        {
            nfonSerializer.serializeValue( "separateDeliveryNote", m_separateDeliveryNote );
        }
        nfonSerializer.serializeValue( "serviceSurcharges", m_serviceSurcharges );
        if( m_settlement != null )
        {
            nfonSerializer.serializeValue( "settlement", m_settlement );
        }
        if( m_shippedOn != null )
        {
            nfonSerializer.serializeValue( "shippedOn", m_shippedOn );
        }
        if( m_shippingLabel != null )
        {
            nfonSerializer.serializeValue( "shippingLabel", m_shippingLabel );
        }
        if( m_storageLocation != null )
        {
            nfonSerializer.serializeValue( "storageLocation", m_storageLocation );
        }
        if( m_summary != null )
        {
            nfonSerializer.serializeValue( "summary", m_summary );
        }
        // Written with no null check like netAmounts, and keyed the same way, so both maps can be
        // matched rate by rate.
        nfonSerializer.serializeValue( "taxAmounts", m_taxAmounts );
        if( m_taxExempt != null )
        {
            nfonSerializer.serializeValue( "taxExempt", m_taxExempt );
        }
        if( m_taxFreeAmount != null )
        {
            nfonSerializer.serializeValue( "taxFreeAmount", m_taxFreeAmount );
        }
        if( m_taxLiable != null )
        {
            nfonSerializer.serializeValue( "taxLiable", m_taxLiable );
        }
        if( m_thirdCountry != null )
        {
            nfonSerializer.serializeValue( "thirdCountry", m_thirdCountry );
        }
        if( m_tip != null )
        {
            nfonSerializer.serializeValue( "tip", m_tip );
        }
        if( m_totalAmount != null )
        {
            nfonSerializer.serializeValue( "totalAmount", m_totalAmount );
        }
        if( m_totalTax != null )
        {
            nfonSerializer.serializeValue( "totalTax", m_totalTax );
        }
        if( m_trackAssembly != null )
        {
            nfonSerializer.serializeValue( "trackAssembly", m_trackAssembly );
        }
        if( m_trackClaimConfirmation != null )
        {
            nfonSerializer.serializeValue( "trackClaimConfirmation", m_trackClaimConfirmation );
        }
        if( m_trackCompletion != null )
        {
            nfonSerializer.serializeValue( "trackCompletion", m_trackCompletion );
        }
        if( m_trackConfirmation != null )
        {
            nfonSerializer.serializeValue( "trackConfirmation", m_trackConfirmation );
        }
        if( m_trackDelivery != null )
        {
            nfonSerializer.serializeValue( "trackDelivery", m_trackDelivery );
        }
        if( m_trackDispatchReadiness != null )
        {
            nfonSerializer.serializeValue( "trackDispatchReadiness", m_trackDispatchReadiness );
        }
        if( m_trackOTCDelivery != null )
        {
            nfonSerializer.serializeValue( "trackOTCDelivery", m_trackOTCDelivery );
        }
        if( m_trackPurchaseConfirmation != null )
        {
            nfonSerializer.serializeValue( "trackPurchaseConfirmation", m_trackPurchaseConfirmation );
        }
        if( m_trackPurchaseDelivery != null )
        {
            nfonSerializer.serializeValue( "trackPurchaseDelivery", m_trackPurchaseDelivery );
        }
        if( m_trackPurchasePayments != null )
        {
            nfonSerializer.serializeValue( "trackPurchasePayments", m_trackPurchasePayments );
        }
        if( m_trackPurchaseReceipt != null )
        {
            nfonSerializer.serializeValue( "trackPurchaseReceipt", m_trackPurchaseReceipt );
        }
        if( m_trackPurchaseReturnDelivery != null )
        {
            nfonSerializer.serializeValue( "trackPurchaseReturnDelivery", m_trackPurchaseReturnDelivery );
        }
        if( m_trackPurchaseReturnReceipt != null )
        {
            nfonSerializer.serializeValue( "trackPurchaseReturnReceipt", m_trackPurchaseReturnReceipt );
        }
        if( m_trackReceipt != null )
        {
            nfonSerializer.serializeValue( "trackReceipt", m_trackReceipt );
        }
        if( m_trackReservationEnd != null )
        {
            nfonSerializer.serializeValue( "trackReservationEnd", m_trackReservationEnd );
        }
        if( m_trackReservationStart != null )
        {
            nfonSerializer.serializeValue( "trackReservationStart", m_trackReservationStart );
        }
        if( m_trackReturnDelivery != null )
        {
            nfonSerializer.serializeValue( "trackReturnDelivery", m_trackReturnDelivery );
        }
        if( m_trackReturnReceipt != null )
        {
            nfonSerializer.serializeValue( "trackReturnReceipt", m_trackReturnReceipt );
        }
        if( m_type != null )
        {
            nfonSerializer.serializeValue( "type", m_type );
        }
        if( m_unpaidAmount != null )
        {
            nfonSerializer.serializeValue( "unpaidAmount", m_unpaidAmount );
        }
        if( m_unreconciledAmount != null )
        {
            nfonSerializer.serializeValue( "unreconciledAmount", m_unreconciledAmount );
        }
        if( m_usableGuaranteePaymentAmount != null )
        {
            nfonSerializer.serializeValue( "usableGuaranteePaymentAmount", m_usableGuaranteePaymentAmount );
        }
        if( m_useClientSidePrinting != null )
        {
            nfonSerializer.serializeValue( "useClientSidePrinting", m_useClientSidePrinting );
        }
        // The user selection and deselection lists are all final and written unconditionally, so
        // each of these keys is present even when nothing was chosen.
        nfonSerializer.serializeValue( "userDeselectedPriceRules", m_userDeselectedPriceRules );
        nfonSerializer.serializeValue( "userSelectedCoupons", m_userSelectedCoupons );
        nfonSerializer.serializeValue( "userSelectedPriceRules", m_userSelectedPriceRules );
        nfonSerializer.serializeValue( "userSelectedRewards", m_userSelectedRewards );
        nfonSerializer.serializeValue( "userSelectedSalesVouchers", m_userSelectedSalesVouchers );
        if( m_waitForReturn != null )
        {
            nfonSerializer.serializeValue( "waitForReturn", m_waitForReturn );
        }
        // "attachments" sits outside the alphabetical run, right before the Job fields. Moving
        // this line moves the key within the output.
        nfonSerializer.serializeValue( "attachments", m_attachments );

        // Job's fields are written after all Order keys, so inherited keys always come last in the
        // object. Dropping this call would leave the inherited state out of every serialized
        // order.
        super.serializeToNFON( nfonSerializer );

    }

    /**
     * Entry point for writing an Order, which emits the type tag and then all fields.
     */
    @Override
    public void toNFON( NFONSerializerAPI nfonSerializer ) throws IOException
    {
        // The type tag is written before any field, so it is always the first key of the object.
        // Changing the literal changes the type name every serialized Order carries.
        nfonSerializer.serializeValue( "@type", "n4.metacompany.jobs.Order" );  
        // Fields go through the protected method, so a subclass that overrides only
        // serializeToNFON still gets this tag, followed by its own fields.
        serializeToNFON( nfonSerializer );
    }
	

	/**
	 * Builds the table that turns a change to a named Order property into one or more command
	 * invocations. Each MappingEntry is keyed by the property path as a plain string, for example
	 * "dueDate" or the dotted "primaryDiscount.manualValue". Entries are kept in alphabetical
	 * order of that key, so a new property goes into its sorted place rather than at the end. The
	 * compiler checks none of these strings: property names, command identifiers, parameter names
	 * and method names must all be kept in step by hand.
	 */
	private static Mapping getClassCommandMappings() {
		// Nothing is cached here. Every call allocates a new Mapping with the full tree of
		// entries, definitions and parameter arrays, so a caller that needs the table more than
		// once should keep the result.
		return
			new Mapping(new MappingEntry[]{
		new MappingEntry("accountOwner", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetAccountOwnerCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"accountOwner")},
										MappingCommandHint.ORDER_SETACCOUNTOWNER,
										PersistenceOperation.OTHER,
										true, false, "setAccountOwner", false,
										null, null)}, null, null)}),
		new MappingEntry("accountRepresentative",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetAccountRepresentativeCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"representative")},
												MappingCommandHint.ORDER_SETACCOUNTREPRESENTATIVE,
												PersistenceOperation.OTHER,
												true,
												false,
												"setAccountRepresentative",
												false, null, null)}, null,
								null)}),
		new MappingEntry("additionalInvoiceInformation",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.OrderSetAdditionalInvoiceInformationCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"additionalInvoiceInformation")},
												MappingCommandHint.ORDER_SETADDITIONALINVOICEINFORMATION,
												PersistenceOperation.OTHER,
												true,
												false,
												"setAdditionalInvoiceInformation",
												false, null, null)}, null,
								null)}),
		new MappingEntry("allowPartialDelivery",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"allowPartialDelivery")},
												MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateProcessingSettings",
												false, null, null)}, null,
								null)}),
		new MappingEntry("assignedArea",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetAssignedAreaCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"area")},
												MappingCommandHint.ORDER_SETASSIGNEDAREA,
												PersistenceOperation.OTHER,
												true, false,
												"setAssignedArea", false,
												null, null)}, null, null)}),
		new MappingEntry("attachments",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.COLLECTION,
								null,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.common.commands.AddAttachmentsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"attachments")},
												MappingCommandHint.ORDER_ADDATTACHMENTS,
												PersistenceOperation.OTHER,
												true,
												false,
												"addAttachments",
												true,
												null,
												new String[]{
														"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
														"n4.metacompany.documents.commands.UploadDocumentCommand#upload"})},
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.common.commands.RemoveAttachmentsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"attachments")},
												MappingCommandHint.ORDER_REMOVEATTACHMENTS,
												PersistenceOperation.OTHER,
												true,
												false,
												"removeAttachments",
												true,
												null, null)})}),
		new MappingEntry("availabilityTracking",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"availabilityTracking")},
												MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateProcessingSettings",
												false, null, null)}, null,
								null)}),
		new MappingEntry("barcodeScanner",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateDevicesCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"barcodeScanner")},
												MappingCommandHint.ORDER_UPDATEDEVICES,
												PersistenceOperation.OTHER,
												true, false,
												"updateDevices", false,
												null, null)}, null, null)}),
		new MappingEntry("billingStatus",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetBillingStatusCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"billingStatus")},
												MappingCommandHint.ORDER_SETBILLINGSTATUS,
												PersistenceOperation.OTHER,
												true, false,
												"setBillingStatus", false,
												null, null)}, null, null)}),
		new MappingEntry("checkoutScale",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateDevicesCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"checkoutScale")},
												MappingCommandHint.ORDER_UPDATEDEVICES,
												PersistenceOperation.OTHER,
												true, false,
												"updateDevices", false,
												null, null)}, null, null)}),
		new MappingEntry("checkoutStatus",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetCheckoutStatusCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"checkoutStatus")},
												MappingCommandHint.ORDER_SETCHECKOUTSTATUS,
												PersistenceOperation.OTHER,
												true, false,
												"setCheckoutStatus", false,
												null, s_allowedSecondaryCommands_setCheckoutStatus)}, null, null)}),
		new MappingEntry("combineGoodsOut", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"combineGoodsOut")},
										MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
										PersistenceOperation.OTHER,
										true, false,
										"updateProcessingSettings", false,
										null, null)}, null, null)}),
		new MappingEntry("correspondenceAddress",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetCorrespondenceAddressCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"address")},
												MappingCommandHint.ORDER_SETCORRESPONDENCEADDRESS,
												PersistenceOperation.OTHER,
												true,
												false,
												"setCorrespondenceAddress",
												false, null, null)}, null,
								null)}),
		new MappingEntry("createPassOnConfirmation", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateReservationProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"createPassOnConfirmation")},
										MappingCommandHint.ORDER_UPDATERESERVATIONPROCESSINGSETTINGS,
										PersistenceOperation.OTHER,
										true,
										false,
										"updateReservationProcessingSettings",
										false, null, null)}, null, null)}),
		new MappingEntry("currentProcessingSlot",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetCurrentProcessingSlotCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"currentProcessingSlot")},
												MappingCommandHint.ORDER_SETCURRENTPROCESSINGSLOT,
												PersistenceOperation.OTHER,
												true, false,
												"setCurrentProcessingSlot",
												false, null, null)}, null,
								null)}),
		new MappingEntry("data",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.common.commands.DataBagModificationCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.CHANGESET,
																"changes")},
												MappingCommandHint.ORDER_UPDATEDATABAG,
												PersistenceOperation.OTHER,
												true, false,
												"updateDataBag", false,
												null, null)}, null, null)}),
		new MappingEntry("defaultInvoice",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.InternalSetDefaultInvoiceCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"defaultInvoice")},
												MappingCommandHint.ORDER_SETDEFAULTINVOICE,
												PersistenceOperation.OTHER,
												true, false,
												"setDefaultInvoice", false,
												null, null)}, null, null)}),
		new MappingEntry("delivery",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetDeliveryCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"delivery")},
												MappingCommandHint.ORDER_SETDELIVERY,
												PersistenceOperation.OTHER,
												true, false,
												"setDelivery", false,
												null, null)}, null, null)}),
		new MappingEntry("deliveryAddress",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetDeliveryAddressCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"address")},
												MappingCommandHint.ORDER_SETDELIVERYADDRESS,
												PersistenceOperation.OTHER,
												true, false,
												"setDeliveryAddress",
												false, null, null)}, null,
								null)}),
		new MappingEntry("deliveryTerms",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetDeliveryTermsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"deliveryTerms")},
												MappingCommandHint.ORDER_SETDELIVERYTERMS,
												PersistenceOperation.OTHER,
												true, false,
												"setDeliveryTerms", false,
												null, null)}, null, null)}),
		new MappingEntry("deliveryType",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetDeliveryTypeCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"deliveryType")},
												MappingCommandHint.ORDER_SETDELIVERYTYPE,
												PersistenceOperation.OTHER,
												true, false,
												"setDeliveryType", false,
												null, null)}, null, null)}),
		new MappingEntry("description", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateOrderCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"description")},
										MappingCommandHint.ORDER_UPDATEORDER,
										PersistenceOperation.OTHER,
										true, false, "updateOrder", false,
										null, s_allowedSecondaryCommands_updateOrder)}, null, null)}),
		new MappingEntry("destinationStorageLocation", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetDestinationStorageLocationCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"destinationStorageLocation")},
										MappingCommandHint.ORDER_SETDESTINATIONSTORAGELOCATION,
										PersistenceOperation.OTHER,
										true, false,
										"setDestinationStorageLocation",
										false, null, null)}, null, null)}),
		new MappingEntry("deviceAccount",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetDeviceAccountCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"deviceAccount")},
												MappingCommandHint.ORDER_SETDEVICEACCOUNT,
												PersistenceOperation.OTHER,
												true, false,
												"setDeviceAccount", false,
												null, null)}, null, null)}),
		new MappingEntry("documentPrinter",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateDevicesCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"documentPrinter")},
												MappingCommandHint.ORDER_UPDATEDEVICES,
												PersistenceOperation.OTHER,
												true, false,
												"updateDevices", false,
												null, null)}, null, null)}),
		new MappingEntry("dueDate", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetDueDateCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"dueDate")},
										MappingCommandHint.ORDER_SETDUEDATE,
										PersistenceOperation.OTHER,
										true, false, "setDueDate", false,
										null, null)}, null, null)}),
		new MappingEntry("emailNotifications",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"emailNotifications")},
												MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
												PersistenceOperation.OTHER,
												true, false,
												"updateProcessingSettings",
												false, null, null),
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateReservationProcessingSettingsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"emailNotifications")},
												MappingCommandHint.ORDER_UPDATERESERVATIONPROCESSINGSETTINGS,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateReservationProcessingSettings",
												false, null, null),
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdatePurchaseOrderProcessingSettingsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"emailNotifications")},
												MappingCommandHint.ORDER_UPDATEPURCHASEORDERPROCESSINGSETTINGS,
												PersistenceOperation.OTHER,
												true,
												false,
												"updatePurchaseOrderProcessingSettings",
												false, null, null)}, null,
								null)}),
		new MappingEntry("entity", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetEntityCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"entity")},
										MappingCommandHint.ORDER_SETENTITY,
										PersistenceOperation.OTHER,
										true, false, "setEntity", false,
										null, null)}, null, null)}),
		new MappingEntry("escrowSuppliers",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.SET,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateEscrowSuppliersCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"operations")},
												MappingCommandHint.ORDER_UPDATEESCROWSUPPLIERS,
												PersistenceOperation.OTHER,
												true, false,
												"updateEscrowSuppliers",
												false, null, null)}, null,
								null)}),
		new MappingEntry("estimatedArrivalDate", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetEstimatedArrivalDateCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"estimatedArrivalDate")},
										MappingCommandHint.ORDER_SETESTIMATEDARRIVALDATE,
										PersistenceOperation.OTHER,
										true, false,
										"setEstimatedArrivalDate", false,
										null, null)}, null, null)}),
		new MappingEntry("explicitGoodsOutCreation", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"explicitGoodsOutCreation")},
										MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
										PersistenceOperation.OTHER,
										true, false,
										"updateProcessingSettings", false,
										null, null)}, null, null)}),
		new MappingEntry("externalID", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetExternalIDCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"externalID")},
										MappingCommandHint.ORDER_SETEXTERNALID,
										PersistenceOperation.OTHER,
										true, false, "setExternalID",
										false, null, null)}, null, null)}),
		new MappingEntry("fulfillmentProvider",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetFulfillmentProviderCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"fulfillmentProvider"),
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"fulfillmentServiceLevel",
																"fulfillmentServiceLevel")},
												MappingCommandHint.ORDER_SETFULFILLMENTPROVIDER,
												PersistenceOperation.OTHER,
												true,
												false,
												"setFulfillmentProvider",
												false, null, null)}, null,
								null)}),
		new MappingEntry("fulfillmentServiceLevel", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetFulfillmentProviderCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"fulfillmentServiceLevel"),
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"fulfillmentProvider",
														"fulfillmentProvider")},
										MappingCommandHint.ORDER_SETFULFILLMENTPROVIDER,
										PersistenceOperation.OTHER,
										true, false,
										"setFulfillmentProvider", false,
										null, null)}, null, null)}),
		new MappingEntry("fulfillmentStatus", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.ChangeFulfillmentStatusCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"status")},
										MappingCommandHint.ORDER_CHANGEFULFILLMENTSTATUS,
										PersistenceOperation.OTHER,
										true, false,
										"changeFulfillmentStatus", false,
										null, s_allowedSecondaryCommands_changeFulfillmentStatus)}, null, null)}),
		new MappingEntry("fulfillmentUnits", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.SET,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateFulfillmentUnitsCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"operations")},
										MappingCommandHint.ORDER_UPDATEFULFILLMENTUNITS,
										PersistenceOperation.OTHER,
										true, false,
										"updateFulfillmentUnits", false,
										null, null)}, null, null)}),
		new MappingEntry("guaranteePaymentAmount", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetGuaranteePaymentAmountCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"guaranteePaymentAmount"),
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"guaranteePaymentPercentage",
														"guaranteePaymentPercentage")},
										MappingCommandHint.ORDER_SETGUARANTEEPAYMENTAMOUNT,
										PersistenceOperation.OTHER,
										true,
										false,
										"setGuaranteePaymentAmount",
										false, null, null)}, null, null)}),
		new MappingEntry("guaranteePaymentPercentage",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetGuaranteePaymentAmountCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"guaranteePaymentPercentage"),
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"guaranteePaymentAmount",
																"guaranteePaymentAmount")},
												MappingCommandHint.ORDER_SETGUARANTEEPAYMENTAMOUNT,
												PersistenceOperation.OTHER,
												true,
												false,
												"setGuaranteePaymentAmount",
												false, null, null)}, null,
								null)}),
		new MappingEntry("hasCancelledItems", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.commands.InternalSetHasCancelledItemsCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"hasCancelledItems")},
										MappingCommandHint.ORDER_SETHASCANCELLEDITEMS,
										PersistenceOperation.OTHER,
										true, false,
										"setHasCancelledItems", false,
										null, null)}, null, null)}),
		new MappingEntry("invoiceAddress", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetInvoiceAddressCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"address")},
										MappingCommandHint.ORDER_SETINVOICEADDRESS,
										PersistenceOperation.OTHER,
										true, false,
										"setInvoiceAddress", false,
										null, null)}, null, null)}),
		new MappingEntry("invoiceAfterReceipt",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"invoiceAfterReceipt")},
												MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateProcessingSettings",
												false, null, null)}, null,
								null)}),
		new MappingEntry("invoiceAfterReturnReceipt",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"invoiceAfterReturnReceipt")},
												MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateProcessingSettings",
												false, null, null)}, null,
								null)}),
		new MappingEntry("invoiceNetAmounts", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"invoiceNetAmounts")},
										MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
										PersistenceOperation.OTHER,
										true, false,
										"updateProcessingSettings", false,
										null, null)}, null, null)}),
		new MappingEntry("invoiceOnDemand", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"invoiceOnDemand")},
										MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
										PersistenceOperation.OTHER,
										true, false,
										"updateProcessingSettings", false,
										null, null)}, null, null)}),
		new MappingEntry("invoices", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetBillingStatusCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"invoices")},
										MappingCommandHint.ORDER_SETBILLINGSTATUS,
										PersistenceOperation.OTHER,
										true, false,
										"setBillingStatus", false,
										null, null)}, null, null)}),
		new MappingEntry("labelPrinter", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateDevicesCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"labelPrinter")},
										MappingCommandHint.ORDER_UPDATEDEVICES,
										PersistenceOperation.OTHER,
										true, false,
										"updateDevices", false,
										null, null)}, null, null)}),
		new MappingEntry("lastExternalPricingInformation",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.OrderSetLastExternalPricingInformationCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"lastExternalPricingInformation")},
												MappingCommandHint.ORDER_SETLASTEXTERNALPRICINGINFORMATION,
												PersistenceOperation.OTHER,
												true,
												false,
												"setLastExternalPricingInformation",
												false,
												null, null)}, null, null)}),
		new MappingEntry("limitDiscountsToItemsOnInvoice",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetLimitDiscountsToItemsOnInvoiceCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"limitDiscountsToItemsOnInvoice")},
												MappingCommandHint.ORDER_SETLIMITDISCOUNTSTOITEMSONINVOICE,
												PersistenceOperation.OTHER,
												true,
												false,
												"setLimitDiscountsToItemsOnInvoice",
												false,
												null, null)}, null, null)}),
		new MappingEntry("name", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateOrderCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"name")},
										MappingCommandHint.ORDER_UPDATEORDER,
										PersistenceOperation.OTHER,
										true, false, "updateOrder", false,
										null, s_allowedSecondaryCommands_updateOrder)}, null, null)}),
		new MappingEntry("orderSplitStatus", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetOrdeSplitStatusCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"orderSplitStatus")},
										MappingCommandHint.ORDER_SETORDERSPLITSTATUS,
										PersistenceOperation.OTHER,
										true, false,
										"setOrderSplitStatus", false,
										null, null)}, null, null)}),
		new MappingEntry("packageScale", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateDevicesCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"packageScale")},
										MappingCommandHint.ORDER_UPDATEDEVICES,
										PersistenceOperation.OTHER,
										true, false,
										"updateDevices", false,
										null, null)}, null, null)}),
		new MappingEntry("packingList", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetPackingListCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"packingList")},
										MappingCommandHint.ORDER_SETPACKINGLIST,
										PersistenceOperation.OTHER,
										true, false,
										"setPackingList", false,
										null, null)}, null, null)}),
		new MappingEntry("packingSlip", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetPackingSlipCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"packingSlip")},
										MappingCommandHint.ORDER_SETPACKINGSLIP,
										PersistenceOperation.OTHER,
										true, false,
										"setPackingSlip", false,
										null, null)}, null, null)}),
		new MappingEntry("paymentData", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetPaymentDataCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"paymentData")},
										MappingCommandHint.ORDER_SETPAYMENTDATA,
										PersistenceOperation.OTHER,
										true, false, "setPaymentData",
										false, null, s_allowedSecondaryCommands_setPaymentData)}, null, null)}),
		new MappingEntry("paymentOptions", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetPaymentOptionsCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"paymentOptions")},
										MappingCommandHint.ORDER_SETPAYMENTOPTIONS,
										PersistenceOperation.OTHER,
										true, false,
										"setPaymentOptions", false,
										null, null)}, null, null)}),
		new MappingEntry("pickup", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetPickupCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"pickup")},
										MappingCommandHint.ORDER_SETPICKUP,
										PersistenceOperation.OTHER,
										true, false, "setPickup", false,
										null, null)}, null, null)}),
		new MappingEntry("primaryDiscount.manualValue",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.SetManualDiscountCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.VALUE,
																"type",
																DiscountType.PRIMARY),
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"value")},
												MappingCommandHint.ORDER_SETMANUALDISCOUNT,
												PersistenceOperation.OTHER,
												true, false,
												"setManualDiscount", false,
												null, null)}, null, null)}),
		new MappingEntry("printNotifications",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.VALUE,
								new MappingCommandDefinition[]{
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"printNotifications")},
												MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateProcessingSettings",
												false, null, null),
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdateReservationProcessingSettingsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"printNotifications")},
												MappingCommandHint.ORDER_UPDATERESERVATIONPROCESSINGSETTINGS,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateReservationProcessingSettings",
												false, null, null),
										new MappingCommandDefinition(
												"n4.metacompany.jobs.orders.commands.UpdatePurchaseOrderProcessingSettingsCommand",
												new MappingCommandParameterEntry[]{
														new MappingCommandParameterEntry(
																MappingCommandParameterType.PATH,
																"printNotifications")},
												MappingCommandHint.ORDER_UPDATEPURCHASEORDERPROCESSINGSETTINGS,
												PersistenceOperation.OTHER,
												true,
												false,
												"updatePurchaseOrderProcessingSettings",
												false, null, null)}, null, null)}),
		new MappingEntry("processingSlotStatus", new MappingCommandEntry[]{
				new MappingCommandEntry(
						MappingCommandType.SET,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateProcessingSlotStatusSetCommand",
										new MappingCommandParameterEntry[]{
												new MappingCommandParameterEntry(
														MappingCommandParameterType.PATH,
														"operations")},
										MappingCommandHint.ORDER_UPDATEPROCESSINGSLOTSTATUSSET,
										PersistenceOperation.OTHER,
										true, false,
										"updateProcessingSlotStatusSet",
										false, null, s_allowedSecondaryCommands_updateProcessingSlotStatusSet)}, null,
								null)}),
		new MappingEntry(
				"putPaymentsOnHold",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"putPaymentsOnHold")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"putTransactionsOnHold",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"putTransactionsOnHold")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"receiptPrinter",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateDevicesCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"receiptPrinter")},
								MappingCommandHint.ORDER_UPDATEDEVICES,
								PersistenceOperation.OTHER, true, false,
								"updateDevices", false, null, null)}, null,
						null)}),
		new MappingEntry(
				"recipientAddress",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetRecipientAddressCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"address")},
								MappingCommandHint.ORDER_SETRECIPIENTADDRESS,
								PersistenceOperation.OTHER, true, false,
								"setRecipientAddress", false, null, null)},
						null, null)}),
		new MappingEntry(
				"recordedFor",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.commands.SetRecordedForCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"recordedFor")},
								MappingCommandHint.ORDER_SETRECORDEDFOR,
								PersistenceOperation.OTHER, true, false,
								"setRecordedFor", false, null, null)}, null,
						null)}),
		new MappingEntry(
				"references",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.COLLECTION,
								new MappingCommandDefinition[]{new MappingCommandDefinition(
										"n4.metacompany.common.commands.UpdateReferenceCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"reference")},
										MappingCommandHint.ORDER_UPDATEREFERENCE,
										PersistenceOperation.OTHER, true,
										false, "updateReference", false,
										null, null)},
								new MappingCommandDefinition[]{new MappingCommandDefinition(
										"n4.metacompany.common.commands.AddReferencesCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"references")},
										MappingCommandHint.ORDER_ADDREFERENCES,
										PersistenceOperation.OTHER, true,
										false, "addReferences", true,
										null, null)},
								new MappingCommandDefinition[]{new MappingCommandDefinition(
										"n4.metacompany.common.commands.RemoveReferencesCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.REFPATH,
												"references")},
										MappingCommandHint.ORDER_REMOVEREFERENCES,
										PersistenceOperation.OTHER, true,
										false, "removeReferences", true,
										null, null)})}),
		new MappingEntry(
				"relatedParty",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetRelatedPartyCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"relatedParty")},
								MappingCommandHint.ORDER_SETRELATEDPARTY,
								PersistenceOperation.OTHER, true, false,
								"setRelatedParty", false, null, null)}, null,
						null)}),
		new MappingEntry(
				"responsibleContact",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.OrderSetResponsibleCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"responsibleContact")},
								MappingCommandHint.ORDER_SETRESPONSIBLE,
								PersistenceOperation.OTHER, true, false,
								"setResponsible", false, null, null)}, null,
						null)}),
		new MappingEntry(
				"returnAddress",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetReturnAddressCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"address")},
								MappingCommandHint.ORDER_SETRETURNADDRESS,
								PersistenceOperation.OTHER, true, false,
								"setReturnAddress", false, null, null)},
						null, null)}),
		new MappingEntry(
				"revenueToAccountRep",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"revenueToAccountRep")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"reverseCharge",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetReverseChargeCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"reverseCharge")},
								MappingCommandHint.ORDER_SETREVERSECHARGE,
								PersistenceOperation.OTHER, true, false,
								"setReverseCharge", false, null, null)},
						null, null)}),
		new MappingEntry(
				"salesChannel",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetSalesChannelCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"salesChannel")},
								MappingCommandHint.ORDER_SETSALESCHANNEL,
								PersistenceOperation.OTHER, true, false,
								"setSalesChannel", false, null, null)}, null,
						null)}),
		new MappingEntry(
				"sendAcknowledgement",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"sendAcknowledgement")},
										MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
										PersistenceOperation.OTHER, true,
										false, "updateProcessingSettings",
										false, null, null),
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateReservationProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"sendAcknowledgement")},
										MappingCommandHint.ORDER_UPDATERESERVATIONPROCESSINGSETTINGS,
										PersistenceOperation.OTHER, true,
										false,
										"updateReservationProcessingSettings",
										false, null, null)}, null, null)}),
		new MappingEntry(
				"sendConfirmation",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"sendConfirmation")},
										MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
										PersistenceOperation.OTHER, true,
										false, "updateProcessingSettings",
										false, null, null),
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateReservationProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"sendConfirmation")},
										MappingCommandHint.ORDER_UPDATERESERVATIONPROCESSINGSETTINGS,
										PersistenceOperation.OTHER, true,
										false,
										"updateReservationProcessingSettings",
										false, null, null)}, null, null)}),
		new MappingEntry(
				"sendDeliveryAdvice",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"sendDeliveryAdvice")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"sendReturnConfirmation",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"sendReturnConfirmation")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"separateDeliveryNote",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"separateDeliveryNote")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"settlement",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetOrderSettlementCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"settlement")},
										MappingCommandHint.ORDER_SETSETTLEMENT,
										PersistenceOperation.OTHER, false,
										false, "setSettlement", false, null,
										s_allowedSecondaryCommands_setSettlement)}, null, null)}),
		new MappingEntry(
				"shippingLabel",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetShippingLabelCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"shippingLabel")},
								MappingCommandHint.ORDER_SETSHIPPINGLABEL,
								PersistenceOperation.OTHER, true, false,
								"setShippingLabel", false, null, null)},
						null, null)}),
		new MappingEntry(
				"status",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.OrderChangeStatusCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"status")},
										MappingCommandHint.ORDER_CHANGESTATUS,
										PersistenceOperation.OTHER, true,
										false, "changeStatus", false, null,
										s_allowedSecondaryCommands_changeStatus)}, null, null)}),
		new MappingEntry(
				"storageLocation",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetStorageLocationCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"storageLocation")},
								MappingCommandHint.ORDER_SETSTORAGELOCATION,
								PersistenceOperation.OTHER, true, false,
								"setStorageLocation", false, null, null)},
						null, null)}),
		new MappingEntry(
				"tags",
				new MappingCommandEntry[]{
						new MappingCommandEntry(
								MappingCommandType.COLLECTION,
								null,
								new MappingCommandDefinition[]{new MappingCommandDefinition(
										"n4.metacompany.common.commands.AddTagsCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"tags")},
										MappingCommandHint.ORDER_ADDTAGS,
										PersistenceOperation.OTHER, true,
										false, "addTags", true, null, null)},
								new MappingCommandDefinition[]{new MappingCommandDefinition(
										"n4.metacompany.common.commands.RemoveTagsCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"tags")},
										MappingCommandHint.ORDER_REMOVETAGS,
										PersistenceOperation.OTHER, true,
										false, "removeTags", true, null, null)})}),
		new MappingEntry(
				"taxExempt",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetTaxExemptCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"taxExempt")},
								MappingCommandHint.ORDER_SETTAXEXEMPT,
								PersistenceOperation.OTHER, true, false,
								"setTaxExempt", false, null, null)}, null,
						null)}),
		new MappingEntry(
				"tip",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetTipCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"tip")},
								MappingCommandHint.ORDER_SETTIP,
								PersistenceOperation.OTHER, true, false,
								"setTip", false, null, null)}, null, null)}),
		new MappingEntry(
				"trackAssembly",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackAssembly")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"trackClaimConfirmation",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"trackClaimConfirmation")},
										MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
										PersistenceOperation.OTHER, true,
										false, "updateProcessingSettings",
										false, null, null),
								new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdatePurchaseOrderProcessingSettingsCommand",
										new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"trackClaimConfirmation")},
										MappingCommandHint.ORDER_UPDATEPURCHASEORDERPROCESSINGSETTINGS,
										PersistenceOperation.OTHER, true,
										false,
										"updatePurchaseOrderProcessingSettings",
										false, null, null)}, null, null)}),
		new MappingEntry(
				"trackCompletion",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackCompletion")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"trackConfirmation",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackConfirmation")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"trackDelivery",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackDelivery")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"trackDispatchReadiness",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackDispatchReadiness")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"trackOTCDelivery",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetTrackOTCDeliveryCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackOTCDelivery")},
								MappingCommandHint.ORDER_SETTRACKOTCDELIVERY,
								PersistenceOperation.OTHER, true, false,
								"setTrackOTCDelivery", false, null, null)},
						null, null)}),
		new MappingEntry(
				"trackPurchaseConfirmation",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdatePurchaseOrderProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackPurchaseConfirmation")},
								MappingCommandHint.ORDER_UPDATEPURCHASEORDERPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updatePurchaseOrderProcessingSettings",
								false, null, null)}, null, null)}),
		new MappingEntry(
				"trackPurchaseDelivery",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdatePurchaseOrderProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackPurchaseDelivery")},
								MappingCommandHint.ORDER_UPDATEPURCHASEORDERPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updatePurchaseOrderProcessingSettings",
								false, null, null)}, null, null)}),
		new MappingEntry(
				"trackPurchasePayments",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdatePurchaseOrderProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackPurchasePayments")},
								MappingCommandHint.ORDER_UPDATEPURCHASEORDERPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updatePurchaseOrderProcessingSettings",
								false, null, null)}, null, null)}),
		new MappingEntry(
				"trackPurchaseReceipt",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdatePurchaseOrderProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackPurchaseReceipt")},
								MappingCommandHint.ORDER_UPDATEPURCHASEORDERPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updatePurchaseOrderProcessingSettings",
								false, null, null)}, null, null)}),
		new MappingEntry(
				"trackPurchaseReturnDelivery",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdatePurchaseOrderProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackPurchaseReturnDelivery")},
								MappingCommandHint.ORDER_UPDATEPURCHASEORDERPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updatePurchaseOrderProcessingSettings",
								false, null, null)}, null, null)}),
		new MappingEntry(
				"trackPurchaseReturnReceipt",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdatePurchaseOrderProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackPurchaseReturnReceipt")},
								MappingCommandHint.ORDER_UPDATEPURCHASEORDERPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updatePurchaseOrderProcessingSettings",
								false, null, null)}, null, null)}),
		new MappingEntry(
				"trackReceipt",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackReceipt")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"trackReservationEnd",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateReservationProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackReservationEnd")},
								MappingCommandHint.ORDER_UPDATERESERVATIONPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateReservationProcessingSettings",
								false, null, null)}, null, null)}),
		new MappingEntry(
				"trackReservationStart",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateReservationProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackReservationStart")},
								MappingCommandHint.ORDER_UPDATERESERVATIONPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateReservationProcessingSettings",
								false, null, null)}, null, null)}),
		new MappingEntry(
				"trackReturnDelivery",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackReturnDelivery")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"trackReturnReceipt",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"trackReturnReceipt")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"useClientSidePrinting",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetUseClientSidePrintingCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"useClientSidePrinting")},
								MappingCommandHint.ORDER_SETUSECLIENTSIDEPRINTING,
								PersistenceOperation.OTHER, true, false,
								"setUseClientSidePrinting", false, null,
								null)}, null, null)}),
		new MappingEntry(
				"userDeselectedPriceRules",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.ChangeUserSelectedPriceRulesCommand",
								new MappingCommandParameterEntry[]{
										new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"userDeselectedPriceRules"),
										new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"userSelectedPriceRules",
												"userSelectedPriceRules")},
								MappingCommandHint.ORDER_CHANGEUSERSELECTEDPRICERULES,
								PersistenceOperation.OTHER, true, false,
								"changeUserSelectedPriceRules", false,
								null, null)}, null, null)}),
		new MappingEntry(
				"userSelectedCoupons",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetUserSelectedCouponsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"userSelectedCoupons")},
								MappingCommandHint.ORDER_SETUSERSELECTEDCOUPONS,
								PersistenceOperation.OTHER, true, false,
								"setUserSelectedCoupons", false, null, null)},
						null, null)}),
		new MappingEntry(
				"userSelectedPriceRules",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.ChangeUserSelectedPriceRulesCommand",
								new MappingCommandParameterEntry[]{
										new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"userSelectedPriceRules"),
										new MappingCommandParameterEntry(
												MappingCommandParameterType.PATH,
												"userDeselectedPriceRules",
												"userDeselectedPriceRules")},
								MappingCommandHint.ORDER_CHANGEUSERSELECTEDPRICERULES,
								PersistenceOperation.OTHER, true, false,
								"changeUserSelectedPriceRules", false,
								null, null)}, null, null)}),
		new MappingEntry(
				"userSelectedRewards",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetUserSelectedRewardsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"userSelectedRewards")},
								MappingCommandHint.ORDER_SETUSERSELECTEDREWARDS,
								PersistenceOperation.OTHER, true, false,
								"setUserSelectedRewards", false, null, null)},
						null, null)}),
		new MappingEntry(
				"userSelectedSalesVouchers",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetUserSelectedSalesVouchesCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"userSelectedSalesVouchers")},
								MappingCommandHint.ORDER_SETUSERSELECTEDSALESVOUCHERS,
								PersistenceOperation.OTHER, true, false,
								"setUserSelectedSalesVouchers", false,
								null, null)}, null, null)}),
		new MappingEntry(
				"waitForReturn",
				new MappingCommandEntry[]{new MappingCommandEntry(
						MappingCommandType.VALUE,
						new MappingCommandDefinition[]{new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateProcessingSettingsCommand",
								new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH,
										"waitForReturn")},
								MappingCommandHint.ORDER_UPDATEPROCESSINGSETTINGS,
								PersistenceOperation.OTHER, true, false,
								"updateProcessingSettings", false, null,
								null)}, null, null)}),});
	}

	/**
	 * Supplies the short type name hook declared on Job.
	 */
	@Override
	protected String getTypeShortName() {
		// A fixed literal, not derived from the class name. Renaming or moving Order leaves this
		// value as it is, and changing the literal does not follow any rename of the class.
		return "jobs_order";
	}
}
