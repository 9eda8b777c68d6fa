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

import java.io.IOException;

/**
 * Line item of a job, written out as NFON. Each key is its field name without the "m_" prefix, so
 * renaming a key changes the output format, even where the field keeps its name.
 */
public class LineItem extends JobItem implements SupportsNFON
{

	@NFON_READ
	private final ContentDataList<AdditionalInvoiceInformation> m_additionalInvoiceInformation;

	@NFON_READ
	private final ContentDataList<ItemSalesVoucherAdjustment> m_applicableSalesVouchers;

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
	 * Null means no dependency type is set, and the key is omitted.
	 */
	@NFON_READ
	private LineItemDependencyType m_dependencyType;

	/**
	 * Reference to the line item this one depends on. Skipped when null.
	 */
	@NFON_READ
	private PDORef<LineItem> m_dependsOn;

	/**
	 * References to items that depend on this one. Final and always written, even when empty.
	 */
	@NFON_READ
	private final DataList<PDORef<LineItem>> m_dependingLineItems;

	/**
	 * Reference whose target type is open, so any persistable object can be the source. Skipped
	 * when null.
	 */
	@NFON_READ
	private IDORef<? extends PersistableDataObject, ? extends IdentifiableDataObject> m_derivedFrom;

	/**
	 * Reference to another line item this one is bound to. Skipped when null.
	 */
	@NFON_READ
	private PDORef<LineItem> m_boundTo;

	/**
	 * flag to tell, this was created by automatic processing
	 */
	@NFON_READ
	private Boolean m_isAutomaticDependency;

	/**
	 * specific range of a day for delivery
	 */
	@NFON_READ
	private TimeSpan m_deliveryTimeRange;

	/**
	 * signals that the depending items should be checked, if delivery is allowed.
	 */
	@NFON_READ
	private Boolean m_hasDependingLineItems;

	@NFON_READ
	private OrderAddress m_deliveryAddress;

	@NFON_READ
	private PDORef<Document> m_deliveryNote;

	@NFON_READ
	private PDORef<AssemblyLocation> m_assemblyLocation;

	/**
	 * Typed by both a StorageLocation and an AssemblyArea. Skipped when null, independently of
	 * assemblyLocation.
	 */
	@NFON_READ
	private IDORef<StorageLocation, AssemblyArea> m_assemblyArea;

	@NFON_READ
	private PDORef<Document> m_assemblySlip;

	/**
	 * Boolean wrapper, so null, true and false are distinct. The key is written only for true or
	 * false.
	 */
	@NFON_READ
	private Boolean m_isTakeAway;
	
	@NFON_READ
	private String m_shortName;
	
	@NFON_READ
	private String m_externalID;
	
	@NFON_READ
	private ItemCondition m_itemCondition;

	@NFON_READ
	private ExtraChargeType m_extraChargeType;

	@NFON_READ
	private LineItemBillingStatus m_billingStatus;

	/**
	 * Each Quantity field below is written only when set. An unset quantity is absent from the
	 * output, not written as zero.
	 */
	@NFON_READ
	private Quantity<?> m_claimedQuantity;

	@NFON_READ
	private Quantity<?> m_discountedQuantity;

	@NFON_READ
	private Quantity<?> m_failedQuantity;

	@NFON_READ
	private Quantity<?> m_handledQuantity;

	@NFON_READ
	private Quantity<?> m_invoicedQuantity;

	@NFON_READ
	private PDORef<Document> m_invoice;

	/**
	 * Time Units for expanding item, time units needed for realization of the line item
	 */
	@NFON_READ
	private TimeSpan m_duration;

	/**
	 * Written only when set. Like every Money field here, an unset amount is absent rather than
	 * zero.
	 */
	@NFON_READ
	private Money m_invoicedAmount;

	@NFON_READ
	private DateTime m_invoicedOn;

	/**
	 * The gross amount and its "before" variants are independent fields, each written only when
	 * non-null. Any subset may appear; nothing here forces one to be present when another is.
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

	/**
	 * specifies, which rules have been selected by the user and should not be executed again
	 */
	@NFON_READ
	private final DataList<PDORef<PriceRule>> m_userSelectedPriceRules;

	/**
	 * specifies, which rules have been deselected by the user and should not be executed again
	 */
	@NFON_READ
	private final DataList<PDORef<PriceRule>> m_userDeselectedPriceRules;

