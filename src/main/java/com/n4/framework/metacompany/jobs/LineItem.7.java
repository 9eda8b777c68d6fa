package com.n4.framework.metacompany.jobs;
import com.n4.framework.NFON_READ;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.jobs.orders.ItemDiscount;
import com.n4.framework.metacompany.jobs.orders.ItemMarkup;
import com.n4.framework.metacompany.jobs.orders.ItemPrice;
import com.n4.framework.metacompany.jobs.orders.ItemServiceSurcharge;
import com.n4.framework.metacompany.jobs.orders.ItemTax;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.TaxExemption;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOptionSnapshot;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TaxID;
import com.n4.framework.model.content.ContentDataList;

public class LineItem extends JobItem implements SupportsNFON
{
	@NFON_READ
	private PDORef<? extends AbstractTimeBasedResource> m_onPremiseTarget;

	@NFON_READ
	private DateTime m_orderDate;

	/**
	 * This field has no setter and is private, so this class's API can only read it. The same
	 * holds for m_paidQuantity, m_pendingOrderCause, m_preparedQuantity, m_priceInfo,
	 * m_priceIsGross, m_pricePerUnit, the received, reconciled and shipped values,
	 * m_resourceOptionSnapshot, m_salesInvoice, m_taxAmount, m_taxExemption and m_taxInfo.
	 */
	@NFON_READ
	private Money m_paidAmount;

	@NFON_READ
	private Quantity<?> m_paidQuantity;

	/**
	 * This field is final and has no setter, so the list instance never changes. getParts returns
	 * this same instance, so callers edit the contents directly, and those edits never pass
	 * through checkImmutable or checkAndSetChangedValue.
	 */
	@NFON_READ
	private final ContentDataList<LineItemPart> m_parts;

	@NFON_READ
	private PendingOrderCause m_pendingOrderCause;

	@NFON_READ
	private GoodsPickup m_pickup;

	@NFON_READ
	private Quantity<?> m_preparedQuantity;

	@NFON_READ
	private ItemPrice m_priceInfo;

	/**
	 * This is a boxed Boolean, so it may be null, and unboxing null in a condition throws
	 * NullPointerException. Test it with Boolean.TRUE.equals instead. The same applies to
	 * m_resourceExchangeable, m_sourceExcludeFromDiscounts, m_sourcePriceIsGross and
	 * m_useNetAmounts.
	 */
	@NFON_READ
	private Boolean m_priceIsGross;

	@NFON_READ
	private Money m_pricePerUnit;

	@NFON_READ
	private ItemDiscount m_primaryDiscount;

	@NFON_READ
	private ItemMarkup m_primaryDiscountableMarkup;

	@NFON_READ
	private ItemMarkup m_primaryNonDiscountableMarkup;

	@NFON_READ
	private PDORef<Category> m_processingSlot;

	@NFON_READ
	private Quantity<?> m_quantity;

	@NFON_READ
	private DateTime m_receivedOn;

	@NFON_READ
	private Quantity<?> m_receivedQuantity;

	@NFON_READ
	private Money m_reconciledAmount;

	@NFON_READ
	private Quantity<?> m_reconciledQuantity;

	@NFON_READ
	private PDORef<? extends Resource> m_resource;

	@NFON_READ
	private Boolean m_resourceExchangeable;

	/**
	 * The same rule as m_parts applies: a final list whose contents change through the returned
	 * instance, outside the setter checks.
	 */
	@NFON_READ
	private final ContentDataList<InstantiatedFeatureValue> m_resourceFeatureValues;

	@NFON_READ
	private ResourceOptionSnapshot m_resourceOptionSnapshot;

	@NFON_READ
	private PDORef<IncomeTransaction> m_salesInvoice;

	@NFON_READ
	private SalesType m_salesType;

	@NFON_READ
	private DateTime m_scheduledDelivery;

	@NFON_READ
	private PDORef<AssemblyLocation> m_secondAssemblyLocation;

