package com.n4.framework.metacompany.jobs;
import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatusForLineItem;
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
import com.n4.framework.metacompany.jobs.orders.LineItemBillingStatus;
import com.n4.framework.metacompany.ledger.TaxExemption;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.resources.AssemblyArea;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.ExtraChargeType;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.ResourceOptionSnapshot;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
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
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.content.ContentDataList;
import java.util.Map;

/**
 * Line item of a job, built from a property map. Scalar fields stay null unless the map supplies
 * them or the constructor gives a default. Collection fields are never left null by the
 * constructor.
 */
public class LineItem extends JobItem implements SupportsNFON {
    /**
     * Collection fields are final, so they must be assigned on both constructor paths. Change
     * their contents; they cannot be replaced.
     */
    @NFON_READ
    private final ContentDataList<ItemLoyaltyProgramAdjustment> m_loyaltyProgramsAdjustments;
    @NFON_READ
    private final ContentDataList<LineItemPart> m_parts;
    @NFON_READ
    private final DataList<PDORef<? extends AbstractCategory>> m_entityCategories;
    @NFON_READ
    private final DataList<String> m_manufacturerIds;
    @NFON_READ
    private final ContentDataList<AdditionalInvoiceInformation> m_additionalInvoiceInformation;
    @NFON_READ
    private final ContentDataList<ItemSalesVoucherAdjustment> m_applicableSalesVouchers;
    @NFON_READ
    private final DataList<PDORef<LineItem>> m_dependingLineItems;
    @NFON_READ
    private final ContentDataList<ItemServiceSurcharge> m_serviceSurcharges;
    @NFON_READ
    private final ContentDataList<InstantiatedFeatureValue> m_resourceFeatureValues;
    @NFON_READ
    private final DataList<PDORef<PriceRule>> m_userDeselectedPriceRules;
    @NFON_READ
    private final DataList<PDORef<PriceRule>> m_userSelectedPriceRules;

    /**
     * Non-final scalars that stay null when their key is absent or maps to null, unless the
     * constructor sets a default for them.
     */
    @NFON_READ
    private LineItemBillingStatus m_billingStatus;
    @NFON_READ
    private GoodsDelivery m_delivery;
    @NFON_READ
    private PDORef<Document> m_assemblySlip;
    @NFON_READ
    private IDORef<StorageLocation,AssemblyArea> m_assemblyArea;
    @NFON_READ
    private PDORef<AssemblyLocation> m_assemblyLocation;
    @NFON_READ
    private PDORef<LineItem> m_dependsOn;
    @NFON_READ
    private PDORef<Document> m_deliveryNote;
    @NFON_READ
    private PDORef<Document> m_invoice;
    @NFON_READ
    private PDORef<LineItem> m_boundTo;
    @NFON_READ
    private IDORef<? extends PersistableDataObject,? extends IdentifiableDataObject> m_derivedFrom;
    @NFON_READ
    private EscrowSupplierInfo m_escrowSupplierInfo;
    @NFON_READ
    private EntityRef m_entity;
    @NFON_READ
    private LineItemDependencyType m_dependencyType;
    @NFON_READ
    private LineItemCancelationReason m_cancelationReason;
    @NFON_READ
    private CancelationInfoForLineItem m_cancelationInfo;
    /**
     * On the non-empty constructor path an absent key gives Boolean.FALSE here, not null.
     */
    @NFON_READ
    private Boolean m_hasDependingLineItems;
    @NFON_READ
    private Boolean m_isAutomaticDependency;
    @NFON_READ
    private Boolean m_isTakeAway;
    @NFON_READ
    private OrderAddress m_deliveryAddress;
    @NFON_READ
    private TimeSpan m_deliveryTimeRange;
    @NFON_READ
    private TimeSpan m_duration;
    @NFON_READ
    private DateTime m_invoicedOn;
    @NFON_READ
    private String m_externalID;
    @NFON_READ
    private String m_shortName;
    @NFON_READ
    private ItemCondition m_itemCondition;
    @NFON_READ
    private ExtraChargeType m_extraChargeType;
    @NFON_READ
    private FulfillmentProvider m_fulfillmentProvider;
    @NFON_READ
    private FulfillmentServiceLevel m_fulfillmentServiceLevel;
    @NFON_READ
    private Status<FulfillmentStatusType> m_fulfillmentStatus;
    @NFON_READ
    private Quantity<?> m_claimedQuantity;
    @NFON_READ
    private Quantity<?> m_defaultOptionQuantity;
    @NFON_READ
    private Quantity<?> m_discountedQuantity;
    @NFON_READ
    private Quantity<?> m_failedQuantity;
    @NFON_READ
    private Quantity<?> m_handledQuantity;
    @NFON_READ
    private Quantity<?> m_invoicedQuantity;
    @NFON_READ
    private Money m_grossAmount;
    @NFON_READ
    private Money m_invoicedAmount;
    @NFON_READ
    private Money m_grossAmountBeforeLoyaltyDiscounts;

