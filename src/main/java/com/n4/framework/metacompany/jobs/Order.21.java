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

import java.io.IOException;

public class Order extends Job implements HasAttachments, HasOrgDefaults, HasBusinessDocuments, SupportsNFON {

	/**
	 * Coupon entries are typed only as referenceable objects, so the list is not limited to one
	 * coupon class. It is final, has no setter-style replacement here, and is written even when
	 * empty.
	 */
	@NFON_READ private final DataList<DORef<? extends ReferenceableDataObject>> m_appliedCoupons;
	/**
	 * Rewards that are applied to the order.
	 */
	@NFON_READ private final DataList<DORef<? extends ReferenceableDataObject>> m_appliedRewards;

	/**
	 * The assembly locations involved in a order's delivery.
	 */
	@NFON_READ private final DataList<PDORef< AssemblyLocation >> m_assemblyLocations;

	/**
	 * Categories assigned to the job.
	 */
	@NFON_READ private final DataList<PDORef<? extends AbstractCategory >> m_entityCategories;

	/**
	 * Suppliers for the products in this order.
	 */
	@NFON_READ private final DataSet<PDORef<? extends ContactBase>> m_escrowSuppliers;

	/**
	 * The invoices issued for this order.
	 */
	@NFON_READ private final DataList<PDORef<IncomeTransaction>> m_invoices;

	/**
	 * All net amounts grouped by tax rate.
	 */
	@NFON_READ private final DataMap<String, Money> m_netAmounts;

	/**
	 * A list of alternative payment options for this order (see also {PaymentOption}).
	 */
	@NFON_READ private final ContentDataList<PaymentOption> m_paymentOptions;

	/**
	 * Status informations for processing slots.
	 */
	@NFON_READ private final ContentDataSet<ProcessingSlotStatusInformation> m_processingSlotStatus;

	/**
	 * Final and written under "rewardInvitations" on every call, even when it has no entries.
	 */
	@NFON_READ private final ContentDataList<PromotionReward> m_rewardInvitations;

	/**
	 * Final and always written. The amounts before service surcharges are separate fields and are
	 * not computed from this list during serialization.
	 */
	@NFON_READ private final ContentDataList<ServiceSurcharge> m_serviceSurcharges;

	/**
	 * All tax amounts grouped by tax rate.
	 */
	@NFON_READ private final DataMap<String, Money> m_taxAmounts;

	/**
	 * A list of price rules deselected by the user.
	 */
	@NFON_READ private final DataList<PDORef<PriceRule>> m_userDeselectedPriceRules;

	/**
	 * A list of coupons selected by the user.
	 */
	@NFON_READ private final DataList<DORef<? extends ReferenceableDataObject>> m_userSelectedCoupons;

	/**
	 * A list of price rules selected by the user.
	 */
	@NFON_READ private final DataList<PDORef<PriceRule>> m_userSelectedPriceRules;

	/**
	 * A list of rewards selected by the user.
	 */
	@NFON_READ private final DataList<DORef<? extends ReferenceableDataObject>> m_userSelectedRewards;

	/**
	 * A list of sales vouchers that are applicable to this order
	 */
	@NFON_READ private final ContentDataList<SalesVoucherAdjustment> m_applicableSalesVouchers;

	/**
	 * Additional information about invoices of the order.
	 */
	@NFON_READ private final ContentDataList<AdditionalInvoiceInformation> m_additionalInvoiceInformation;

	/**
	 * The delivery terms of the order.
	 */
	@NFON_READ private final ContentDataList<DeliveryTerms> m_deliveryTerms;

	/**
	 * Adjustments from loyalty programs.
	 */
	@NFON_READ private final ContentDataList<LoyaltyProgramAdjustment> m_loyaltyProgramsAdjustments;

	/**
	 * A list of sales vouchers selected by the user for consideration.
	 */
	@NFON_READ private final DataList<PDORef<SalesVoucher>> m_userSelectedSalesVouchers;

	/**
	 * The fulfillment requests related to this order.
	 */
	@NFON_READ private final ContentDataSet<FulfillmentUnit> m_fulfillmentUnits;

	/**
	 * Final list whose key is the last Order key written, after the alphabetical run of the other
	 * keys.
	 */
	@NFON_READ private final ContentDataList<Attachment> m_attachments;

	/**
	 * Null means no account owner is set; the key is then left out of the output rather than
	 * written as null.
	 */
	@NFON_READ private IDORef<IndividualContact, ProfessionalIdentity> m_accountOwner;

	/**
	 * Null means no representative; the key is omitted in that case.
	 */
	@NFON_READ private AccountRepresentative m_accountRepresentative;

