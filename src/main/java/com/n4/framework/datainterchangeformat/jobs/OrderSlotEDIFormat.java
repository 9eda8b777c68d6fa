/*
 * Holds one order slot as a data-interchange record (line items, pickup areas and place, amounts,
 * contact, collector, time range and pickup-bell settings) and moves it between a key/value map
 * and the NFON serializer. The map constructor takes each property out of the map under its
 * PROPERTY_ key. serializeToNFON writes the properties back under the same keys, and
 * attributesEquals compares them one by one before handing over to the superclass. A null field
 * stands for an absent property: the map constructor leaves it null when the key is missing, and
 * serialization skips it. The two list fields are the exception and are never null.
 */
package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.AddressEDIFormat;
import com.n4.framework.datainterchangeformat.common.CategoryEDIFormat;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.common.EntityEDIFormat;
import com.n4.framework.datainterchangeformat.common.IndividualEntityEDIFormat;
import com.n4.framework.datainterchangeformat.common.PlaceEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.util.CompareHelper;

import java.util.Map;

/**
 * Property state is plain mutable fields with setters, except the two lists, which are final and
 * change only through the lists their getters return.
 */
public class OrderSlotEDIFormat extends EDIFormat
	implements com.n4.framework.model.SupportsNFON{
	
	/**
	 * Key strings shared by the map constructor and serializeToNFON, so renaming one changes both
	 * the key read on input and the key written on output.
	 */
	protected final static String PROPERTY_COLLECTOR = "collector";
	
	protected final static String PROPERTY_CONTACT = "contact";
	
	protected final static String PROPERTY_DELIVERYADDRESS = "deliveryAddress";
	
	protected final static String PROPERTY_GROSSAMOUNT = "grossAmount";
	
	protected final static String PROPERTY_LINEITEMS = "lineItems";
	
	protected final static String PROPERTY_NETAMOUNT = "netAmount";
	
	protected final static String PROPERTY_PICKUPAREAS = "pickupAreas";
	
	protected final static String PROPERTY_PICKUPBELLLINK = "pickupBellLink";
	
	protected final static String PROPERTY_PICKUPCODE = "pickupCode";
	
	protected final static String PROPERTY_PICKUPLOCATION = "pickupLocation";

	protected final static String PROPERTY_SALESTYPE = "salesType";
	
	protected final static String PROPERTY_SELECTEDPICKUPAREA = "selectedPickupArea";
	
	protected final static String PROPERTY_STARTASSEMBLYFORPICKEDUPPRODUCTSWHENCUSTOMERISPRESENT = "startAssemblyForPickedUpProductsWhenCustomerIsPresent";
	
	protected final static String PROPERTY_TIMERANGE = "timeRange";
	
	protected final static String PROPERTY_USEPICKUPBELL = "usePickupBell";
	
	private static final long serialVersionUID = 20200603230724015L;
	

	@NFON_READ
	private IndividualEntityEDIFormat m_collector;

	@NFON_READ
	private EntityEDIFormat m_contact;

	@NFON_READ
	private AddressEDIFormat m_deliveryAddress;

	@NFON_READ
	private Money m_grossAmount;

	/**
	 * Assigned once in every constructor path, either to a fresh empty list or to the non-null
	 * list from the map, so code here may use it without a null check.
	 */
	@NFON_READ
	private final DataList<LineItemEDIFormat> m_lineItems;

	@NFON_READ
	private Money m_netAmount;

	/**
	 * Same rule as the line items: final, never null, and written to the output even when empty.
	 */
	@NFON_READ
	private final DataList<CategoryEDIFormat> m_pickupAreas;

	@NFON_READ
	private String m_pickupBellLink;

	@NFON_READ
	private String m_pickupCode;

	@NFON_READ
	private PlaceEDIFormat m_pickupLocation;

	@NFON_READ
	private SalesType m_salesType;

	@NFON_READ
	private CategoryEDIFormat m_selectedPickupArea;

	/**
	 * Boxed Boolean, so it has three states: null means unset and is left out of the output, while
	 * true and false are both written.
	 */
	@NFON_READ
	private Boolean m_startAssemblyForPickedUpProductsWhenCustomerIsPresent;

	@NFON_READ
	private TimeSpan m_timeRange;

	@NFON_READ
	private Boolean m_usePickupBell;

	/**
	 * Starts with both lists empty and every other property of this class null.
	 */
	public OrderSlotEDIFormat(){
		_setupPropertyDefaults();
		m_lineItems = new DataList<LineItemEDIFormat>();
		m_pickupAreas = new DataList<CategoryEDIFormat>();
	}

	/**
	 * Reads properties from the given map and removes each key it takes, so on return the map
	 * holds only keys this constructor did not handle. For example, a map with "pickupCode" to
	 * "A1" and "note" to "x" gives m_pickupCode "A1"; "pickupCode" is gone from the map and "note"
	 * is left in it. A value of the wrong type throws ClassCastException at its cast.
	 */
	public OrderSlotEDIFormat(Map<String, Object> source){
		super(source);
		// The check runs after super(source), so it sees the map as the superclass left it. An
		// empty map gives the same state as the no-argument constructor.
		if(source.isEmpty()) {
			_setupPropertyDefaults();
			m_lineItems = new DataList<LineItemEDIFormat>();
			m_pickupAreas = new DataList<CategoryEDIFormat>();
			return;
		}

		// A missing key and a key mapped to null both leave the field null.
		Object value = source.remove(PROPERTY_COLLECTOR);
		if(value != null){
			m_collector = (IndividualEntityEDIFormat)value;
		}

		value = source.remove(PROPERTY_CONTACT);
		if(value != null){
			m_contact = (EntityEDIFormat)value;
		}

		value = source.remove(PROPERTY_DELIVERYADDRESS);
		if(value != null){
			m_deliveryAddress = (AddressEDIFormat)value;
		}

		value = source.remove(PROPERTY_GROSSAMOUNT);
		if(value != null){
			m_grossAmount = (Money)value;
		}

		// Because of generic erasure this cast accepts any DataList, and an element of another
		// type fails only when it is read. The else branch is needed because the final field must
		// be assigned on every path.
		value = source.remove(PROPERTY_LINEITEMS);
		if(value != null){
			m_lineItems = (DataList<LineItemEDIFormat>)value;
		}
		else{
			m_lineItems = new DataList<LineItemEDIFormat>();
		}

		value = source.remove(PROPERTY_NETAMOUNT);
		if(value != null){
			m_netAmount = (Money)value;
		}

		value = source.remove(PROPERTY_PICKUPAREAS);
		if(value != null){
			m_pickupAreas = (DataList<CategoryEDIFormat>)value;
		}
		else{
			m_pickupAreas = new DataList<CategoryEDIFormat>();
		}

		value = source.remove(PROPERTY_PICKUPBELLLINK);
		if(value != null){
			m_pickupBellLink = (String)value;
		}

		value = source.remove(PROPERTY_PICKUPCODE);
		if(value != null){
			m_pickupCode = (String)value;
		}

		value = source.remove(PROPERTY_PICKUPLOCATION);
		if(value != null){
			m_pickupLocation = (PlaceEDIFormat)value;
		}

		value = source.remove(PROPERTY_SALESTYPE);
		if(value != null){
			m_salesType = (SalesType)value;
		}

		value = source.remove(PROPERTY_SELECTEDPICKUPAREA);
		if(value != null){
			m_selectedPickupArea = (CategoryEDIFormat)value;
		}

		value = source.remove(PROPERTY_STARTASSEMBLYFORPICKEDUPPRODUCTSWHENCUSTOMERISPRESENT);
		if(value != null){
			m_startAssemblyForPickedUpProductsWhenCustomerIsPresent = (Boolean)value;
		}

		value = source.remove(PROPERTY_TIMERANGE);
		if(value != null){
			m_timeRange = (TimeSpan)value;
		}

		value = source.remove(PROPERTY_USEPICKUPBELL);
		if(value != null){
			m_usePickupBell = (Boolean)value;
		}
	}


	/**
	 * Identical references are equal at once; anything that is not an OrderSlotEDIFormat, null
	 * included, is not. Otherwise every property is compared in strict mode.
	 */
	public boolean strictEquals(Object o){
		if(this == o)
			return true;
		if(o == null || !(o instanceof OrderSlotEDIFormat))
			return false;
		OrderSlotEDIFormat obj = (OrderSlotEDIFormat) o;
		return attributesEquals(obj,true);
	}

	/**
	 * Same checks as strictEquals, but passes false as the strict flag to the property comparison.
	 */
	public boolean looseEquals(Object o){
		if(this == o)
			return true;
		if(o == null || !(o instanceof OrderSlotEDIFormat))
			return false;
		OrderSlotEDIFormat obj = (OrderSlotEDIFormat) o;
		return attributesEquals(obj,false);
	}

	/**
	 * Compares this class's properties in declared order and returns false at the first one
	 * CompareHelper reports as different. Only when all fifteen match does the superclass compare
	 * its own properties, using the same mode.
	 */
	protected boolean attributesEquals(OrderSlotEDIFormat obj, boolean strict){
		if( ! CompareHelper.strictOrLooseEquals(this.m_collector, obj.m_collector, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_contact, obj.m_contact, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_deliveryAddress, obj.m_deliveryAddress, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_grossAmount, obj.m_grossAmount, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_lineItems, obj.m_lineItems, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_netAmount, obj.m_netAmount, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_pickupAreas, obj.m_pickupAreas, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_pickupBellLink, obj.m_pickupBellLink, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_pickupCode, obj.m_pickupCode, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_pickupLocation, obj.m_pickupLocation, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_salesType, obj.m_salesType, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_selectedPickupArea, obj.m_selectedPickupArea, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_startAssemblyForPickedUpProductsWhenCustomerIsPresent, obj.m_startAssemblyForPickedUpProductsWhenCustomerIsPresent, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_timeRange, obj.m_timeRange, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_usePickupBell, obj.m_usePickupBell, strict))
			return false;
		return super.attributesEquals(obj, strict);
	}

	public void setCollector(IndividualEntityEDIFormat value){
		m_collector = value;
	}

	public IndividualEntityEDIFormat  getCollector(){
		return m_collector;
	}

	public void setContact(EntityEDIFormat value){
		m_contact = value;
	}

	public EntityEDIFormat  getContact(){
		return m_contact;
	}

	public void setDeliveryAddress(AddressEDIFormat value){
		m_deliveryAddress = value;
	}

	public AddressEDIFormat  getDeliveryAddress(){
		return m_deliveryAddress;
	}

	public void setGrossAmount(Money value){
		m_grossAmount = value;
	}

	public Money  getGrossAmount(){
		return m_grossAmount;
	}

	/**
	 * Returns the list held by this object, not a copy, so elements added or removed through it
	 * change what equality and serialization see.
	 */
	public DataList<LineItemEDIFormat>  getLineItems(){
		return m_lineItems;
	}

	public void setNetAmount(Money value){
		m_netAmount = value;
	}

	public Money  getNetAmount(){
		return m_netAmount;
	}

	/**
	 * A live list, as with getLineItems. There is no setter, so this is the only way to change the
	 * pickup areas.
	 */
	public DataList<CategoryEDIFormat>  getPickupAreas(){
		return m_pickupAreas;
	}

	public void setPickupBellLink(String value){
		m_pickupBellLink = value;
	}

	public String  getPickupBellLink(){
		return m_pickupBellLink;
	}

	public void setPickupCode(String value){
		m_pickupCode = value;
	}

	public String  getPickupCode(){
		return m_pickupCode;
	}

	public void setPickupLocation(PlaceEDIFormat value){
		m_pickupLocation = value;
	}

	public PlaceEDIFormat  getPickupLocation(){
		return m_pickupLocation;
	}

	public void setSalesType(SalesType value){
		m_salesType = value;
	}

	public SalesType  getSalesType(){
		return m_salesType;
	}

	public void setSelectedPickupArea(CategoryEDIFormat value){
		m_selectedPickupArea = value;
	}

	public CategoryEDIFormat  getSelectedPickupArea(){
		return m_selectedPickupArea;
	}

	public void setStartAssemblyForPickedUpProductsWhenCustomerIsPresent(Boolean value){
		m_startAssemblyForPickedUpProductsWhenCustomerIsPresent = value;
	}

	public Boolean  getStartAssemblyForPickedUpProductsWhenCustomerIsPresent(){
		return m_startAssemblyForPickedUpProductsWhenCustomerIsPresent;
	}

	public void setTimeRange(TimeSpan value){
		m_timeRange = value;
	}

	public TimeSpan  getTimeRange(){
		return m_timeRange;
	}

	public void setUsePickupBell(Boolean value){
		m_usePickupBell = value;
	}

	public Boolean  getUsePickupBell(){
		return m_usePickupBell;
	}

	/**
	 * Writes the properties in declared order and skips the null ones, except the two lists, which
	 * are always written. The superclass properties come after all of them. Skipping nulls means
	 * an absent property stays absent after a round trip through the map constructor.
	 */
	protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException {
		if(m_collector!=null)
			serializer.serializeValue(PROPERTY_COLLECTOR, m_collector);
		if(m_contact!=null)
			serializer.serializeValue(PROPERTY_CONTACT, m_contact);
		if(m_deliveryAddress!=null)
			serializer.serializeValue(PROPERTY_DELIVERYADDRESS, m_deliveryAddress);
		if(m_grossAmount!=null)
			serializer.serializeValue(PROPERTY_GROSSAMOUNT, m_grossAmount);
		serializer.serializeValue(PROPERTY_LINEITEMS, m_lineItems);
		if(m_netAmount!=null)
			serializer.serializeValue(PROPERTY_NETAMOUNT, m_netAmount);
		serializer.serializeValue(PROPERTY_PICKUPAREAS, m_pickupAreas);
		if(m_pickupBellLink!=null)
			serializer.serializeValue(PROPERTY_PICKUPBELLLINK, m_pickupBellLink);
		if(m_pickupCode!=null)
			serializer.serializeValue(PROPERTY_PICKUPCODE, m_pickupCode);
		if(m_pickupLocation!=null)
			serializer.serializeValue(PROPERTY_PICKUPLOCATION, m_pickupLocation);
		if(m_salesType!=null)
			serializer.serializeValue(PROPERTY_SALESTYPE, m_salesType);
		if(m_selectedPickupArea!=null)
			serializer.serializeValue(PROPERTY_SELECTEDPICKUPAREA, m_selectedPickupArea);
		if(m_startAssemblyForPickedUpProductsWhenCustomerIsPresent!=null)
			serializer.serializeValue(PROPERTY_STARTASSEMBLYFORPICKEDUPPRODUCTSWHENCUSTOMERISPRESENT, m_startAssemblyForPickedUpProductsWhenCustomerIsPresent);
		if(m_timeRange!=null)
			serializer.serializeValue(PROPERTY_TIMERANGE, m_timeRange);
		if(m_usePickupBell!=null)
			serializer.serializeValue(PROPERTY_USEPICKUPBELL, m_usePickupBell);
		super.serializeToNFON(serializer);
	}

	public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException {
		serializer.serializeValue("@type","n4.datainterchangeformat.jobs.OrderSlotEDIFormat");
		this.serializeToNFON(serializer);
	}

	/**
	 * Has an empty body, so calling it changes no field.
	 */
	private final void _setupPropertyDefaults(){
	}
}
