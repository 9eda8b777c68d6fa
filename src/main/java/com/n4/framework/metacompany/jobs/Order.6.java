package com.n4.framework.metacompany.jobs;
import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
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
import com.n4.framework.metacompany.jobs.orders.Tip;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentData;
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
import com.n4.framework.model.common.Status;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.organization.devices.WeighingService;
import java.util.Map;

public class Order extends Job implements HasAttachments, HasOrgDefaults, HasBusinessDocuments, SupportsNFON {

    /**
     * Each final collection below is assigned on both constructor paths, either from the map or as
     * a new empty instance. Code can therefore use them without a null check.
     */
    private final @NFON_READ DataList<DORef<? extends ReferenceableDataObject>> m_appliedCoupons; // list of applied coupons

    private final @NFON_READ DataList<DORef<? extends ReferenceableDataObject>> m_appliedRewards; // list of applied rewards

    private final @NFON_READ DataList<PDORef<AssemblyLocation>> m_assemblyLocations; // list of assembly locations

    private final @NFON_READ DataList<PDORef<? extends AbstractCategory>> m_entityCategories; // the list of categories the order belongs to

    /**
     * This is one of three set-typed collections, together with fulfillmentUnits and
     * processingSlotStatus. Its map value is cast to DataSet, not DataList.
     */
    private final @NFON_READ DataSet<PDORef<? extends ContactBase>> m_escrowSuppliers;

    private final @NFON_READ DataList<PDORef<IncomeTransaction>> m_invoices; // list of all invoices

    /**
     * This map is keyed by String. It starts as an empty map, not null, when the map has no
     * netAmounts entry. taxAmounts behaves the same way.
     */
    private final @NFON_READ DataMap<String, Money> m_netAmounts;

    private final @NFON_READ DataMap<String, Money> m_taxAmounts;

    private final @NFON_READ DataList<PDORef<PriceRule>> m_userDeselectedPriceRules;

    private final @NFON_READ DataList<DORef<? extends ReferenceableDataObject>> m_userSelectedCoupons; // list of coupons selected by the user

    private final @NFON_READ DataList<PDORef<PriceRule>> m_userSelectedPriceRules;

    private final @NFON_READ DataList<DORef<? extends ReferenceableDataObject>> m_userSelectedRewards; // list of rewards selected by the user

    private final @NFON_READ DataList<PDORef<SalesVoucher>> m_userSelectedSalesVouchers; // list of vouchers selected by the user

    /**
     * The ContentDataList and ContentDataSet fields are created with this order as their argument.
     * The plain DataList, DataSet and DataMap fields are created without one.
     */
    private final @NFON_READ ContentDataList<AdditionalInvoiceInformation> m_additionalInvoiceInformation;

    private final @NFON_READ ContentDataList<SalesVoucherAdjustment> m_applicableSalesVouchers;

    private final @NFON_READ ContentDataList<DeliveryTerms> m_deliveryTerms; // an ordered list of delivery terms

    private final @NFON_READ ContentDataSet<FulfillmentUnit> m_fulfillmentUnits;

    private final @NFON_READ ContentDataList<LoyaltyProgramAdjustment> m_loyaltyProgramsAdjustments;

    private final @NFON_READ ContentDataList<PaymentOption> m_paymentOptions; // list of payment options for this order

    private final @NFON_READ ContentDataSet<ProcessingSlotStatusInformation> m_processingSlotStatus;

    private final @NFON_READ ContentDataList<PromotionReward> m_rewardInvitations; // list of rewards on offer

    private final @NFON_READ ContentDataList<ServiceSurcharge> m_serviceSurcharges; // list of service surcharges charged for this order

    private final @NFON_READ ContentDataList<Attachment> m_attachments; // List of attachments

    /**
     * Flags use the Boolean wrapper, so each has three states: true, false, or null when no value
     * was given.
     */
    private @NFON_READ Boolean m_allowPartialDelivery; // whether a partial delivery is allowed

    /**
     * The map value must be this two-argument IDORef form. It is cast straight to
     * IDORef<IndividualContact, ProfessionalIdentity>.
     */
    private @NFON_READ IDORef<IndividualContact, ProfessionalIdentity> m_accountOwner;

    private @NFON_READ AccountRepresentative m_accountRepresentative;

    private @NFON_READ String m_applicationType;

    private @NFON_READ PDORef<Category> m_assignedArea;

    private @NFON_READ Boolean m_availabilityTracking;

    private @NFON_READ IDORef<Device2, BarcodeScanningService> m_barcodeScanner;

    private @NFON_READ OrderBillingStatus m_billingStatus;

    private @NFON_READ CancelationInfoForOrder m_cancelationInfo;

    private @NFON_READ LineItemCancelationReason m_cancelationReason;

    private @NFON_READ Discount m_cashDiscount;

    private @NFON_READ Boolean m_checkoutReservationOnSettlement;

    private @NFON_READ IDORef<Device2, WeighingService> m_checkoutScale;

    private @NFON_READ CheckoutStatus m_checkoutStatus;

    private @NFON_READ OrderClassType m_classType;

    private @NFON_READ Boolean m_combineGoodsOut;

    private @NFON_READ OriginatingSourceType m_communicationSource;

    private @NFON_READ OrderAddress m_correspondenceAddress;

    private @NFON_READ Boolean m_createPassOnConfirmation;

