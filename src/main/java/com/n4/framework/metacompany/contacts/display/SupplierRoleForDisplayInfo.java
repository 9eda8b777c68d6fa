package com.n4.framework.metacompany.contacts.display;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Contains supplier role properties for display purposes.
**/
public class SupplierRoleForDisplayInfo extends SimpleDataObject implements SupportsNFON {


	/**
	 * This class has no platform defaults, so a missing isActiveSupplier stays null. In
	 * SupplierRoleForDisplayObject it falls back to TRUE.
	 */
	protected static final String PROPERTY_ISACTIVESUPPLIER = "isActiveSupplier";

	protected static final String PROPERTY_MANAGEDBY = "managedBy";

	protected static final String PROPERTY_MYCUSTOMERID = "myCustomerID";

	private static final long serialVersionUID = 20170622175523056L;


	@NFON_READ
  private Boolean m_isActiveSupplier;

	@NFON_READ
  private String m_managedBy;

	@NFON_READ
  private String m_myCustomerID;

	
	

	/**
	 * Default constructor
	 */
	public SupplierRoleForDisplayInfo() {  }

  /**
   * Non public copy constructor 
   * 
   * @param object - source instance to copy.
   * @param initialCounterValue - passed to the super constructor.
   */
	protected SupplierRoleForDisplayInfo(SupplierRoleForDisplayInfo object, int initialCounterValue) {
		// Every field is a String or a Boolean, so all are shared by reference and nothing is
		// deep-copied.
		super(object, initialCounterValue);
		m_isActiveSupplier = object.m_isActiveSupplier;
		m_managedBy = object.m_managedBy;
		m_myCustomerID = object.m_myCustomerID;
	}

  @Override
	protected N4Object _createClone(int initialCounterValue) {
		return new SupplierRoleForDisplayInfo(this, initialCounterValue);
	}

	/**
	 * Create an instance from a map representation
	 */
	public SupplierRoleForDisplayInfo(Map<String, Object> jsonMap) {
		
		super(jsonMap);
		
		// An empty map leaves every property null, the same as the default constructor.
		if (jsonMap.isEmpty()) { 
			// New default instance
	    return; 
	  }
		
		// Each remove takes the key out of the caller's map. A value of the wrong type fails its
		// cast with a ClassCastException.
		Object isActiveSupplier = jsonMap.remove(PROPERTY_ISACTIVESUPPLIER);
		if (isActiveSupplier != null)
			m_isActiveSupplier = checkProperty(PROPERTY_ISACTIVESUPPLIER, null, (Boolean) isActiveSupplier);
		Object managedBy = jsonMap.remove(PROPERTY_MANAGEDBY);
		if (managedBy != null)
			m_managedBy = checkProperty(PROPERTY_MANAGEDBY, null, (String) managedBy);
		Object myCustomerID = jsonMap.remove(PROPERTY_MYCUSTOMERID);
		if (myCustomerID != null)
			m_myCustomerID = checkProperty(PROPERTY_MYCUSTOMERID, null, (String) myCustomerID);
	}

  @Override
	public boolean strictEquals(Object other) {
		if (this == other)
			return true;

		// Because the check uses instanceof, an instance of a subclass can compare equal to this
		// one.
		if ((other == null) || !(other instanceof SupplierRoleForDisplayInfo))
			return false;

		return attributesEquals((SupplierRoleForDisplayInfo) other, true);
	}


  @Override
	public boolean looseEquals(Object other) {
		if (this == other)
			return true;

		if ((other == null) || !(other instanceof SupplierRoleForDisplayInfo))
			return false;

		return attributesEquals((SupplierRoleForDisplayInfo) other, false);
	}

	/**
	 * Fields are compared in order and the first difference returns false. The base fields come
	 * last, with the same strict flag.
	 */
	protected boolean attributesEquals(SupplierRoleForDisplayInfo other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_isActiveSupplier, other.m_isActiveSupplier, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_managedBy, other.m_managedBy, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_myCustomerID, other.m_myCustomerID, strict))
			return false;
		return super.attributesEquals(other, strict);
	}

  /**
   * Sets the value of the <i>isActiveSupplier</i> property.
   *
   * @param value - A Boolean object.
   */
	public void setIsActiveSupplier(Boolean value) {
	  checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISACTIVESUPPLIER, m_isActiveSupplier, value, v -> m_isActiveSupplier = v);
	}

  /**
   * Gets the value of the <i>isActiveSupplier</i> property.
   *
   * @return A Boolean object.
   */
	public Boolean getIsActiveSupplier() {
	   return m_isActiveSupplier;
	}

  /**
   * Sets the value of the <i>managedBy</i> property.
   *
   * @param value - A String object.
   */
	public void setManagedBy(String value) {
	  checkImmutable();
		checkAndSetChangedValue(PROPERTY_MANAGEDBY, m_managedBy, value, v -> m_managedBy = v);
	}

  /**
   * Gets the value of the <i>managedBy</i> property.
   *
   * @return A String object.
   */
	public String getManagedBy() {
	   return m_managedBy;
	}

  /**
   * Sets the value of the <i>myCustomerID</i> property.
   *
   * @param value - A String object.
   */
	public void setMyCustomerID(String value) {
	  checkImmutable();
		checkAndSetChangedValue(PROPERTY_MYCUSTOMERID, m_myCustomerID, value, v -> m_myCustomerID = v);
	}

  /**
   * Gets the value of the <i>myCustomerID</i> property.
   *
   * @return A String object.
   */
	public String getMyCustomerID() {
	   return m_myCustomerID;
	}

  @Override
	protected void serializeToNFON(NFONSerializerAPI nfonSerializerAPI) throws IOException  {
		// Null fields are omitted, so a round trip through the map constructor leaves them null.
		if (m_isActiveSupplier != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_ISACTIVESUPPLIER, m_isActiveSupplier);
		}
		if (m_managedBy != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_MANAGEDBY, m_managedBy);
		}
		if (m_myCustomerID != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_MYCUSTOMERID, m_myCustomerID);
		}
		super.serializeToNFON(nfonSerializerAPI);
	}

  @Override
	public void toNFON(NFONSerializerAPI nfonSerializerAPI) throws IOException  {
		// The type tag is written before any property.
		nfonSerializerAPI.serializeValue("@type","n4.metacompany.contacts.display.SupplierRoleForDisplayInfo"); 
    serializeToNFON(nfonSerializerAPI);
  }

}