	@NFON_READ
	private ItemDiscount m_secondaryDiscount;

	@NFON_READ
	private ItemMarkup m_secondaryDiscountableMarkup;

	@NFON_READ
	private ItemMarkup m_secondaryNonDiscountableMarkup;

	/**
	 * This is set independently of m_serviceLocation. No setter here keeps the area and the
	 * location consistent with each other.
	 */
	@NFON_READ
	private IDORef<ServiceLocation, ServiceArea> m_serviceArea;

	@NFON_READ
	private PDORef<ServiceLocation> m_serviceLocation;

	/**
	 * The same rule as m_parts applies: getServiceSurcharges returns the stored list itself.
	 */
	@NFON_READ
	private final ContentDataList<ItemServiceSurcharge> m_serviceSurcharges;

	@NFON_READ
	private DateTime m_shippedOn;

	@NFON_READ
	private Quantity<?> m_shippedQuantity;

	@NFON_READ
	private String m_shortName;

	@NFON_READ
	private Boolean m_sourceExcludeFromDiscounts;

	@NFON_READ
	private Boolean m_sourcePriceIsGross;

	/**
	 * This field is settable, while m_pricePerUnit and m_priceIsGross have no setter. Changing the
	 * source values here does not touch those fields.
	 */
	@NFON_READ
	private Money m_sourcePricePerUnit;

	@NFON_READ
	private Quantity<?> m_sourceUnit;

	@NFON_READ
	private String m_specialInstructions;

	@NFON_READ
	private Money m_startPrice;

	@NFON_READ
	private PDORef<StorageLocation> m_storageLocation;

	@NFON_READ
	private Money m_taxAmount;

	@NFON_READ
	private TaxExemption m_taxExemption;

	/**
	 * Unlike the final collections, this set can be replaced through setTaxIDs, which applies the
	 * change check. getTaxIDs still returns the stored instance, so any in-place change to it
	 * skips that check.
	 */
	@NFON_READ
	private DataEnumSet<TaxID> m_taxIDs;

	@NFON_READ
	private ItemTax m_taxInfo;

	/**
	 * The same rule as m_parts applies: getTaxes returns the stored set itself, and no setter
	 * exists.
	 */
	@NFON_READ
	private final DataSet<PDORef<Tax>> m_taxes;

	@NFON_READ
	private LineItemType m_type;

	@NFON_READ
	private Boolean m_useNetAmounts;

	/**
	 * m_userDeselectedPriceRules and m_userSelectedPriceRules are separate lists with no setters.
	 * Nothing in this class stops one rule reference from appearing in both.
	 */
	@NFON_READ
	private final DataList<PDORef<PriceRule>> m_userDeselectedPriceRules;

	@NFON_READ
	private final DataList<PDORef<PriceRule>> m_userSelectedPriceRules;

	/**
	 * Every setter follows one order. checkImmutable runs before the new value reaches
	 * checkAndSetChangedValue, so its check applies before the field can change. The field is
	 * assigned only inside the lambda, so checkAndSetChangedValue decides whether the assignment
	 * happens. No setter validates its argument itself, so null or any other value is passed
	 * straight on.
	 */
	public void setOnPremiseTarget(PDORef<? extends AbstractTimeBasedResource> onPremiseTarget) {
		checkImmutable();
		// The key is the field name without its m_ prefix, here "onPremiseTarget". Keep that
		// pairing when adding or renaming a property.
		checkAndSetChangedValue("onPremiseTarget", m_onPremiseTarget, onPremiseTarget, v -> m_onPremiseTarget = v);
	}

	public PDORef<? extends AbstractTimeBasedResource> getOnPremiseTarget() {
		return m_onPremiseTarget;
	}

	public void setOrderDate(DateTime orderDate) {
		checkImmutable();
		checkAndSetChangedValue("orderDate", m_orderDate, orderDate, v -> m_orderDate = v);
	}

	public DateTime getOrderDate() {
		return m_orderDate;
	}

