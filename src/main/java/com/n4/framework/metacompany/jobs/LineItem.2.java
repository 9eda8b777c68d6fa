package com.n4.framework.metacompany.jobs;
import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.jobs.orders.EscrowSupplierInfo;
import com.n4.framework.metacompany.jobs.orders.ExternalPricingInformation;
import com.n4.framework.metacompany.jobs.orders.ItemDiscount;
import com.n4.framework.metacompany.jobs.orders.ItemLoyaltyProgramAdjustment;
import com.n4.framework.metacompany.jobs.orders.ItemMarkup;
import com.n4.framework.metacompany.jobs.orders.ItemPrice;
import com.n4.framework.metacompany.jobs.orders.ItemSalesVoucherAdjustment;
import com.n4.framework.metacompany.jobs.orders.ItemServiceSurcharge;
import com.n4.framework.metacompany.jobs.orders.ItemTax;
import com.n4.framework.metacompany.ledger.IncomeKeyword;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.TaxExemption;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.ExtraChargeType;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOptionSnapshot;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.TaxID;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.content.ContentDataList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class LineItem
    extends JobItem
    implements SupportsNFON
{
    /**
     * Maps a property name to its platform default. Immutable values such as the enums, the
     * Booleans, the Long zero and the empty string can be shared by every line item. A mutable
     * default must be stored as a Supplier, as status is, so that each item gets a fresh instance.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    static
    {
        // Keys are the property names without the m_ prefix and must match exactly the strings
        // passed to _getPlatformDefaultAndUpdateState.
        s_platformDefaultValues.put("extraChargeType", ExtraChargeType.NONE);
        s_platformDefaultValues.put("resourceExchangeable", Boolean.FALSE);
        s_platformDefaultValues.put("type", LineItemType.RESOURCE);
        s_platformDefaultValues.put("useNetAmounts", Boolean.FALSE);
        s_platformDefaultValues.put("pkey", "");
        // a supplier, so that every line item gets its own status instance
        s_platformDefaultValues.put("status", new Supplier<Status<JobStatusType>>()
        {
            @Override
            public Status<JobStatusType> get()
            {
                return new Status<>(JobStatusType.PLANNED);
            }
        });
        s_platformDefaultValues.put("hasFYIRoleForAll", Boolean.FALSE);
        s_platformDefaultValues.put("hasPendingChanges", Boolean.FALSE);
        // Stored as a Long, so a reader that casts it to Long succeeds; a plain 0 would box to
        // Integer.
        s_platformDefaultValues.put("numberOfPendingChanges", 0L);
    }

    /**
     * Each cast here must match the type stored under its key in s_platformDefaultValues, or
     * constructing a LineItem throws ClassCastException. ItemPrice and ItemTax are created per
     * instance, so no two items share price or tax state. m_hasDependingLineItems is assigned
     * directly rather than read from the map.
     */
    private final void _setupPropertyDefaults()
    {
        m_extraChargeType = (ExtraChargeType) _getPlatformDefaultAndUpdateState("extraChargeType");
        m_hasDependingLineItems = Boolean.FALSE;
        m_priceInfo = new ItemPrice();
        m_resourceExchangeable = (Boolean) _getPlatformDefaultAndUpdateState("resourceExchangeable");
        m_taxInfo = new ItemTax();
        m_type = (LineItemType) _getPlatformDefaultAndUpdateState("type");
        m_useNetAmounts = (Boolean) _getPlatformDefaultAndUpdateState("useNetAmounts");
    }

    // CHECKSTYLE_OFF NFONComponentsCheck
    @NFON_READ()
    private Quantity<?> m_defaultOptionQuantity;

    @NFON_READ()
    private GoodsDelivery m_delivery;
    @NFON_READ()
    private OrderAddress m_deliveryAddress;
    @NFON_READ()
    private PDORef<Document> m_deliveryNote;
    @NFON_READ()
    private TimeSpan m_deliveryTimeRange;

    /**
     * used together with {@link #m_dependsOn} to build dependencies between line items
     */
    @NFON_READ()
    private LineItemDependencyType m_dependencyType;
    /**
     * line item this line item depends on
     */
    @NFON_READ()
    private PDORef<LineItem> m_dependsOn;
    @NFON_READ()
    private IDORef<? extends PersistableDataObject, ? extends IdentifiableDataObject> m_derivedFrom;
    @NFON_READ()
    private Quantity<?> m_discountedQuantity;
    @NFON_READ()
    private TimeSpan m_duration;
    @NFON_READ()
    private EntityRef m_entity;
    @NFON_READ()
    private EscrowSupplierInfo m_escrowSupplierInfo;
    @NFON_READ()
    private String m_externalID;
    @NFON_READ()
    private ExtraChargeType m_extraChargeType;
    @NFON_READ()
    private Quantity<?> m_failedQuantity;
    @NFON_READ()
    private FulfillmentProvider m_fulfillmentProvider;
    @NFON_READ()
    private FulfillmentServiceLevel m_fulfillmentServiceLevel;
    @NFON_READ()
    private Status<FulfillmentStatusType> m_fulfillmentStatus;

    @NFON_READ()
    private Money m_grossAmount;
    @NFON_READ()
    private Money m_grossAmountBeforeLoyaltyDiscounts;
    @NFON_READ()
    private Money m_grossAmountBeforePrimaryDiscounts;
    @NFON_READ()
    private Money m_grossAmountBeforePrimaryDiscountableMarkups;
    @NFON_READ()
    private Money m_grossAmountBeforePrimaryNonDiscountableMarkups;

    @NFON_READ()
    private Money m_grossAmountBeforeRounding;
    @NFON_READ()
    private Money m_grossAmountBeforeSecondaryDiscounts;
    @NFON_READ()
    private Money m_grossAmountBeforeSecondaryDiscountableMarkups;
    @NFON_READ()
    private Money m_grossAmountBeforeSecondaryNonDiscountableMarkups;
    @NFON_READ()
    private Money m_grossAmountBeforeServiceSurcharges;
    @NFON_READ()
    private Money m_grossPricePerUnit;
    @NFON_READ()
    private Quantity<?> m_handledQuantity;
    /**
     * Starts as FALSE while m_dependingLineItems starts empty. Nothing in this class ties the two
     * together, so each must be updated on its own.
     */
    @NFON_READ()
    private Boolean m_hasDependingLineItems;
    @NFON_READ()
    private PDORef<Document> m_invoice;
    @NFON_READ()
    private Money m_invoicedAmount;
    @NFON_READ()
    private DateTime m_invoicedOn;
    @NFON_READ()
    private Quantity<?> m_invoicedQuantity;

    /**
     * Boolean fields not set in _setupPropertyDefaults start as null, not false. This covers this
     * field, m_isTakeAway and m_priceIsGross, so a reader must handle null separately from false.
     */
    @NFON_READ()
    private Boolean m_isAutomaticDependency;
    @NFON_READ()
    private Boolean m_isTakeAway;
    @NFON_READ()
    private ItemCondition m_itemCondition;
    @NFON_READ()
    private String m_itemLabel;
    @NFON_READ()
    private PDORef<IncomeKeyword> m_keyword;
    @NFON_READ()
    private ExternalPricingInformation m_lastExternalPricingInformation;
    @NFON_READ()
    private PDORef<Category> m_lineItemGroup;
    @NFON_READ()
    private PDORef<Lot> m_lot;
    @NFON_READ()
    private ItemDiscount m_loyaltyDiscount;
    @NFON_READ()
    private String m_manufacturer;
    @NFON_READ()
    private Money m_minimumPrice;
    @NFON_READ()
    private Money m_netAmount;
    @NFON_READ()
    private Money m_netAmountBeforeLoyaltyDiscounts;
    @NFON_READ()
    private Money m_netAmountBeforePrimaryDiscounts;
    @NFON_READ()
    private Money m_netAmountBeforePrimaryDiscountableMarkups;
    @NFON_READ()
    private Money m_netAmountBeforePrimaryNonDiscountableMarkups;
    @NFON_READ()
    private Money m_netAmountBeforeRounding;
    @NFON_READ()
    private Money m_netAmountBeforeSecondaryDiscounts;
    @NFON_READ()
    private Money m_netAmountBeforeSecondaryDiscountableMarkups;
    @NFON_READ()
    private Money m_netAmountBeforeSecondaryNonDiscountableMarkups;
    @NFON_READ()
    private Money m_netAmountBeforeServiceSurcharges;
    @NFON_READ()
    private Money m_netPricePerUnit;
    @NFON_READ()
    private PDORef<? extends AbstractTimeBasedResource> m_onPremiseTarget;
    @NFON_READ()
    private DateTime m_orderDate;
    @NFON_READ()
    private Money m_paidAmount;
    @NFON_READ()
    private Quantity<?> m_paidQuantity;
    @NFON_READ()
    private PendingOrderCause m_pendingOrderCause;
    @NFON_READ()
    private GoodsPickup m_pickup;
    @NFON_READ()
    private Quantity<?> m_preparedQuantity;
    @NFON_READ()
    private ItemPrice m_priceInfo;

    /**
     * when set to true, the final price per unit includes sales tax
     */
    @NFON_READ()
    private Boolean m_priceIsGross;

    @NFON_READ()
    private Money m_pricePerUnit;

    @NFON_READ()
    private ItemDiscount m_primaryDiscount;
    @NFON_READ()
    private ItemMarkup m_primaryDiscountableMarkup;
    @NFON_READ()
    private ItemMarkup m_primaryNonDiscountableMarkup;
    @NFON_READ()
    private PDORef<Category> m_processingSlot;
    @NFON_READ()
    private Quantity<?> m_quantity;
    @NFON_READ()
    private DateTime m_receivedOn;
    @NFON_READ()
    private Quantity<?> m_receivedQuantity;

    @NFON_READ()
    private Money m_reconciledAmount;
    @NFON_READ()
    private Quantity<?> m_reconciledQuantity;
    @NFON_READ()
    private PDORef<? extends Resource> m_resource;
    @NFON_READ()
    private Boolean m_resourceExchangeable;
    @NFON_READ()
    private ResourceOptionSnapshot m_resourceOptionSnapshot;
    @NFON_READ()
    private PDORef<IncomeTransaction> m_salesInvoice;
    @NFON_READ()
    private SalesType m_salesType;
    @NFON_READ()
    private DateTime m_scheduledDelivery;
    @NFON_READ()
    private PDORef<AssemblyLocation> m_secondAssemblyLocation;
    @NFON_READ()
    private ItemDiscount m_secondaryDiscount;
    @NFON_READ()
    private ItemMarkup m_secondaryDiscountableMarkup;
    @NFON_READ()
    private ItemMarkup m_secondaryNonDiscountableMarkup;
    @NFON_READ()
    private IDORef<ServiceLocation, ServiceArea> m_serviceArea;
    @NFON_READ()
    private PDORef<ServiceLocation> m_serviceLocation;
    @NFON_READ()
    private DateTime m_shippedOn;
    @NFON_READ()
    private Quantity<?> m_shippedQuantity;
    @NFON_READ()
    private String m_shortName;
    @NFON_READ()
    private Boolean m_sourceExcludeFromDiscounts;
    @NFON_READ()
    private Boolean m_sourcePriceIsGross;
    @NFON_READ()
    private Money m_sourcePricePerUnit;
    @NFON_READ()
    private Quantity<?> m_sourceUnit;
    @NFON_READ()
    private String m_specialInstructions;
    @NFON_READ()
    private Money m_startPrice;
    @NFON_READ()
    private PDORef<StorageLocation> m_storageLocation;
    @NFON_READ()
    private Money m_taxAmount;
    @NFON_READ()
    private TaxExemption m_taxExemption;
    @NFON_READ()
    private DataEnumSet<TaxID> m_taxIDs;
    @NFON_READ()
    private ItemTax m_taxInfo;
    @NFON_READ()
    private LineItemType m_type;
    @NFON_READ()
    private Boolean m_useNetAmounts;

    /*
     * contents
     */
    @NFON_READ
    private final ContentDataList<AdditionalInvoiceInformation> m_additionalInvoiceInformation;
    @NFON_READ
    private final ContentDataList<ItemSalesVoucherAdjustment> m_applicableSalesVouchers;
    @NFON_READ
    private final DataList<PDORef<LineItem>> m_dependingLineItems;
    @NFON_READ
    private final DataList<PDORef<? extends AbstractCategory>> m_entityCategories;
    @NFON_READ
    private final ContentDataList<ItemLoyaltyProgramAdjustment> m_loyaltyProgramsAdjustments;
    @NFON_READ
    private final DataList<String> m_manufacturerIds;
    @NFON_READ
    private final ContentDataList<LineItemPart> m_parts;

    @NFON_READ
    private final ContentDataList<InstantiatedFeatureValue> m_resourceFeatureValues;
    @NFON_READ
    private final ContentDataList<ItemServiceSurcharge> m_serviceSurcharges;
    @NFON_READ
    private final DataSet<PDORef<Tax>> m_taxes;
    @NFON_READ
    private final DataList<PDORef<PriceRule>> m_userDeselectedPriceRules;
    @NFON_READ
    private final DataList<PDORef<PriceRule>> m_userSelectedPriceRules;
    // CHECKSTYLE_ON NFONComponentsCheck

    public LineItem()
    {
        // Runs before the final content fields are assigned, so _setupPropertyDefaults must not
        // touch any of them.
        _setupPropertyDefaults();

        // Every final content field must be assigned in both constructors, or the class does not
        // compile. A field added here must also be added to the keyed constructor. The
        // ContentDataList fields receive this line item as their owner, while the plain DataList
        // and DataSet fields take no owner.
        m_additionalInvoiceInformation = new ContentDataList<>(this);
        m_applicableSalesVouchers = new ContentDataList<>(this);
        m_dependingLineItems = new DataList<>();
        m_entityCategories = new DataList<>();
        m_loyaltyProgramsAdjustments = new ContentDataList<>(this);
        m_manufacturerIds = new DataList<>();
        m_parts = new ContentDataList<>(this);
        m_resourceFeatureValues = new ContentDataList<>(this);
        m_serviceSurcharges = new ContentDataList<>(this);
        m_taxes = new DataSet<>();
        m_userDeselectedPriceRules = new DataList<>();
        m_userSelectedPriceRules = new DataList<>();
    }

    /**
     * Passes the key to JobItem first, then performs the same initialisation as the no-argument
     * constructor.
     */
    public LineItem(final String ps_key)
    {
        super(ps_key);

        _setupPropertyDefaults();

        m_additionalInvoiceInformation = new ContentDataList<>(this);
        m_applicableSalesVouchers = new ContentDataList<>(this);
        m_dependingLineItems = new DataList<>();
        m_entityCategories = new DataList<>();
        m_loyaltyProgramsAdjustments = new ContentDataList<>(this);
        m_manufacturerIds = new DataList<>();
        m_parts = new ContentDataList<>(this);
        m_resourceFeatureValues = new ContentDataList<>(this);
        m_serviceSurcharges = new ContentDataList<>(this);
        m_taxes = new DataSet<>();
        m_userDeselectedPriceRules = new DataList<>();
        m_userSelectedPriceRules = new DataList<>();
    }
}
