package com.n4.framework.metacompany.reports;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * SalesReportRevenueData (Sales report revenue data).<br />
 * <em>The general data produced when doing reporting already broken down by context [type=n4.metacompany.reports.SalesReportRevenueData].</em>
 * 
 * <h3>Serialization</h3> 
 * <table border="0">
 * <tr><td><code>"context"/context</code></td><td>/</td><td><code>PDORef&lt;CONTEXT&gt;</code></td><td>The context to which a value is referring to.</td></tr>
 * <tr><td><code>"salesRevenue"/salesRevenue</code></td><td>/</td><td><code>Money</code></td><td>SalesRevenue.</td></tr>
 * </table>  
 * 
 */
public class SalesReportRevenueData<CONTEXT extends PersistableDataObject> extends SimpleDataObject implements SupportsNFON
{
  
	/** 监听属性--context, (The context to which a value is referring to.) */
	protected static final String PROPERTY_CONTEXT = "context";
  	/** 监听属性--salesRevenue, (SalesRevenue) */
	protected static final String PROPERTY_SALESREVENUE = "salesRevenue";

  
  	/** Version identifier for seriable. */  
  	private static final long serialVersionUID = 20171213135223716L;

	/** 
	 * (The context to which a value is referring to.)
	 */
  	@NFON_READ
  	private PDORef<CONTEXT> m_context;

	/** 
	 * (SalesRevenue)
	 */
  	@NFON_READ
  	private Money m_salesRevenue;

  	/** Constructor. */
  	public SalesReportRevenueData()
  	{
  		super();
    
    	// setup defaults for properties
		// not initialized - default=null
	}

    /**
     * Constructor.<br />
     * Intializes the object with the specified parameter values. If a parameter value equals <code>null</code> then the property will be set to its default value.
     */
    public SalesReportRevenueData(PDORef<CONTEXT> context, Money salesRevenue)
    {
  		super();

    	// setup defaults for properties
		// not initialized - default=null

		// set property value if specified (skip/ignore null)
		if (context != null)
		{
			// A null argument is skipped and the field stays null.
			m_context = checkProperty(PROPERTY_CONTEXT, m_context, context);
		}

		// set property value if specified (skip/ignore null)
		if (salesRevenue != null)
		{
			m_salesRevenue = checkProperty(PROPERTY_SALESREVENUE, m_salesRevenue, salesRevenue);
		}
    }

    /** 
     * Protected constructor.<br />
     * Initializes the object with the property values of <var>source</var>.
     * @param source the instance of this object type from which all property values are taken
     * @param cloneMode the desired clone mode
     */
    protected SalesReportRevenueData(SalesReportRevenueData<CONTEXT> source, int cloneMode)
    {
        // Both fields are shared with the source by reference; this class owns no content, so
        // cloneMode only matters to the superclass.
        super(source, cloneMode);
        
		// initialize value types
		m_context = source.m_context;
		// initialize value types
		m_salesRevenue = source.m_salesRevenue;
    }

	/** @see N4Object#_createClone */
	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new SalesReportRevenueData<CONTEXT>(this, cloneMode);
	}

	/**
	 * Full constructor for NFON deserialization.<br />
	 * Initializes the object with the property values specified by <var>attributes</var>.
	 * All properties are removed from the map while processing.
	 * @param attributes a map containing the property values as mapped by their property keys 
	 */
	@SuppressWarnings("unchecked")
	public SalesReportRevenueData(Map<String, Object> attributes)
	{
		super(attributes);
    
		// an empty map leaves all properties at their default values
   		if (attributes.isEmpty())
   		{
   			// With an empty map both fields stay null; this class owns no lists, so there is
   			// nothing further to create.
   			return;
		}

		// construct all properties
		Object value = attributes.remove(PROPERTY_CONTEXT);
		// CONTEXT is erased at run time, so the cast checks only that the value is a PDORef; a
		// value of another class fails with a ClassCastException, but a reference of another
		// context type passes.
		if (value != null) m_context = checkProperty(PROPERTY_CONTEXT, null, (PDORef<CONTEXT>)(value));
		value = attributes.remove(PROPERTY_SALESREVENUE);
		if (value != null) m_salesRevenue = checkProperty(PROPERTY_SALESREVENUE, null, (Money)(value));
	}


	/**
	 * A strict comparison of this object and the <var>other</var> object.
	 * @return <code>true</code> if and only if the argument is a SalesReportRevenueData object which represents the exact same values as this object. 
	 */
	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other) return true;
		if (other == null || !(other instanceof SalesReportRevenueData)) return false;

		// The wildcard cast lets objects with different CONTEXT type arguments be compared by
		// their values alone.
		return attributesEquals((SalesReportRevenueData<?>)other, true);
	}

	/**
	 * A loose comparison of this object and the <var>other</var> object.
	 * @return <code>true</code> if and only if the argument is a SalesReportRevenueData object which represents the "equal" values as this object. 
	 */
	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other) return true;
		if (other == null || !(other instanceof SalesReportRevenueData)) return false;

		return attributesEquals((SalesReportRevenueData<?>)other, false);
	}

	/** Compares the attributes of this object with the attributes of the specified object.
	 * @param other the object to whose attributes this object's attributes are compared
	 * @param strict indicates if a strict or loose comparison is being performed
	 * @return <code>true</code> if this object's attributes equal to the specified object's attributes.
	 */
	protected boolean attributesEquals(SalesReportRevenueData<?> other, boolean strict)
	{
		// compare attribute context
		if (!CompareHelper.strictOrLooseEquals(m_context, other.m_context, strict)) return false;
		// compare attribute salesRevenue
		if (!CompareHelper.strictOrLooseEquals(m_salesRevenue, other.m_salesRevenue, strict)) return false;
		return super.attributesEquals(other, strict);
	}
    
	/** @see #PROPERTY_CONTEXT */
	public void setContext(PDORef<CONTEXT> value)
	{
		checkImmutable();
		// There is no null check here, so null is handed on as the new context.
		checkAndSetChangedValue(PROPERTY_CONTEXT, m_context, value, (val) -> m_context = val);
	}

	/** @see #PROPERTY_CONTEXT */
	public PDORef<CONTEXT> getContext() { return m_context; }

	/** @see #PROPERTY_SALESREVENUE */
	public void setSalesRevenue(Money value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESREVENUE, m_salesRevenue, value, (val) -> m_salesRevenue = val);
	}

	/** @see #PROPERTY_SALESREVENUE */
	public Money getSalesRevenue() { return m_salesRevenue; }

	/** Serializes the property values of this object. */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		// serialize property values
		{
			// Null fields are left out of the output, and reading it back leaves them null, so a
			// round trip keeps them unset.
			if (m_context != null) serializer.serializeValue(PROPERTY_CONTEXT, m_context);
			if (m_salesRevenue != null) serializer.serializeValue(PROPERTY_SALESREVENUE, m_salesRevenue);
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
		serializer.serializeValue("@type", "n4.metacompany.reports.SalesReportRevenueData");
		// serialize property values
		serializeToNFON(serializer);
	}

}