	public Money getPaidAmount() {
		return m_paidAmount;
	}

	public Quantity<?> getPaidQuantity() {
		return m_paidQuantity;
	}

	/**
	 * The declared return type is DataList while the field is a ContentDataList. The returned
	 * object is still the stored list, not a copy.
	 */
	public DataList<LineItemPart> getParts() {
		return m_parts;
	}

	public PendingOrderCause getPendingOrderCause() {
		return m_pendingOrderCause;
	}

	public void setPickup(GoodsPickup pickup) {
		checkImmutable();
		checkAndSetChangedValue("pickup", m_pickup, pickup, v -> m_pickup = v);
	}

	public GoodsPickup getPickup() {
		return m_pickup;
	}

	public Quantity<?> getPreparedQuantity() {
		return m_preparedQuantity;
	}

	public ItemPrice getPriceInfo() {
		return m_priceInfo;
	}

	public Boolean getPriceIsGross() {
		return m_priceIsGross;
	}

	public Money getPricePerUnit() {
		return m_pricePerUnit;
	}

	/**
	 * The parameter name differs from the key. The key stays "primaryDiscount" to match the field.
	 */
	public void setPrimaryDiscount(ItemDiscount primaryItemDiscount) {
		checkImmutable();
		checkAndSetChangedValue("primaryDiscount", m_primaryDiscount, primaryItemDiscount, v -> m_primaryDiscount = v);
	}

	public ItemDiscount getPrimaryDiscount() {
		return m_primaryDiscount;
	}

	public void setPrimaryDiscountableMarkup(ItemMarkup primaryDiscountableMarkup) {
		checkImmutable();
		checkAndSetChangedValue("primaryDiscountableMarkup", m_primaryDiscountableMarkup, primaryDiscountableMarkup, v -> m_primaryDiscountableMarkup = v);
	}

	public ItemMarkup getPrimaryDiscountableMarkup() {
		return m_primaryDiscountableMarkup;
	}

	public void setPrimaryNonDiscountableMarkup(ItemMarkup primaryNonDiscountableMarkup) {
		checkImmutable();
		checkAndSetChangedValue("primaryNonDiscountableMarkup", m_primaryNonDiscountableMarkup, primaryNonDiscountableMarkup, v -> m_primaryNonDiscountableMarkup = v);
	}

	public ItemMarkup getPrimaryNonDiscountableMarkup() {
		return m_primaryNonDiscountableMarkup;
	}

	public void setProcessingSlot(PDORef<Category> processingSlot) {
		checkImmutable();
		checkAndSetChangedValue("processingSlot", m_processingSlot, processingSlot, v -> m_processingSlot = v);
	}

	public PDORef<Category> getProcessingSlot() {
		return m_processingSlot;
	}

	public void setQuantity(Quantity<?> quantity) {
		checkImmutable();
		checkAndSetChangedValue("quantity", m_quantity, quantity, v -> m_quantity = v);
	}

	public Quantity<?> getQuantity() {
		return m_quantity;
	}

	public DateTime getReceivedOn() {
		return m_receivedOn;
	}

	public Quantity<?> getReceivedQuantity() {
		return m_receivedQuantity;
	}

	public Money getReconciledAmount() {
		return m_reconciledAmount;
	}

	public Quantity<?> getReconciledQuantity() {
		return m_reconciledQuantity;
	}

	/**
	 * Replacing the resource leaves m_resourceFeatureValues, m_resourceOptionSnapshot and
	 * m_resourceExchangeable untouched. Callers must update them themselves if they depend on the
	 * resource.
	 */
	public void setResource(PDORef<? extends Resource> resource) {
		checkImmutable();
		checkAndSetChangedValue("resource", m_resource, resource, v -> m_resource = v);
	}

	public PDORef<? extends Resource> getResource() {
		return m_resource;
	}

	public void setResourceExchangeable(Boolean resourceExchangeable) {
		checkImmutable();
		checkAndSetChangedValue("resourceExchangeable", m_resourceExchangeable, resourceExchangeable, v -> m_resourceExchangeable = v);
	}

