package com.n4.framework.metacompany.reports;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * SalesReportDataForSalesItem (Sales item sales report data).<br />
 * <em>The data related to a sales report for a specific sales item [type=n4.metacompany.reports.SalesReportDataForSalesItem].</em>
 */
public class SalesReportDataForSalesItem extends SalesReportData implements SupportsNFON
{
  
	/** 监听属性--salesChannels, (sales revenue per sales channel) */
	protected static final String PROPERTY_SALESCHANNELS = "salesChannels";
  	/** 监听属性--salesDiscount, (sales discount within the given time period) */
	protected static final String PROPERTY_SALESDISCOUNT = "salesDiscount";
  	/** 监听属性--salesRevenue, (sales revenue within the given time period) */
	protected static final String PROPERTY_SALESREVENUE = "salesRevenue";
  	// 属性--salesUnits, (sales units within the given time period)
	protected static final String PROPERTY_SALESUNITS = "salesUnits";
  	/** 监听属性--staffMembers, (sales revenue per staff member) */
	protected static final String PROPERTY_STAFFMEMBERS = "staffMembers";
  	/** 监听属性--variants, (related variants with revenue within the given time period) */
	protected static final String PROPERTY_VARIANTS = "variants";

  
  	/** Version identifier for seriable. */  
  	private static final long serialVersionUID = 20171213135223715L;

	/** 
	 * (sales revenue per sales channel)
	 */
  	@NFON_READ
  	private final ContentDataList<SalesReportRevenueData<SalesChannel>> m_salesChannels;

	/** 
	 * (sales discount within the given time period)
	 */
  	@NFON_READ
  	private Money m_salesDiscount;

	/** 
	 * (sales revenue within the given time period)
	 */
  	@NFON_READ
  	private Money m_salesRevenue;

	/** 
	 * (sales units within the given time period)
	 */
  	@NFON_READ
  	private Quantity<?> m_salesUnits;

	/** 
	 * (sales revenue per staff member)
	 */
  	@NFON_READ
  	private final ContentDataList<SalesReportRevenueData<IndividualContact>> m_staffMembers;

	/** 
	 * (related variants with revenue within the given time period)
	 */
  	@NFON_READ
  	private final ContentDataList<SalesReportTopItemData> m_variants;

  	/** Constructor. */
  	public SalesReportDataForSalesItem()
  	{
  		super();
    
    	// setup defaults for properties
    	_setupPropertyDefaults();

		// initialize owned content
		m_salesChannels = new ContentDataList<SalesReportRevenueData<SalesChannel>>(this);
		// The lists are final and built with this object as owner, so every constructor has to
		// create them, and they are never null once construction ends.
		m_staffMembers = new ContentDataList<SalesReportRevenueData<IndividualContact>>(this);
		m_variants = new ContentDataList<SalesReportTopItemData>(this);
  	}

    /**
     * Constructor.<br />
     * Intializes the object with the specified parameter values. If a parameter value equals <code>null</code> then the property will be set to its default value.
     * @param salesChannels (sales revenue per sales channel), (optional) (default=null)
     */
    public SalesReportDataForSalesItem(DataList<SalesReportRevenueData<SalesChannel>> salesChannels, Money salesDiscount, Money salesRevenue, Quantity<?> salesUnits, DataList<SalesReportRevenueData<IndividualContact>> staffMembers, DataList<SalesReportTopItemData> variants)
    {
  		super();

    	// setup defaults for properties
    	_setupPropertyDefaults();

		// initialize owned content
		m_salesChannels = new ContentDataList<SalesReportRevenueData<SalesChannel>>(this);
		m_staffMembers = new ContentDataList<SalesReportRevenueData<IndividualContact>>(this);
		m_variants = new ContentDataList<SalesReportTopItemData>(this);

		// add all properties values if specified (skip/ignore null)
		if (salesChannels != null)
		{
			// The caller's list object is not kept; its elements are pushed into the list this
			// object owns, so adding to or removing from the caller's list later does not change
			// this one.
			m_salesChannels.pushAll(salesChannels);
		}

		// set property value if specified (skip/ignore null)
		if (salesDiscount != null)
		{
			// The previous value handed to checkProperty is whatever _setupPropertyDefaults left,
			// and that method sets nothing, so it is null here.
			m_salesDiscount = checkProperty(PROPERTY_SALESDISCOUNT, m_salesDiscount, salesDiscount);
		}

		// set property value if specified (skip/ignore null)
		if (salesRevenue != null)
		{
			m_salesRevenue = checkProperty(PROPERTY_SALESREVENUE, m_salesRevenue, salesRevenue);
		}

		// set property value if specified (skip/ignore null)
		if (salesUnits != null)
		{
			m_salesUnits = checkProperty(PROPERTY_SALESUNITS, m_salesUnits, salesUnits);
		}

		// add all properties values if specified (skip/ignore null)
		if (staffMembers != null)
		{
			m_staffMembers.pushAll(staffMembers);
		}

		// add all properties values if specified (skip/ignore null)
		if (variants != null)
		{
			m_variants.pushAll(variants);
		}
    }

