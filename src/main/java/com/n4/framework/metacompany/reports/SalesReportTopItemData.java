package com.n4.framework.metacompany.reports;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * SalesReportTopItemData (Sales report top item data).<br />
 * <em>The data related to top sales items [type=n4.metacompany.reports.SalesReportTopItemData].</em>
 * 
 * <h3>Serialization</h3> 
 * <table border="0">
 * <tr><td><code>"item"/item</code></td><td>/</td><td><code>PDORef</code></td><td>Sales item (top variant).</td></tr>
 * <tr><td><code>"salesDiscount"/salesDiscount</code></td><td>/</td><td><code>Money</code></td><td>Sales discount (for time period).</td></tr>
 * <tr><td><code>"salesRevenue"/salesRevenue</code></td><td>/</td><td><code>Money</code></td><td>Sales revenue (for time period).</td></tr>
 * <tr><td><code>"salesUnits"/salesUnits</code></td><td>/</td><td><code>Quantity</code></td><td>Sales units (for time period).</td></tr>
 * </table>  
 * 
 */
public class SalesReportTopItemData extends SimpleDataObject implements SupportsNFON
{
  
	/** 监听属性--item, (Sales item (top variant).) */
	protected static final String PROPERTY_ITEM = "item";
  	/** 监听属性--salesDiscount, (Sales discount (for time period).) */
	protected static final String PROPERTY_SALESDISCOUNT = "salesDiscount";
  	/** 监听属性--salesRevenue, (Sales revenue (for time period).) */
	protected static final String PROPERTY_SALESREVENUE = "salesRevenue";
  	/** 监听属性--salesUnits, (Sales units (for time period).) */
	protected static final String PROPERTY_SALESUNITS = "salesUnits";

  
  	/** Version identifier for seriable. */  
  	private static final long serialVersionUID = 20171213135223718L;

	/** 
	 * (Sales item (top variant).)
	 */
  	@NFON_READ
  	private PDORef<?> m_item;

	/** 
	 * (Sales discount (for time period).)
	 */
  	@NFON_READ
  	private Money m_salesDiscount;

	/** 
	 * (Sales revenue (for time period).)
	 */
  	@NFON_READ
  	private Money m_salesRevenue;

	/** 
	 * (Sales units (for time period).)
	 */
  	@NFON_READ
  	private Quantity<?> m_salesUnits;

  	/** Constructor. */
  	public SalesReportTopItemData()
  	{
  		super();
    
    	// setup defaults for properties
		// not initialized - default=null
	}

    /**
     * Constructor.<br />
     * Intializes the object with the specified parameter values. If a parameter value equals <code>null</code> then the property will be set to its default value.
     */
    public SalesReportTopItemData(PDORef<?> item, Money salesDiscount, Money salesRevenue, Quantity<?> salesUnits)
    {
  		super();

    	// setup defaults for properties
		// not initialized - default=null

		// set property value if specified (skip/ignore null)
		if (item != null)
		{
			// Each null argument is skipped, so its field keeps the null it starts with, and
			// checkProperty sees null as the previous value.
			m_item = checkProperty(PROPERTY_ITEM, m_item, item);
		}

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
     * Initializes the object with the property values of <var>source</var>.
     * @param source the instance of this object type from which all property values are taken
     * @param cloneMode the desired clone mode
     */
    protected SalesReportTopItemData(SalesReportTopItemData source, int cloneMode)
    {
        // All four fields are shared with the source by reference; this class owns no content, so
        // cloneMode only matters to the superclass.
        super(source, cloneMode);
        
		// initialize value types
		m_item = source.m_item;
		// initialize value types
		m_salesDiscount = source.m_salesDiscount;
		// initialize value types
		m_salesRevenue = source.m_salesRevenue;
		// initialize value types
		m_salesUnits = source.m_salesUnits;
    }

	/** @see N4Object#_createClone */
	@Override
	protected N4Object _createClone(int cloneMode)
	{
		// Goes through the protected copy constructor, so the clone shares the four field values.
		return new SalesReportTopItemData(this, cloneMode);
	}

	/**
	 * Full constructor for NFON deserialization.<br />
	 * Initializes the object with the property values specified by <var>attributes</var>.
	 * All properties are removed from the map while processing.
	 * @param attributes a map containing the property values as mapped by their property keys 
	 */
	public SalesReportTopItemData(Map<String, Object> attributes)
	{
		super(attributes);
    
		// an empty map leaves all properties at their default values
   		if (attributes.isEmpty())
   		{
   			// With an empty map all four fields stay null; this class owns no lists, so returning
   			// is enough.
   			return;
		}

		// construct all properties
		Object value = attributes.remove(PROPERTY_ITEM);
		// The casts in this constructor target PDORef<?>, Money and Quantity<?>, which the run
		// time checks in full, so no unchecked warning is suppressed here; a value of another
		// class fails with a ClassCastException.
		if (value != null) m_item = checkProperty(PROPERTY_ITEM, null, (PDORef<?>)(value));
		value = attributes.remove(PROPERTY_SALESDISCOUNT);
		if (value != null) m_salesDiscount = checkProperty(PROPERTY_SALESDISCOUNT, null, (Money)(value));
		value = attributes.remove(PROPERTY_SALESREVENUE);
		if (value != null) m_salesRevenue = checkProperty(PROPERTY_SALESREVENUE, null, (Money)(value));
		value = attributes.remove(PROPERTY_SALESUNITS);
		// An absent or null entry leaves the field null, matching serializeToNFON, which writes
		// each value only when it is set.
		if (value != null) m_salesUnits = checkProperty(PROPERTY_SALESUNITS, null, (Quantity<?>)(value));
	}


	/**
	 * A strict comparison of this object and the <var>other</var> object.
	 * @return <code>true</code> if and only if the argument is a SalesReportTopItemData object which represents the exact same values as this object. 
	 */
	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other) return true;
		if (other == null || !(other instanceof SalesReportTopItemData)) return false;

