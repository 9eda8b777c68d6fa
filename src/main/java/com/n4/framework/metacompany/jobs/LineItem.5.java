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
import com.n4.framework.util.CompareHelper;

/**
 * Every attribute declared in this class is compared in attributesEquals, along with many
 * inherited ones. A new attribute needs its own check there. Without one, two items that differ
 * only in that attribute compare equal.
 */
public class LineItem extends JobItem implements SupportsNFON {

	/**
	 * The collection fields up to m_userSelectedPriceRules are final, so each keeps the same
	 * container object for the item's lifetime. Final fixes only the reference; it says nothing
	 * about whether the contents change.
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
	/**
	 * m_taxes is the only DataSet among the collections; all the others are DataList or
	 * ContentDataList.
	 */
	@NFON_READ
	private final DataSet<PDORef<Tax>> m_taxes;
	@NFON_READ
	private final DataList<PDORef<PriceRule>> m_userDeselectedPriceRules;
	@NFON_READ
	private final DataList<PDORef<PriceRule>> m_userSelectedPriceRules;
	/**
	 * m_assemblyArea is an IDORef typed by both a StorageLocation and an AssemblyArea. The other
	 * single references here are PDORef over one type.
	 */
	@NFON_READ
	private IDORef<StorageLocation, AssemblyArea> m_assemblyArea;
	@NFON_READ
	private PDORef<AssemblyLocation> m_assemblyLocation;
	@NFON_READ
	private PDORef<Document> m_assemblySlip;
	@NFON_READ
	private LineItemBillingStatus m_billingStatus;
	/**
	 * m_boundTo, m_dependsOn and m_dependingLineItems all point at other LineItem objects through
	 * PDORef. In attributesEquals they are compared like any other attribute, in their
	 * alphabetical place.
	 */
	@NFON_READ
	private PDORef<LineItem> m_boundTo;
	@NFON_READ
	private CancelationInfoForLineItem m_cancelationInfo;
	@NFON_READ
	private LineItemCancelationReason m_cancelationReason;
	/**
	 * The Quantity fields leave their type argument open. Nothing in this class requires the
	 * claimed, default option, discounted, failed, handled or invoiced quantities to share one
	 * type.
	 */
	@NFON_READ
	private Quantity<?> m_claimedQuantity;
	@NFON_READ
	private CustomWorkflowStatusForLineItem m_customWorkflowStatus;
	@NFON_READ
	private Quantity<?> m_defaultOptionQuantity;
	@NFON_READ
	private GoodsDelivery m_delivery;
	@NFON_READ
	private OrderAddress m_deliveryAddress;
	@NFON_READ
	private PDORef<Document> m_deliveryNote;
	@NFON_READ
	private TimeSpan m_deliveryTimeRange;
	@NFON_READ
	private LineItemDependencyType m_dependencyType;
	@NFON_READ
	private PDORef<LineItem> m_dependsOn;
	/**
	 * Unlike the typed references around it, m_derivedFrom accepts an IDORef over any persistable
	 * and identifiable pair. Code reading it cannot rely on a specific target type.
	 */
	@NFON_READ
	private IDORef<? extends PersistableDataObject, ? extends IdentifiableDataObject> m_derivedFrom;
	@NFON_READ
	private Quantity<?> m_discountedQuantity;
	@NFON_READ
	private TimeSpan m_duration;
	@NFON_READ
	private EntityRef m_entity;
	@NFON_READ
	private EscrowSupplierInfo m_escrowSupplierInfo;
	@NFON_READ
	private String m_externalID;
	@NFON_READ
	private ExtraChargeType m_extraChargeType;
	@NFON_READ
	private Quantity<?> m_failedQuantity;
	@NFON_READ
	private FulfillmentProvider m_fulfillmentProvider;
	@NFON_READ
	private FulfillmentServiceLevel m_fulfillmentServiceLevel;
	/**
	 * The status is parameterised by FulfillmentStatusType, so only values of that type fit here.
	 */
	@NFON_READ
	private Status<FulfillmentStatusType> m_fulfillmentStatus;
	/**
	 * The final amount is followed by a series of Before snapshots, and each one is compared
	 * separately. So are the net counterparts further down. Two items with the same final gross
	 * amount but different intermediate amounts therefore compare unequal.
	 */
	@NFON_READ
	private Money m_grossAmount;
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
	@NFON_READ
	private Quantity<?> m_handledQuantity;
	/**
	 * Boxed Boolean, so null is a third state beside true and false. Unboxing a null value throws
	 * NullPointerException. This flag is stored and compared separately from m_dependingLineItems,
	 * and nothing in this class ties the two together.
	 */
	@NFON_READ
	private Boolean m_hasDependingLineItems;
	@NFON_READ
	private PDORef<Document> m_invoice;
	@NFON_READ
	private Money m_invoicedAmount;
	@NFON_READ
	private DateTime m_invoicedOn;
	@NFON_READ
	private Quantity<?> m_invoicedQuantity;
	/**
	 * Boxed Boolean, like m_isTakeAway below: null is a third state, and unboxing it throws
	 * NullPointerException.
	 */
	@NFON_READ
	private Boolean m_isAutomaticDependency;
	@NFON_READ
	private Boolean m_isTakeAway;
	@NFON_READ
	private ItemCondition m_itemCondition;
	/**
	 * m_shortName is declared apart from the other fields but compared in its alphabetical place,
	 * between m_shippedQuantity and m_sourceExcludeFromDiscounts.
	 */
	@NFON_READ
	private String m_shortName;
	
