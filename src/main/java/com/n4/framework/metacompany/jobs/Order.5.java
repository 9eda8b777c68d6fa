package com.n4.framework.metacompany.jobs;
import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.conversations.OriginatingSourceType;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.jobs.orders.CheckoutStatus;
import com.n4.framework.metacompany.jobs.orders.DeliveryTerms;
import com.n4.framework.metacompany.jobs.orders.Discount;
import com.n4.framework.metacompany.jobs.orders.LoyaltyProgramAdjustment;
import com.n4.framework.metacompany.jobs.orders.OrderBillingStatus;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.jobs.orders.ServiceSurcharge;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.organization.devices.WeighingService;

public
class Order extends Job implements HasAttachments, HasOrgDefaults, HasBusinessDocuments, SupportsNFON
{

// PROPERTIES ===========================================================================================================

// --- Collection Properties
	@NFON_READ
	private final ContentDataList<AdditionalInvoiceInformation> m_additionalInvoiceInformation;

	/**
	 * Sales voucher adjustments are content entries. The user-selected sales vouchers further down
	 * are PDORef references. The copy constructor passes both lists through cloneCopy rather than
	 * sharing them.
	 */
	@NFON_READ
	private final ContentDataList<SalesVoucherAdjustment> m_applicableSalesVouchers;

	/**
	 * Applied coupons and applied rewards accept a reference to any ReferenceableDataObject, so
	 * the field type does not limit them to one kind of object.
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

	/**
	 * This is a DataSet rather than a DataList. The fulfillment units and processing slot status
	 * are the only other sets on this class.
	 */
	@NFON_READ
	private final DataSet<PDORef<? extends ContactBase>> m_escrowSuppliers;

	@NFON_READ
	private final ContentDataSet<FulfillmentUnit> m_fulfillmentUnits;

	@NFON_READ
	private final DataList<PDORef<IncomeTransaction>> m_invoices;

	@NFON_READ
	private final ContentDataList<LoyaltyProgramAdjustment> m_loyaltyProgramsAdjustments;

	/**
	 * Net and tax amounts are maps keyed by String. In the copy constructor these maps go through
	 * cloneCopy, while single Money amounts such as m_handledAmount are assigned directly and
	 * shared with the original.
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
	 * User-deselected and user-selected price rules are held in two separate lists of PriceRule
	 * references.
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


// --- Content Data Properties
	@NFON_READ
	private final ContentDataList<Attachment> m_attachments;


// --- Simple Properties
	@NFON_READ
	private IDORef<IndividualContact, ProfessionalIdentity> m_accountOwner;

	/**
	 * Unlike m_accountOwner, which a copy shares with its original, the representative goes
	 * through cloneCopy when the order is copied.
	 */
	@NFON_READ
	private AccountRepresentative m_accountRepresentative;

	/**
	 * Flags are boxed Boolean values, so null is a third state beside true and false. The copy
	 * constructor carries null across unchanged.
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
	 * Device fields are IDORef references that pair a Device2 with the service it is used for. A
	 * copied order points at the same device references as the original.
	 */
	@NFON_READ
	private IDORef<Device2, BarcodeScanningService> m_barcodeScanner;

	/**
	 * Billing status goes through cloneCopy when copied, while m_checkoutStatus is assigned
	 * directly and shared.
	 */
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

	@NFON_READ
	private OrderAddress m_correspondenceAddress;

	@NFON_READ
	private Boolean m_createPassOnConfirmation;

	@NFON_READ
	private PDORef<Category> m_currentProcessingSlot;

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

	/**
	 * Date fields go through cloneCopy in the copy constructor, whereas Money amounts are shared.
	 */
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


	/**
	 * The copy constructor shares this amount with the original, as it does for the other single
	 * Money amounts.
	 */
	@NFON_READ
	private Money m_handledAmount;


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

}