	/**
	 * Boxed Boolean so that unset (null) stays distinct from false. When null the key is omitted,
	 * so readers see absence, not false.
	 */
	@NFON_READ private Boolean m_allowPartialDelivery;

	/**
	 * Only null suppresses the key; an empty string is not null and is still written.
	 */
	@NFON_READ private String m_applicationType;

	/**
	 * The category which represents the area this order is assigned to.
	 */
	@NFON_READ private PDORef<Category> m_assignedArea;

	/**
	 * Indicates whether availability is tracked for the order.
	 */
	@NFON_READ private Boolean m_availabilityTracking;

	/**
	 * The barcode scanner used for the order.
	 */
	@NFON_READ private IDORef<Device2, BarcodeScanningService > m_barcodeScanner;

	/**
	 * The billing status of the order.
	 */
	@NFON_READ private OrderBillingStatus m_billingStatus;

	/**
	 * Miscellaneous information provided, in case the order has been canceled.
	 */
	@NFON_READ private CancelationInfoForOrder m_cancelationInfo;

	/**
	 * The reason for the cancelation.
	 */
	@NFON_READ private LineItemCancelationReason m_cancelationReason;

	/**
	 * The cash discount.
	 */
	@NFON_READ private Discount m_cashDiscount;

	/**
	 * Boxed like the other flags: null is unset and is not written, false is written.
	 */
	@NFON_READ private Boolean m_checkoutReservationOnSettlement;

	/**
	 * The scale used at checkout.
	 */
	@NFON_READ private IDORef<Device2, WeighingService > m_checkoutScale;

	/**
	 * The checkout status.
	 */
	@NFON_READ private CheckoutStatus m_checkoutStatus;

	/**
	 * Omitted from the output when null.
	 */
	@NFON_READ private OrderClassType m_classType;

	/**
	 * Boxed flag; null leaves the key out, false is written explicitly.
	 */
	@NFON_READ private Boolean m_combineGoodsOut;

	/**
	 * Omitted from the output when null.
	 */
	@NFON_READ private OriginatingSourceType m_communicationSource;

	/**
	 * Serialized independently of deliveryAddress and the other address fields. A null here causes
	 * no fallback to another address during serialization.
	 */
	@NFON_READ private OrderAddress m_correspondenceAddress;

	/**
	 * Boxed flag; null is unset and not written.
	 */
	@NFON_READ private Boolean m_createPassOnConfirmation;

	/**
	 * A single Category reference, kept apart from the processingSlotStatus set. Serialization
	 * does not check that this slot appears in that set.
	 */
	@NFON_READ private PDORef<Category> m_currentProcessingSlot;

	/**
	 * Written on its own and not checked against the invoices list.
	 */
	@NFON_READ private PDORef<IncomeTransaction> m_defaultInvoice;

	/**
	 * Omitted from the output when null.
	 */
	@NFON_READ private GoodsDelivery m_delivery;

	/**
	 * Same address type as correspondenceAddress but a separate key. Each is written only when its
	 * own field is non-null.
	 */
	@NFON_READ private OrderAddress m_deliveryAddress;

	/**
	 * Omitted from the output when null.
	 */
	@NFON_READ private DeliveryType m_deliveryType;

	/**
	 * Omitted when null, independently of the storageLocation key.
	 */
	@NFON_READ private PDORef<StorageLocation> m_destinationStorageLocation;

	/**
	 * Omitted from the output when null.
	 */
	@NFON_READ private PDORef<DeviceAccount> m_deviceAccount;

	/**
	 * Printer references are separate keys per role (document, label, receipt), each written only
	 * when set.
	 */
	@NFON_READ private IDORef<Device2, PrintingService> m_documentPrinter;

	/**
	 * Omitted when null; no ordering against orderDate or estimatedArrivalDate is checked here.
	 */
	@NFON_READ private DateTime m_dueDate;

	/**
	 * Boxed flag; null is unset and not written.
	 */
	@NFON_READ private Boolean m_emailNotifications;

	/**
	 * Omitted from the output when null.
	 */
	@NFON_READ private EntityRef m_entity;

	/**
	 * Omitted when null.
	 */
	@NFON_READ private DateTime m_estimatedArrivalDate;

	/**
	 * Boxed flag; null is unset and not written, false is written.
	 */
	@NFON_READ private Boolean m_explicitGoodsOutCreation;

	/**
	 * Only null suppresses the key, so an empty identifier is still written.
	 */
	@NFON_READ private String m_externalID;

	/**
	 * Omitted from the output when null.
	 */
	@NFON_READ private FulfillmentProvider m_fulfillmentProvider;

	/**
	 * The amount that has been handled for the order
	 */
	@NFON_READ private Money m_handledAmount;

	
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
}