    /**
     * Constructor.<br />
     * Intializes the object with the specified parameter values. If a parameter value equals <code>null</code> then the property will be set to its default value.
     */
    public SalesReportDataForSalesItem(Money salesDiscount, Money salesRevenue, Quantity<?> salesUnits)
    {
  		// This form takes only the scalar values; the three lists start empty.
  		super();

    	// setup defaults for properties
    	_setupPropertyDefaults();

		// initialize owned content
		m_salesChannels = new ContentDataList<SalesReportRevenueData<SalesChannel>>(this);
		m_staffMembers = new ContentDataList<SalesReportRevenueData<IndividualContact>>(this);
		m_variants = new ContentDataList<SalesReportTopItemData>(this);

		// set property value if specified (skip/ignore null)
		if (salesDiscount != null)
		{
			m_salesDiscount = checkProperty(PROPERTY_SALESDISCOUNT, m_salesDiscount, salesDiscount);
		}

		// set property value if specified (skip/ignore null)
		if (salesRevenue != null)
		{
			m_salesRevenue = checkProperty(PROPERTY_SALESREVENUE, m_salesRevenue, salesRevenue);
		}

		// set property value if specified (skip/ignore null)
		if (salesUnits != null)
		{
			m_salesUnits = checkProperty(PROPERTY_SALESUNITS, m_salesUnits, salesUnits);
		}
    }

    /** 
     * Protected constructor.<br />
     * Initializes the object with the property values of <var>source</var>; owned content is cloned.
     * @param source the instance of this object type from which all property values are taken
     * @param cloneMode the desired clone mode
     */
    protected SalesReportDataForSalesItem(SalesReportDataForSalesItem source, int cloneMode)
    {
        // Money and quantity references are shared with the source. Each owned list is cloned with
        // the same cloneMode and passed through checkProperty with no previous value.
        super(source, cloneMode);
        
		// initialize owned content
		m_salesChannels = checkProperty(PROPERTY_SALESCHANNELS, null, N4Object.cloneCopy(source.m_salesChannels, cloneMode));
		// initialize value types
		m_salesDiscount = source.m_salesDiscount;
		m_salesRevenue = source.m_salesRevenue;
		m_salesUnits = source.m_salesUnits;
		// initialize owned content
		m_staffMembers = checkProperty(PROPERTY_STAFFMEMBERS, null, N4Object.cloneCopy(source.m_staffMembers, cloneMode));
		// initialize owned content
		m_variants = checkProperty(PROPERTY_VARIANTS, null, N4Object.cloneCopy(source.m_variants, cloneMode));
    }

	/** @see N4Object#_createClone */
	@Override
	protected N4Object _createClone(int cloneMode)
	{
		// Goes through the protected copy constructor, so lists are cloned and money and quantity
		// values are shared.
		return new SalesReportDataForSalesItem(this, cloneMode);
	}

