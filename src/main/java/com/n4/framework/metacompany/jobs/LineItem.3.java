package com.n4.framework.metacompany.jobs;
import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatusForLineItem;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.jobs.orders.EscrowSupplierInfo;
import com.n4.framework.metacompany.jobs.orders.ItemLoyaltyProgramAdjustment;
import com.n4.framework.metacompany.jobs.orders.ItemSalesVoucherAdjustment;
import com.n4.framework.metacompany.jobs.orders.ItemServiceSurcharge;
import com.n4.framework.metacompany.jobs.orders.LineItemBillingStatus;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.resources.AssemblyArea;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.ExtraChargeType;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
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

/**
 * A job item whose fields are all marked for NFON reading. Cloning goes through the protected copy
 * constructor below, so every field declared here must also be assigned there. A final field left
 * out will not compile, and a non-final one left out stays null in the clone.
 */
public class LineItem extends JobItem implements SupportsNFON {

	/**
	 * This and the other DataList, DataSet and ContentDataList fields are final. They keep the
	 * same collection object for the life of the item, and the copy constructor is the only place
	 * a clone receives them.
	 */
	@NFON_READ
	private final DataList<PDORef<? extends AbstractCategory>> m_entityCategories;

	@NFON_READ
	private PDORef<Document> m_invoice;

	@NFON_READ
	private PDORef<Document> m_assemblySlip;

	@NFON_READ
	private PDORef<Document> m_deliveryNote;

	@NFON_READ
	private ExtraChargeType m_extraChargeType;

	@NFON_READ
	private LineItemCancelationReason m_cancelationReason;

	@NFON_READ
	private ItemCondition m_itemCondition;

	@NFON_READ
	private EntityRef m_entity;

	@NFON_READ
	private String m_shortName;

	@NFON_READ
	private Status<FulfillmentStatusType> m_fulfillmentStatus;

	@NFON_READ
	private CustomWorkflowStatusForLineItem m_customWorkflowStatus;

	@NFON_READ
	private GoodsDelivery m_delivery;

	@NFON_READ
	private Quantity<?> m_handledQuantity;

	@NFON_READ
	private Quantity<?> m_claimedQuantity;

	@NFON_READ
	private Quantity<?> m_failedQuantity;

	@NFON_READ
	private Quantity<?> m_invoicedQuantity;

	@NFON_READ
	private Money m_invoicedAmount;

	@NFON_READ
	private Money m_grossAmount;

	@NFON_READ
	private Money m_grossPricePerUnit;

	@NFON_READ
	private final DataSet<PDORef<Tax>> m_taxes;

	@NFON_READ
	private Money m_grossAmountBeforeRounding;

	@NFON_READ
	private DateTime m_invoicedOn;

	@NFON_READ
	private OrderAddress m_deliveryAddress;

	@NFON_READ
	private EscrowSupplierInfo m_escrowSupplierInfo;

	@NFON_READ
	private FulfillmentServiceLevel m_fulfillmentServiceLevel;

	@NFON_READ
	private FulfillmentProvider m_fulfillmentProvider;

	@NFON_READ
	private Quantity<?> m_defaultOptionQuantity;

	@NFON_READ
	private final DataList<String> m_manufacturerIds;

	@NFON_READ
	private String m_externalID;

	@NFON_READ
	private TimeSpan m_duration;

	/**
	 * m_boundTo and m_dependsOn are plainly assigned in the copy constructor, so a clone points at
	 * the same PDORef objects as its source. m_dependingLineItems, by contrast, goes through
	 * cloneCopy.
	 */
	@NFON_READ
	private PDORef<LineItem> m_boundTo;

	@NFON_READ
	private TimeSpan m_deliveryTimeRange;

	@NFON_READ
	private PDORef<LineItem> m_dependsOn;

	@NFON_READ
	private LineItemDependencyType m_dependencyType;

