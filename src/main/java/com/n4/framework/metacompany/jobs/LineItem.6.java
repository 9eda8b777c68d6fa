package com.n4.framework.metacompany.jobs;
import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatusForLineItem;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.jobs.orders.EscrowSupplierInfo;
import com.n4.framework.metacompany.jobs.orders.ExternalPricingInformation;
import com.n4.framework.metacompany.jobs.orders.ItemDiscount;
import com.n4.framework.metacompany.jobs.orders.ItemLoyaltyProgramAdjustment;
import com.n4.framework.metacompany.jobs.orders.ItemSalesVoucherAdjustment;
import com.n4.framework.metacompany.jobs.orders.LineItemBillingStatus;
import com.n4.framework.metacompany.ledger.IncomeKeyword;
import com.n4.framework.metacompany.resources.AssemblyArea;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.ExtraChargeType;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.StorageLocation;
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
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.content.ContentDataList;

public class LineItem extends JobItem implements SupportsNFON {
	/**
	 * Final, so this item keeps the same list instance for its whole life and only the entries
	 * change. m_hasDependingLineItems is a separate field and is not derived from this list.
	 */
	@NFON_READ
	private final DataList<PDORef<LineItem>> m_dependingLineItems;
	@NFON_READ
	private final ContentDataList<AdditionalInvoiceInformation> m_additionalInvoiceInformation;
	@NFON_READ
	private final ContentDataList<ItemSalesVoucherAdjustment> m_applicableSalesVouchers;
	@NFON_READ
	private final DataList<PDORef<? extends AbstractCategory>> m_entityCategories;
	@NFON_READ
	private final ContentDataList<ItemLoyaltyProgramAdjustment> m_loyaltyProgramsAdjustments;
	@NFON_READ
	private final DataList<String> m_manufacturerIds;

	@NFON_READ
	private IDORef<StorageLocation, AssemblyArea> m_assemblyArea;

	@NFON_READ
	private PDORef<AssemblyLocation> m_assemblyLocation; // Physischer Ort

	@NFON_READ
	private PDORef<Document> m_assemblySlip; // Aufbauzettel

	@NFON_READ
	private LineItemBillingStatus m_billingStatus; // Status

	@NFON_READ
	private PDORef<LineItem> m_boundTo; // Bezieht sich auf die Belegposition

	@NFON_READ
	private CancelationInfoForLineItem m_cancelationInfo; // Stornierung

	@NFON_READ
	private LineItemCancelationReason m_cancelationReason; // Stornierungsgrund

	/**
	 * Quantity<?> leaves the type argument open, so the quantity fields in this class need not
	 * share one.
	 */
	@NFON_READ
	private Quantity<?> m_claimedQuantity; // Reklamierte Menge

	@NFON_READ
	private CustomWorkflowStatusForLineItem m_customWorkflowStatus; // Kundenspezifischer Status
	@NFON_READ
	private Quantity<?> m_defaultOptionQuantity;

	@NFON_READ
	private GoodsDelivery m_delivery; // Warenversand
	@NFON_READ
	private OrderAddress m_deliveryAddress; // Lieferadresse

	@NFON_READ
	private PDORef<Document> m_deliveryNote; // Lieferschein

	@NFON_READ
	private TimeSpan m_deliveryTimeRange; // Geplant für Lieferung am

	@NFON_READ
	private LineItemDependencyType m_dependencyType;

	@NFON_READ
	private PDORef<LineItem> m_dependsOn;

	/**
	 * The wildcards let this point at any persistable and identifiable pair, so readers must not
	 * assume the target is another LineItem.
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
	private FulfillmentServiceLevel m_fulfillmentServiceLevel; // Service-Level

	@NFON_READ
	private Status<FulfillmentStatusType> m_fulfillmentStatus;

	/**
	 * Of the money fields, this class offers a setter only for m_minimumPrice. The amounts and
	 * per-unit prices are exposed here through getters alone.
	 */
	@NFON_READ
	private Money m_grossAmount; // Bruttobetrag

	/**
	 * Each "Before..." amount is stored as its own value. This class derives none of them from
	 * m_grossAmount or from one another.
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
	private Money m_grossPricePerUnit; // Brutto Preis je Einheit

	@NFON_READ
	private Quantity<?> m_handledQuantity; // Bearbeitete Menge

	/**
	 * A boxed Boolean, so it can be null. Unboxing a null value in a condition throws
	 * NullPointerException.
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
	 * Boxed like m_hasDependingLineItems, so null is a third state beside true and false.
	 */
	@NFON_READ
	private Boolean m_isAutomaticDependency;

