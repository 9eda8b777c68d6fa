/*
 * Holds the per-sales-channel sale settings of a resource: two optional flags, a channel
 * reference, a price-and-quantity object and the contact the sale is made on behalf of. An
 * instance is built empty, from a channel reference, by cloning, or from a deserialized JSON map.
 * Setters check immutability first and then record the change through the inherited change
 * tracking. Equality compares the five fields before the inherited attributes. NFON output writes
 * a type tag, then the non-null fields, then the inherited data; references are built as
 * ResourceSalesChannelInformationDORef.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class ResourceSalesChannelInformation extends IdentifiableDataObject implements SupportsNFON {
	private static final long serialVersionUID = 20200616185827682L;

	/**
	 * These keys are used for change checks, observing and NFON output, but the JSON map
	 * constructor and the setters spell the same keys as string literals, so renaming one means
	 * changing every copy.
	 */
	protected static final String PROPERTY_BLOCKSALES = "blockSales";
	protected static final String PROPERTY_EXCLUDEFROMDISCOUNTS = "excludeFromDiscounts";
	protected static final String PROPERTY_SALESCHANNEL = "salesChannel";
	protected static final String PROPERTY_SALESPRICEANDQUANTITY = "salesPriceAndQuantity";
	protected static final String PROPERTY_SOLDONBEHALFOF = "soldOnBehalfOf";

	/** Sales conditionals **/
	@NFON_READ
	private Boolean m_blockSales;

	@NFON_READ
	private Boolean m_excludeFromDiscounts;

	/** Sales specific data **/
	@NFON_READ
	private PDORef<SalesChannel> m_salesChannel;

	@NFON_READ
	private PriceAndQuantity m_salesPriceAndQuantity;

	@NFON_READ
	private PDORef<? extends ContactBase> m_soldOnBehalfOf;

	public ResourceSalesChannelInformation() {
	}

	/**
	 * A null channel is skipped rather than passed to checkProperty, so the field stays null just
	 * as with the no-argument constructor.
	 */
	public ResourceSalesChannelInformation(PDORef<SalesChannel> salesChannel) {
		if (salesChannel != null) {
			m_salesChannel = checkProperty(PROPERTY_SALESCHANNEL, m_salesChannel, salesChannel);
		}
	}

	/**
	 * The flags and both references are assigned as-is and shared with the source, while the
	 * price-and-quantity object goes through N4Object.cloneCopy with the same copyMode and is then
	 * registered through checkProperty with no old value.
	 */
	protected ResourceSalesChannelInformation(ResourceSalesChannelInformation other, int copyMode) {
		super(other, copyMode);
		this.m_blockSales = other.m_blockSales;
		this.m_excludeFromDiscounts = other.m_excludeFromDiscounts;
		this.m_salesChannel = other.m_salesChannel;
		this.m_salesPriceAndQuantity = checkProperty(PROPERTY_SALESPRICEANDQUANTITY, null,
				N4Object.cloneCopy(other.m_salesPriceAndQuantity, copyMode));
		this.m_soldOnBehalfOf = other.m_soldOnBehalfOf;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.n4.framework.model.N4Object#_createClone(int)
	 */
	@Override
	protected N4Object _createClone(int copyMode)
	{
		// Every clone is built by the copy constructor above, so a field added to this class must
		// also be copied there or clones will lose it.
		return new ResourceSalesChannelInformation(this, copyMode);
	}

	// constructor for JSON (de-)serialization
	@SuppressWarnings("unchecked")
	public ResourceSalesChannelInformation(Map<String, Object> map) {
		// The superclass reads the map first; an empty map returns here with every field left
		// null, and otherwise each key below is removed from the caller's map as it is read.
		super(map);
		if (map.isEmpty()) {
			return;
		}

		Object tmpBlockSales = map.remove("blockSales");
		if (tmpBlockSales != null) {
			// The cast is checked at runtime, so a non-Boolean value under this key, for example a
			// String, fails with ClassCastException.
			m_blockSales = checkProperty("blockSales", null, (Boolean) tmpBlockSales);
		}

		Object tmpExcludeFromDiscounts = map.remove("excludeFromDiscounts");
		if (tmpExcludeFromDiscounts != null) {
			m_excludeFromDiscounts = checkProperty("excludeFromDiscounts", null, (Boolean) tmpExcludeFromDiscounts);
		}

		Object tmpSalesChannelRef = map.remove("salesChannel");
		if (tmpSalesChannelRef != null) {
			// Casts to a parameterized PDORef only check the raw class, so a reference to some
			// other object type is accepted here without error.
			m_salesChannel = checkProperty("salesChannel", null, (PDORef<SalesChannel>) tmpSalesChannelRef);
		}

		Object tmpSalesPriceAndQuantity = map.remove("salesPriceAndQuantity");
		if (tmpSalesPriceAndQuantity != null) {
			m_salesPriceAndQuantity = checkProperty("salesPriceAndQuantity", null,
					(PriceAndQuantity) tmpSalesPriceAndQuantity);
		}

		Object tmpSoldOnBehalfOf = map.remove("soldOnBehalfOf");
		if (tmpSoldOnBehalfOf != null) {
			m_soldOnBehalfOf = checkProperty("soldOnBehalfOf", null, (PDORef<? extends ContactBase>) tmpSoldOnBehalfOf);
		}
	}

	/**
	 * Overwrites {@link N4Object#strictEquals(Object)}. For IDO compares only sames class AND same property values.
	 */
	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other) {
			return true;
		}
		// Subclass instances also pass the instanceof test; the field comparison then runs in
		// strict mode.
		if (other == null || !(other instanceof ResourceSalesChannelInformation)) {
			return false;
		}
		return attributesEquals((ResourceSalesChannelInformation) other, true);
	}

	/**
	 * Determines whether two objects have equal values for each corresponding property. This implies a check for <code>super.attributesEquals( other,useStrictEquals)</code>
	 * of sub-classes.
	 *
	 * @param other the object to compare
	 * @param useStrictEquals use {@link #strictEquals(Object)} to compare concrete property values
	 *
	 * @return <code>true</code> if all corresponding properties values equal, <code>false</code> otherwise
	 *
	 */
	protected boolean attributesEquals(ResourceSalesChannelInformation other, boolean useStrictEquals)
	{
		// Fields are compared in declaration order and the first mismatch returns false, so the
		// inherited attributes are compared only after all five fields match.
		if (!CompareHelper.strictOrLooseEquals(m_blockSales, other.m_blockSales, useStrictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_excludeFromDiscounts, other.m_excludeFromDiscounts, useStrictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_salesChannel, other.m_salesChannel, useStrictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_salesPriceAndQuantity, other.m_salesPriceAndQuantity, useStrictEquals))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_soldOnBehalfOf, other.m_soldOnBehalfOf, useStrictEquals))
			return false;
		return super.attributesEquals(other, useStrictEquals);
	}

	// setters and getters

	/**
	 * Defines whether sales are blocked or not.
	 * 
	 * @param pBlockSales
	 */
	public void setBlockSales(Boolean pBlockSales)
	{
		// The immutability check runs before anything is changed, so a rejected call leaves the
		// field as it was; the lambda that writes the field is handed to checkAndSetChangedValue
		// together with the old and new value.
		checkImmutable();

		checkAndSetChangedValue("blockSales", m_blockSales, pBlockSales, val -> m_blockSales = val);
	}

	public Boolean getBlockSales()
	{
		return m_blockSales;
	}

	/**
	 * Defines if the resource is excluded from discounts or not
	 * 
	 * @param pExcludeFromDiscounts
	 */
	public void setExcludeFromDiscounts(Boolean pExcludeFromDiscounts)
	{
		checkImmutable();

		checkAndSetChangedValue("excludeFromDiscounts", m_excludeFromDiscounts, pExcludeFromDiscounts,
				val -> m_excludeFromDiscounts = val);
	}

	public Boolean getExcludeFromDiscounts()
	{
		return m_excludeFromDiscounts;
	}

	/**
	 * References the sales channel to which this information is linked
	 * 
	 * @param pSalesChannel
	 */
	public void setSalesChannel(PDORef<SalesChannel> pSalesChannel)
	{
		checkImmutable();

		checkAndSetChangedValue("salesChannel", m_salesChannel, pSalesChannel, val -> m_salesChannel = val);
	}

	public PDORef<SalesChannel> getSalesChannel()
	{
		return m_salesChannel;
	}

	/**
	 * Sets the price per unit and the limit.
	 * 
	 * @param pSalesPriceAndQuantity
	 */
	public void setSalesPriceAndQuantity(PriceAndQuantity pSalesPriceAndQuantity)
	{
		checkImmutable();

		checkAndSetChangedValue("salesPriceAndQuantity", m_salesPriceAndQuantity, pSalesPriceAndQuantity,
				val -> m_salesPriceAndQuantity = val);
	}

	public PriceAndQuantity getSalesPriceAndQuantity()
	{
		return m_salesPriceAndQuantity;
	}

	/**
	 * Set he contact for which the product was sold on behalf of
	 *
	 * @param pSoldOnBehalfOf
	 */
	public void setSoldOnBehalfOf(PDORef<? extends ContactBase> pSoldOnBehalfOf)
	{
		checkImmutable();

		checkAndSetChangedValue("soldOnBehalfOf", m_soldOnBehalfOf, pSoldOnBehalfOf, val -> m_soldOnBehalfOf = val);
	}

	public PDORef<? extends ContactBase> getSoldOnBehalfOf()
	{
		return m_soldOnBehalfOf;
	}

	@Override
	protected void observingChanged(boolean observing) {
		// Only the price-and-quantity object is passed to checkForObserving; the other fields are
		// Booleans or references.
		checkForObserving(observing, PROPERTY_SALESPRICEANDQUANTITY, m_salesPriceAndQuantity);

		super.observingChanged(observing);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.n4.framework.model.IdentifiableDataObject#_createDisplayInfo()
	 */
	@Override
	protected DisplayInfo _createDisplayInfo() {
		// The display info comes from a named JSONTransformator mapping applied to this object,
		// and the result is cast to DisplayInfo.
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.ResourceSalesChannelInformation##DisplayInfo", this, true, null);
	}

	/**
	 * Create a reference to this object.
	 */
	@Override
	public IDORef<? extends PersistableDataObject, ResourceSalesChannelInformation> getDOReference(boolean reduced)
	{
		// Both reference getters pass the same class to _getDOReference; the typed variant below
		// only narrows the return type by a cast.
		return _getDOReference(ResourceSalesChannelInformationDORef.class, reduced);
	}

	/**
	 * Like {@link #getDOReference(boolean)}, but has a more accurate return type.
	 */
	public ResourceSalesChannelInformationDORef getResourceSalesChannelInformationDOReference(boolean reduced)
	{
		return (ResourceSalesChannelInformationDORef) _getDOReference(ResourceSalesChannelInformationDORef.class, reduced);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.n4.framework.model.SupportsNFON#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {

		// Null fields are left out of the output instead of being written as null, and this
		// class's properties are written before the inherited ones.
		if (m_blockSales != null)
			serializer.serializeValue(PROPERTY_BLOCKSALES, m_blockSales);

		if (m_excludeFromDiscounts != null)
			serializer.serializeValue(PROPERTY_EXCLUDEFROMDISCOUNTS, m_excludeFromDiscounts);

		if (m_salesChannel != null)
			serializer.serializeValue(PROPERTY_SALESCHANNEL, m_salesChannel);

		if (m_salesPriceAndQuantity != null)
			serializer.serializeValue(PROPERTY_SALESPRICEANDQUANTITY, m_salesPriceAndQuantity);

		if (m_soldOnBehalfOf != null)
			serializer.serializeValue(PROPERTY_SOLDONBEHALFOF, m_soldOnBehalfOf);

		super.serializeToNFON(serializer);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag is written first, then serializeToNFON adds the properties.
		serializer.serializeValue("@type", "n4.metacompany.resources.ResourceSalesChannelInformation");

		serializeToNFON(serializer);
	}

	@Override
	protected String getTypeShortName()
	{
		// This fixed short name differs from the @type string written by toNFON.
		return "resources_resourcesaleschannelinfo";
	}

}