	public Boolean getResourceExchangeable() {
		return m_resourceExchangeable;
	}

	public DataList<InstantiatedFeatureValue> getResourceFeatureValues() {
		return m_resourceFeatureValues;
	}

	public ResourceOptionSnapshot getResourceOptionSnapshot() {
		return m_resourceOptionSnapshot;
	}

	public PDORef<IncomeTransaction> getSalesInvoice() {
		return m_salesInvoice;
	}

	public void setSalesType(SalesType salesType) {
		checkImmutable();
		checkAndSetChangedValue("salesType", m_salesType, salesType, v -> m_salesType = v);
	}

	public SalesType getSalesType() {
		return m_salesType;
	}

	public void setScheduledDelivery(DateTime scheduledDelivery) {
		checkImmutable();
		checkAndSetChangedValue("scheduledDelivery", m_scheduledDelivery, scheduledDelivery, v -> m_scheduledDelivery = v);
	}

	public DateTime getScheduledDelivery() {
		return m_scheduledDelivery;
	}

	public void setSecondAssemblyLocation(PDORef<AssemblyLocation> secondAssemblyLocation) {
		checkImmutable();
		checkAndSetChangedValue("secondAssemblyLocation", m_secondAssemblyLocation, secondAssemblyLocation, v -> m_secondAssemblyLocation = v);
	}

	public PDORef<AssemblyLocation> getSecondAssemblyLocation() {
		return m_secondAssemblyLocation;
	}

	public void setSecondaryDiscount(ItemDiscount secondaryDiscount) {
		checkImmutable();
		checkAndSetChangedValue("secondaryDiscount", m_secondaryDiscount, secondaryDiscount, v -> m_secondaryDiscount = v);
	}

	public ItemDiscount getSecondaryDiscount() {
		return m_secondaryDiscount;
	}

	public void setSecondaryDiscountableMarkup(ItemMarkup secondaryDiscountableMarkup) {
		checkImmutable();
		checkAndSetChangedValue("secondaryDiscountableMarkup", m_secondaryDiscountableMarkup, secondaryDiscountableMarkup, v -> m_secondaryDiscountableMarkup = v);
	}

	public ItemMarkup getSecondaryDiscountableMarkup() {
		return m_secondaryDiscountableMarkup;
	}

	public void setSecondaryNonDiscountableMarkup(ItemMarkup secondaryNonDiscountableMarkup) {
		checkImmutable();
		checkAndSetChangedValue("secondaryNonDiscountableMarkup", m_secondaryNonDiscountableMarkup, secondaryNonDiscountableMarkup, v -> m_secondaryNonDiscountableMarkup = v);
	}

	public ItemMarkup getSecondaryNonDiscountableMarkup() {
		return m_secondaryNonDiscountableMarkup;
	}

	public void setServiceArea(IDORef<ServiceLocation, ServiceArea> serviceArea) {
		checkImmutable();
		checkAndSetChangedValue("serviceArea", m_serviceArea, serviceArea, v -> m_serviceArea = v);
	}

	public IDORef<ServiceLocation, ServiceArea> getServiceArea() {
		return m_serviceArea;
	}

	public void setServiceLocation(PDORef<ServiceLocation> serviceLocation) {
		checkImmutable();
		checkAndSetChangedValue("serviceLocation", m_serviceLocation, serviceLocation, v -> m_serviceLocation = v);
	}

	public PDORef<ServiceLocation> getServiceLocation() {
		return m_serviceLocation;
	}

	public DataList<ItemServiceSurcharge> getServiceSurcharges() {
		return m_serviceSurcharges;
	}

	public DateTime getShippedOn() {
		return m_shippedOn;
	}

	public Quantity<?> getShippedQuantity() {
		return m_shippedQuantity;
	}

	public void setShortName(String shortName) {
		checkImmutable();
		checkAndSetChangedValue("shortName", m_shortName, shortName, v -> m_shortName = v);
	}