	/**
	 * Full constructor for NFON deserialization.<br />
	 * Initializes the object with the property values specified by <var>attributes</var>.
	 * All properties are removed from the map while processing.
	 * @param attributes a map containing the property values as mapped by their property keys 
	 */
	@SuppressWarnings("unchecked")
	public SalesReportDataForSalesItem(Map<String, Object> attributes)
	{
		// The superclass reads the map before the empty check below, so that check sees whatever
		// the superclass left in it.
		super(attributes);
    
		// an empty map leaves all properties at their default values
   		if (attributes.isEmpty())
   		{
   			// but instead create empty owned content
    		_setupPropertyDefaults();

			// initialize owned content
			m_salesChannels = new ContentDataList<SalesReportRevenueData<SalesChannel>>(this);
			m_staffMembers = new ContentDataList<SalesReportRevenueData<IndividualContact>>(this);
			m_variants = new ContentDataList<SalesReportTopItemData>(this);
  			// Returning here skips every key lookup below, so the three final lists must already
  			// be assigned: Java requires a value on every path out of a constructor. The money and
  			// quantity fields stay null, the same result a non-empty map without these keys gives.
  			return;
		}

		// construct all properties
		Object value = attributes.remove(PROPERTY_SALESCHANNELS);
		// Each known key is removed as it is read, so what remains in the map afterwards was not
		// consumed here. A missing or null list entry gives a new empty list owned by this object,
		// so the list getters never return null. A present entry goes through checkProperty and is
		// then cast to ContentDataList; a result of any other class fails with a
		// ClassCastException.
		m_salesChannels = (value != null) ? (ContentDataList<SalesReportRevenueData<SalesChannel>>)(checkProperty(PROPERTY_SALESCHANNELS, null, (DataList<SalesReportRevenueData<SalesChannel>>)(value))) : new ContentDataList<SalesReportRevenueData<SalesChannel>>(this);
		value = attributes.remove(PROPERTY_SALESDISCOUNT);
		// Money and quantity entries are optional: an absent or null entry leaves the field null,
		// the same shape serializeToNFON produces when it skips null values.
		if (value != null) m_salesDiscount = checkProperty(PROPERTY_SALESDISCOUNT, null, (Money)(value));
		value = attributes.remove(PROPERTY_SALESREVENUE);
		if (value != null) m_salesRevenue = checkProperty(PROPERTY_SALESREVENUE, null, (Money)(value));
		value = attributes.remove(PROPERTY_SALESUNITS);
		if (value != null) m_salesUnits = checkProperty(PROPERTY_SALESUNITS, null, (Quantity<?>)(value));
		value = attributes.remove(PROPERTY_STAFFMEMBERS);
		m_staffMembers = (value != null) ? (ContentDataList<SalesReportRevenueData<IndividualContact>>)(checkProperty(PROPERTY_STAFFMEMBERS, null, (DataList<SalesReportRevenueData<IndividualContact>>)(value))) : new ContentDataList<SalesReportRevenueData<IndividualContact>>(this);
		value = attributes.remove(PROPERTY_VARIANTS);
		m_variants = (value != null) ? (ContentDataList<SalesReportTopItemData>)(checkProperty(PROPERTY_VARIANTS, null, (DataList<SalesReportTopItemData>)(value))) : new ContentDataList<SalesReportTopItemData>(this);
	}