    private @NFON_READ PDORef<Category> m_currentProcessingSlot;

    private @NFON_READ PDORef<IncomeTransaction> m_defaultInvoice;

    private @NFON_READ GoodsDelivery m_delivery;

    private @NFON_READ OrderAddress m_deliveryAddress;

    private @NFON_READ DeliveryType m_deliveryType;

    private @NFON_READ PDORef<StorageLocation> m_destinationStorageLocation;

    private @NFON_READ PDORef<DeviceAccount> m_deviceAccount;

    private @NFON_READ IDORef<Device2, PrintingService> m_documentPrinter;

    private @NFON_READ DateTime m_dueDate;

    private @NFON_READ Boolean m_emailNotifications;

    private @NFON_READ EntityRef m_entity;

    private @NFON_READ DateTime m_estimatedArrivalDate;

    private @NFON_READ Boolean m_explicitGoodsOutCreation;

    private @NFON_READ String m_externalID;

    private @NFON_READ FulfillmentProvider m_fulfillmentProvider;

    private @NFON_READ Money m_handledAmount;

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
                m_accountOwner = (IDORef<com.n4.framework.metacompany.contacts.IndividualContact, com.n4.framework.metacompany.contacts.ProfessionalIdentity>) checkProperty("accountOwner",null, (IDORef<com.n4.framework.metacompany.contacts.IndividualContact, com.n4.framework.metacompany.contacts.ProfessionalIdentity>) _v);
            }

            _v = map.remove("accountRepresentative");
            if(_v != null) {
                m_accountRepresentative = (AccountRepresentative) checkProperty("accountRepresentative",null, (AccountRepresentative) _v);
            }

            _v = map.remove("additionalInvoiceInformation");
            // checkProperty gets the value as a DataList, but its result is cast to
            // ContentDataList, so that result must be a ContentDataList or the constructor throws
            // ClassCastException. With no value, a new empty list is created with this order as
            // its argument, the same as on the empty-map path.
            m_additionalInvoiceInformation = _v != null ? (ContentDataList<AdditionalInvoiceInformation>) checkProperty("additionalInvoiceInformation", null, (DataList<AdditionalInvoiceInformation>) _v) : new ContentDataList<>(this);

            _v = map.remove("allowPartialDelivery");
            if(_v != null) {
                m_allowPartialDelivery = (Boolean) checkProperty("allowPartialDelivery",null, (Boolean) _v);
            }

            _v = map.remove("applicableSalesVouchers");
            m_applicableSalesVouchers = _v != null ? (ContentDataList<SalesVoucherAdjustment>) checkProperty("applicableSalesVouchers", null, (DataList<SalesVoucherAdjustment>) _v) : new ContentDataList<>(this);

            _v = map.remove("applicationType");
            if(_v != null) {
                m_applicationType = (String) checkProperty("applicationType",null, (String) _v);
            }

            _v = map.remove("appliedCoupons");
            // A plain list falls back to a new empty DataList when its key is absent. Every branch
            // assigns this final field exactly once and leaves it non-null.
            m_appliedCoupons = _v != null ? (DataList<DORef<? extends ReferenceableDataObject>>) checkProperty("appliedCoupons", null, (DataList<DORef<? extends ReferenceableDataObject>>) _v) : new DataList<DORef<? extends ReferenceableDataObject>>();

            _v = map.remove("appliedRewards");
            m_appliedRewards = _v != null ? (DataList<DORef<? extends ReferenceableDataObject>>) checkProperty("appliedRewards", null, (DataList<DORef<? extends ReferenceableDataObject>>) _v) : new DataList<DORef<? extends ReferenceableDataObject>>();

            _v = map.remove("assemblyLocations");
            m_assemblyLocations = _v != null ? (DataList<PDORef<AssemblyLocation>>) checkProperty("assemblyLocations", null, (DataList<PDORef<AssemblyLocation>>) _v) : new DataList<PDORef<AssemblyLocation>>();

            _v = map.remove("assignedArea");
            if(_v != null) {
                m_assignedArea = (PDORef<com.n4.framework.metacompany.categories.Category>) checkProperty("assignedArea",null, (PDORef<com.n4.framework.metacompany.categories.Category>) _v);
            }

            _v = map.remove("availabilityTracking");
            if(_v != null) {
                m_availabilityTracking = (Boolean) checkProperty("availabilityTracking",null, (Boolean) _v);
            }

            _v = map.remove("barcodeScanner");
            if(_v != null) {
                m_barcodeScanner = (IDORef<Device2, BarcodeScanningService>) checkProperty("barcodeScanner",null, (IDORef<Device2, BarcodeScanningService>) _v);
            }

            _v = map.remove("billingStatus");
            if(_v != null) {
                m_billingStatus = (OrderBillingStatus) checkProperty("billingStatus",null, (OrderBillingStatus) _v);
            }

            _v = map.remove("cancelationInfo");
            if(_v != null) {
                m_cancelationInfo = (CancelationInfoForOrder) checkProperty("cancelationInfo",null, (CancelationInfoForOrder) _v);
            }

            _v = map.remove("cancelationReason");
            if(_v != null) {
                m_cancelationReason = (LineItemCancelationReason) checkProperty("cancelationReason",null, (LineItemCancelationReason) _v);
            }

            _v = map.remove("cashDiscount");
            if(_v != null) {
                m_cashDiscount = (Discount) checkProperty("cashDiscount",null, (Discount) _v);
            }

            _v = map.remove("checkoutReservationOnSettlement");
            if(_v != null) {
                m_checkoutReservationOnSettlement = (Boolean) checkProperty("checkoutReservationOnSettlement",null, (Boolean) _v);
            }

            _v = map.remove("checkoutScale");
            if(_v != null) {
                m_checkoutScale = (IDORef<Device2, WeighingService>) checkProperty("checkoutScale",null, (IDORef<Device2, WeighingService>) _v);
            }

            _v = map.remove("checkoutStatus");
            if(_v != null) {
                m_checkoutStatus = (CheckoutStatus) checkProperty("checkoutStatus",null, (CheckoutStatus) _v);
            }

            _v = map.remove("classType");
            if(_v != null) {
                m_classType = (OrderClassType) checkProperty("classType",null, (OrderClassType) _v);
            }

            _v = map.remove("combineGoodsOut");
            if(_v != null) {
                m_combineGoodsOut = (Boolean) checkProperty("combineGoodsOut",null, (Boolean) _v);
            }

            _v = map.remove("communicationSource");
            if(_v != null) {
                m_communicationSource = (OriginatingSourceType) checkProperty("communicationSource",null, (OriginatingSourceType) _v);
            }

            _v = map.remove("correspondenceAddress");
            if(_v != null) {
                m_correspondenceAddress = (OrderAddress) checkProperty("correspondenceAddress",null, (OrderAddress) _v);
            }

            _v = map.remove("createPassOnConfirmation");
            if(_v != null) {
                m_createPassOnConfirmation = (Boolean) checkProperty("createPassOnConfirmation",null, (Boolean) _v);
            }

            _v = map.remove("currentProcessingSlot");
            if(_v != null) {
                m_currentProcessingSlot = (PDORef<com.n4.framework.metacompany.categories.Category>) checkProperty("currentProcessingSlot",null, (PDORef<com.n4.framework.metacompany.categories.Category>) _v);
            }

            _v = map.remove("defaultInvoice");
            if(_v != null) {
                m_defaultInvoice = (PDORef<IncomeTransaction>) checkProperty("defaultInvoice",null, (PDORef<IncomeTransaction>) _v);
            }

            _v = map.remove("delivery");
            if(_v != null) {
                m_delivery = (GoodsDelivery) checkProperty("delivery",null, (GoodsDelivery) _v);
            }

            _v = map.remove("deliveryAddress");
            if(_v != null) {
                m_deliveryAddress = (OrderAddress) checkProperty("deliveryAddress",null, (OrderAddress) _v);
            }

            _v = map.remove("deliveryTerms");
            m_deliveryTerms = _v != null ? (ContentDataList<DeliveryTerms>) checkProperty("deliveryTerms", null, (DataList<DeliveryTerms>) _v) : new ContentDataList<>(this);

            _v = map.remove("deliveryType");
            if(_v != null) {
                m_deliveryType = (DeliveryType) checkProperty("deliveryType",null, (DeliveryType) _v);
            }

            _v = map.remove("destinationStorageLocation");
            if(_v != null) {
                m_destinationStorageLocation = (PDORef<StorageLocation>) checkProperty("destinationStorageLocation",null, (PDORef<StorageLocation>) _v);
            }

            _v = map.remove("deviceAccount");
            if(_v != null) {
                m_deviceAccount = (PDORef<DeviceAccount>) checkProperty("deviceAccount",null, (PDORef<DeviceAccount>) _v);
            }

            _v = map.remove("documentPrinter");
            if(_v != null) {
                m_documentPrinter = (IDORef<Device2, PrintingService>) checkProperty("documentPrinter",null, (IDORef<Device2, PrintingService>) _v);
            }

            _v = map.remove("dueDate");
            if(_v != null) {
                m_dueDate = (DateTime) checkProperty("dueDate",null, (DateTime) _v);
            }

            _v = map.remove("emailNotifications");
            if(_v != null) {
                m_emailNotifications = (Boolean) checkProperty("emailNotifications",null, (Boolean) _v);
            }

            _v = map.remove("entity");
            if(_v != null) {
                m_entity = (EntityRef) checkProperty("entity",null, (EntityRef) _v);
            }

            _v = map.remove("entityCategories");
            m_entityCategories = _v != null ? (DataList<PDORef<? extends AbstractCategory>>) checkProperty("entityCategories", null, (DataList<PDORef<? extends AbstractCategory>>) _v) : new DataList<PDORef<? extends AbstractCategory>>();

            _v = map.remove("escrowSuppliers");
            // This set-typed read casts the value to DataSet and falls back to a new empty
            // DataSet.
            m_escrowSuppliers = _v != null ? (DataSet<PDORef<? extends ContactBase>>) checkProperty("escrowSuppliers", null, (DataSet<PDORef<? extends ContactBase>>) _v) : new DataSet<PDORef<? extends ContactBase>>();

            _v = map.remove("estimatedArrivalDate");
            if(_v != null) {
                m_estimatedArrivalDate = (DateTime) checkProperty("estimatedArrivalDate",null, (DateTime) _v);
            }

            _v = map.remove("explicitGoodsOutCreation");
            if(_v != null) {
                m_explicitGoodsOutCreation = (Boolean) checkProperty("explicitGoodsOutCreation",null, (Boolean) _v);
            }

            _v = map.remove("externalID");
            if(_v != null) {
                m_externalID = (String) checkProperty("externalID",null, (String) _v);
            }

            _v = map.remove("fulfillmentProvider");
            if(_v != null) {
                m_fulfillmentProvider = (FulfillmentProvider) checkProperty("fulfillmentProvider",null, (FulfillmentProvider) _v);
            }

            _v = map.remove("fulfillmentServiceLevel");
            if(_v != null) {
                m_fulfillmentServiceLevel = (FulfillmentServiceLevel) checkProperty("fulfillmentServiceLevel",null, (FulfillmentServiceLevel) _v);
            }

            _v = map.remove("fulfillmentStatus");
            if(_v != null) {
                m_fulfillmentStatus = (Status) checkProperty("fulfillmentStatus",null, (Status) _v);
            }

            _v = map.remove("fulfillmentUnits");
            // This follows the same pattern as the list-typed content fields, except that the
            // value goes through checkProperty as a DataSet and the result must be a
            // ContentDataSet.
            m_fulfillmentUnits = _v != null ? (ContentDataSet<FulfillmentUnit>) checkProperty("fulfillmentUnits", null, (DataSet<FulfillmentUnit>) _v) : new ContentDataSet<>(this);

            _v = map.remove("goodsOutType");
            if(_v != null) {
                m_goodsOutType = (GoodsOutType) checkProperty("goodsOutType",null, (GoodsOutType) _v);
            }

            _v = map.remove("grossAmountBeforeLoyaltyDiscounts");
            // A Money property stays null, not a zero amount, when its key is absent or null. The
            // same holds for every Money property read in this constructor.
            if(_v != null) {
                m_grossAmountBeforeLoyaltyDiscounts = (Money) checkProperty("grossAmountBeforeLoyaltyDiscounts",null, (Money) _v);
            }

            _v = map.remove("grossAmountBeforePrimaryDiscountableMarkups");
            if(_v != null) {
                m_grossAmountBeforePrimaryDiscountableMarkups = (Money) checkProperty("grossAmountBeforePrimaryDiscountableMarkups",null, (Money) _v);
            }

            _v = map.remove("grossAmountBeforePrimaryDiscounts");
            if(_v != null) {
                m_grossAmountBeforePrimaryDiscounts = (Money) checkProperty("grossAmountBeforePrimaryDiscounts",null, (Money) _v);
            }

            _v = map.remove("grossAmountBeforePrimaryNonDiscountableMarkups");
            if(_v != null) {
                m_grossAmountBeforePrimaryNonDiscountableMarkups = (Money) checkProperty("grossAmountBeforePrimaryNonDiscountableMarkups",null, (Money) _v);
            }

            _v = map.remove("grossAmountBeforeSecondaryDiscountableMarkups");
            if(_v != null) {
                m_grossAmountBeforeSecondaryDiscountableMarkups = (Money) checkProperty("grossAmountBeforeSecondaryDiscountableMarkups",null, (Money) _v);
            }

            _v = map.remove("grossAmountBeforeSecondaryDiscounts");
            if(_v != null) {
                m_grossAmountBeforeSecondaryDiscounts = (Money) checkProperty("grossAmountBeforeSecondaryDiscounts",null, (Money) _v);
            }

            _v = map.remove("grossAmountBeforeSecondaryNonDiscountableMarkups");
            if(_v != null) {
                m_grossAmountBeforeSecondaryNonDiscountableMarkups = (Money) checkProperty("grossAmountBeforeSecondaryNonDiscountableMarkups",null, (Money) _v);
            }

            _v = map.remove("grossAmountBeforeServiceSurcharges");
            if(_v != null) {
                m_grossAmountBeforeServiceSurcharges = (Money) checkProperty("grossAmountBeforeServiceSurcharges",null, (Money) _v);
            }

            _v = map.remove("grossDiscount");
            if(_v != null) {
                m_grossDiscount = (Money) checkProperty("grossDiscount",null, (Money) _v);
            }

            _v = map.remove("guaranteePaymentAmount");
            if(_v != null) {
                m_guaranteePaymentAmount = (Money) checkProperty("guaranteePaymentAmount",null, (Money) _v);
            }

            _v = map.remove("guaranteePaymentPercentage");
            if(_v != null) {
                // The percentage is a FixedPoint6, not a Money like the guarantee amount read just
                // above, so the value must be given as that type.
                m_guaranteePaymentPercentage = (FixedPoint6) checkProperty("guaranteePaymentPercentage",null, (FixedPoint6) _v);
            }

            _v = map.remove("handledAmount");
            if(_v != null) {
                m_handledAmount = (Money) checkProperty("handledAmount",null, (Money) _v);
            }

            _v = map.remove("invoiceAddress");
            if(_v != null) {
                m_invoiceAddress = (OrderAddress) checkProperty("invoiceAddress",null, (OrderAddress) _v);
            }

            _v = map.remove("invoiceAfterReceipt");
            if(_v != null) {
                m_invoiceAfterReceipt = (Boolean) checkProperty("invoiceAfterReceipt",null, (Boolean) _v);
            }

            _v = map.remove("invoiceAfterReturnReceipt");
            if(_v != null) {
                m_invoiceAfterReturnReceipt = (Boolean) checkProperty("invoiceAfterReturnReceipt",null, (Boolean) _v);
            }

            _v = map.remove("invoiceNetAmounts");
            if(_v != null) {
                m_invoiceNetAmounts = (Boolean) checkProperty("invoiceNetAmounts",null, (Boolean) _v);
            }

            _v = map.remove("invoiceOnDemand");
            if(_v != null) {
                m_invoiceOnDemand = (Boolean) checkProperty("invoiceOnDemand",null, (Boolean) _v);
            }

            _v = map.remove("invoicedAmount");
            if(_v != null) {
                m_invoicedAmount = (Money) checkProperty("invoicedAmount",null, (Money) _v);
            }

            _v = map.remove("invoicedOn");
            if(_v != null) {
                m_invoicedOn = (DateTime) checkProperty("invoicedOn",null, (DateTime) _v);
            }

            _v = map.remove("invoices");
            m_invoices = _v != null ? (DataList<PDORef<IncomeTransaction>>) checkProperty("invoices", null, (DataList<PDORef<IncomeTransaction>>) _v) : new DataList<PDORef<IncomeTransaction>>();

            _v = map.remove("isReturnable");
            if(_v != null) {
                m_isReturnable = (Boolean) checkProperty("isReturnable",null, (Boolean) _v);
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
                m_lastExternalPricingInformation = (ExternalPricingInformation) checkProperty("lastExternalPricingInformation",null, (ExternalPricingInformation) _v);
            }

            _v = map.remove("limitDiscountsToItemsOnInvoice");
            if(_v != null) {
                m_limitDiscountsToItemsOnInvoice = (Boolean) checkProperty("limitDiscountsToItemsOnInvoice",null, (Boolean) _v);
            }

            _v = map.remove("lineItemTypes");
            if(_v != null) {
                m_lineItemTypes = checkProperty("lineItemTypes",null, (DataEnumSet) _v);
            }

            _v = map.remove("loyaltyDiscount");
            if(_v != null) {
                m_loyaltyDiscount = (Discount) checkProperty("loyaltyDiscount",null, (Discount) _v);
            }

            _v = map.remove("loyaltyProgramsAdjustments");
            m_loyaltyProgramsAdjustments = _v != null ? (ContentDataList<LoyaltyProgramAdjustment>) checkProperty("loyaltyProgramsAdjustments", null, (DataList<LoyaltyProgramAdjustment>) _v) : new ContentDataList<>(this);

            _v = map.remove("netAmount");
            if(_v != null) {
                m_netAmount = (Money) checkProperty("netAmount",null, (Money) _v);
            }

            _v = map.remove("netAmountBeforeLoyaltyDiscounts");
            if(_v != null) {
                m_netAmountBeforeLoyaltyDiscounts = (Money) checkProperty("netAmountBeforeLoyaltyDiscounts",null, (Money) _v);
            }

            _v = map.remove("netAmountBeforePrimaryDiscountableMarkups");
            if(_v != null) {
                m_netAmountBeforePrimaryDiscountableMarkups = (Money) checkProperty("netAmountBeforePrimaryDiscountableMarkups",null, (Money) _v);
            }

            _v = map.remove("netAmountBeforePrimaryDiscounts");
            if(_v != null) {
                m_netAmountBeforePrimaryDiscounts = (Money) checkProperty("netAmountBeforePrimaryDiscounts",null, (Money) _v);
            }

            _v = map.remove("netAmountBeforePrimaryNonDiscountableMarkups");
            if(_v != null) {
                m_netAmountBeforePrimaryNonDiscountableMarkups = (Money) checkProperty("netAmountBeforePrimaryNonDiscountableMarkups",null, (Money) _v);
            }

            _v = map.remove("netAmountBeforeSecondaryDiscountableMarkups");
            if(_v != null) {
                m_netAmountBeforeSecondaryDiscountableMarkups = (Money) checkProperty("netAmountBeforeSecondaryDiscountableMarkups",null, (Money) _v);
            }

            _v = map.remove("netAmountBeforeSecondaryDiscounts");
            if(_v != null) {
                m_netAmountBeforeSecondaryDiscounts = (Money) checkProperty("netAmountBeforeSecondaryDiscounts",null, (Money) _v);
            }

            _v = map.remove("netAmountBeforeSecondaryNonDiscountableMarkups");
            if(_v != null) {
                m_netAmountBeforeSecondaryNonDiscountableMarkups = (Money) checkProperty("netAmountBeforeSecondaryNonDiscountableMarkups",null, (Money) _v);
            }

            _v = map.remove("netAmountBeforeServiceSurcharges");
            if(_v != null) {
                m_netAmountBeforeServiceSurcharges = (Money) checkProperty("netAmountBeforeServiceSurcharges",null, (Money) _v);
            }

            _v = map.remove("netAmounts");
            m_netAmounts = _v != null ? (DataMap<String, Money>) checkProperty("netAmounts", null, (DataMap<String, Money>) _v) : new DataMap<String, Money>();

            _v = map.remove("netDiscount");
            if(_v != null) {
                m_netDiscount = (Money) checkProperty("netDiscount",null, (Money) _v);
            }

            _v = map.remove("number");
            if(_v != null) {
                m_number = (String) checkProperty("number",null, (String) _v);
            }

            _v = map.remove("numberOfHandledItems");
            if(_v != null) {
                // Counters use the Long wrapper and stay null, not zero, when their key is absent.
                // numberOfItems, numberOfPreparedItems and pendingOrderCauseParameter are read the
                // same way.
                m_numberOfHandledItems = (Long) checkProperty("numberOfHandledItems",null, (Long) _v);
            }

            _v = map.remove("numberOfItems");
            if(_v != null) {
                m_numberOfItems = (Long) checkProperty("numberOfItems",null, (Long) _v);
            }

            _v = map.remove("numberOfPreparedItems");
            if(_v != null) {
                m_numberOfPreparedItems = (Long) checkProperty("numberOfPreparedItems",null, (Long) _v);
            }

            _v = map.remove("onHoldReason");
            if(_v != null) {
                m_onHoldReason = (String) checkProperty("onHoldReason",null, (String) _v);
            }

            _v = map.remove("orderDate");
            if(_v != null) {
                m_orderDate = (DateTime) checkProperty("orderDate",null, (DateTime) _v);
            }

            _v = map.remove("orderOrigin");
            if(_v != null) {
                m_orderOrigin = (OrderOriginType) checkProperty("orderOrigin",null, (OrderOriginType) _v);
            }

            _v = map.remove("orderSplitStatus");
            if(_v != null) {
                m_orderSplitStatus = (OrderSplitStatus) checkProperty("orderSplitStatus",null, (OrderSplitStatus) _v);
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
                m_packingSlip = (String) checkProperty("packingSlip",null, (String) _v);
            }

            _v = map.remove("paidAmount");
            if(_v != null) {
                m_paidAmount = (Money) checkProperty("paidAmount",null, (Money) _v);
            }

            _v = map.remove("paidOn");
            if(_v != null) {
                m_paidOn = (DateTime) checkProperty("paidOn",null, (DateTime) _v);
            }

            _v = map.remove("partialPaymentsAmount");
            if(_v != null) {
                m_partialPaymentsAmount = (Money) checkProperty("partialPaymentsAmount",null, (Money) _v);
            }

            _v = map.remove("paymentData");
            if(_v != null) {
                m_paymentData = (PaymentData) checkProperty("paymentData",null, (PaymentData) _v);
            }

            _v = map.remove("paymentMethods");
            if(_v != null) {
                m_paymentMethods = checkProperty("paymentMethods",null, (DataEnumSet) _v);
            }

            _v = map.remove("paymentOptions");
            m_paymentOptions = _v != null ? (ContentDataList<PaymentOption>) checkProperty("paymentOptions", null, (DataList<PaymentOption>) _v) : new ContentDataList<>(this);

            _v = map.remove("pendingOrderCause");
            if(_v != null) {
                m_pendingOrderCause = (PendingOrderCause) checkProperty("pendingOrderCause",null, (PendingOrderCause) _v);
            }

            _v = map.remove("pendingOrderCauseParameter");
            if(_v != null) {
                m_pendingOrderCauseParameter = (Long) checkProperty("pendingOrderCauseParameter",null, (Long) _v);
            }

            _v = map.remove("pickup");
            if(_v != null) {
                m_pickup = (GoodsPickup) checkProperty("pickup",null, (GoodsPickup) _v);
            }

            _v = map.remove("primaryDiscount");
            if(_v != null) {
                m_primaryDiscount = (Discount) checkProperty("primaryDiscount",null, (Discount) _v);
            }

            _v = map.remove("primaryDiscountableMarkup");
            if(_v != null) {
                m_primaryDiscountableMarkup = (Markup) checkProperty("primaryDiscountableMarkup",null, (Markup) _v);
            }

            _v = map.remove("primaryNonDiscountableMarkup");
            if(_v != null) {
                m_primaryNonDiscountableMarkup = (Markup) checkProperty("primaryNonDiscountableMarkup",null, (Markup) _v);
            }

            _v = map.remove("printNotifications");
            if(_v != null) {
                m_printNotifications = (Boolean) checkProperty("printNotifications",null, (Boolean) _v);
            }

            _v = map.remove("processingSlotStatus");
            m_processingSlotStatus = _v != null ? (ContentDataSet<ProcessingSlotStatusInformation>) checkProperty("processingSlotStatus", null, (DataSet<ProcessingSlotStatusInformation>) _v) : new ContentDataSet<>(this);

            _v = map.remove("putPaymentsOnHold");
            if(_v != null) {
                m_putPaymentsOnHold = (Boolean) checkProperty("putPaymentsOnHold",null, (Boolean) _v);
            }

            _v = map.remove("putTransactionsOnHold");
            if(_v != null) {
                m_putTransactionsOnHold = (Boolean) checkProperty("putTransactionsOnHold",null, (Boolean) _v);
            }

            _v = map.remove("receiptPrinter");
            if(_v != null) {
                m_receiptPrinter = checkProperty("receiptPrinter",null, (IDORef) _v);
            }

            _v = map.remove("receivedOn");
            if(_v != null) {
                m_receivedOn = (DateTime) checkProperty("receivedOn",null, (DateTime) _v);
            }

            _v = map.remove("recipientAddress");
            if(_v != null) {
                m_recipientAddress = (OrderAddress) checkProperty("recipientAddress",null, (OrderAddress) _v);
            }

            _v = map.remove("reconfirmationSettings");
            if(_v != null) {
                m_reconfirmationSettings = (ReconfirmationSettings) checkProperty("reconfirmationSettings",null, (ReconfirmationSettings) _v);
            }

            _v = map.remove("relatedParty");
            if(_v != null) {
                m_relatedParty = checkProperty("relatedParty",null, (PDORef) _v);
            }

            _v = map.remove("returnAddress");
            if(_v != null) {
                m_returnAddress = (OrderAddress) checkProperty("returnAddress",null, (OrderAddress) _v);
            }

            _v = map.remove("revenueToAccountRep");
            if(_v != null) {
                m_revenueToAccountRep = (Boolean) checkProperty("revenueToAccountRep",null, (Boolean) _v);
            }

            _v = map.remove("reverseCharge");
            if(_v != null) {
                m_reverseCharge = (Boolean) checkProperty("reverseCharge",null, (Boolean) _v);
            }

            _v = map.remove("rewardInvitations");
            m_rewardInvitations = _v != null ? (ContentDataList<PromotionReward>) checkProperty("rewardInvitations", null, (DataList<PromotionReward>) _v) : new ContentDataList<>(this);

            _v = map.remove("salesChannel");
            if(_v != null) {
                m_salesChannel = checkProperty("salesChannel",null, (PDORef) _v);
            }

            _v = map.remove("salesOrderType");
            if(_v != null) {
                m_salesOrderType = (SalesOrderType) checkProperty("salesOrderType",null, (SalesOrderType) _v);
            }

            _v = map.remove("salesTypes");
            if(_v != null) {
                m_salesTypes = checkProperty("salesTypes",null, (DataEnumSet) _v);
            }

            _v = map.remove("secondaryDiscount");
            if(_v != null) {
                m_secondaryDiscount = (Discount) checkProperty("secondaryDiscount",null, (Discount) _v);
            }

            _v = map.remove("secondaryDiscountableMarkup");
            if(_v != null) {
                m_secondaryDiscountableMarkup = (Markup) checkProperty("secondaryDiscountableMarkup",null, (Markup) _v);
            }

            _v = map.remove("secondaryNonDiscountableMarkup");
            if(_v != null) {
                m_secondaryNonDiscountableMarkup = (Markup) checkProperty("secondaryNonDiscountableMarkup",null, (Markup) _v);
            }

            _v = map.remove("sendAcknowledgement");
            if(_v != null) {
                m_sendAcknowledgement = (Boolean) checkProperty("sendAcknowledgement",null, (Boolean) _v);
            }

            _v = map.remove("sendConfirmation");
            if(_v != null) {
                m_sendConfirmation = (Boolean) checkProperty("sendConfirmation",null, (Boolean) _v);
            }

            _v = map.remove("sendDeliveryAdvice");
            if(_v != null) {
                m_sendDeliveryAdvice = (Boolean) checkProperty("sendDeliveryAdvice",null, (Boolean) _v);
            }

            _v = map.remove("sendReturnConfirmation");
            if(_v != null) {
                m_sendReturnConfirmation = (Boolean) checkProperty("sendReturnConfirmation",null, (Boolean) _v);
            }

            _v = map.remove("separateDeliveryNote");
            if(_v != null) {
                m_separateDeliveryNote = (Boolean) checkProperty("separateDeliveryNote",null, (Boolean) _v);
            }

            _v = map.remove("serviceSurcharges");
            m_serviceSurcharges = _v != null ? (ContentDataList<ServiceSurcharge>) checkProperty("serviceSurcharges", null, (DataList<ServiceSurcharge>) _v) : new ContentDataList<>(this);

            _v = map.remove("settlement");
            if(_v != null) {
                m_settlement = checkProperty("settlement",null, (PDORef) _v);
            }

            _v = map.remove("shippedOn");
            if(_v != null) {
                m_shippedOn = (DateTime) checkProperty("shippedOn",null, (DateTime) _v);
            }

            _v = map.remove("shippingLabel");
            if(_v != null) {
                m_shippingLabel = (String) checkProperty("shippingLabel",null, (String) _v);
            }

            _v = map.remove("storageLocation");
            if(_v != null) {
                m_storageLocation = checkProperty("storageLocation",null, (PDORef) _v);
            }

            _v = map.remove("summary");
            if(_v != null) {
                m_summary = (String) checkProperty("summary",null, (String) _v);
            }

            _v = map.remove("taxAmounts");
            m_taxAmounts = _v != null ? (DataMap<String, Money>) checkProperty("taxAmounts", null, (DataMap<String, Money>) _v) : new DataMap<String, Money>();

            _v = map.remove("taxExempt");
            if(_v != null) {
                m_taxExempt = (Boolean) checkProperty("taxExempt",null, (Boolean) _v);
            }

            _v = map.remove("taxFreeAmount");
            if(_v != null) {
                m_taxFreeAmount = (Money) checkProperty("taxFreeAmount",null, (Money) _v);
            }

            _v = map.remove("taxLiable");
            if(_v != null) {
                m_taxLiable = (Boolean) checkProperty("taxLiable",null, (Boolean) _v);
            }

            _v = map.remove("thirdCountry");
            if(_v != null) {
                m_thirdCountry = (Boolean) checkProperty("thirdCountry",null, (Boolean) _v);
            }

            _v = map.remove("tip");
            if(_v != null) {
                m_tip = (Tip) checkProperty("tip",null, (Tip) _v);
            }

            _v = map.remove("totalAmount");
            if(_v != null) {
                m_totalAmount = (Money) checkProperty("totalAmount",null, (Money) _v);
            }

            _v = map.remove("totalTax");
            if(_v != null) {
                m_totalTax = (Money) checkProperty("totalTax",null, (Money) _v);
            }

            _v = map.remove("trackAssembly");
            if(_v != null) {
                m_trackAssembly = (Boolean) checkProperty("trackAssembly",null, (Boolean) _v);
            }

            _v = map.remove("trackClaimConfirmation");
            if(_v != null) {
                m_trackClaimConfirmation = (Boolean) checkProperty("trackClaimConfirmation",null, (Boolean) _v);
            }

            _v = map.remove("trackCompletion");
            if(_v != null) {
                m_trackCompletion = (Boolean) checkProperty("trackCompletion",null, (Boolean) _v);
            }

            _v = map.remove("trackConfirmation");
            if(_v != null) {
                m_trackConfirmation = (Boolean) checkProperty("trackConfirmation",null, (Boolean) _v);
            }

            _v = map.remove("trackDelivery");
            if(_v != null) {
                m_trackDelivery = (Boolean) checkProperty("trackDelivery",null, (Boolean) _v);
            }

            _v = map.remove("trackDispatchReadiness");
            if(_v != null) {
                m_trackDispatchReadiness = (Boolean) checkProperty("trackDispatchReadiness",null, (Boolean) _v);
            }

            _v = map.remove("trackOTCDelivery");
            if(_v != null) {
                m_trackOTCDelivery = (Boolean) checkProperty("trackOTCDelivery",null, (Boolean) _v);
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
                m_trackReceipt = (Boolean) checkProperty("trackReceipt",null, (Boolean) _v);
            }

            _v = map.remove("trackReservationEnd");
            if(_v != null) {
                m_trackReservationEnd = (Boolean) checkProperty("trackReservationEnd",null, (Boolean) _v);
            }

            _v = map.remove("trackReservationStart");
            if(_v != null) {
                m_trackReservationStart = (Boolean) checkProperty("trackReservationStart",null, (Boolean) _v);
            }

            _v = map.remove("trackReturnDelivery");
            if(_v != null) {
                m_trackReturnDelivery = (Boolean) checkProperty("trackReturnDelivery",null, (Boolean) _v);
            }

            _v = map.remove("trackReturnReceipt");
            if(_v != null) {
                m_trackReturnReceipt = (Boolean) checkProperty("trackReturnReceipt",null, (Boolean) _v);
            }

            // type is the only property in this constructor that gets a fallback value when its
            // key is missing or mapped to null.
            _v = map.remove("type");
            if(_v != null) {
                this.m_type = (OrderType) checkProperty("type", null, (OrderType)_v);
            } else {
                // This is the only fallback in the map path. An absent or null type is read
                // through _getPlatformDefaultAndUpdateState, and the result is cast to OrderType,
                // so that default must be an OrderType.
                this.m_type = (OrderType)_getPlatformDefaultAndUpdateState("type");
            }

            _v = map.remove("unpaidAmount");
            if(_v != null) {
                m_unpaidAmount = (Money) checkProperty("unpaidAmount",null, (Money) _v);
            }

            _v = map.remove("unreconciledAmount");
            if(_v != null) {
                m_unreconciledAmount = (Money) checkProperty("unreconciledAmount",null, (Money) _v);
            }

            _v = map.remove("usableGuaranteePaymentAmount");
            if(_v != null) {
                m_usableGuaranteePaymentAmount = (Money) checkProperty("usableGuaranteePaymentAmount",null, (Money) _v);
            }

            _v = map.remove("useClientSidePrinting");
            if(_v != null) {
                m_useClientSidePrinting = (Boolean) checkProperty("useClientSidePrinting",null, (Boolean) _v);
            }

            _v = map.remove("userDeselectedPriceRules");
            m_userDeselectedPriceRules = _v != null ? (DataList<PDORef<PriceRule>>) checkProperty("userDeselectedPriceRules", null, (DataList<PDORef<PriceRule>>) _v) : new DataList<PDORef<PriceRule>>();

            _v = map.remove("userSelectedCoupons");
            m_userSelectedCoupons = _v != null ? (DataList<DORef<? extends ReferenceableDataObject>>) checkProperty("userSelectedCoupons", null, (DataList<DORef<? extends ReferenceableDataObject>>) _v) : new DataList<DORef<? extends ReferenceableDataObject>>();

            _v = map.remove("userSelectedPriceRules");
            m_userSelectedPriceRules = _v != null ? (DataList<PDORef<PriceRule>>) checkProperty("userSelectedPriceRules", null, (DataList<PDORef<PriceRule>>) _v) : new DataList<PDORef<PriceRule>>();

            _v = map.remove("userSelectedRewards");
            m_userSelectedRewards = _v != null ? (DataList<DORef<? extends ReferenceableDataObject>>) checkProperty("userSelectedRewards", null, (DataList<DORef<? extends ReferenceableDataObject>>) _v) : new DataList<DORef<? extends ReferenceableDataObject>>();

            _v = map.remove("userSelectedSalesVouchers");
            m_userSelectedSalesVouchers = _v != null ? (DataList<PDORef<SalesVoucher>>) checkProperty("userSelectedSalesVouchers", null, (DataList<PDORef<SalesVoucher>>) _v) : new DataList<PDORef<SalesVoucher>>();

            _v = map.remove("waitForReturn");
            if(_v != null) {
                m_waitForReturn = (Boolean) checkProperty("waitForReturn",null, (Boolean) _v);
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

    
}