		// instanceof also matches subclasses, so a subclass instance is compared on the four
		// attributes here plus those of the superclass.
		return attributesEquals((SalesReportTopItemData)other, true);
	}

	/**
	 * A loose comparison of this object and the <var>other</var> object.
	 * @return <code>true</code> if and only if the argument is a SalesReportTopItemData object which represents the "equal" values as this object. 
	 */
	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other) return true;
		if (other == null || !(other instanceof SalesReportTopItemData)) return false;

		return attributesEquals((SalesReportTopItemData)other, false);
	}

	/** Compares the attributes of this object with the attributes of the specified object.
	 * @param other the object to whose attributes this object's attributes are compared
	 * @param strict indicates if a strict or loose comparison is being performed
	 * @return <code>true</code> if this object's attributes equal to the specified object's attributes.
	 */
	protected boolean attributesEquals(SalesReportTopItemData other, boolean strict)
	{
		// compare attribute item
		if (!CompareHelper.strictOrLooseEquals(m_item, other.m_item, strict)) return false;
		// compare attribute salesDiscount
		if (!CompareHelper.strictOrLooseEquals(m_salesDiscount, other.m_salesDiscount, strict)) return false;
		// compare attribute salesRevenue
		if (!CompareHelper.strictOrLooseEquals(m_salesRevenue, other.m_salesRevenue, strict)) return false;
		// compare attribute salesUnits
		if (!CompareHelper.strictOrLooseEquals(m_salesUnits, other.m_salesUnits, strict)) return false;
		// The superclass check runs only after item, discount, revenue and units all match.
		return super.attributesEquals(other, strict);
	}
    
	/** @see #PROPERTY_ITEM */
	public void setItem(PDORef<?> value)
	{
		checkImmutable();
		// checkImmutable runs first, so if it throws the old item stays in place; null is handed
		// on with no check.
		checkAndSetChangedValue(PROPERTY_ITEM, m_item, value, (val) -> m_item = val);
	}

	/** @see #PROPERTY_ITEM */
	public PDORef<?> getItem() { return m_item; }

	/** @see #PROPERTY_SALESDISCOUNT */
	public void setSalesDiscount(Money value)
	{
		checkImmutable();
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

	/** Serializes the property values of this object. */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		// serialize property values
		{
			// Any subset of the four values may be missing from the output; the map constructor
			// reads each one independently.
			if (m_item != null) serializer.serializeValue(PROPERTY_ITEM, m_item);
			if (m_salesDiscount != null) serializer.serializeValue(PROPERTY_SALESDISCOUNT, m_salesDiscount);
			if (m_salesRevenue != null) serializer.serializeValue(PROPERTY_SALESREVENUE, m_salesRevenue);
			if (m_salesUnits != null) serializer.serializeValue(PROPERTY_SALESUNITS, m_salesUnits);
		}
		// Own values are written before those of the superclass.
		super.serializeToNFON(serializer);
	}

	/**
	 * Requests to serialize this object in NFON format to the argument <var>serializer</var>.
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// @type property
		serializer.serializeValue("@type", "n4.metacompany.reports.SalesReportTopItemData");
		// serialize property values
		serializeToNFON(serializer);
	}

}