	@NFON_READ
	private Boolean m_isTakeAway;

	@NFON_READ
	private ItemCondition m_itemCondition;

	@NFON_READ
	private String m_itemLabel;
	@NFON_READ
	private PDORef<IncomeKeyword> m_keyword;

	@NFON_READ
	private ExternalPricingInformation m_lastExternalPricingInformation;

	@NFON_READ
	private PDORef<Category> m_lineItemGroup;
	@NFON_READ
	private PDORef<Lot> m_lot;

	@NFON_READ
	private ItemDiscount m_loyaltyDiscount;

	@NFON_READ
	private String m_manufacturer; // Herstellerbezeichnung als String

	@NFON_READ
	private Money m_minimumPrice;
	@NFON_READ
	private Money m_netAmount; // Nettobetrag


	/**
	 * Returns the field itself, narrowed to DataList, not a copy. Changes the caller makes to it
	 * show up in this item.
	 */
	public DataList<AdditionalInvoiceInformation> getAdditionalInvoiceInformation() {
		return m_additionalInvoiceInformation;
	}

	/**
	 * Returns the field itself, not a copy, in the same way as getAdditionalInvoiceInformation.
	 */
	public DataList<ItemSalesVoucherAdjustment> getApplicableSalesVouchers() {
		return m_applicableSalesVouchers;
	}

	public IDORef<StorageLocation, AssemblyArea> getAssemblyArea() {
		return m_assemblyArea;
	}

	public PDORef<AssemblyLocation> getAssemblyLocation() {
		return m_assemblyLocation;
	}

	public PDORef<Document> getAssemblySlip() {
		return m_assemblySlip;
	}

	public LineItemBillingStatus getBillingStatus() {
		return m_billingStatus;
	}

	public PDORef<LineItem> getBoundTo() {
		return m_boundTo;
	}

	public CancelationInfoForLineItem getCancelationInfo() {
		return m_cancelationInfo;
	}

	public LineItemCancelationReason getCancelationReason() {
		return m_cancelationReason;
	}

	public Quantity<?> getClaimedQuantity() {
		return m_claimedQuantity;
	}

	public CustomWorkflowStatusForLineItem getCustomWorkflowStatus() {
		return m_customWorkflowStatus;
	}

	public Quantity<?> getDefaultOptionQuantity() {
		return m_defaultOptionQuantity;
	}

	public GoodsDelivery getDelivery() {
		return m_delivery;
	}

	public OrderAddress getDeliveryAddress() {
		return m_deliveryAddress;
	}

	public PDORef<Document> getDeliveryNote() {
		return m_deliveryNote;
	}

	public TimeSpan getDeliveryTimeRange() {
		return m_deliveryTimeRange;
	}

	public LineItemDependencyType getDependencyType() {
		return m_dependencyType;
	}

	/**
	 * Returns the field itself, not a copy. Entries added or removed by the caller become part of
	 * this item.
	 */
	public DataList<PDORef<LineItem>> getDependingLineItems() {
		return m_dependingLineItems;
	}

	public PDORef<LineItem> getDependsOn() {
		return m_dependsOn;
	}

	public IDORef<? extends PersistableDataObject, ? extends IdentifiableDataObject> getDerivedFrom() {
		return m_derivedFrom;
	}

	public Quantity<?> getDiscountedQuantity() {
		return m_discountedQuantity;
	}

	public TimeSpan getDuration() {
		return m_duration;
	}

	public EntityRef getEntity() {
		return m_entity;
	}

	public DataList<PDORef<? extends AbstractCategory>> getEntityCategories() {
		return m_entityCategories;
	}

	public EscrowSupplierInfo getEscrowSupplierInfo() {
		return m_escrowSupplierInfo;
	}

	public String getExternalID() {
		return m_externalID;
	}

	public ExtraChargeType getExtraChargeType() {
		return m_extraChargeType;
	}

	public Quantity<?> getFailedQuantity() {
		return m_failedQuantity;
	}

	public FulfillmentProvider getFulfillmentProvider() {
		return m_fulfillmentProvider;
	}

	public FulfillmentServiceLevel getFulfillmentServiceLevel() {
		return m_fulfillmentServiceLevel;
	}

	public Status<FulfillmentStatusType> getFulfillmentStatus() {
		return m_fulfillmentStatus;
	}

	public Money getGrossAmount() {
		return m_grossAmount;
	}