	@NFON_READ
	private final DataList<PDORef<LineItem>> m_dependingLineItems;

	@NFON_READ
	private PDORef<AssemblyLocation> m_assemblyLocation;

	@NFON_READ
	private IDORef<StorageLocation, AssemblyArea> m_assemblyArea;

	@NFON_READ
	private IDORef<? extends PersistableDataObject, ? extends IdentifiableDataObject> m_derivedFrom;

	@NFON_READ
	private CancelationInfoForLineItem m_cancelationInfo;

	/**
	 * This is a Boolean, not a boolean, so null is a possible value distinct from false. Unboxing
	 * null into a boolean throws NullPointerException. The same holds for m_isAutomaticDependency
	 * and m_isTakeAway.
	 */
	@NFON_READ
	private Boolean m_hasDependingLineItems;

	@NFON_READ
	private Boolean m_isAutomaticDependency;

	@NFON_READ
	private final ContentDataList<ItemServiceSurcharge> m_serviceSurcharges;

	@NFON_READ
	private final ContentDataList<ItemSalesVoucherAdjustment> m_applicableSalesVouchers;

	@NFON_READ
	private final ContentDataList<ItemLoyaltyProgramAdjustment> m_loyaltyProgramsAdjustments;

	/**
	 * The Before... Money stages and m_grossAmount are all plainly assigned in the copy
	 * constructor. A clone therefore holds the same Money objects as its source.
	 */
	@NFON_READ
	private Money m_grossAmountBeforeServiceSurcharges;

	@NFON_READ
	private Money m_grossAmountBeforeLoyaltyDiscounts;

	@NFON_READ
	private Money m_grossAmountBeforePrimaryDiscounts;

	@NFON_READ
	private Money m_grossAmountBeforePrimaryDiscountableMarkups;

	@NFON_READ
	private Money m_grossAmountBeforePrimaryNonDiscountableMarkups;

	@NFON_READ
	private Money m_grossAmountBeforeSecondaryDiscounts;

	@NFON_READ
	private Money m_grossAmountBeforeSecondaryDiscountableMarkups;

	@NFON_READ
	private Money m_grossAmountBeforeSecondaryNonDiscountableMarkups;

	@NFON_READ
	private LineItemBillingStatus m_billingStatus;

	@NFON_READ
	private Quantity<?> m_discountedQuantity;

	@NFON_READ
	private final DataList<PDORef<PriceRule>> m_userSelectedPriceRules;

	@NFON_READ
	private final DataList<PDORef<PriceRule>> m_userDeselectedPriceRules;

	@NFON_READ
	private final ContentDataList<InstantiatedFeatureValue> m_resourceFeatureValues;

	@NFON_READ
	private final ContentDataList<AdditionalInvoiceInformation> m_additionalInvoiceInformation;

	@NFON_READ
	private Boolean m_isTakeAway;

	@NFON_READ
	private final ContentDataList<LineItemPart> m_parts;