    @NFON_READ
    private Money m_grossAmountBeforePrimaryDiscountableMarkups;
    @NFON_READ
    private Money m_grossAmountBeforePrimaryDiscounts;
    @NFON_READ
    private Money m_grossAmountBeforePrimaryNonDiscountableMarkups;
    @NFON_READ
    private Money m_grossAmountBeforeRounding;
    @NFON_READ
    private Money m_grossAmountBeforeSecondaryDiscountableMarkups;
    @NFON_READ
    private Money m_grossAmountBeforeSecondaryDiscounts;
    @NFON_READ
    private Money m_grossAmountBeforeSecondaryNonDiscountableMarkups;
    @NFON_READ
    private Money m_grossAmountBeforeServiceSurcharges;
    @NFON_READ
    private Money m_grossPricePerUnit;
    /**
     * Unlike the list fields beside it, taxes are held in a DataSet.
     */
    @NFON_READ
    private final DataSet<PDORef<Tax>> m_taxes;
    @NFON_READ
    private CustomWorkflowStatusForLineItem m_customWorkflowStatus;

    /**
     * Reads each known key with remove, so the caller's map must be mutable; an unmodifiable map
     * throws UnsupportedOperationException. When this returns, the map holds only keys not read
     * here. A key mapped to null counts as absent. A value of the wrong class fails its cast with
     * ClassCastException.
     */
    public LineItem(Map<String,Object> properties){
        super(properties);
        // The check runs after super(properties), so it sees the map as the superclass left it. An
        // empty map skips all key reading: defaults come from _setupPropertyDefaults, and each
        // collection starts empty.
        if(properties.isEmpty()){
            _setupPropertyDefaults();
            // Each final collection is created here as well as in the key-reading path below. Java
            // requires every final field to be assigned before the constructor ends on any path.
            m_additionalInvoiceInformation = new ContentDataList<AdditionalInvoiceInformation>(this);
            m_applicableSalesVouchers = new ContentDataList<ItemSalesVoucherAdjustment>(this);
            m_dependingLineItems = new DataList<PDORef<LineItem>>();
            m_entityCategories = new DataList<PDORef<? extends AbstractCategory>>();
            m_loyaltyProgramsAdjustments = new ContentDataList<ItemLoyaltyProgramAdjustment>(this);
            m_manufacturerIds = new DataList<String>();
            m_parts = new ContentDataList<LineItemPart>(this);
            m_resourceFeatureValues = new ContentDataList<InstantiatedFeatureValue>(this);
            m_serviceSurcharges = new ContentDataList<ItemServiceSurcharge>(this);
            m_taxes = new DataSet<PDORef<Tax>>();
            m_userDeselectedPriceRules = new DataList<PDORef<PriceRule>>();
            m_userSelectedPriceRules = new DataList<PDORef<PriceRule>>();
            // Without this return the final fields would be assigned a second time below, which
            // does not compile.
            return;
        }
        // Keys are read in alphabetical order through one reused variable. Each pair is remove,
        // then cast and checkProperty, then assign. The same key must not be read twice, because
        // the second remove returns null and its value would be lost.
        Object v;
        v = properties.remove("additionalInvoiceInformation");
        // A supplied value is cast to ContentDataList after checkProperty, so it must be a
        // ContentDataList at runtime, not just a DataList. When absent, a fresh list owned by this
        // item is created.
        m_additionalInvoiceInformation = v!=null?(ContentDataList<AdditionalInvoiceInformation>)checkProperty("additionalInvoiceInformation",null,(DataList<AdditionalInvoiceInformation>)v):new ContentDataList<AdditionalInvoiceInformation>(this);
        v = properties.remove("applicableSalesVouchers");
        m_applicableSalesVouchers = v!=null?(ContentDataList<ItemSalesVoucherAdjustment>)checkProperty("applicableSalesVouchers",null,(DataList<ItemSalesVoucherAdjustment>)v):new ContentDataList<ItemSalesVoucherAdjustment>(this);
        v = properties.remove("assemblyArea");
        // Casts to a parameterised type such as IDORef<StorageLocation,AssemblyArea> check only
        // the erased class. A reference with other type arguments passes here and fails only where
        // an element is later used as the declared type.
        if(v!=null) m_assemblyArea = checkProperty("assemblyArea",null,(IDORef<StorageLocation,AssemblyArea>)v);
        v = properties.remove("assemblyLocation");
        if(v!=null) m_assemblyLocation = checkProperty("assemblyLocation",null,(PDORef<AssemblyLocation>)v);
        v = properties.remove("assemblySlip");
        if(v!=null) m_assemblySlip = checkProperty("assemblySlip",null,(PDORef<Document>)v);
        v = properties.remove("billingStatus");
        if(v!=null) m_billingStatus = checkProperty("billingStatus",null,(LineItemBillingStatus)v);
        v = properties.remove("boundTo");
        if(v!=null) m_boundTo = checkProperty("boundTo",null,(PDORef<LineItem>)v);
        v = properties.remove("cancelationInfo");
        if(v!=null) m_cancelationInfo = checkProperty("cancelationInfo",null,(CancelationInfoForLineItem)v);
        v = properties.remove("cancelationReason");
        if(v!=null) m_cancelationReason = checkProperty("cancelationReason",null,(LineItemCancelationReason)v);
        v = properties.remove("claimedQuantity");
        if(v!=null) m_claimedQuantity = checkProperty("claimedQuantity",null,(Quantity<?>)v);
        v = properties.remove("customWorkflowStatus");
        if(v!=null) m_customWorkflowStatus = checkProperty("customWorkflowStatus",null,(CustomWorkflowStatusForLineItem)v);
        v = properties.remove("defaultOptionQuantity");
        if(v!=null) m_defaultOptionQuantity = checkProperty("defaultOptionQuantity",null,(Quantity<?>)v);
        v = properties.remove("delivery");
        if(v!=null) m_delivery = checkProperty("delivery",null,(GoodsDelivery)v);
        v = properties.remove("deliveryAddress");
        if(v!=null) m_deliveryAddress = checkProperty("deliveryAddress",null,(OrderAddress)v);
        v = properties.remove("deliveryNote");
        if(v!=null) m_deliveryNote = checkProperty("deliveryNote",null,(PDORef<Document>)v);
        v = properties.remove("deliveryTimeRange");
        if(v!=null) m_deliveryTimeRange = checkProperty("deliveryTimeRange",null,(TimeSpan)v);
        v = properties.remove("dependencyType");
        if(v!=null) m_dependencyType = checkProperty("dependencyType",null,(LineItemDependencyType)v);
        v = properties.remove("dependingLineItems");
        // Plain DataList fields need no narrowing cast; a missing key gives an empty list with no
        // owner argument.
        m_dependingLineItems = v!=null?checkProperty("dependingLineItems",null,(DataList<PDORef<LineItem>>)v):new DataList<PDORef<LineItem>>();
        v = properties.remove("dependsOn");
        if(v!=null) m_dependsOn = checkProperty("dependsOn",null,(PDORef<LineItem>)v);
        v = properties.remove("derivedFrom");
        if(v!=null) m_derivedFrom = checkProperty("derivedFrom",null,(IDORef<? extends PersistableDataObject,? extends IdentifiableDataObject>)v);
        v = properties.remove("discountedQuantity");
        if(v!=null) m_discountedQuantity = checkProperty("discountedQuantity",null,(Quantity<?>)v);
        v = properties.remove("duration");
        if(v!=null) m_duration = checkProperty("duration",null,(TimeSpan)v);
        v = properties.remove("entity");
        if(v!=null) m_entity = checkProperty("entity",null,(EntityRef)v);
        v = properties.remove("entityCategories");
        m_entityCategories = v!=null?checkProperty("entityCategories",null,(DataList<PDORef<? extends AbstractCategory>>)v):new DataList<PDORef<? extends AbstractCategory>>();
        v = properties.remove("escrowSupplierInfo");
        if(v!=null) m_escrowSupplierInfo = checkProperty("escrowSupplierInfo",null,(EscrowSupplierInfo)v);
        v = properties.remove("externalID");
        if(v!=null) m_externalID = checkProperty("externalID",null,(String)v);
        v = properties.remove("extraChargeType");
        // An absent extraChargeType takes the platform default rather than staying null. The same
        // rule applies to resourceExchangeable, type and useNetAmounts below. These are the only
        // keys that call _getPlatformDefaultAndUpdateState, so adding or removing such a call
        // changes how often it runs per item.
        if(v!=null) m_extraChargeType = checkProperty("extraChargeType",null,(ExtraChargeType)v);
        else m_extraChargeType = (ExtraChargeType)_getPlatformDefaultAndUpdateState("extraChargeType");
        v = properties.remove("failedQuantity");
        if(v!=null) m_failedQuantity = checkProperty("failedQuantity",null,(Quantity<?>)v);
        v = properties.remove("fulfillmentProvider");
        if(v!=null) m_fulfillmentProvider = checkProperty("fulfillmentProvider",null,(FulfillmentProvider)v);
        v = properties.remove("fulfillmentServiceLevel");
        if(v!=null) m_fulfillmentServiceLevel = checkProperty("fulfillmentServiceLevel",null,(FulfillmentServiceLevel)v);
        v = properties.remove("fulfillmentStatus");
        if(v!=null) m_fulfillmentStatus = checkProperty("fulfillmentStatus",null,(Status<FulfillmentStatusType>)v);
        v = properties.remove("grossAmount");
        if(v!=null) m_grossAmount = checkProperty("grossAmount",null,(Money)v);
        v = properties.remove("grossAmountBeforeLoyaltyDiscounts");
        if(v!=null) m_grossAmountBeforeLoyaltyDiscounts = checkProperty("grossAmountBeforeLoyaltyDiscounts",null,(Money)v);
        v = properties.remove("grossAmountBeforePrimaryDiscountableMarkups");
        if(v!=null) m_grossAmountBeforePrimaryDiscountableMarkups = checkProperty("grossAmountBeforePrimaryDiscountableMarkups",null,(Money)v);
        v = properties.remove("grossAmountBeforePrimaryDiscounts");
        if(v!=null) m_grossAmountBeforePrimaryDiscounts = checkProperty("grossAmountBeforePrimaryDiscounts",null,(Money)v);
        v = properties.remove("grossAmountBeforePrimaryNonDiscountableMarkups");
        if(v!=null) m_grossAmountBeforePrimaryNonDiscountableMarkups = checkProperty("grossAmountBeforePrimaryNonDiscountableMarkups",null,(Money)v);
        v = properties.remove("grossAmountBeforeRounding");
        if(v!=null) m_grossAmountBeforeRounding = checkProperty("grossAmountBeforeRounding",null,(Money)v);
        v = properties.remove("grossAmountBeforeSecondaryDiscountableMarkups");
        if(v!=null) m_grossAmountBeforeSecondaryDiscountableMarkups = checkProperty("grossAmountBeforeSecondaryDiscountableMarkups",null,(Money)v);
        v = properties.remove("grossAmountBeforeSecondaryDiscounts");
        if(v!=null) m_grossAmountBeforeSecondaryDiscounts = checkProperty("grossAmountBeforeSecondaryDiscounts",null,(Money)v);
        v = properties.remove("grossAmountBeforeSecondaryNonDiscountableMarkups");
        if(v!=null) m_grossAmountBeforeSecondaryNonDiscountableMarkups = checkProperty("grossAmountBeforeSecondaryNonDiscountableMarkups",null,(Money)v);
        v = properties.remove("grossAmountBeforeServiceSurcharges");
        if(v!=null) m_grossAmountBeforeServiceSurcharges = checkProperty("grossAmountBeforeServiceSurcharges",null,(Money)v);
        v = properties.remove("grossPricePerUnit");
        if(v!=null) m_grossPricePerUnit = checkProperty("grossPricePerUnit",null,(Money)v);
        v = properties.remove("handledQuantity");
        if(v!=null) m_handledQuantity = checkProperty("handledQuantity",null,(Quantity<?>)v);
        v = properties.remove("hasDependingLineItems");
        if(v!=null) m_hasDependingLineItems = checkProperty("hasDependingLineItems",null,(Boolean)v);
        else m_hasDependingLineItems = Boolean.FALSE;
        v = properties.remove("invoice");
        if(v!=null) m_invoice = checkProperty("invoice",null,(PDORef<Document>)v);
        v = properties.remove("invoicedAmount");
        if(v!=null) m_invoicedAmount = checkProperty("invoicedAmount",null,(Money)v);
        v = properties.remove("invoicedOn");
        if(v!=null) m_invoicedOn = checkProperty("invoicedOn",null,(DateTime)v);
        v = properties.remove("invoicedQuantity");
        if(v!=null) m_invoicedQuantity = checkProperty("invoicedQuantity",null,(Quantity<?>)v);
        v = properties.remove("isAutomaticDependency");
        if(v!=null) m_isAutomaticDependency = checkProperty("isAutomaticDependency",null,(Boolean)v);
        v = properties.remove("isTakeAway");
        if(v!=null) m_isTakeAway = checkProperty("isTakeAway",null,(Boolean)v);
        v = properties.remove("itemCondition");
        if(v!=null) m_itemCondition = checkProperty("itemCondition",null,(ItemCondition)v);
        // From itemLabel on, many assigned fields are not declared in this class and are inherited
        // from JobItem. The order of the remove calls stays alphabetical across both groups.
        v = properties.remove("itemLabel");
        if(v!=null) m_itemLabel = checkProperty("itemLabel",null,(String)v);
        v = properties.remove("keyword");
        // A cast to raw PDORef checks only that the value is some PDORef. Its target type is not
        // checked at all.
        if(v!=null) m_keyword = checkProperty("keyword",null,(PDORef)v);
        v = properties.remove("lastExternalPricingInformation");
        if(v!=null) m_lastExternalPricingInformation = checkProperty("lastExternalPricingInformation",null,(ExternalPricingInformation)v);
        v = properties.remove("lineItemGroup");
        if(v!=null) m_lineItemGroup = checkProperty("lineItemGroup",null,(PDORef)v);
        v = properties.remove("lot");
        if(v!=null) m_lot = checkProperty("lot",null,(PDORef)v);
        v = properties.remove("loyaltyDiscount");
        if(v!=null) m_loyaltyDiscount = checkProperty("loyaltyDiscount",null,(ItemDiscount)v);
        v = properties.remove("loyaltyProgramsAdjustments");
        // Same ContentDataList precondition as additionalInvoiceInformation: a supplied list must
        // already be a ContentDataList.
        m_loyaltyProgramsAdjustments = v!=null?(ContentDataList<ItemLoyaltyProgramAdjustment>)checkProperty("loyaltyProgramsAdjustments",null,(DataList<ItemLoyaltyProgramAdjustment>)v):new ContentDataList<ItemLoyaltyProgramAdjustment>(this);
        v = properties.remove("manufacturer");
        if(v!=null) m_manufacturer = checkProperty("manufacturer",null,(String)v);
        v = properties.remove("manufacturerIds");
        m_manufacturerIds = v!=null?checkProperty("manufacturerIds",null,(DataList<String>)v):new DataList<String>();
        v = properties.remove("minimumPrice");
        if(v!=null) m_minimumPrice = checkProperty("minimumPrice",null,(Money)v);
        v = properties.remove("netAmount");
        if(v!=null) m_netAmount = checkProperty("netAmount",null,(Money)v);
        v = properties.remove("netAmountBeforeLoyaltyDiscounts");
        if(v!=null) m_netAmountBeforeLoyaltyDiscounts = checkProperty("netAmountBeforeLoyaltyDiscounts",null,(Money)v);
        v = properties.remove("netAmountBeforePrimaryDiscountableMarkups");
        if(v!=null) m_netAmountBeforePrimaryDiscountableMarkups = checkProperty("netAmountBeforePrimaryDiscountableMarkups",null,(Money)v);
        v = properties.remove("netAmountBeforePrimaryDiscounts");
        if(v!=null) m_netAmountBeforePrimaryDiscounts = checkProperty("netAmountBeforePrimaryDiscounts",null,(Money)v);
        v = properties.remove("netAmountBeforePrimaryNonDiscountableMarkups");
        if(v!=null) m_netAmountBeforePrimaryNonDiscountableMarkups = checkProperty("netAmountBeforePrimaryNonDiscountableMarkups",null,(Money)v);
        v = properties.remove("netAmountBeforeRounding");
        if(v!=null) m_netAmountBeforeRounding = checkProperty("netAmountBeforeRounding",null,(Money)v);
        v = properties.remove("netAmountBeforeSecondaryDiscountableMarkups");
        if(v!=null) m_netAmountBeforeSecondaryDiscountableMarkups = checkProperty("netAmountBeforeSecondaryDiscountableMarkups",null,(Money)v);
        v = properties.remove("netAmountBeforeSecondaryDiscounts");
        if(v!=null) m_netAmountBeforeSecondaryDiscounts = checkProperty("netAmountBeforeSecondaryDiscounts",null,(Money)v);
        v = properties.remove("netAmountBeforeSecondaryNonDiscountableMarkups");
        if(v!=null) m_netAmountBeforeSecondaryNonDiscountableMarkups = checkProperty("netAmountBeforeSecondaryNonDiscountableMarkups",null,(Money)v);
        v = properties.remove("netAmountBeforeServiceSurcharges");
        if(v!=null) m_netAmountBeforeServiceSurcharges = checkProperty("netAmountBeforeServiceSurcharges",null,(Money)v);
        v = properties.remove("netPricePerUnit");
        if(v!=null) m_netPricePerUnit = checkProperty("netPricePerUnit",null,(Money)v);
        v = properties.remove("onPremiseTarget");
        if(v!=null) m_onPremiseTarget = checkProperty("onPremiseTarget",null,(PDORef)v);
        v = properties.remove("orderDate");
        if(v!=null) m_orderDate = checkProperty("orderDate",null,(DateTime)v);
        v = properties.remove("paidAmount");
        if(v!=null) m_paidAmount = checkProperty("paidAmount",null,(Money)v);
        v = properties.remove("paidQuantity");
        if(v!=null) m_paidQuantity = checkProperty("paidQuantity",null,(Quantity<?>)v);
        v = properties.remove("parts");
        m_parts = v!=null?(ContentDataList<LineItemPart>)checkProperty("parts",null,(DataList<LineItemPart>)v):new ContentDataList<LineItemPart>(this);
        v = properties.remove("pendingOrderCause");
        if(v!=null) m_pendingOrderCause = checkProperty("pendingOrderCause",null,(PendingOrderCause)v);
        v = properties.remove("pickup");
        if(v!=null) m_pickup = checkProperty("pickup",null,(GoodsPickup)v);
        v = properties.remove("preparedQuantity");
        if(v!=null) m_preparedQuantity = checkProperty("preparedQuantity",null,(Quantity<?>)v);
        v = properties.remove("priceInfo");
        // An absent priceInfo gets a new ItemPrice, so on this path it is never null.
        if(v!=null) m_priceInfo = checkProperty("priceInfo",null,(ItemPrice)v);
        else m_priceInfo = new ItemPrice();
        v = properties.remove("priceIsGross");
        if(v!=null) m_priceIsGross = checkProperty("priceIsGross",null,(Boolean)v);
        v = properties.remove("pricePerUnit");
        if(v!=null) m_pricePerUnit = checkProperty("pricePerUnit",null,(Money)v);
        v = properties.remove("primaryDiscount");
        if(v!=null) m_primaryDiscount = checkProperty("primaryDiscount",null,(ItemDiscount)v);
        v = properties.remove("primaryDiscountableMarkup");
        if(v!=null) m_primaryDiscountableMarkup = checkProperty("primaryDiscountableMarkup",null,(ItemMarkup)v);
        v = properties.remove("primaryNonDiscountableMarkup");
        if(v!=null) m_primaryNonDiscountableMarkup = checkProperty("primaryNonDiscountableMarkup",null,(ItemMarkup)v);
        v = properties.remove("processingSlot");
        if(v!=null) m_processingSlot = checkProperty("processingSlot",null,(PDORef)v);
        // quantity and the other Quantity fields use a wildcard type, so quantities of any unit
        // kind are accepted unchecked.
        v = properties.remove("quantity");
        if(v!=null) m_quantity = checkProperty("quantity",null,(Quantity<?>)v);
        v = properties.remove("receivedOn");
        if(v!=null) m_receivedOn = checkProperty("receivedOn",null,(DateTime)v);
        v = properties.remove("receivedQuantity");
        if(v!=null) m_receivedQuantity = checkProperty("receivedQuantity",null,(Quantity<?>)v);
        v = properties.remove("reconciledAmount");
        if(v!=null) m_reconciledAmount = checkProperty("reconciledAmount",null,(Money)v);
        v = properties.remove("reconciledQuantity");
        if(v!=null) m_reconciledQuantity = checkProperty("reconciledQuantity",null,(Quantity<?>)v);
        v = properties.remove("resource");
        if(v!=null) m_resource = checkProperty("resource",null,(PDORef)v);
        v = properties.remove("resourceExchangeable");
        // The platform default is cast to Boolean; a default of another class fails with
        // ClassCastException here.
        if(v!=null) m_resourceExchangeable = checkProperty("resourceExchangeable",null,(Boolean)v);
        else m_resourceExchangeable = (Boolean)_getPlatformDefaultAndUpdateState("resourceExchangeable");
        v = properties.remove("resourceFeatureValues");
        m_resourceFeatureValues = v!=null?(ContentDataList<InstantiatedFeatureValue>)checkProperty("resourceFeatureValues",null,(DataList<InstantiatedFeatureValue>)v):new ContentDataList<InstantiatedFeatureValue>(this);
        v = properties.remove("resourceOptionSnapshot");
        if(v!=null) m_resourceOptionSnapshot = checkProperty("resourceOptionSnapshot",null,(ResourceOptionSnapshot)v);
        v = properties.remove("salesInvoice");
        if(v!=null) m_salesInvoice = checkProperty("salesInvoice",null,(PDORef)v);
        v = properties.remove("salesType");
        if(v!=null) m_salesType = checkProperty("salesType",null,(SalesType)v);
        v = properties.remove("scheduledDelivery");
        if(v!=null) m_scheduledDelivery = checkProperty("scheduledDelivery",null,(DateTime)v);
        v = properties.remove("secondAssemblyLocation");
        if(v!=null) m_secondAssemblyLocation = checkProperty("secondAssemblyLocation",null,(PDORef)v);
        v = properties.remove("secondaryDiscount");
        if(v!=null) m_secondaryDiscount = checkProperty("secondaryDiscount",null,(ItemDiscount)v);
        v = properties.remove("secondaryDiscountableMarkup");
        if(v!=null) m_secondaryDiscountableMarkup = checkProperty("secondaryDiscountableMarkup",null,(ItemMarkup)v);
        v = properties.remove("secondaryNonDiscountableMarkup");
        if(v!=null) m_secondaryNonDiscountableMarkup = checkProperty("secondaryNonDiscountableMarkup",null,(ItemMarkup)v);
        v = properties.remove("serviceArea");
        if(v!=null) m_serviceArea = checkProperty("serviceArea",null,(IDORef)v);
        v = properties.remove("serviceLocation");
        if(v!=null) m_serviceLocation = checkProperty("serviceLocation",null,(PDORef)v);
        v = properties.remove("serviceSurcharges");
        m_serviceSurcharges = v!=null?(ContentDataList<ItemServiceSurcharge>)checkProperty("serviceSurcharges",null,(DataList<ItemServiceSurcharge>)v):new ContentDataList<ItemServiceSurcharge>(this);
        v = properties.remove("shippedOn");
        if(v!=null) m_shippedOn = checkProperty("shippedOn",null,(DateTime)v);
        v = properties.remove("shippedQuantity");
        if(v!=null) m_shippedQuantity = checkProperty("shippedQuantity",null,(Quantity<?>)v);
        v = properties.remove("shortName");
        if(v!=null) m_shortName = checkProperty("shortName",null,(String)v);
        v = properties.remove("sourceExcludeFromDiscounts");
        if(v!=null) m_sourceExcludeFromDiscounts = checkProperty("sourceExcludeFromDiscounts",null,(Boolean)v);
        v = properties.remove("sourcePriceIsGross");
        if(v!=null) m_sourcePriceIsGross = checkProperty("sourcePriceIsGross",null,(Boolean)v);
        v = properties.remove("sourcePricePerUnit");
        if(v!=null) m_sourcePricePerUnit = checkProperty("sourcePricePerUnit",null,(Money)v);
        v = properties.remove("sourceUnit");
        if(v!=null) m_sourceUnit = checkProperty("sourceUnit",null,(Quantity<?>)v);
        v = properties.remove("specialInstructions");
        if(v!=null) m_specialInstructions = checkProperty("specialInstructions",null,(String)v);
        v = properties.remove("startPrice");
        if(v!=null) m_startPrice = checkProperty("startPrice",null,(Money)v);
        v = properties.remove("storageLocation");
        if(v!=null) m_storageLocation = checkProperty("storageLocation",null,(PDORef)v);
        v = properties.remove("taxAmount");
        if(v!=null) m_taxAmount = checkProperty("taxAmount",null,(Money)v);
        v = properties.remove("taxExemption");
        if(v!=null) m_taxExemption = checkProperty("taxExemption",null,(TaxExemption)v);
        v = properties.remove("taxIDs");
        if(v!=null) m_taxIDs = checkProperty("taxIDs",null,(DataEnumSet)v);
        v = properties.remove("taxInfo");
        // An absent taxInfo gets a new ItemTax, so on this path it is never null.
        if(v!=null) m_taxInfo = checkProperty("taxInfo",null,(ItemTax)v);
        else m_taxInfo = new ItemTax();
        v = properties.remove("taxes");
        // taxes is the only collection read as a DataSet; a supplied DataList here fails the cast.
        m_taxes = v!=null?checkProperty("taxes",null,(DataSet<PDORef<Tax>>)v):new DataSet<PDORef<Tax>>();
        v = properties.remove("type");
        // An absent type falls back to the platform default cast to LineItemType.
        if(v!=null) m_type = checkProperty("type",null,(LineItemType)v);
        else m_type = (LineItemType)_getPlatformDefaultAndUpdateState("type");
        v = properties.remove("useNetAmounts");
        // An absent useNetAmounts falls back to the platform default cast to Boolean. It may still
        // be null if that default is null.
        if(v!=null) m_useNetAmounts = checkProperty("useNetAmounts",null,(Boolean)v);
        else m_useNetAmounts = (Boolean)_getPlatformDefaultAndUpdateState("useNetAmounts");
        v = properties.remove("userDeselectedPriceRules");
        // Deselected and selected price rules are kept as two separate lists, each empty when not
        // supplied.
        m_userDeselectedPriceRules = v!=null?checkProperty("userDeselectedPriceRules",null,(DataList<PDORef<PriceRule>>)v):new DataList<PDORef<PriceRule>>();
        v = properties.remove("userSelectedPriceRules");
        m_userSelectedPriceRules = v!=null?checkProperty("userSelectedPriceRules",null,(DataList<PDORef<PriceRule>>)v):new DataList<PDORef<PriceRule>>();
    }

    /**
     * Compares this line item with another one attribute by attribute.
     * The very same object (identity) is always strict equal.
     */
    @Override
    public boolean strictEquals(Object o){
        // Identity returns true before any attribute is compared.
        if(this==o) return true;
        // instanceof also accepts subclasses of LineItem, so a subclass instance reaches
        // attributesEquals.
        if(o==null||!(o instanceof LineItem)) return false;
        return attributesEquals((LineItem)o,true);
    }
}