	public Money getGrossAmountBeforeLoyaltyDiscounts() {
		return m_grossAmountBeforeLoyaltyDiscounts;
	}

	public Money getGrossAmountBeforePrimaryDiscountableMarkups() {
		return m_grossAmountBeforePrimaryDiscountableMarkups;
	}

	public Money getGrossAmountBeforePrimaryDiscounts() {
		return m_grossAmountBeforePrimaryDiscounts;
	}

	public Money getGrossAmountBeforePrimaryNonDiscountableMarkups() {
		return m_grossAmountBeforePrimaryNonDiscountableMarkups;
	}

	public Money getGrossAmountBeforeRounding() {
		return m_grossAmountBeforeRounding;
	}

	public Money getGrossAmountBeforeSecondaryDiscountableMarkups() {
		return m_grossAmountBeforeSecondaryDiscountableMarkups;
	}

	public Money getGrossAmountBeforeSecondaryDiscounts() {
		return m_grossAmountBeforeSecondaryDiscounts;
	}

	public Money getGrossAmountBeforeSecondaryNonDiscountableMarkups() {
		return m_grossAmountBeforeSecondaryNonDiscountableMarkups;
	}

	public Money getGrossAmountBeforeServiceSurcharges() {
		return m_grossAmountBeforeServiceSurcharges;
	}

	public Money getGrossPricePerUnit() {
		return m_grossPricePerUnit;
	}

	public Quantity<?> getHandledQuantity() {
		return m_handledQuantity;
	}

	/**
	 * Returns the stored value, null included. Callers should test it before unboxing.
	 */
	public Boolean getHasDependingLineItems() {
		return m_hasDependingLineItems;
	}

	public PDORef<Document> getInvoice() {
		return m_invoice;
	}

	public Money getInvoicedAmount() {
		return m_invoicedAmount;
	}

	public DateTime getInvoicedOn() {
		return m_invoicedOn;
	}

	public Quantity<?> getInvoicedQuantity() {
		return m_invoicedQuantity;
	}

	public Boolean getIsAutomaticDependency() {
		return m_isAutomaticDependency;
	}

	public Boolean getIsTakeAway() {
		return m_isTakeAway;
	}

	public ItemCondition getItemCondition() {
		return m_itemCondition;
	}

	public String getItemLabel() {
		return m_itemLabel;
	}

	public PDORef<IncomeKeyword> getKeyword() {
		return m_keyword;
	}

	public ExternalPricingInformation getLastExternalPricingInformation() {
		return m_lastExternalPricingInformation;
	}

	public PDORef<Category> getLineItemGroup() {
		return m_lineItemGroup;
	}

	public PDORef<Lot> getLot() {
		return m_lot;
	}

	public ItemDiscount getLoyaltyDiscount() {
		return m_loyaltyDiscount;
	}

	/**
	 * Returns the field itself, not a copy, narrowed to DataList.
	 */
	public DataList<ItemLoyaltyProgramAdjustment> getLoyaltyProgramsAdjustments() {
		return m_loyaltyProgramsAdjustments;
	}

	public String getManufacturer() {
		return m_manufacturer;
	}

	public DataList<String> getManufacturerIds() {
		return m_manufacturerIds;
	}

	public Money getMinimumPrice() {
		return m_minimumPrice;
	}

	public Money getNetAmount() {
		return m_netAmount;
	}

	public Money getNetAmountBeforeLoyaltyDiscounts() {
		return m_netAmountBeforeLoyaltyDiscounts;
	}

	public Money getNetAmountBeforePrimaryDiscountableMarkups() {
		return m_netAmountBeforePrimaryDiscountableMarkups;
	}

	public Money getNetAmountBeforePrimaryDiscounts() {
		return m_netAmountBeforePrimaryDiscounts;
	}

	public Money getNetAmountBeforePrimaryNonDiscountableMarkups() {
		return m_netAmountBeforePrimaryNonDiscountableMarkups;
	}

	public Money getNetAmountBeforeRounding() {
		return m_netAmountBeforeRounding;
	}

	public Money getNetAmountBeforeSecondaryDiscountableMarkups() {
		return m_netAmountBeforeSecondaryDiscountableMarkups;
	}

	public Money getNetAmountBeforeSecondaryDiscounts() {
		return m_netAmountBeforeSecondaryDiscounts;
	}

	public Money getNetAmountBeforeSecondaryNonDiscountableMarkups() {
		return m_netAmountBeforeSecondaryNonDiscountableMarkups;
	}