	/**
	 * This is the field-by-field copy used by _createClone. depth goes unchanged to super and to
	 * every cloneCopy call, so the whole item is cloned at one depth. Java runs super(other,
	 * depth) first. The assignments below run after it, so their values are what the clone ends up
	 * with, even for fields the super constructor may already have set.
	 */
	protected LineItem(LineItem other, int depth) {
		super(other, depth);
		// Each checkProperty name is the field name without its m_ prefix, for example
		// m_additionalInvoiceInformation becomes "additionalInvoiceInformation". Keep the two in
		// step when renaming a field. The value checkProperty returns is what gets stored, so each
		// final field is set here exactly once.
		m_additionalInvoiceInformation = checkProperty("additionalInvoiceInformation", null, cloneCopy(other.m_additionalInvoiceInformation, depth));
		m_applicableSalesVouchers = checkProperty("applicableSalesVouchers", null, cloneCopy(other.m_applicableSalesVouchers, depth));
		// With plain assignment, the clone and other hold the very same object, with no cloneCopy
		// at any depth. Every field handled this way below is shared between the two items.
		m_assemblyArea = other.m_assemblyArea;
		m_assemblyLocation = other.m_assemblyLocation;
		m_assemblySlip = other.m_assemblySlip;
		m_billingStatus = checkProperty("billingStatus", null, cloneCopy(other.m_billingStatus, depth));
		m_boundTo = other.m_boundTo;
		m_cancelationInfo = checkProperty("cancelationInfo", null, cloneCopy(other.m_cancelationInfo, depth));
		m_cancelationReason = other.m_cancelationReason;
		m_claimedQuantity = other.m_claimedQuantity;
		m_customWorkflowStatus = checkProperty("customWorkflowStatus", null, cloneCopy(other.m_customWorkflowStatus, depth));
		m_defaultOptionQuantity = other.m_defaultOptionQuantity;
		m_delivery = checkProperty("delivery", null, cloneCopy(other.m_delivery, depth));
		m_deliveryAddress = checkProperty("deliveryAddress", null, cloneCopy(other.m_deliveryAddress, depth));
		m_deliveryNote = other.m_deliveryNote;
		m_deliveryTimeRange = checkProperty("deliveryTimeRange", null, cloneCopy(other.m_deliveryTimeRange, depth));
		m_dependencyType = other.m_dependencyType;
		m_dependingLineItems = checkProperty("dependingLineItems", null, cloneCopy(other.m_dependingLineItems, depth));
		m_dependsOn = other.m_dependsOn;
		m_derivedFrom = other.m_derivedFrom;
		m_discountedQuantity = other.m_discountedQuantity;
		m_duration = checkProperty("duration", null, cloneCopy(other.m_duration, depth));
		m_entity = checkProperty("entity", null, cloneCopy(other.m_entity, depth));
		m_entityCategories = checkProperty("entityCategories", null, cloneCopy(other.m_entityCategories, depth));
		m_escrowSupplierInfo = checkProperty("escrowSupplierInfo", null, cloneCopy(other.m_escrowSupplierInfo, depth));
		m_externalID = other.m_externalID;
		m_extraChargeType = other.m_extraChargeType;
		m_failedQuantity = other.m_failedQuantity;
		m_fulfillmentProvider = other.m_fulfillmentProvider;
		m_fulfillmentServiceLevel = other.m_fulfillmentServiceLevel;
		m_fulfillmentStatus = checkProperty("fulfillmentStatus", null, cloneCopy(other.m_fulfillmentStatus, depth));
		m_grossAmount = other.m_grossAmount;
		m_grossAmountBeforeLoyaltyDiscounts = other.m_grossAmountBeforeLoyaltyDiscounts;
		m_grossAmountBeforePrimaryDiscountableMarkups = other.m_grossAmountBeforePrimaryDiscountableMarkups;
		m_grossAmountBeforePrimaryDiscounts = other.m_grossAmountBeforePrimaryDiscounts;
		m_grossAmountBeforePrimaryNonDiscountableMarkups = other.m_grossAmountBeforePrimaryNonDiscountableMarkups;
		m_grossAmountBeforeRounding = other.m_grossAmountBeforeRounding;
		m_grossAmountBeforeSecondaryDiscountableMarkups = other.m_grossAmountBeforeSecondaryDiscountableMarkups;
		m_grossAmountBeforeSecondaryDiscounts = other.m_grossAmountBeforeSecondaryDiscounts;
		m_grossAmountBeforeSecondaryNonDiscountableMarkups = other.m_grossAmountBeforeSecondaryNonDiscountableMarkups;
		m_grossAmountBeforeServiceSurcharges = other.m_grossAmountBeforeServiceSurcharges;
		m_grossPricePerUnit = other.m_grossPricePerUnit;
		m_handledQuantity = other.m_handledQuantity;
		m_hasDependingLineItems = other.m_hasDependingLineItems;
		m_invoice = other.m_invoice;
		m_invoicedAmount = other.m_invoicedAmount;
		m_invoicedOn = checkProperty("invoicedOn", null, cloneCopy(other.m_invoicedOn, depth));
		m_invoicedQuantity = other.m_invoicedQuantity;
		m_isAutomaticDependency = other.m_isAutomaticDependency;
		m_isTakeAway = other.m_isTakeAway;
		m_itemCondition = other.m_itemCondition;
		// The list also sets fields not declared in this class, such as m_itemLabel, m_keyword,
		// m_lot and m_netAmount. Those come from a superclass and are set here after super(other,
		// depth) has run. Entries follow alphabetical order of field name, not the class that
		// declares them.
		m_itemLabel = other.m_itemLabel;
		m_keyword = other.m_keyword;
		m_lastExternalPricingInformation = checkProperty("lastExternalPricingInformation", null, cloneCopy(other.m_lastExternalPricingInformation, depth));
		m_lineItemGroup = other.m_lineItemGroup;
		m_lot = other.m_lot;
		m_loyaltyDiscount = checkProperty("loyaltyDiscount", null, cloneCopy(other.m_loyaltyDiscount, depth));
		m_loyaltyProgramsAdjustments = checkProperty("loyaltyProgramsAdjustments", null, cloneCopy(other.m_loyaltyProgramsAdjustments, depth));
		m_manufacturer = other.m_manufacturer;
		m_manufacturerIds = checkProperty("manufacturerIds", null, cloneCopy(other.m_manufacturerIds, depth));
		m_minimumPrice = other.m_minimumPrice;
		m_netAmount = other.m_netAmount;
		m_netAmountBeforeLoyaltyDiscounts = other.m_netAmountBeforeLoyaltyDiscounts;
		m_netAmountBeforePrimaryDiscountableMarkups = other.m_netAmountBeforePrimaryDiscountableMarkups;
		m_netAmountBeforePrimaryDiscounts = other.m_netAmountBeforePrimaryDiscounts;
		m_netAmountBeforePrimaryNonDiscountableMarkups = other.m_netAmountBeforePrimaryNonDiscountableMarkups;
		m_netAmountBeforeRounding = other.m_netAmountBeforeRounding;
		m_netAmountBeforeSecondaryDiscountableMarkups = other.m_netAmountBeforeSecondaryDiscountableMarkups;
		m_netAmountBeforeSecondaryDiscounts = other.m_netAmountBeforeSecondaryDiscounts;
		m_netAmountBeforeSecondaryNonDiscountableMarkups = other.m_netAmountBeforeSecondaryNonDiscountableMarkups;
		m_netAmountBeforeServiceSurcharges = other.m_netAmountBeforeServiceSurcharges;
		m_netPricePerUnit = other.m_netPricePerUnit;
		m_onPremiseTarget = other.m_onPremiseTarget;
		m_orderDate = checkProperty("orderDate", null, cloneCopy(other.m_orderDate, depth));
		m_paidAmount = other.m_paidAmount;
		m_paidQuantity = other.m_paidQuantity;
		m_parts = checkProperty("parts", null, cloneCopy(other.m_parts, depth));
		m_pendingOrderCause = other.m_pendingOrderCause;
		m_pickup = checkProperty("pickup", null, cloneCopy(other.m_pickup, depth));
		m_preparedQuantity = other.m_preparedQuantity;
		m_priceInfo = checkProperty("priceInfo", null, cloneCopy(other.m_priceInfo, depth));
		m_priceIsGross = other.m_priceIsGross;
		m_pricePerUnit = other.m_pricePerUnit;
		m_primaryDiscount = checkProperty("primaryDiscount", null, cloneCopy(other.m_primaryDiscount, depth));
		m_primaryDiscountableMarkup = checkProperty("primaryDiscountableMarkup", null, cloneCopy(other.m_primaryDiscountableMarkup, depth));
		m_primaryNonDiscountableMarkup = checkProperty("primaryNonDiscountableMarkup", null, cloneCopy(other.m_primaryNonDiscountableMarkup, depth));
		m_processingSlot = other.m_processingSlot;
		m_quantity = other.m_quantity;
		m_receivedOn = checkProperty("receivedOn", null, cloneCopy(other.m_receivedOn, depth));
		m_receivedQuantity = other.m_receivedQuantity;
		m_reconciledAmount = other.m_reconciledAmount;
		m_reconciledQuantity = other.m_reconciledQuantity;
		m_resource = other.m_resource;
		m_resourceExchangeable = other.m_resourceExchangeable;
		m_resourceFeatureValues = checkProperty("resourceFeatureValues", null, cloneCopy(other.m_resourceFeatureValues, depth));
		m_resourceOptionSnapshot = checkProperty("resourceOptionSnapshot", null, cloneCopy(other.m_resourceOptionSnapshot, depth));
		m_salesInvoice = other.m_salesInvoice;
		m_salesType = other.m_salesType;
		m_scheduledDelivery = checkProperty("scheduledDelivery", null, cloneCopy(other.m_scheduledDelivery, depth));
		m_secondAssemblyLocation = other.m_secondAssemblyLocation;
		m_secondaryDiscount = checkProperty("secondaryDiscount", null, cloneCopy(other.m_secondaryDiscount, depth));
		m_secondaryDiscountableMarkup = checkProperty("secondaryDiscountableMarkup", null, cloneCopy(other.m_secondaryDiscountableMarkup, depth));
		m_secondaryNonDiscountableMarkup = checkProperty("secondaryNonDiscountableMarkup", null, cloneCopy(other.m_secondaryNonDiscountableMarkup, depth));
		m_serviceArea = other.m_serviceArea;
		m_serviceLocation = other.m_serviceLocation;
		m_serviceSurcharges = checkProperty("serviceSurcharges", null, cloneCopy(other.m_serviceSurcharges, depth));
		m_shippedOn = checkProperty("shippedOn", null, cloneCopy(other.m_shippedOn, depth));
		m_shippedQuantity = other.m_shippedQuantity;
		m_shortName = other.m_shortName;
		m_sourceExcludeFromDiscounts = other.m_sourceExcludeFromDiscounts;
		m_sourcePriceIsGross = other.m_sourcePriceIsGross;
		m_sourcePricePerUnit = other.m_sourcePricePerUnit;
		m_sourceUnit = other.m_sourceUnit;
		m_specialInstructions = other.m_specialInstructions;
		m_startPrice = other.m_startPrice;
		m_storageLocation = other.m_storageLocation;
		m_taxAmount = other.m_taxAmount;
		m_taxExemption = checkProperty("taxExemption", null, cloneCopy(other.m_taxExemption, depth));
		m_taxIDs = checkProperty("taxIDs", null, cloneCopy(other.m_taxIDs, depth));
		m_taxInfo = checkProperty("taxInfo", null, cloneCopy(other.m_taxInfo, depth));
		m_taxes = checkProperty("taxes", null, cloneCopy(other.m_taxes, depth));
		m_type = other.m_type;
		m_useNetAmounts = other.m_useNetAmounts;
		m_userDeselectedPriceRules = checkProperty("userDeselectedPriceRules", null, cloneCopy(other.m_userDeselectedPriceRules, depth));
		m_userSelectedPriceRules = checkProperty("userSelectedPriceRules", null, cloneCopy(other.m_userSelectedPriceRules, depth));
	}

	/**
	 * Returns a plain LineItem built by the copy constructor. A subclass that does not override
	 * this method gets a LineItem, not its own type, from it.
	 */
	@Override
	protected N4Object _createClone(int depth) {
		return new LineItem(this, depth);
	}
}