	/**
	 * this is the options_quantity of a resource.
	 * Primarily used, when a line item is dependant on a bundle and this bundle does not allow to choose options.
	 */
	@NFON_READ
	private Quantity<?> m_defaultOptionQuantity;

	// the contact entity to which this line item applies
	@NFON_READ
	private EntityRef m_entity;

	/**
	 * signals, if this entity applies to any of the categories found in the list
	 */
	@NFON_READ
	private final DataList<PDORef<? extends AbstractCategory>> m_entityCategories;

	/**
	 * Reason and info are separate fields. Each is written only when non-null, so either can
	 * appear without the other.
	 */
	@NFON_READ
	private LineItemCancelationReason m_cancelationReason;

	@NFON_READ
	private CancelationInfoForLineItem m_cancelationInfo;
	
	/**
	 * Applies for custom non-strictly typed workflow results
	 */
	@NFON_READ
	private CustomWorkflowStatusForLineItem m_customWorkflowStatus;

	/**
	 * Written only when non-null. An item with no fulfillment status has no key for it.
	 */
	@NFON_READ
	private Status<FulfillmentStatusType> m_fulfillmentStatus;

	@NFON_READ
	private FulfillmentProvider m_fulfillmentProvider;

	/**
	 * The chosen service level for the provider to offer the item
	 */
	@NFON_READ
	private FulfillmentServiceLevel m_fulfillmentServiceLevel;

	@NFON_READ
	private GoodsDelivery m_delivery;

	@NFON_READ
	private EscrowSupplierInfo m_escrowSupplierInfo;

	/**
	 * Final set of tax references, written on every call whether or not it has entries.
	 */
	@NFON_READ
	private final DataSet<PDORef<Tax>> m_taxes;

