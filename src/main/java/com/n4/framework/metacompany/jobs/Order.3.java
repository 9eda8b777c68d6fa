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
import com.n4.framework.metacompany.documents.Document;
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
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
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

public class Order extends Job implements HasAttachments, HasOrgDefaults, HasBusinessDocuments, SupportsNFON
{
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

}
