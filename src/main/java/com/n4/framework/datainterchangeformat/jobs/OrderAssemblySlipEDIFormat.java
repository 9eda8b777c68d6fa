/*
 * Describes an order's assembly slip as a value object: customer and order details, delivery
 * address and place, timing, sales type, and a list of line-item groups. It is built in code or
 * from a property map and is written through an NFON serializer. The groups field is final and
 * gets a non-null list on every construction path, so getGroups and serialization never see null
 * there. toNFON writes a type tag, then serializeToNFON emits each non-null scalar, the groups,
 * and the superclass's properties. strictEquals and looseEquals both route into attributesEquals,
 * which checks every field before deferring to the superclass.
 */
package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.AddressEDIFormat;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.common.PlaceEDIFormat;
import com.n4.framework.datainterchangeformat.resources.TimeBasedResourceEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class OrderAssemblySlipEDIFormat
	extends EDIFormat
	implements SupportsNFON
{
	/**
	 * These keys are used both when reading the map and when writing NFON, so renaming one changes
	 * the key in both directions.
	 */
	protected static final String PROPERTY_ADDITIONALCUSTOMERINFO = "additionalCustomerInfo";
	
	protected static final String PROPERTY_CUSTOMERNAME = "customerName";
	
	protected static final String PROPERTY_DELIVERYADDRESS = "deliveryAddress";
	
	protected static final String PROPERTY_GROUPS = "groups";
	
	protected static final String PROPERTY_INFO = "info";
	
	protected static final String PROPERTY_ORDERDATE = "orderDate";
	
	protected static final String PROPERTY_ORDERNUMBER = "orderNumber";
	
	protected static final String PROPERTY_PAGERID = "pagerID";
	
	protected static final String PROPERTY_PICKUPCODE = "pickupCode";
	
	protected static final String PROPERTY_PLACE = "place";
	
	protected static final String PROPERTY_RELATEDRESOURCE = "relatedResource";
	
	protected static final String PROPERTY_SALESTYPE = "salesType";
	
	protected static final String PROPERTY_SERVICEAREA = "serviceArea";
	
	protected static final String PROPERTY_TIMERANGE = "timeRange";
	
	private static final long serialVersionUID = 20200110100121348L;
	
	@NFON_READ
	private String m_additionalCustomerInfo;
	
	@NFON_READ
	private String m_customerName;
	
	@NFON_READ
	private AddressEDIFormat m_deliveryAddress;
	
	/**
	 * Final, so this list object is never replaced after construction. With no setter, the groups
	 * can change only through the list itself. The wildcard element type lets a list of any group
	 * subtype be held.
	 */
	@NFON_READ
	private final DataList<? extends BaseAssemblySlipLineItemGroupEDIFormat> m_groups;
	
	@NFON_READ
	private String m_info;
	
	@NFON_READ
	private DateTime m_orderDate;
	
	@NFON_READ
	private String m_orderNumber;
	
	@NFON_READ
	private String m_pagerID;
	
	@NFON_READ
	private String m_pickupCode;
	
	@NFON_READ
	private PlaceEDIFormat m_place;
	
	@NFON_READ
	private TimeBasedResourceEDIFormat m_relatedResource;
	
	@NFON_READ
	private SalesType m_salesType;
	
	@NFON_READ
	private String m_serviceArea;
	
	@NFON_READ
	private TimeSpan m_timeRange;
	 
	/**
	 * The final groups field must be assigned on this path, so it gets an empty list after the
	 * defaults hook runs.
	 */
	public OrderAssemblySlipEDIFormat() {
		super();
		_setupPropertyDefaults();
		m_groups = (new DataList<>());
	}
	
	/**
	 * The caller's list is not stored. A fresh list is created and groups is passed to its
	 * pushAll. The cast to a concrete element type is needed because a wildcard-typed list accepts
	 * no additions. A null argument leaves the slip with an empty list.
	 */
	public OrderAssemblySlipEDIFormat(
		DataList<? extends BaseAssemblySlipLineItemGroupEDIFormat> groups)
	{
		super();
		_setupPropertyDefaults();
		
		m_groups = (new DataList<>());
		
		if (groups != null)
		{
			((DataList<BaseAssemblySlipLineItemGroupEDIFormat>) m_groups).pushAll(
				groups);
		}
	}
	
	/**
	 * Runs super(state) first, then removes each known key from the caller's map, so the map is
	 * changed in place. The empty-map branch must still assign the final groups field before
	 * returning, and all other fields stay null. Each present value is cast directly, so a wrong
	 * type throws ClassCastException.
	 */
	public OrderAssemblySlipEDIFormat(
		Map<String, Object> state)
	{
		super(state);
		if (state.isEmpty())
		{
			_setupPropertyDefaults();
			m_groups = (new DataList<>());
			
			return;
		}
		 
		Object l_additionalCustomerInfo = state.remove(PROPERTY_ADDITIONALCUSTOMERINFO);
		
		if (
			l_additionalCustomerInfo
			!= null)
		{
			m_additionalCustomerInfo = (String) l_additionalCustomerInfo;
		}
		 
		Object l_customerName = state.remove(PROPERTY_CUSTOMERNAME);
		
		if (
			l_customerName
			!= null)
		{
			m_customerName = (String) l_customerName;
		}
		 
		Object l_deliveryAddress = state.remove(PROPERTY_DELIVERYADDRESS);
		
		if (
			l_deliveryAddress
			!= null)
		{
			m_deliveryAddress = (AddressEDIFormat) l_deliveryAddress;
		}
		 
		// Unlike the other keys, groups falls back to an empty list when absent or null, which
		// keeps the field non-null. A present list is kept as the same object, not copied.
		// Example: a map holding only orderNumber "42" yields orderNumber "42" and zero groups.
		Object l_groups = state.remove(PROPERTY_GROUPS);
		
		m_groups =
			(
			l_groups
			!= null
			?
			(DataList<? extends BaseAssemblySlipLineItemGroupEDIFormat>)
				l_groups
			:
			(new DataList<>()));
		 
		Object l_info = state.remove(PROPERTY_INFO);
		
		if (
			l_info
			!= null)
		{
			m_info = (String) l_info;
		}
		 
		Object l_orderDate = state.remove(PROPERTY_ORDERDATE);
		
		if (
			l_orderDate
			!= null)
		{
			m_orderDate = (DateTime) l_orderDate;
		}
		 
		Object l_orderNumber = state.remove(PROPERTY_ORDERNUMBER);
		
		if (
			l_orderNumber
			!= null)
		{
			m_orderNumber = (String) l_orderNumber;
		}
		 
		Object l_pagerID = state.remove(PROPERTY_PAGERID);
		
		if (
			l_pagerID
			!= null)
		{
			m_pagerID = (String) l_pagerID;
		}
		 
		Object l_pickupCode = state.remove(PROPERTY_PICKUPCODE);
		
		if (
			l_pickupCode
			!= null)
		{
			m_pickupCode = (String) l_pickupCode;
		}
		 
		Object l_place = state.remove(PROPERTY_PLACE);
		
		if (
			l_place
			!= null)
		{
			m_place = (PlaceEDIFormat) l_place;
		}
		 
		Object l_relatedResource = state.remove(PROPERTY_RELATEDRESOURCE);
		
		if (
			l_relatedResource
			!= null)
		{
			m_relatedResource = (TimeBasedResourceEDIFormat) l_relatedResource;
		}
		 
		Object l_salesType = state.remove(PROPERTY_SALESTYPE);
		
		if (
			l_salesType
			!= null)
		{
			m_salesType = (SalesType) l_salesType;
		}
		 
		Object l_serviceArea = state.remove(PROPERTY_SERVICEAREA);
		
		if (
			l_serviceArea
			!= null)
		{
			m_serviceArea = (String) l_serviceArea;
		}
		 
		Object l_timeRange = state.remove(PROPERTY_TIMERANGE);
		
		if (
			l_timeRange
			!= null)
		{
			m_timeRange = (TimeSpan) l_timeRange;
		}
	}
	
	/**
	 * The same instance is equal. Otherwise the other object must be an OrderAssemblySlipEDIFormat
	 * and strictly equal on every attribute, with the groups list compared as one value.
	 */
	@Override
	public boolean strictEquals(Object obj)
	{
		if (this == obj)
			return true;
		
		return
			obj != null &&
				obj instanceof OrderAssemblySlipEDIFormat &&
			attributesEquals((OrderAssemblySlipEDIFormat) obj, true);
	}
	
	/**
	 * Mirrors strictEquals with the flag false, so CompareHelper compares each field loosely.
	 */
	@Override
	public boolean looseEquals(Object obj)
	{
		if (this == obj)
			return true;
		
		return
			obj != null &&
				obj instanceof OrderAssemblySlipEDIFormat &&
			attributesEquals((OrderAssemblySlipEDIFormat) obj, false);
	}
	
	/**
	 * Checks the fourteen fields in alphabetical order and returns false at the first difference.
	 * Only when all of them match does the superclass comparison decide the result.
	 */
	protected boolean attributesEquals(OrderAssemblySlipEDIFormat object, boolean strictCheck)
	{
		// check AdditionalCustomerInfo.
		if (
			!CompareHelper.strictOrLooseEquals(
				m_additionalCustomerInfo,
				object.m_additionalCustomerInfo,
				strictCheck))
		{
			return(
				false);
		}
		
		// check CustomerName.
		if (
			!CompareHelper.strictOrLooseEquals(
				m_customerName,
				object.m_customerName,
				strictCheck))
		{
			return(
				false);
		}
		
		// check DeliveryAddress.
		if (
			!CompareHelper.strictOrLooseEquals(
				m_deliveryAddress,
				object.m_deliveryAddress,
				strictCheck))
		{
			return(
				false);
		}
		
		// check Groups.
		if (
			!CompareHelper.strictOrLooseEquals(
				m_groups,
				object.m_groups,
				strictCheck))
		{
			return(
				false);
		}
		
		// check Info.
		if (
			!CompareHelper.strictOrLooseEquals(
				m_info,
				object.m_info,
				strictCheck))
		{
			return(
				false);
		}
		
		// check OrderDate.
		if (
			!CompareHelper.strictOrLooseEquals(
				m_orderDate,
				object.m_orderDate,
				strictCheck))
		{
			return(
				false);
		}
		
		// check OrderNumber.
		if (
			!CompareHelper.strictOrLooseEquals(
				m_orderNumber,
				object.m_orderNumber,
				strictCheck))
		{
			return(
				false);
		}
		
		// check PagerID.
		if (
			!CompareHelper.strictOrLooseEquals(
				m_pagerID,
				object.m_pagerID,
				strictCheck))
		{
			return(
				false);
		}
		
		// check PickupCode.
		if (
			!CompareHelper.strictOrLooseEquals(
				m_pickupCode,
				object.m_pickupCode,
				strictCheck))
		{
			return(
				false);
		}
		
		// check Place.
		if (
			!CompareHelper.strictOrLooseEquals(
				m_place,
				object.m_place,
				strictCheck))
		{
			return(
				false);
		}
		
		// check RelatedResource.
		if (
			!CompareHelper.strictOrLooseEquals(
				m_relatedResource,
				object.m_relatedResource,
				strictCheck))
		{
			return(
				false);
		}
		
		// check SalesType.
		if (
			!CompareHelper.strictOrLooseEquals(
				m_salesType,
				object.m_salesType,
				strictCheck))
		{
			return(
				false);
		}
		
		// check ServiceArea.
		if (
			!CompareHelper.strictOrLooseEquals(
				m_serviceArea,
				object.m_serviceArea,
				strictCheck))
		{
			return(
				false);
		}
		
		// check TimeRange.
		if (
			!CompareHelper.strictOrLooseEquals(
				m_timeRange,
				object.m_timeRange,
				strictCheck))
		{
			return(
				false);
		}
		
		return(
			super.attributesEquals(object, strictCheck));
	}
	
	public void setAdditionalCustomerInfo(String value)
	{
		m_additionalCustomerInfo = value;
	}
	
	public String getAdditionalCustomerInfo()
	{
		return(
			m_additionalCustomerInfo);
	}
	
	public void setCustomerName(String value)
	{
		m_customerName = value;
	}
	
	public String getCustomerName()
	{
		return(
			m_customerName);
	}
	
	public void setDeliveryAddress(AddressEDIFormat value)
	{
		m_deliveryAddress = value;
	}
	
	public AddressEDIFormat getDeliveryAddress()
	{
		return(
			m_deliveryAddress);
	}
	
	/**
	 * Returns the held list itself, not a copy, so the slip and the caller share one list object.
	 */
	public DataList<? extends BaseAssemblySlipLineItemGroupEDIFormat> getGroups()
	{
		return(
			m_groups);
	}
	
	public void setInfo(String value)
	{
		m_info = value;
	}
	
	public String getInfo()
	{
		return(
			m_info);
	}
	
	public void setOrderDate(DateTime value)
	{
		m_orderDate = value;
	}
	
	public DateTime getOrderDate()
	{
		return(
			m_orderDate);
	}
	
	public void setOrderNumber(String value)
	{
		m_orderNumber = value;
	}
	
	public String getOrderNumber()
	{
		return(
			m_orderNumber);
	}
	
	public void setPagerID(String value)
	{
		m_pagerID = value;
	}
	
	public String getPagerID()
	{
		return(
			m_pagerID);
	}
	
	public void setPickupCode(String value)
	{
		m_pickupCode = value;
	}
	
	public String getPickupCode()
	{
		return(
			m_pickupCode);
	}
	
	public void setPlace(PlaceEDIFormat value)
	{
		m_place = value;
	}
	
	public PlaceEDIFormat getPlace()
	{
		return(
			m_place);
	}
	
	public void setRelatedResource(TimeBasedResourceEDIFormat value)
	{
		m_relatedResource = value;
	}
	
	public TimeBasedResourceEDIFormat getRelatedResource()
	{
		return(
			m_relatedResource);
	}
	
	public void setSalesType(SalesType value)
	{
		m_salesType = value;
	}
	
	public SalesType getSalesType()
	{
		return(
			m_salesType);
	}
	
	public void setServiceArea(String value)
	{
		m_serviceArea = value;
	}
	
	public String getServiceArea()
	{
		return(
			m_serviceArea);
	}
	
	public void setTimeRange(TimeSpan value)
	{
		m_timeRange = value;
	}
	
	public TimeSpan getTimeRange()
	{
		return(
			m_timeRange);
	}
	
	/**
	 * Each scalar is read into a local and written only when non-null, so an unset field produces
	 * no key. The superclass's properties are written after all of this class's keys.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer)
		throws IOException
	{
		String l_additionalCustomerInfo = m_additionalCustomerInfo;
		
		if (l_additionalCustomerInfo != null)
		{
			serializer.serializeValue(
				PROPERTY_ADDITIONALCUSTOMERINFO,
				l_additionalCustomerInfo);
		}
		 
		String l_customerName = m_customerName;
		
		if (l_customerName != null)
		{
			serializer.serializeValue(
				PROPERTY_CUSTOMERNAME,
				l_customerName);
		}
		 
		AddressEDIFormat l_deliveryAddress = m_deliveryAddress;
		
		if (l_deliveryAddress != null)
		{
			serializer.serializeValue(
				PROPERTY_DELIVERYADDRESS,
				l_deliveryAddress);
		}
		 
		// No null check is needed because every constructor leaves a list here. An empty slip
		// therefore still carries a groups entry.
		serializer.serializeValue(
			PROPERTY_GROUPS,
			m_groups);
		 
		String l_info = m_info;
		
		if (l_info != null)
		{
			serializer.serializeValue(
				PROPERTY_INFO,
				l_info);
		}
		 
		DateTime l_orderDate = m_orderDate;
		
		if (l_orderDate != null)
		{
			serializer.serializeValue(
				PROPERTY_ORDERDATE,
				l_orderDate);
		}
		 
		String l_orderNumber = m_orderNumber;
		
		if (l_orderNumber != null)
		{
			serializer.serializeValue(
				PROPERTY_ORDERNUMBER,
				l_orderNumber);
		}
		 
		String l_pagerID = m_pagerID;
		
		if (l_pagerID != null)
		{
			serializer.serializeValue(
				PROPERTY_PAGERID,
				l_pagerID);
		}
		 
		String l_pickupCode = m_pickupCode;
		
		if (l_pickupCode != null)
		{
			serializer.serializeValue(
				PROPERTY_PICKUPCODE,
				l_pickupCode);
		}
		 
		PlaceEDIFormat l_place = m_place;
		
		if (l_place != null)
		{
			serializer.serializeValue(
				PROPERTY_PLACE,
				l_place);
		}
		 
		TimeBasedResourceEDIFormat l_relatedResource = m_relatedResource;
		
		if (l_relatedResource != null)
		{
			serializer.serializeValue(
				PROPERTY_RELATEDRESOURCE,
				l_relatedResource);
		}
		 
		SalesType l_salesType = m_salesType;
		
		if (l_salesType != null)
		{
			serializer.serializeValue(
				PROPERTY_SALESTYPE,
				l_salesType);
		}
		 
		String l_serviceArea = m_serviceArea;
		
		if (l_serviceArea != null)
		{
			serializer.serializeValue(
				PROPERTY_SERVICEAREA,
				l_serviceArea);
		}
		 
		TimeSpan l_timeRange = m_timeRange;
		
		if (l_timeRange != null)
		{
			serializer.serializeValue(
				PROPERTY_TIMERANGE,
				l_timeRange);
		}
		
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer)
		throws IOException
	{
		// Serialize type.
		serializer.serializeValue(
			"@type",
			"n4.datainterchangeformat.jobs.OrderAssemblySlipEDIFormat");
		
		serializeToNFON(
			serializer);
	}
	
	/**
	 * Called from the no-argument, groups and empty-map constructors. Its body assigns nothing.
	 */
	private final void _setupPropertyDefaults()
	{}
}