	/**
	 * Writes this item's fields in alphabetical key order, then the superclass's fields. A
	 * nullable field is skipped when null, so its key is absent rather than null. The final lists
	 * and the tax set are written every time, even when empty.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		// Written without a null check, like every final collection field here. Leaving it null
		// would pass null to serializeValue instead of omitting the key.
		api.serializeValue("additionalInvoiceInformation", m_additionalInvoiceInformation);

		api.serializeValue("applicableSalesVouchers", m_applicableSalesVouchers);

		if (m_assemblyArea != null)
			api.serializeValue("assemblyArea", m_assemblyArea);

		if (m_assemblyLocation != null)
			api.serializeValue("assemblyLocation", m_assemblyLocation);

		if (m_assemblySlip != null)
			api.serializeValue("assemblySlip", m_assemblySlip);

		if (m_billingStatus != null)
			api.serializeValue("billingStatus", m_billingStatus);

		if (m_boundTo != null)
			api.serializeValue("boundTo", m_boundTo);

		if (m_cancelationInfo != null)
			api.serializeValue("cancelationInfo", m_cancelationInfo);

		if (m_cancelationReason != null)
			api.serializeValue("cancelationReason", m_cancelationReason);

		if (m_claimedQuantity != null)
			api.serializeValue("claimedQuantity", m_claimedQuantity);

		if (m_customWorkflowStatus != null) {
			api.serializeValue("customWorkflowStatus", m_customWorkflowStatus);
		}

		if (m_defaultOptionQuantity != null)
			api.serializeValue("defaultOptionQuantity", m_defaultOptionQuantity);

		if (m_delivery != null)
			api.serializeValue("delivery", m_delivery);

		if (m_deliveryAddress != null)
			api.serializeValue("deliveryAddress", m_deliveryAddress);

		if (m_deliveryNote != null)
			api.serializeValue("deliveryNote", m_deliveryNote);

		if (m_deliveryTimeRange != null)
			api.serializeValue("deliveryTimeRange", m_deliveryTimeRange);

		if (m_dependencyType != null)
			api.serializeValue("dependencyType", m_dependencyType);

		// Written unconditionally, so the key is present even when hasDependingLineItems is null
		// and therefore left out.
		api.serializeValue("dependingLineItems", m_dependingLineItems);

		if (m_dependsOn != null)
			api.serializeValue("dependsOn", m_dependsOn);

		if (m_derivedFrom != null)
			api.serializeValue("derivedFrom", m_derivedFrom);

		if (m_discountedQuantity != null)
			api.serializeValue("discountedQuantity", m_discountedQuantity);

		if (m_duration != null)
			api.serializeValue("duration", m_duration);

		if (m_entity != null)
			api.serializeValue("entity", m_entity);

		api.serializeValue("entityCategories", m_entityCategories);

		if (m_escrowSupplierInfo != null)
			api.serializeValue("escrowSupplierInfo", m_escrowSupplierInfo);

		if (m_externalID != null)
			api.serializeValue("externalID", m_externalID);

		if (m_extraChargeType != null)
			api.serializeValue("extraChargeType", m_extraChargeType);

		if (m_failedQuantity != null)
			api.serializeValue("failedQuantity", m_failedQuantity);

		if (m_fulfillmentProvider != null)
			api.serializeValue("fulfillmentProvider", m_fulfillmentProvider);

		if (m_fulfillmentServiceLevel != null)
			api.serializeValue("fulfillmentServiceLevel", m_fulfillmentServiceLevel);

		if (m_fulfillmentStatus != null)
			api.serializeValue("fulfillmentStatus", m_fulfillmentStatus);

		if (m_grossAmount != null)
			api.serializeValue("grossAmount", m_grossAmount);

		if (m_grossAmountBeforeLoyaltyDiscounts != null)
			api.serializeValue("grossAmountBeforeLoyaltyDiscounts", m_grossAmountBeforeLoyaltyDiscounts);

		if (m_grossAmountBeforePrimaryDiscountableMarkups != null)
			api.serializeValue("grossAmountBeforePrimaryDiscountableMarkups", m_grossAmountBeforePrimaryDiscountableMarkups);

		if (m_grossAmountBeforePrimaryDiscounts != null)
			api.serializeValue("grossAmountBeforePrimaryDiscounts", m_grossAmountBeforePrimaryDiscounts);

		if (m_grossAmountBeforePrimaryNonDiscountableMarkups != null)
			api.serializeValue("grossAmountBeforePrimaryNonDiscountableMarkups", m_grossAmountBeforePrimaryNonDiscountableMarkups);

		if (m_grossAmountBeforeRounding != null)
			api.serializeValue("grossAmountBeforeRounding", m_grossAmountBeforeRounding);

		if (m_grossAmountBeforeSecondaryDiscountableMarkups != null)
			api.serializeValue("grossAmountBeforeSecondaryDiscountableMarkups", m_grossAmountBeforeSecondaryDiscountableMarkups);

		if (m_grossAmountBeforeSecondaryDiscounts != null)
			api.serializeValue("grossAmountBeforeSecondaryDiscounts", m_grossAmountBeforeSecondaryDiscounts);

		if (m_grossAmountBeforeSecondaryNonDiscountableMarkups != null)
			api.serializeValue("grossAmountBeforeSecondaryNonDiscountableMarkups", m_grossAmountBeforeSecondaryNonDiscountableMarkups);

		if (m_grossAmountBeforeServiceSurcharges != null)
			api.serializeValue("grossAmountBeforeServiceSurcharges", m_grossAmountBeforeServiceSurcharges);

		if (m_grossPricePerUnit != null)
			api.serializeValue("grossPricePerUnit", m_grossPricePerUnit);

		if (m_handledQuantity != null)
			api.serializeValue("handledQuantity", m_handledQuantity);

		// Boolean wrapper with three states. Only true and false are written; null leaves the key
		// out, so a reader sees no key rather than false.
		if (m_hasDependingLineItems != null)
			api.serializeValue("hasDependingLineItems", m_hasDependingLineItems);

		if (m_invoice != null)
			api.serializeValue("invoice", m_invoice);

		if (m_invoicedAmount != null)
			api.serializeValue("invoicedAmount", m_invoicedAmount);

		if (m_invoicedOn != null)
			api.serializeValue("invoicedOn", m_invoicedOn);

		if (m_invoicedQuantity != null)
			api.serializeValue("invoicedQuantity", m_invoicedQuantity);

		if (m_isAutomaticDependency != null)
			api.serializeValue("isAutomaticDependency", m_isAutomaticDependency);

		if (m_isTakeAway != null)
			api.serializeValue("isTakeAway", m_isTakeAway);

		if (m_itemCondition != null)
			api.serializeValue("itemCondition", m_itemCondition);

		// From here on, fields not declared in this class are inherited from JobItem or its
		// ancestors. They share the same alphabetical sequence and null rule as this class's own
		// fields.
		if (m_itemLabel != null)
			api.serializeValue("itemLabel", m_itemLabel);

		if (m_keyword != null)
			api.serializeValue("keyword", m_keyword);

		if (m_lastExternalPricingInformation != null)
			api.serializeValue("lastExternalPricingInformation", m_lastExternalPricingInformation);

		if (m_lineItemGroup != null)
			api.serializeValue("lineItemGroup", m_lineItemGroup);

		if (m_lot != null)
			api.serializeValue("lot", m_lot);

		if (m_loyaltyDiscount != null)
			api.serializeValue("loyaltyDiscount", m_loyaltyDiscount);

		// List field inside the inherited run, written whether or not it has entries.
		api.serializeValue("loyaltyProgramsAdjustments", m_loyaltyProgramsAdjustments);

		if (m_manufacturer != null)
			api.serializeValue("manufacturer", m_manufacturer);

		api.serializeValue("manufacturerIds", m_manufacturerIds);

		if (m_minimumPrice != null)
			api.serializeValue("minimumPrice", m_minimumPrice);

		if (m_netAmount != null)
			api.serializeValue("netAmount", m_netAmount);

		if (m_netAmountBeforeLoyaltyDiscounts != null)
			api.serializeValue("netAmountBeforeLoyaltyDiscounts", m_netAmountBeforeLoyaltyDiscounts);

		if (m_netAmountBeforePrimaryDiscountableMarkups != null)
			api.serializeValue("netAmountBeforePrimaryDiscountableMarkups", m_netAmountBeforePrimaryDiscountableMarkups);

		if (m_netAmountBeforePrimaryDiscounts != null)
			api.serializeValue("netAmountBeforePrimaryDiscounts", m_netAmountBeforePrimaryDiscounts);

		if (m_netAmountBeforePrimaryNonDiscountableMarkups != null)
			api.serializeValue("netAmountBeforePrimaryNonDiscountableMarkups", m_netAmountBeforePrimaryNonDiscountableMarkups);

		if (m_netAmountBeforeRounding != null)
			api.serializeValue("netAmountBeforeRounding", m_netAmountBeforeRounding);

		if (m_netAmountBeforeSecondaryDiscountableMarkups != null)
			api.serializeValue("netAmountBeforeSecondaryDiscountableMarkups", m_netAmountBeforeSecondaryDiscountableMarkups);

		if (m_netAmountBeforeSecondaryDiscounts != null)
			api.serializeValue("netAmountBeforeSecondaryDiscounts", m_netAmountBeforeSecondaryDiscounts);

		if (m_netAmountBeforeSecondaryNonDiscountableMarkups != null)
			api.serializeValue("netAmountBeforeSecondaryNonDiscountableMarkups", m_netAmountBeforeSecondaryNonDiscountableMarkups);

		if (m_netAmountBeforeServiceSurcharges != null)
			api.serializeValue("netAmountBeforeServiceSurcharges", m_netAmountBeforeServiceSurcharges);

		if (m_netPricePerUnit != null)
			api.serializeValue("netPricePerUnit", m_netPricePerUnit);

		if (m_onPremiseTarget != null)
			api.serializeValue("onPremiseTarget", m_onPremiseTarget);

		if (m_orderDate != null)
			api.serializeValue("orderDate", m_orderDate);

		if (m_paidAmount != null)
			api.serializeValue("paidAmount", m_paidAmount);

		if (m_paidQuantity != null)
			api.serializeValue("paidQuantity", m_paidQuantity);

		// Written unconditionally, so an item without parts still carries an empty "parts" value.
		api.serializeValue("parts", m_parts);

		if (m_pendingOrderCause != null)
			api.serializeValue("pendingOrderCause", m_pendingOrderCause);

		if (m_pickup != null)
			api.serializeValue("pickup", m_pickup);

		if (m_preparedQuantity != null)
			api.serializeValue("preparedQuantity", m_preparedQuantity);

		if (m_priceInfo != null)
			api.serializeValue("priceInfo", m_priceInfo);

		if (m_priceIsGross != null)
			api.serializeValue("priceIsGross", m_priceIsGross);

		if (m_pricePerUnit != null)
			api.serializeValue("pricePerUnit", m_pricePerUnit);

		if (m_primaryDiscount != null)
			api.serializeValue("primaryDiscount", m_primaryDiscount);

		if (m_primaryDiscountableMarkup != null)
			api.serializeValue("primaryDiscountableMarkup", m_primaryDiscountableMarkup);

		if (m_primaryNonDiscountableMarkup != null)
			api.serializeValue("primaryNonDiscountableMarkup", m_primaryNonDiscountableMarkup);

		if (m_processingSlot != null)
			api.serializeValue("processingSlot", m_processingSlot);

		if (m_quantity != null)
			api.serializeValue("quantity", m_quantity);

		if (m_receivedOn != null)
			api.serializeValue("receivedOn", m_receivedOn);

		if (m_receivedQuantity != null)
			api.serializeValue("receivedQuantity", m_receivedQuantity);

		if (m_reconciledAmount != null)
			api.serializeValue("reconciledAmount", m_reconciledAmount);

		if (m_reconciledQuantity != null)
			api.serializeValue("reconciledQuantity", m_reconciledQuantity);

		if (m_resource != null)
			api.serializeValue("resource", m_resource);

		if (m_resourceExchangeable != null)
			api.serializeValue("resourceExchangeable", m_resourceExchangeable);

		api.serializeValue("resourceFeatureValues", m_resourceFeatureValues);

		if (m_resourceOptionSnapshot != null)
			api.serializeValue("resourceOptionSnapshot", m_resourceOptionSnapshot);

		if (m_salesInvoice != null)
			api.serializeValue("salesInvoice", m_salesInvoice);

		if (m_salesType != null)
			api.serializeValue("salesType", m_salesType);

		if (m_scheduledDelivery != null)
			api.serializeValue("scheduledDelivery", m_scheduledDelivery);

		if (m_secondAssemblyLocation != null)
			api.serializeValue("secondAssemblyLocation", m_secondAssemblyLocation);

		if (m_secondaryDiscount != null)
			api.serializeValue("secondaryDiscount", m_secondaryDiscount);

		if (m_secondaryDiscountableMarkup != null)
			api.serializeValue("secondaryDiscountableMarkup", m_secondaryDiscountableMarkup);

		if (m_secondaryNonDiscountableMarkup != null)
			api.serializeValue("secondaryNonDiscountableMarkup", m_secondaryNonDiscountableMarkup);

		if (m_serviceArea != null)
			api.serializeValue("serviceArea", m_serviceArea);

		if (m_serviceLocation != null)
			api.serializeValue("serviceLocation", m_serviceLocation);

		api.serializeValue("serviceSurcharges", m_serviceSurcharges);

		if (m_shippedOn != null)
			api.serializeValue("shippedOn", m_shippedOn);

		if (m_shippedQuantity != null)
			api.serializeValue("shippedQuantity", m_shippedQuantity);

		if (m_shortName != null)
			api.serializeValue("shortName", m_shortName);

		if (m_sourceExcludeFromDiscounts != null)
			api.serializeValue("sourceExcludeFromDiscounts", m_sourceExcludeFromDiscounts);

		if (m_sourcePriceIsGross != null)
			api.serializeValue("sourcePriceIsGross", m_sourcePriceIsGross);

		if (m_sourcePricePerUnit != null)
			api.serializeValue("sourcePricePerUnit", m_sourcePricePerUnit);

		if (m_sourceUnit != null)
			api.serializeValue("sourceUnit", m_sourceUnit);

		if (m_specialInstructions != null)
			api.serializeValue("specialInstructions", m_specialInstructions);

		if (m_startPrice != null)
			api.serializeValue("startPrice", m_startPrice);

		if (m_storageLocation != null)
			api.serializeValue("storageLocation", m_storageLocation);

		if (m_taxAmount != null)
			api.serializeValue("taxAmount", m_taxAmount);

		if (m_taxExemption != null)
			api.serializeValue("taxExemption", m_taxExemption);

		// Inherited and null-checked, unlike the "taxes" set below, which is always written.
		if (m_taxIDs != null)
			api.serializeValue("taxIDs", m_taxIDs);

		if (m_taxInfo != null)
			api.serializeValue("taxInfo", m_taxInfo);

		// Always written, even when empty; compare the null-checked "taxIDs" above.
		api.serializeValue("taxes", m_taxes);

		if (m_type != null)
			api.serializeValue("type", m_type);

		if (m_useNetAmounts != null)
			api.serializeValue("useNetAmounts", m_useNetAmounts);

		// Both price rule lists are always written, so the output carries the user's selections
		// and deselections even when there are none.
		api.serializeValue("userDeselectedPriceRules", m_userDeselectedPriceRules);

		api.serializeValue("userSelectedPriceRules", m_userSelectedPriceRules);

		// Called last, so superclass keys follow all keys written above. Adding a key here places
		// it before them in the output.
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		// Written before serializeToNFON, so the type tag is the first key of the object. Changing
		// this string changes the type name in the output.
		api.serializeValue("@type", "n4.metacompany.jobs.LineItem");
		serializeToNFON(api);
	}
}
