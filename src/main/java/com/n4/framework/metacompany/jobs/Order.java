package com.n4.framework.metacompany.jobs;

import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.model.SupportsNFON;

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

}
