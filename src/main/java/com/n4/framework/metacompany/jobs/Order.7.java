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
import com.n4.framework.util.CompareHelper;

/**
 * Order data object. Its state lives in private fields, and attributesEquals compares them one by
 * one through CompareHelper before handing the rest to Job. Any field added to this class needs a
 * matching check in attributesEquals. Otherwise two orders that differ only in that field compare
 * as equal.
 */
public class Order extends Job
implements
    HasAttachments,
    HasOrgDefaults,
    HasBusinessDocuments,
    SupportsNFON
{

    /**
     * The collection-typed fields are final, so each collection object is fixed at construction
     * and only its contents can change. The single-valued fields further down are not final and
     * can be reassigned.
     */
    @NFON_READ
    private final DataList<PDORef<IncomeTransaction>>               m_invoices;
    /**
     * Fulfillment units are held in a set type, unlike the list-typed invoices above.
     * attributesEquals compares the whole collection in one CompareHelper call.
     */
    @NFON_READ
    private final ContentDataSet<FulfillmentUnit>                   m_fulfillmentUnits;
    /**
     * Applied rewards and coupons are kept apart from the user-selected lists below. Both pairs
     * take part in attributesEquals, so an order where a reward is only selected differs from one
     * where it is also applied.
     */
    @NFON_READ
    private final DataList<DORef<? extends ReferenceableDataObject>> m_appliedRewards;
    @NFON_READ
    private final DataList<DORef<? extends ReferenceableDataObject>> m_appliedCoupons;
    /// Coupons and rewards that have explicitly been selected by the user, but aren't necessarily applied.
    @NFON_READ
    private final DataList<DORef<? extends ReferenceableDataObject>> m_userSelectedRewards;
    /**
     * Selected coupons are stored separately from selected rewards, so a mismatch in either list
     * alone makes two orders unequal.
     */
    @NFON_READ
    private final DataList<DORef<? extends ReferenceableDataObject>> m_userSelectedCoupons;
    @NFON_READ
    private final ContentDataList<PaymentOption> m_paymentOptions;
    /// Sales vouchers that have explicitly been selected by the user, but aren't necessarily applied.
    @NFON_READ
    private final DataList<PDORef<SalesVoucher>>                    m_userSelectedSalesVouchers;
    /**
     * Held apart from m_userSelectedSalesVouchers, which may list vouchers that aren't applied.
     * The two lists are compared independently, and neither is derived from the other in this
     * class.
     */
    @NFON_READ
    private final ContentDataList<SalesVoucherAdjustment>           m_applicableSalesVouchers;
    /**
     * Tax amounts and net amounts are maps keyed by String. Each map is compared as a whole, so a
     * differing value or an extra key makes two orders unequal.
     */
    @NFON_READ
    private final DataMap<String, Money>                            m_taxAmounts;
    @NFON_READ
    private final DataMap<String, Money>                            m_netAmounts;
    @NFON_READ
    private final DataSet<PDORef<? extends ContactBase>>            m_escrowSuppliers;
    @NFON_READ
    private final ContentDataList<LoyaltyProgramAdjustment>         m_loyaltyProgramsAdjustments;
    @NFON_READ
    private final ContentDataList<PromotionReward>                  m_rewardInvitations;
    /**
     * Status is kept per slot in this set. The current slot is a separate reference in
     * m_currentProcessingSlot, and each is compared on its own.
     */
    @NFON_READ
    private final ContentDataSet<ProcessingSlotStatusInformation>   m_processingSlotStatus;
    @NFON_READ
    private final ContentDataList<ServiceSurcharge>                 m_serviceSurcharges;
    @NFON_READ
    private final ContentDataList<DeliveryTerms>                    m_deliveryTerms;
    @NFON_READ
    private final ContentDataList<AdditionalInvoiceInformation>     m_additionalInvoiceInformation;
    @NFON_READ
    private final DataList<PDORef<? extends AbstractCategory>> m_entityCategories;
    /**
     * Selections and deselections are kept in two lists rather than one list. That way an explicit
     * deselection is recorded separately from a rule simply not being selected. attributesEquals
     * checks each list.
     */
    @NFON_READ
    private final DataList<PDORef<PriceRule>>                       m_userSelectedPriceRules;
    @NFON_READ
    private final DataList<PDORef<PriceRule>>                       m_userDeselectedPriceRules;
    @NFON_READ
    private final DataList<PDORef<AssemblyLocation>>                 m_assemblyLocations;
    @NFON_READ
    private final ContentDataList<Attachment>                       m_attachments;
    @NFON_READ
    private String                                                  m_externalID;
    @NFON_READ
    private DeliveryType                                            m_deliveryType;
    @NFON_READ
    private EntityRef                                               m_entity;
    @NFON_READ
    private PDORef<DeviceAccount>                                   m_deviceAccount;
    @NFON_READ
    private IDORef<IndividualContact, ProfessionalIdentity>         m_accountOwner;
    @NFON_READ
    private DateTime                                                m_dueDate;
    @NFON_READ
    private PDORef<Category>                                        m_assignedArea;
    @NFON_READ
    private DateTime                                                m_estimatedArrivalDate;
    /**
     * This and the other Boolean fields are boxed. Null is a third state distinct from false, and
     * unboxing a null value throws NullPointerException, so read them with a null check.
     */
    @NFON_READ
    private Boolean                                                 m_explicitGoodsOutCreation;
    @NFON_READ
    private Boolean                                                 m_allowPartialDelivery;
    @NFON_READ
    private String                                                  m_applicationType;
    @NFON_READ
    private Boolean                                                 m_availabilityTracking;
    /**
     * Cancelation info and the line-item cancelation reason are two separate fields, and both must
     * match for orders to compare equal.
     */
    @NFON_READ
    private CancelationInfoForOrder                                 m_cancelationInfo;
    @NFON_READ
    private LineItemCancelationReason                               m_cancelationReason;
    /**
     * Delivery and correspondence addresses are separate OrderAddress values. They are compared
     * independently, so equal delivery addresses don't make orders equal if the correspondence
     * addresses differ.
     */
    @NFON_READ
    private OrderAddress                                            m_deliveryAddress;
    @NFON_READ
    private OrderAddress                                            m_correspondenceAddress;
    /**
     * Scanner, scale and printer are each typed with their own service parameter. A reference of
     * one kind can't be assigned to another of these fields without a compile error.
     */
    @NFON_READ
    private IDORef<Device2, BarcodeScanningService>                 m_barcodeScanner;
    @NFON_READ
    private IDORef<Device2, WeighingService>                        m_checkoutScale;
    @NFON_READ
    private IDORef<Device2, PrintingService>                        m_documentPrinter;
    @NFON_READ
    private OrderBillingStatus                                      m_billingStatus;
    @NFON_READ
    private Boolean                                                 m_combineGoodsOut;
    @NFON_READ
    private Discount                                                m_cashDiscount;
    @NFON_READ
    private GoodsDelivery                                           m_delivery;
    @NFON_READ
    private Money                                                   m_handledAmount;
    @NFON_READ
    private Boolean                                                 m_createPassOnConfirmation;
    /**
     * The current slot reference is compared on its own, apart from the per-slot entries in
     * m_processingSlotStatus.
     */
    @NFON_READ
    private PDORef<Category>                                        m_currentProcessingSlot;
    @NFON_READ
    private Boolean                                                 m_emailNotifications;
    @NFON_READ
    private Boolean                                                 m_checkoutReservationOnSettlement;
    @NFON_READ
    private AccountRepresentative                                   m_accountRepresentative;
    /**
     * The default invoice is held apart from m_invoices and compared on its own.
     */
    @NFON_READ
    private PDORef<IncomeTransaction>                               m_defaultInvoice;
    @NFON_READ
    private FulfillmentProvider                                     m_fulfillmentProvider;
    @NFON_READ
    private PDORef<StorageLocation>                                 m_destinationStorageLocation;
    @NFON_READ
    private CheckoutStatus                                          m_checkoutStatus;
    @NFON_READ
    private OrderClassType                                          m_classType;
    @NFON_READ
    private OriginatingSourceType                                   m_communicationSource;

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
}