	public String getShortName() {
		return m_shortName;
	}

	public void setSourceExcludeFromDiscounts(Boolean sourceExcludeFromDiscounts) {
		checkImmutable();
		checkAndSetChangedValue("sourceExcludeFromDiscounts", m_sourceExcludeFromDiscounts, sourceExcludeFromDiscounts, v -> m_sourceExcludeFromDiscounts = v);
	}

	public Boolean getSourceExcludeFromDiscounts() {
		return m_sourceExcludeFromDiscounts;
	}

	public void setSourcePriceIsGross(Boolean sourcePriceIsGross) {
		checkImmutable();
		checkAndSetChangedValue("sourcePriceIsGross", m_sourcePriceIsGross, sourcePriceIsGross, v -> m_sourcePriceIsGross = v);
	}

	public Boolean getSourcePriceIsGross() {
		return m_sourcePriceIsGross;
	}

	public void setSourcePricePerUnit(Money sourcePricePerUnit) {
		checkImmutable();
		checkAndSetChangedValue("sourcePricePerUnit", m_sourcePricePerUnit, sourcePricePerUnit, v -> m_sourcePricePerUnit = v);
	}

	public Money getSourcePricePerUnit() {
		return m_sourcePricePerUnit;
	}

	public void setSourceUnit(Quantity<?> sourceUnit) {
		checkImmutable();
		checkAndSetChangedValue("sourceUnit", m_sourceUnit, sourceUnit, v -> m_sourceUnit = v);
	}

	public Quantity<?> getSourceUnit() {
		return m_sourceUnit;
	}

	public void setSpecialInstructions(String specialInstructions) {
		checkImmutable();
		checkAndSetChangedValue("specialInstructions", m_specialInstructions, specialInstructions, v -> m_specialInstructions = v);
	}

	public String getSpecialInstructions() {
		return m_specialInstructions;
	}

	public void setStartPrice(Money startPrice) {
		checkImmutable();
		checkAndSetChangedValue("startPrice", m_startPrice, startPrice, v -> m_startPrice = v);
	}

	public Money getStartPrice() {
		return m_startPrice;
	}

	public void setStorageLocation(PDORef<StorageLocation> storageLocation) {
		checkImmutable();
		checkAndSetChangedValue("storageLocation", m_storageLocation, storageLocation, v -> m_storageLocation = v);
	}

	public PDORef<StorageLocation> getStorageLocation() {
		return m_storageLocation;
	}

	public Money getTaxAmount() {
		return m_taxAmount;
	}

	public TaxExemption getTaxExemption() {
		return m_taxExemption;
	}

	public void setTaxIDs(DataEnumSet<TaxID> taxIDs) {
		checkImmutable();
		checkAndSetChangedValue("taxIDs", m_taxIDs, taxIDs, v -> m_taxIDs = v);
	}

	public DataEnumSet<TaxID> getTaxIDs() {
		return m_taxIDs;
	}

	public ItemTax getTaxInfo() {
		return m_taxInfo;
	}

	public DataSet<PDORef<Tax>> getTaxes() {
		return m_taxes;
	}

	public void setType(LineItemType type) {
		checkImmutable();
		checkAndSetChangedValue("type", m_type, type, v -> m_type = v);
	}

	public LineItemType getType() {
		return m_type;
	}

	public void setUseNetAmounts(Boolean useNetAmounts) {
		checkImmutable();
		checkAndSetChangedValue("useNetAmounts", m_useNetAmounts, useNetAmounts, v -> m_useNetAmounts = v);
	}

	public Boolean getUseNetAmounts() {
		return m_useNetAmounts;
	}

	public DataList<PDORef<PriceRule>> getUserDeselectedPriceRules() {
		return m_userDeselectedPriceRules;
	}

	public DataList<PDORef<PriceRule>> getUserSelectedPriceRules() {
		return m_userSelectedPriceRules;
	}
}