	public Money getNetAmountBeforeServiceSurcharges() {
		return m_netAmountBeforeServiceSurcharges;
	}

	public Money getNetPricePerUnit() {
		return m_netPricePerUnit;
	}

	/**
	 * checkImmutable() runs before anything is compared or assigned, so if it throws, the field
	 * keeps its old value. The field is written only inside the lambda, which means
	 * checkAndSetChangedValue decides whether the assignment happens. "assemblyArea" is the
	 * property name passed along with the change.
	 */
	public void setAssemblyArea(IDORef<StorageLocation, AssemblyArea> ref) {
		checkImmutable();
		checkAndSetChangedValue("assemblyArea", this.m_assemblyArea, ref, (area) -> this.m_assemblyArea = area);
	}

	public void setAssemblyLocation(PDORef<AssemblyLocation> ref) {
		checkImmutable();
		checkAndSetChangedValue("assemblyLocation", this.m_assemblyLocation, ref,
				(location) -> this.m_assemblyLocation = location);
	}

	public void setAssemblySlip(PDORef<Document> ref) {
		checkImmutable();
		checkAndSetChangedValue("assemblySlip", this.m_assemblySlip, ref, (slip) -> this.m_assemblySlip = slip);
	}

	/**
	 * The property name strings in these setters follow the field name with the m_ prefix dropped,
	 * for example "boundTo" for m_boundTo. Keep that pattern when adding or renaming a setter.
	 */
	public void setBoundTo(PDORef<LineItem> ref) {
		checkImmutable();
		checkAndSetChangedValue("boundTo", m_boundTo, ref, (ref2) -> this.m_boundTo = ref2);
	}

	public void setCancelationInfo(CancelationInfoForLineItem info) {
		checkImmutable();
		checkAndSetChangedValue("cancelationInfo", m_cancelationInfo, info, (o) -> this.m_cancelationInfo = o);
	}

	public void setCancelationReason(LineItemCancelationReason lineItemCancelationReason) {
		checkImmutable();
		checkAndSetChangedValue("cancelationReason", m_cancelationReason, lineItemCancelationReason,
				(lineItemCancelationReason2) -> this.m_cancelationReason = lineItemCancelationReason2);
	}

	public void setCustomWorkflowStatus(CustomWorkflowStatusForLineItem info) {
		checkImmutable();
		checkAndSetChangedValue("customWorkflowStatus", this.m_customWorkflowStatus, info,
				(f) -> this.m_customWorkflowStatus = f);
	}

	public void setDefaultOptionQuantity(Quantity<?> defaultOptionQuantity) {
		checkImmutable();
		checkAndSetChangedValue("defaultOptionQuantity", this.m_defaultOptionQuantity, defaultOptionQuantity,
				(f) -> this.m_defaultOptionQuantity = f);
	}

	public void setDelivery(GoodsDelivery delivery) {
		checkImmutable();
		checkAndSetChangedValue("delivery", m_delivery, delivery, d -> m_delivery = d);
	}

	public void setDeliveryAddress(OrderAddress address) {
		checkImmutable();
		checkAndSetChangedValue("deliveryAddress", m_deliveryAddress, address, d -> m_deliveryAddress = d);
	}

	public void setDeliveryNote(PDORef<Document> lineItemDeliveryNote) {
		checkImmutable();
		checkAndSetChangedValue("deliveryNote", m_deliveryNote, lineItemDeliveryNote,
				(lineItemDeliveryNote2) -> this.m_deliveryNote = lineItemDeliveryNote2);
	}

	public void setDeliveryTimeRange(TimeSpan deliveryTimeRange) {
		checkImmutable();
		checkAndSetChangedValue("deliveryTimeRange", this.m_deliveryTimeRange, deliveryTimeRange,
				(f) -> this.m_deliveryTimeRange = f);
	}

	public void setDependencyType(LineItemDependencyType lineDependencyType) {
		checkImmutable();
		checkAndSetChangedValue("dependencyType", m_dependencyType, lineDependencyType,
				(lineDependency) -> this.m_dependencyType = lineDependency);
	}

	/**
	 * Stores only this item's reference to the other item. It does not touch that item's
	 * m_dependingLineItems or m_hasDependingLineItems.
	 */
	public void setDependsOn(PDORef<LineItem> dependsOn) {
		checkImmutable();
		checkAndSetChangedValue("dependsOn", this.m_dependsOn, dependsOn, (f) -> this.m_dependsOn = f);
	}

