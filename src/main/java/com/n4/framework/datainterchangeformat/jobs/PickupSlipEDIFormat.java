/*
 * Holds pickup-slip data (bar code image and its text, order date and number, pickup code, ID,
 * time, place and area name) on top of the properties of its superclass. It also converts that
 * data to and from a key/value map and the NFON serializer. The map constructor removes each
 * property's key from the map and keeps its value. serializeToNFON writes the non-null properties
 * back under the same keys, followed by the superclass ones, and attributesEquals compares them
 * field by field before deferring to the superclass. Null means absent throughout, and no property
 * here has a default value.
 */
package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.EDIImage;
import com.n4.framework.datainterchangeformat.common.PlaceEDIFormat;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.util.Map;

/**
 * Every property is a nullable mutable field with a getter and a setter; neither the serializer
 * nor the equality checks require any of them.
 */
public class PickupSlipEDIFormat extends com.n4.framework.datainterchangeformat.common.CompanyIdentEDIFormat
	implements com.n4.framework.model.SupportsNFON{
	
	/**
	 * Keys shared by the map constructor and serializeToNFON, so a rename affects input and output
	 * alike.
	 */
	protected final static String PROPERTY_BARCODE = "barCode";
	
	protected final static String PROPERTY_BARCODEASTEXT = "barCodeAsText";
	
	protected final static String PROPERTY_ORDERDATE = "orderDate";
	
	protected final static String PROPERTY_ORDERNUMBER = "orderNumber";
	
	protected final static String PROPERTY_PICKUPCODE = "pickupCode";
	
	protected final static String PROPERTY_PICKUPID = "pickupID";
	
	protected final static String PROPERTY_PICKUPLOCATION = "pickupLocation";
	
	protected final static String PROPERTY_PICKUPLOCATIONAREANAME = "pickupLocationAreaName";
	
	protected final static String PROPERTY_PICKUPTIME = "pickupTime";
	
	private static final long serialVersionUID = 20190611184920553L;
	

	@NFON_READ
	private EDIImage m_barCode;

	@NFON_READ
	private String m_barCodeAsText;

	@NFON_READ
	private DateTime m_orderDate;

	@NFON_READ
	private String m_orderNumber;

	@NFON_READ
	private String m_pickupCode;

	@NFON_READ
	private String m_pickupID;

	@NFON_READ
	private PlaceEDIFormat m_pickupLocation;

	@NFON_READ
	private String m_pickupLocationAreaName;

	@NFON_READ
	private DateTime m_pickupTime;

	/**
	 * Leaves every property of this class null.
	 */
	public PickupSlipEDIFormat(){
	}

	/**
	 * Sets the five given properties. Because of the null checks, a null argument leaves its field
	 * null, the same as not passing it. The bar code text, pickup location, area name and pickup
	 * time stay null until their setters are called.
	 */
	public PickupSlipEDIFormat(EDIImage barCode, DateTime orderDate, String orderNumber, String pickupCode, String pickupID){
		if(barCode != null){
			m_barCode = barCode;
		}
		if(orderDate != null){
			m_orderDate = orderDate;
		}
		if(orderNumber != null){
			m_orderNumber = orderNumber;
		}
		if(pickupCode != null){
			m_pickupCode = pickupCode;
		}
		if(pickupID != null){
			m_pickupID = pickupID;
		}
	}

	/**
	 * Takes each known key out of the map and stores its value, while keys this constructor does
	 * not handle stay in the map. A value of the wrong type throws ClassCastException at its cast.
	 */
	public PickupSlipEDIFormat(Map<String, Object> source){
		super(source);
		// The check runs after super(source), so it sees the map as the superclass left it. If
		// that map is empty, every property here stays null.
		if(source.isEmpty()) {
			return;
		}

		// A missing key and a key mapped to null both leave the field null.
		Object value = source.remove(PROPERTY_BARCODE);
		if(value != null){
			m_barCode = (EDIImage)value;
		}

		value = source.remove(PROPERTY_BARCODEASTEXT);
		if(value != null){
			m_barCodeAsText = (String)value;
		}

		value = source.remove(PROPERTY_ORDERDATE);
		if(value != null){
			m_orderDate = (DateTime)value;
		}

		value = source.remove(PROPERTY_ORDERNUMBER);
		if(value != null){
			m_orderNumber = (String)value;
		}

		value = source.remove(PROPERTY_PICKUPCODE);
		if(value != null){
			m_pickupCode = (String)value;
		}

		value = source.remove(PROPERTY_PICKUPID);
		if(value != null){
			m_pickupID = (String)value;
		}

		value = source.remove(PROPERTY_PICKUPLOCATION);
		if(value != null){
			m_pickupLocation = (PlaceEDIFormat)value;
		}

		value = source.remove(PROPERTY_PICKUPLOCATIONAREANAME);
		if(value != null){
			m_pickupLocationAreaName = (String)value;
		}

		value = source.remove(PROPERTY_PICKUPTIME);
		if(value != null){
			m_pickupTime = (DateTime)value;
		}
	}


	/**
	 * Identical references are equal; null and objects that are not a PickupSlipEDIFormat are not.
	 * Otherwise the properties are compared in strict mode.
	 */
	public boolean strictEquals(Object o){
		if(this == o)
			return true;
		if(o == null || !(o instanceof PickupSlipEDIFormat))
			return false;
		PickupSlipEDIFormat obj = (PickupSlipEDIFormat) o;
		return attributesEquals(obj,true);
	}

	/**
	 * Same checks as strictEquals, but compares the properties in loose mode.
	 */
	public boolean looseEquals(Object o){
		if(this == o)
			return true;
		if(o == null || !(o instanceof PickupSlipEDIFormat))
			return false;
		PickupSlipEDIFormat obj = (PickupSlipEDIFormat) o;
		return attributesEquals(obj,false);
	}

	/**
	 * Returns false at the first property, in declared order, that CompareHelper reports as
	 * different. Only if all nine match does the superclass compare its properties, using the same
	 * mode.
	 */
	protected boolean attributesEquals(PickupSlipEDIFormat obj, boolean strict){
		if( ! CompareHelper.strictOrLooseEquals(this.m_barCode, obj.m_barCode, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_barCodeAsText, obj.m_barCodeAsText, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_orderDate, obj.m_orderDate, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_orderNumber, obj.m_orderNumber, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_pickupCode, obj.m_pickupCode, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_pickupID, obj.m_pickupID, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_pickupLocation, obj.m_pickupLocation, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_pickupLocationAreaName, obj.m_pickupLocationAreaName, strict))
			return false;
		if( ! CompareHelper.strictOrLooseEquals(this.m_pickupTime, obj.m_pickupTime, strict))
			return false;
		return super.attributesEquals(obj, strict);
	}

	public void setBarCode(EDIImage value){
		m_barCode = value;
	}

	public EDIImage  getBarCode(){
		return m_barCode;
	}

	public void setBarCodeAsText(String value){
		m_barCodeAsText = value;
	}

	public String  getBarCodeAsText(){
		return m_barCodeAsText;
	}

	public void setOrderDate(DateTime value){
		m_orderDate = value;
	}

	public DateTime  getOrderDate(){
		return m_orderDate;
	}

	public void setOrderNumber(String value){
		m_orderNumber = value;
	}

	public String  getOrderNumber(){
		return m_orderNumber;
	}

	public void setPickupCode(String value){
		m_pickupCode = value;
	}

	public String  getPickupCode(){
		return m_pickupCode;
	}

	public void setPickupID(String value){
		m_pickupID = value;
	}

	public String  getPickupID(){
		return m_pickupID;
	}

	public void setPickupLocation(PlaceEDIFormat value){
		m_pickupLocation = value;
	}

	public PlaceEDIFormat  getPickupLocation(){
		return m_pickupLocation;
	}

	public void setPickupLocationAreaName(String value){
		m_pickupLocationAreaName = value;
	}

	public String  getPickupLocationAreaName(){
		return m_pickupLocationAreaName;
	}

	public void setPickupTime(DateTime value){
		m_pickupTime = value;
	}

	public DateTime  getPickupTime(){
		return m_pickupTime;
	}

	/**
	 * Skips null properties, so an absent property stays absent after a round trip through the map
	 * constructor. The superclass properties are written after all of these.
	 */
	protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException {
		if(m_barCode!=null)
			serializer.serializeValue(PROPERTY_BARCODE, m_barCode);
		if(m_barCodeAsText!=null)
			serializer.serializeValue(PROPERTY_BARCODEASTEXT, m_barCodeAsText);
		if(m_orderDate!=null)
			serializer.serializeValue(PROPERTY_ORDERDATE, m_orderDate);
		if(m_orderNumber!=null)
			serializer.serializeValue(PROPERTY_ORDERNUMBER, m_orderNumber);
		if(m_pickupCode!=null)
			serializer.serializeValue(PROPERTY_PICKUPCODE, m_pickupCode);
		if(m_pickupID!=null)
			serializer.serializeValue(PROPERTY_PICKUPID, m_pickupID);
		if(m_pickupLocation!=null)
			serializer.serializeValue(PROPERTY_PICKUPLOCATION, m_pickupLocation);
		if(m_pickupLocationAreaName!=null)
			serializer.serializeValue(PROPERTY_PICKUPLOCATIONAREANAME, m_pickupLocationAreaName);
		if(m_pickupTime!=null)
			serializer.serializeValue(PROPERTY_PICKUPTIME, m_pickupTime);
		super.serializeToNFON(serializer);
	}

	public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException {
		serializer.serializeValue("@type","n4.datainterchangeformat.jobs.PickupSlipEDIFormat");
		this.serializeToNFON(serializer);
	}

}
