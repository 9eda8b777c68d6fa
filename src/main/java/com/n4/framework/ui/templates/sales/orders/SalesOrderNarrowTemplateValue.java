/*
 * Holds the display fields of one sales-order row: badge text, mode and status, customer name,
 * sales-type icons, line-item count, order date and number, paid and unpaid amounts, and a variant
 * ID. An instance can be built with defaults, from constructor arguments, as a copy of another
 * instance, or from a map of property names, and the map constructor removes each key it reads.
 * Setters assign only when CompareHelper reports that the new value differs. For NFON output,
 * toNFON writes a type tag and then serializeToNFON writes each non-null field followed by the
 * superclass fields.
 */
package com.n4.framework.ui.templates.sales.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SalesOrderNarrowTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	private static final long serialVersionUID = 20190410100426973L;

	/**
	 * These names are the keys read by the map constructor and passed to checkProperty;
	 * serializeToNFON writes the same names as string literals, so renaming a constant alone would
	 * make map keys and NFON names differ.
	 */
	protected final static String PROPERTY_BADGECONTEXTTEXT = "badgeContextText";
	protected final static String PROPERTY_BADGEDISPLAYMODE = "badgeDisplayMode";
	protected final static String PROPERTY_BADGESTATUSLEVEL = "badgeStatusLevel";
	protected final static String PROPERTY_BADGEVALUETEXT = "badgeValueText";
	protected final static String PROPERTY_CUSTOMERNAME = "customerName";
	protected final static String PROPERTY_LISTOFSALESTYPEICONS = "listOfSalesTypeIcons";
	protected final static String PROPERTY_NUMBEROFLINEITEMS = "numberOfLineItems";
	protected final static String PROPERTY_ORDERDATE = "orderDate";
	protected final static String PROPERTY_ORDERNUMBER = "orderNumber";
	protected final static String PROPERTY_PAIDAMOUNT = "paidAmount";
	protected final static String PROPERTY_UNPAIDAMOUNT = "unpaidAmount";
	protected final static String PROPERTY_VARIANTID = "variantID";

	@NFON_READ
	private String m_badgeContextText;

	@NFON_READ
	private RibbonAndBadgeCellDisplayMode m_badgeDisplayMode;

	@NFON_READ
	private StatusLevel m_badgeStatusLevel;

	@NFON_READ
	private String m_badgeValueText;

	@NFON_READ
	private String m_customerName;

	/**
	 * Every constructor except the copy constructor leaves this as a non-null list, but
	 * setListOfSalesTypeIcons can replace it with null.
	 */
	@NFON_READ
	private DataList<String> m_listOfSalesTypeIcons;

	/**
	 * Boxed so that null means "not set"; serializeToNFON skips null fields, so an unset count is
	 * left out of the output rather than written as zero.
	 */
	@NFON_READ
	private Long m_numberOfLineItems;

	@NFON_READ
	private String m_orderDate;

	@NFON_READ
	private String m_orderNumber;

	@NFON_READ
	private Money m_paidAmount;

	@NFON_READ
	private Money m_unpaidAmount;

	@NFON_READ
	private String m_variantID;

	/**
	 * Sets only the four fields that have defaults; all other fields stay null. The copy
	 * constructor does not call this because it overwrites every field from the source.
	 */
	private final void _setupPropertyDefaults()
	{
		m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
		m_badgeStatusLevel = StatusLevel.NONE;
		m_listOfSalesTypeIcons = new DataList<>();
		m_variantID = "Generic";
	}

	public SalesOrderNarrowTemplateValue()
	{
		super();
		_setupPropertyDefaults();
	}

	/**
	 * Each non-null argument goes through checkProperty with the default as the old value, and
	 * null arguments keep the defaults. The icon list is not assigned; its items are pushed into
	 * the fresh default list, so this object does not hold the caller's list.
	 */
	public SalesOrderNarrowTemplateValue( RibbonAndBadgeCellDisplayMode badgeDisplayMode, StatusLevel badgeStatusLevel,
			DataList<String> listOfSalesTypeIcons, Long numberOfLineItems, String orderDate, String orderNumber )
	{
		super();
		_setupPropertyDefaults();
		if ( badgeDisplayMode != null )
			m_badgeDisplayMode = checkProperty( PROPERTY_BADGEDISPLAYMODE, m_badgeDisplayMode, badgeDisplayMode );
		if ( badgeStatusLevel != null )
			m_badgeStatusLevel = checkProperty( PROPERTY_BADGESTATUSLEVEL, m_badgeStatusLevel, badgeStatusLevel );
		if ( listOfSalesTypeIcons != null )
			m_listOfSalesTypeIcons.pushAll( listOfSalesTypeIcons );
		if ( numberOfLineItems != null )
			m_numberOfLineItems = checkProperty( PROPERTY_NUMBEROFLINEITEMS, m_numberOfLineItems, numberOfLineItems );
		if ( orderDate != null )
			m_orderDate = checkProperty( PROPERTY_ORDERDATE, m_orderDate, orderDate );
		if ( orderNumber != null )
			m_orderNumber = checkProperty( PROPERTY_ORDERNUMBER, m_orderNumber, orderNumber );
	}

	/**
	 * Works like the longer constructor for three fields only, so badge mode, status level, icons
	 * and variant keep their defaults.
	 */
	public SalesOrderNarrowTemplateValue( Long numberOfLineItems, String orderDate, String orderNumber )
	{
		super();
		_setupPropertyDefaults();
		if ( numberOfLineItems != null )
			m_numberOfLineItems = checkProperty( PROPERTY_NUMBEROFLINEITEMS, m_numberOfLineItems, numberOfLineItems );
		if ( orderDate != null )
			m_orderDate = checkProperty( PROPERTY_ORDERDATE, m_orderDate, orderDate );
		if ( orderNumber != null )
			m_orderNumber = checkProperty( PROPERTY_ORDERNUMBER, m_orderNumber, orderNumber );
	}

	/**
	 * Copies every field by reference except the icon list, which goes through cloneCopy with the
	 * same copyMode; Money values are therefore shared with the source.
	 */
	protected SalesOrderNarrowTemplateValue( SalesOrderNarrowTemplateValue value, int copyMode )
	{
		super( value, copyMode );
		m_badgeContextText = value.m_badgeContextText;
		m_badgeDisplayMode = value.m_badgeDisplayMode;
		m_badgeStatusLevel = value.m_badgeStatusLevel;
		m_badgeValueText = value.m_badgeValueText;
		m_customerName = value.m_customerName;
		m_listOfSalesTypeIcons = cloneCopy( value.m_listOfSalesTypeIcons, copyMode );
		m_numberOfLineItems = value.m_numberOfLineItems;
		m_orderDate = value.m_orderDate;
		m_orderNumber = value.m_orderNumber;
		m_paidAmount = value.m_paidAmount;
		m_unpaidAmount = value.m_unpaidAmount;
		m_variantID = value.m_variantID;
	}

	public SalesOrderNarrowTemplateValue( Map<String, Object> map )
	{
		super( map );
		// An empty map yields the same state as the no-argument constructor and skips the per-key
		// lookups.
		if ( map.isEmpty() )
		{
			_setupPropertyDefaults();
			return;
		}
		Object val = null;
		// remove both reads and consumes each recognised key, so the caller's map no longer holds
		// them afterwards. Each cast throws ClassCastException if a value has another type.
		if ( ( val = map.remove( PROPERTY_BADGECONTEXTTEXT ) ) != null )
			m_badgeContextText = (String)val;
		// A missing or null value falls back to the same default that _setupPropertyDefaults uses.
		// For example, the map {orderNumber: "1001"} gives mode NORMAL, level NONE, an empty icon
		// list, variant "Generic" and order number "1001", with every other field null.
		if ( ( val = map.remove( PROPERTY_BADGEDISPLAYMODE ) ) != null )
			m_badgeDisplayMode = (RibbonAndBadgeCellDisplayMode)val;
		else
			m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
		if ( ( val = map.remove( PROPERTY_BADGESTATUSLEVEL ) ) != null )
			m_badgeStatusLevel = (StatusLevel)val;
		else
			m_badgeStatusLevel = StatusLevel.NONE;
		if ( ( val = map.remove( PROPERTY_BADGEVALUETEXT ) ) != null )
			m_badgeValueText = (String)val;
		if ( ( val = map.remove( PROPERTY_CUSTOMERNAME ) ) != null )
			m_customerName = (String)val;
		// Unlike the other keys, the list goes through checkProperty with a null old value instead
		// of being assigned straight after the cast; the cast to DataList<String> is unchecked, so
		// element types are not verified here.
		if ( ( val = map.remove( PROPERTY_LISTOFSALESTYPEICONS ) ) != null )
			m_listOfSalesTypeIcons = checkProperty( PROPERTY_LISTOFSALESTYPEICONS, null, (DataList<String>)val );
		else
			m_listOfSalesTypeIcons = new DataList<>();
		if ( ( val = map.remove( PROPERTY_NUMBEROFLINEITEMS ) ) != null )
			m_numberOfLineItems = (Long)val;
		if ( ( val = map.remove( PROPERTY_ORDERDATE ) ) != null )
			m_orderDate = (String)val;
		if ( ( val = map.remove( PROPERTY_ORDERNUMBER ) ) != null )
			m_orderNumber = (String)val;
		if ( ( val = map.remove( PROPERTY_PAIDAMOUNT ) ) != null )
			m_paidAmount = (Money)val;
		if ( ( val = map.remove( PROPERTY_UNPAIDAMOUNT ) ) != null )
			m_unpaidAmount = (Money)val;
		if ( ( val = map.remove( PROPERTY_VARIANTID ) ) != null )
			m_variantID = (String)val;
		else
			m_variantID = "Generic";
	}

	/**
	 * Every setter follows this pattern: the field changes only when strictOrLooseEquals, called
	 * with true, reports that the values differ. No notification or validation happens in the
	 * shown setters, and null is accepted.
	 */
	public void setBadgeContextText( String value )
	{
		if ( !CompareHelper.strictOrLooseEquals( m_badgeContextText, value, true ) )
			m_badgeContextText = value;
	}

	public String getBadgeContextText()
	{
		return m_badgeContextText;
	}

	public void setBadgeDisplayMode( RibbonAndBadgeCellDisplayMode value )
	{
		if ( !CompareHelper.strictOrLooseEquals( m_badgeDisplayMode, value, true ) )
			m_badgeDisplayMode = value;
	}

	public RibbonAndBadgeCellDisplayMode getBadgeDisplayMode()
	{
		return m_badgeDisplayMode;
	}

	public void setBadgeStatusLevel( StatusLevel value )
	{
		if ( !CompareHelper.strictOrLooseEquals( m_badgeStatusLevel, value, true ) )
			m_badgeStatusLevel = value;
	}

	public StatusLevel getBadgeStatusLevel()
	{
		return m_badgeStatusLevel;
	}

	public void setBadgeValueText( String value )
	{
		if ( !CompareHelper.strictOrLooseEquals( m_badgeValueText, value, true ) )
			m_badgeValueText = value;
	}

	public String getBadgeValueText()
	{
		return m_badgeValueText;
	}

	public void setCustomerName( String value )
	{
		if ( !CompareHelper.strictOrLooseEquals( m_customerName, value, true ) )
			m_customerName = value;
	}

	public String getCustomerName()
	{
		return m_customerName;
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show here, unlike
	 * the constructor that pushes items into its own list.
	 */
	public void setListOfSalesTypeIcons( DataList<String> value )
	{
		if ( !CompareHelper.strictOrLooseEquals( m_listOfSalesTypeIcons, value, true ) )
			m_listOfSalesTypeIcons = value;
	}

	public DataList<String> getListOfSalesTypeIcons()
	{
		return m_listOfSalesTypeIcons;
	}

	public void setNumberOfLineItems( Long value )
	{
		if ( !CompareHelper.strictOrLooseEquals( m_numberOfLineItems, value, true ) )
			m_numberOfLineItems = value;
	}

	public Long getNumberOfLineItems()
	{
		return m_numberOfLineItems;
	}

	public void setOrderDate( String value )
	{
		if ( !CompareHelper.strictOrLooseEquals( m_orderDate, value, true ) )
			m_orderDate = value;
	}

	public String getOrderDate()
	{
		return m_orderDate;
	}

	public void setOrderNumber( String value )
	{
		if ( !CompareHelper.strictOrLooseEquals( m_orderNumber, value, true ) )
			m_orderNumber = value;
	}

	public String getOrderNumber()
	{
		return m_orderNumber;
	}

	public void setPaidAmount( Money value )
	{
		if ( !CompareHelper.strictOrLooseEquals( m_paidAmount, value, true ) )
			m_paidAmount = value;
	}

	public Money getPaidAmount()
	{
		return m_paidAmount;
	}

	public void setUnpaidAmount( Money value )
	{
		if ( !CompareHelper.strictOrLooseEquals( m_unpaidAmount, value, true ) )
			m_unpaidAmount = value;
	}

	public Money getUnpaidAmount()
	{
		return m_unpaidAmount;
	}

	public void setVariantID( String value )
	{
		if ( !CompareHelper.strictOrLooseEquals( m_variantID, value, true ) )
			m_variantID = value;
	}

	public String getVariantID()
	{
		return m_variantID;
	}

	/**
	 * Delegates to the copy constructor, so the copyMode decides only how the icon list (and
	 * whatever the superclass copies) is duplicated.
	 */
	@Override
	protected N4Object _createClone( int copyMode )
	{
		return new SalesOrderNarrowTemplateValue(this, copyMode);
	}

	@Override
	protected void serializeToNFON( NFONSerializerAPI api ) throws IOException
	{
		// Fields are written in a fixed order, and null fields are left out entirely, so a reader
		// must treat a missing name as null. This class's fields are written before the superclass
		// fields.
		Object val;
		if ( ( val = m_badgeContextText ) != null )
			api.serializeValue( "badgeContextText", (String)val );
		if ( ( val = m_badgeDisplayMode ) != null )
			api.serializeValue( "badgeDisplayMode", (RibbonAndBadgeCellDisplayMode)val );
		if ( ( val = m_badgeStatusLevel ) != null )
			api.serializeValue( "badgeStatusLevel", (StatusLevel)val );
		if ( ( val = m_badgeValueText ) != null )
			api.serializeValue( "badgeValueText", (String)val );
		if ( ( val = m_customerName ) != null )
			api.serializeValue( "customerName", (String)val );
		if ( ( val = m_listOfSalesTypeIcons ) != null )
			api.serializeValue( "listOfSalesTypeIcons", (DataList<String>)val );
		if ( ( val = m_numberOfLineItems ) != null )
			api.serializeValue( "numberOfLineItems", (Long)val );
		if ( ( val = m_orderDate ) != null )
			api.serializeValue( "orderDate", (String)val );
		if ( ( val = m_orderNumber ) != null )
			api.serializeValue( "orderNumber", (String)val );
		if ( ( val = m_paidAmount ) != null )
			api.serializeValue( "paidAmount", (Money)val );
		if ( ( val = m_unpaidAmount ) != null )
			api.serializeValue( "unpaidAmount", (Money)val );
		if ( ( val = m_variantID ) != null )
			api.serializeValue( "variantID", (String)val );
		super.serializeToNFON( api );
	}

	@Override
	public void toNFON( NFONSerializerAPI api ) throws IOException
	{
		// The type tag is written before any field, so it appears first in the serialized value.
		api.serializeValue( "@type", "n4.ui.templates.sales.orders.SalesOrderNarrowTemplateValue" );
		serializeToNFON( api );
	}

} //SalesOrderNarrowTemplateValue