	/**
	 * A strict comparison of this object and the <var>other</var> object.
	 * @return <code>true</code> if and only if the argument is a SalesReportDataForSalesItem object which represents the exact same values as this object. 
	 */
	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other) return true;
		// instanceof also matches subclasses, so a subclass instance is compared on the attributes
		// this class and its superclass know.
		if (other == null || !(other instanceof SalesReportDataForSalesItem)) return false;

		return attributesEquals((SalesReportDataForSalesItem)other, true);
	}

	/**
	 * A loose comparison of this object and the <var>other</var> object.
	 * @return <code>true</code> if and only if the argument is a SalesReportDataForSalesItem object which represents the "equal" values as this object. 
	 */
	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other) return true;
		if (other == null || !(other instanceof SalesReportDataForSalesItem)) return false;

		return attributesEquals((SalesReportDataForSalesItem)other, false);
	}

	/** Compares the attributes of this object with the attributes of the specified object.
	 * @param other the object to whose attributes this object's attributes are compared
	 * @param strict indicates if a strict or loose comparison is being performed
	 * @return <code>true</code> if this object's attributes equal to the specified object's attributes.
	 */
	protected boolean attributesEquals(SalesReportDataForSalesItem other, boolean strict)
	{
		// compare attribute salesChannels
		if (!CompareHelper.strictOrLooseEquals(m_salesChannels, other.m_salesChannels, strict)) return false;
		// compare attribute salesDiscount
		if (!CompareHelper.strictOrLooseEquals(m_salesDiscount, other.m_salesDiscount, strict)) return false;
		// compare attribute salesRevenue
		if (!CompareHelper.strictOrLooseEquals(m_salesRevenue, other.m_salesRevenue, strict)) return false;
		// compare attribute salesUnits
		if (!CompareHelper.strictOrLooseEquals(m_salesUnits, other.m_salesUnits, strict)) return false;
		// compare attribute staffMembers
		if (!CompareHelper.strictOrLooseEquals(m_staffMembers, other.m_staffMembers, strict)) return false;
		// compare attribute variants
		if (!CompareHelper.strictOrLooseEquals(m_variants, other.m_variants, strict)) return false;
		// The six own attributes are compared first; the superclass check runs only when all of
		// them match.
		return super.attributesEquals(other, strict);
	}
    
	/** @see #PROPERTY_SALESCHANNELS */
	public DataList<SalesReportRevenueData<SalesChannel>> getSalesChannels() { return m_salesChannels; }

	/** @see #PROPERTY_SALESDISCOUNT */
	public void setSalesDiscount(Money value)
	{
		// checkImmutable runs before anything is assigned, so if it throws the old value stays in
		// place.
		checkImmutable();
		// Unlike the constructors, which skip null arguments, there is no null check here; a null
		// is handed on as the new value.
		checkAndSetChangedValue(PROPERTY_SALESDISCOUNT, m_salesDiscount, value, (val) -> m_salesDiscount = val);
	}

	/** @see #PROPERTY_SALESDISCOUNT */
	public Money getSalesDiscount() { return m_salesDiscount; }

	/** @see #PROPERTY_SALESREVENUE */
	public void setSalesRevenue(Money value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESREVENUE, m_salesRevenue, value, (val) -> m_salesRevenue = val);
	}

	/** @see #PROPERTY_SALESREVENUE */
	public Money getSalesRevenue() { return m_salesRevenue; }

	/** @see #PROPERTY_SALESUNITS */
	public void setSalesUnits(Quantity<?> value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESUNITS, m_salesUnits, value, (val) -> m_salesUnits = val);
	}

	/** @see #PROPERTY_SALESUNITS */
	public Quantity<?> getSalesUnits() { return m_salesUnits; }

	/** @see #PROPERTY_STAFFMEMBERS */
	public DataList<SalesReportRevenueData<IndividualContact>> getStaffMembers() { return m_staffMembers; }

	/** @see #PROPERTY_VARIANTS */
	public DataList<SalesReportTopItemData> getVariants() { return m_variants; }

	/** @see N4Object#observingChanged */
	@Override
	protected void observingChanged(boolean observe)
	{
		// check and start/stop observing owned transient data
		checkForObserving(observe, PROPERTY_SALESCHANNELS, m_salesChannels);
		// check and start/stop observing owned transient data
		checkForObserving(observe, PROPERTY_STAFFMEMBERS, m_staffMembers);
		// check and start/stop observing owned transient data
		checkForObserving(observe, PROPERTY_VARIANTS, m_variants);
		// Only the owned lists are observed; the money and quantity fields have no observing step.
		// The superclass is told after these three.
		super.observingChanged(observe);
	}

	/** Serializes the property values of this object. */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		// serialize property values
		{
			// The three lists are always written, even when empty, while money and quantity are
			// written only when non-null; the map constructor accepts both shapes. Own properties
			// are written first, then those of the superclass.
			serializer.serializeValue(PROPERTY_SALESCHANNELS, m_salesChannels);
			if (m_salesDiscount != null) serializer.serializeValue(PROPERTY_SALESDISCOUNT, m_salesDiscount);
			if (m_salesRevenue != null) serializer.serializeValue(PROPERTY_SALESREVENUE, m_salesRevenue);
			if (m_salesUnits != null) serializer.serializeValue(PROPERTY_SALESUNITS, m_salesUnits);
			serializer.serializeValue(PROPERTY_STAFFMEMBERS, m_staffMembers);
			serializer.serializeValue(PROPERTY_VARIANTS, m_variants);
		}
		super.serializeToNFON(serializer);
	}

	/**
	 * Requests to serialize this object in NFON format to the argument <var>serializer</var>.
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// @type property
		serializer.serializeValue("@type", "n4.metacompany.reports.SalesReportDataForSalesItem");
		// serialize property values
		serializeToNFON(serializer);
	}

    
  	/**
	 * Helper method called by constructor to initialize all property default values.
  	 */
  	private final void _setupPropertyDefaults()
  	{
  	}
}