	/*********************************************
	 ******* Compares every attribute with the other item's,
	 ******* then defers to the superclass
	 *********************************************/
	
	protected boolean attributesEquals(final LineItem other, boolean attributesOnly) 
	{
		// Each check returns false at the first attribute that differs, so later attributes and
		// the superclass are not consulted after a mismatch. The checks run in alphabetical order
		// of field name, mixing declared and inherited fields; keep that order when inserting one.
		// A null other throws NullPointerException here, on the first field read.
		if(!CompareHelper.strictOrLooseEquals(this.m_additionalInvoiceInformation, other.m_additionalInvoiceInformation, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_applicableSalesVouchers, other.m_applicableSalesVouchers, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_assemblyArea, other.m_assemblyArea, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_assemblyLocation, other.m_assemblyLocation, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_assemblySlip, other.m_assemblySlip, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_billingStatus, other.m_billingStatus, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_boundTo, other.m_boundTo, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_cancelationInfo, other.m_cancelationInfo, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_cancelationReason, other.m_cancelationReason, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_claimedQuantity, other.m_claimedQuantity, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_customWorkflowStatus, other.m_customWorkflowStatus, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_defaultOptionQuantity, other.m_defaultOptionQuantity, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_delivery, other.m_delivery, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_deliveryAddress, other.m_deliveryAddress, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_deliveryNote, other.m_deliveryNote, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_deliveryTimeRange, other.m_deliveryTimeRange, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_dependencyType, other.m_dependencyType, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_dependingLineItems, other.m_dependingLineItems, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_dependsOn, other.m_dependsOn, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_derivedFrom, other.m_derivedFrom, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_discountedQuantity, other.m_discountedQuantity, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_duration, other.m_duration, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_entity, other.m_entity, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_entityCategories, other.m_entityCategories, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_escrowSupplierInfo, other.m_escrowSupplierInfo, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_externalID, other.m_externalID, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_extraChargeType, other.m_extraChargeType, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_failedQuantity, other.m_failedQuantity, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_fulfillmentProvider, other.m_fulfillmentProvider, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_fulfillmentServiceLevel, other.m_fulfillmentServiceLevel, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_fulfillmentStatus, other.m_fulfillmentStatus, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_grossAmount, other.m_grossAmount, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_grossAmountBeforeLoyaltyDiscounts, other.m_grossAmountBeforeLoyaltyDiscounts, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_grossAmountBeforePrimaryDiscountableMarkups, other.m_grossAmountBeforePrimaryDiscountableMarkups, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_grossAmountBeforePrimaryDiscounts, other.m_grossAmountBeforePrimaryDiscounts, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_grossAmountBeforePrimaryNonDiscountableMarkups, other.m_grossAmountBeforePrimaryNonDiscountableMarkups, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_grossAmountBeforeRounding, other.m_grossAmountBeforeRounding, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_grossAmountBeforeSecondaryDiscountableMarkups, other.m_grossAmountBeforeSecondaryDiscountableMarkups, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_grossAmountBeforeSecondaryDiscounts, other.m_grossAmountBeforeSecondaryDiscounts, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_grossAmountBeforeSecondaryNonDiscountableMarkups, other.m_grossAmountBeforeSecondaryNonDiscountableMarkups, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_grossAmountBeforeServiceSurcharges, other.m_grossAmountBeforeServiceSurcharges, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_grossPricePerUnit, other.m_grossPricePerUnit, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_handledQuantity, other.m_handledQuantity, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_hasDependingLineItems, other.m_hasDependingLineItems, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_invoice, other.m_invoice, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_invoicedAmount, other.m_invoicedAmount, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_invoicedOn, other.m_invoicedOn, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_invoicedQuantity, other.m_invoicedQuantity, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_isAutomaticDependency, other.m_isAutomaticDependency, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_isTakeAway, other.m_isTakeAway, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_itemCondition, other.m_itemCondition, attributesOnly))	return false;
				
		// Many fields compared from here on are not declared in this class, such as m_itemLabel,
		// m_keyword and m_netAmount. They are read directly on other, so they come from JobItem or
		// one of its ancestors and must stay visible to this class for the method to compile.
		if(!CompareHelper.strictOrLooseEquals(this.m_itemLabel, other.m_itemLabel, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_keyword, other.m_keyword, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_lastExternalPricingInformation, other.m_lastExternalPricingInformation, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_lineItemGroup, other.m_lineItemGroup, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_lot, other.m_lot, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_loyaltyDiscount, other.m_loyaltyDiscount, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_loyaltyProgramsAdjustments, other.m_loyaltyProgramsAdjustments, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_manufacturer, other.m_manufacturer, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_manufacturerIds, other.m_manufacturerIds, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_minimumPrice, other.m_minimumPrice, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmount, other.m_netAmount, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmountBeforeLoyaltyDiscounts, other.m_netAmountBeforeLoyaltyDiscounts, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmountBeforePrimaryDiscountableMarkups, other.m_netAmountBeforePrimaryDiscountableMarkups, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmountBeforePrimaryDiscounts, other.m_netAmountBeforePrimaryDiscounts, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmountBeforePrimaryNonDiscountableMarkups, other.m_netAmountBeforePrimaryNonDiscountableMarkups, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmountBeforeRounding, other.m_netAmountBeforeRounding, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmountBeforeSecondaryDiscountableMarkups, other.m_netAmountBeforeSecondaryDiscountableMarkups, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmountBeforeSecondaryDiscounts, other.m_netAmountBeforeSecondaryDiscounts, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmountBeforeSecondaryNonDiscountableMarkups, other.m_netAmountBeforeSecondaryNonDiscountableMarkups, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmountBeforeServiceSurcharges, other.m_netAmountBeforeServiceSurcharges, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netPricePerUnit, other.m_netPricePerUnit, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_onPremiseTarget, other.m_onPremiseTarget, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_orderDate, other.m_orderDate, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_paidAmount, other.m_paidAmount, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_paidQuantity, other.m_paidQuantity, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_parts, other.m_parts, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_pendingOrderCause, other.m_pendingOrderCause, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_pickup, other.m_pickup, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_preparedQuantity, other.m_preparedQuantity, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_priceInfo, other.m_priceInfo, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_priceIsGross, other.m_priceIsGross, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_pricePerUnit, other.m_pricePerUnit, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_primaryDiscount, other.m_primaryDiscount, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_primaryDiscountableMarkup, other.m_primaryDiscountableMarkup, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_primaryNonDiscountableMarkup, other.m_primaryNonDiscountableMarkup, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_processingSlot, other.m_processingSlot, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_quantity, other.m_quantity, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_receivedOn, other.m_receivedOn, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_receivedQuantity, other.m_receivedQuantity, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_reconciledAmount, other.m_reconciledAmount, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_reconciledQuantity, other.m_reconciledQuantity, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_resource, other.m_resource, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_resourceExchangeable, other.m_resourceExchangeable, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_resourceFeatureValues, other.m_resourceFeatureValues, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_resourceOptionSnapshot, other.m_resourceOptionSnapshot, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_salesInvoice, other.m_salesInvoice, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_salesType, other.m_salesType, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_scheduledDelivery, other.m_scheduledDelivery, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_secondAssemblyLocation, other.m_secondAssemblyLocation, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_secondaryDiscount, other.m_secondaryDiscount, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_secondaryDiscountableMarkup, other.m_secondaryDiscountableMarkup, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_secondaryNonDiscountableMarkup, other.m_secondaryNonDiscountableMarkup, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_serviceArea, other.m_serviceArea, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_serviceLocation, other.m_serviceLocation, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_serviceSurcharges, other.m_serviceSurcharges, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_shippedOn, other.m_shippedOn, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_shippedQuantity, other.m_shippedQuantity, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_shortName, other.m_shortName, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_sourceExcludeFromDiscounts, other.m_sourceExcludeFromDiscounts, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_sourcePriceIsGross, other.m_sourcePriceIsGross, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_sourcePricePerUnit, other.m_sourcePricePerUnit, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_sourceUnit, other.m_sourceUnit, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_specialInstructions, other.m_specialInstructions, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_startPrice, other.m_startPrice, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_storageLocation, other.m_storageLocation, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_taxAmount, other.m_taxAmount, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_taxExemption, other.m_taxExemption, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_taxIDs, other.m_taxIDs, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_taxInfo, other.m_taxInfo, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_taxes, other.m_taxes, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_type, other.m_type, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_useNetAmounts, other.m_useNetAmounts, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_userDeselectedPriceRules, other.m_userDeselectedPriceRules, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_userSelectedPriceRules, other.m_userSelectedPriceRules, attributesOnly))	return false;
				
		// The superclass check runs only after every attribute above has matched, and its result
		// is then the result of the whole comparison. Without this call, two line items that
		// differ only in superclass state would compare equal. The same attributesOnly value goes
		// to every check and to the superclass, so both levels compare in the same mode.
		return super.attributesEquals(other, attributesOnly);
	}
}