	/**
	 * Accepts a reference of any type that fits the wildcard bounds of m_derivedFrom. The setter
	 * itself does not narrow it further.
	 */
	public void setDerivedFrom(IDORef<? extends PersistableDataObject, ? extends IdentifiableDataObject> ref) {
		checkImmutable();
		checkAndSetChangedValue("derivedFrom", m_derivedFrom, ref, (ref2) -> this.m_derivedFrom = ref2);
	}

	public void setDuration(TimeSpan duration) {
		checkImmutable();
		checkAndSetChangedValue("duration", this.m_duration, duration, (f) -> this.m_duration = f);
	}

	public void setExternalID(String externalID) {
		checkImmutable();
		checkAndSetChangedValue("externalID", this.m_externalID, externalID, (f) -> this.m_externalID = f);
	}

	public void setExtraChargeType(ExtraChargeType extraChargeType) {
		checkImmutable();
		checkAndSetChangedValue("extraChargeType", this.m_extraChargeType, extraChargeType,
				(f) -> this.m_extraChargeType = f);
	}

	public void setFulfillmentProvider(FulfillmentProvider provider) {
		checkImmutable();
		checkAndSetChangedValue("fulfillmentProvider", m_fulfillmentProvider, provider,
				(p) -> this.m_fulfillmentProvider = p);
	}

	public void setFulfillmentServiceLevel(FulfillmentServiceLevel fulfillmentServiceLevel) {
		checkImmutable();
		checkAndSetChangedValue("fulfillmentServiceLevel", m_fulfillmentServiceLevel, fulfillmentServiceLevel,
				(fulfillmentServiceLevel2) -> this.m_fulfillmentServiceLevel = fulfillmentServiceLevel2);
	}

	/**
	 * Takes the boxed Boolean as given, so the value passed on may be null.
	 */
	public void setIsAutomaticDependency(Boolean isAutomaticDependency) {
		checkImmutable();
		checkAndSetChangedValue("isAutomaticDependency", this.m_isAutomaticDependency, isAutomaticDependency,
				(f) -> this.m_isAutomaticDependency = f);
	}

	public void setIsTakeAway(Boolean isTakeAway) {
		checkImmutable();
		checkAndSetChangedValue("isTakeAway", this.m_isTakeAway, isTakeAway, (f) -> this.m_isTakeAway = f);
	}

	public void setItemCondition(ItemCondition itemCondition) {
		checkImmutable();
		checkAndSetChangedValue("itemCondition", this.m_itemCondition, itemCondition, (f) -> this.m_itemCondition = f);
	}

	public void setItemLabel(String itemLabel) {
		checkImmutable();
		checkAndSetChangedValue("itemLabel", this.m_itemLabel, itemLabel, (f) -> this.m_itemLabel = f);
	}

	public void setKeyword(PDORef<IncomeKeyword> ref) {
		checkImmutable();
		checkAndSetChangedValue("keyword", m_keyword, ref, (o) -> this.m_keyword = o);
	}

	public void setLastExternalPricingInformation(ExternalPricingInformation externalPricingInformation) {
		checkImmutable();
		checkAndSetChangedValue("lastExternalPricingInformation", this.m_lastExternalPricingInformation,
				externalPricingInformation, (f) -> this.m_lastExternalPricingInformation = f);
	}

	public void setLineItemGroup(PDORef<Category> lineItemGroup) {
		checkImmutable();
		checkAndSetChangedValue("lineItemGroup", this.m_lineItemGroup, lineItemGroup, (f) -> this.m_lineItemGroup = f);
	}

	public void setLot(PDORef<Lot> lot) {
		checkImmutable();
		checkAndSetChangedValue("lot", m_lot, lot, l -> this.m_lot = l);
	}

	public void setLoyaltyDiscount(ItemDiscount loyaltyDiscount) {
		checkImmutable();
		checkAndSetChangedValue("loyaltyDiscount", this.m_loyaltyDiscount, loyaltyDiscount,
				(f) -> this.m_loyaltyDiscount = f);
	}

	public void setManufacturer(String manufacturer) {
		checkImmutable();
		checkAndSetChangedValue("manufacturer", this.m_manufacturer, manufacturer, (f) -> this.m_manufacturer = f);
	}

	/**
	 * The only money field in this class with a setter. It follows the same
	 * checkImmutable-then-checkAndSetChangedValue order as the others.
	 */
	public void setMinimumPrice(Money minimumPrice) {
		checkImmutable();
		checkAndSetChangedValue("minimumPrice", this.m_minimumPrice, minimumPrice, (f) -> this.m_minimumPrice = f);
	}

}
