package com.n4.framework.metacompany.contacts.display;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Contains supplier role properties for display purposes.
**/
public class SupplierRoleForDisplayObject extends SimpleDataObject implements SupportsNFON {


	/**
	 * Only isActiveSupplier has a platform default, TRUE, set in the static block below.
	 */
	protected static final String PROPERTY_ISACTIVESUPPLIER = "isActiveSupplier";

	protected static final String PROPERTY_LASTDUEDATE = "lastDueDate";

	protected static final String PROPERTY_MANAGEDBY = "managedBy";

	protected static final String PROPERTY_MYCREDITLIMIT = "myCreditLimit";

	protected static final String PROPERTY_MYCUSTOMERID = "myCustomerID";

	protected static final String PROPERTY_TOTALDUEAMOUNT = "totalDueAmount";

	private static final long serialVersionUID = 20181025110848490L;

	private static final Map<String,Object> s_platformDefaultValues = new HashMap<>();

	@NFON_READ
  private Boolean m_isActiveSupplier;

	@NFON_READ
  private com.n4.framework.model.common.Date m_lastDueDate;

	@NFON_READ
  private String m_managedBy;

  @NFON_READ
	private com.n4.framework.model.common.Money m_myCreditLimit;

	@NFON_READ
  private String m_myCustomerID;

  @NFON_READ
	private com.n4.framework.model.common.Money m_totalDueAmount;
	
	// Static block (static initializer)
	static
	{
		// Define platform default values
		s_platformDefaultValues.put(PROPERTY_ISACTIVESUPPLIER, Boolean.TRUE);
	}
	
	/**
	 * Called by the default constructor and by the map constructor when the map is empty, so both
	 * start with isActiveSupplier set to the platform default.
	 */
	private final void _setupPropertyDefaults() {
		m_isActiveSupplier = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVESUPPLIER); 
  }

	/**
	 * Default constructor, sets up the property defaults.
	 */
	public SupplierRoleForDisplayObject() { 
		_setupPropertyDefaults(); 
	}

  /**
   * Non public copy constructor 
   * 
   * @param object - source instance to copy.
   * @param initialCounterValue - passed to the super constructor and to the cloning of nested values.
   */
	protected SupplierRoleForDisplayObject(SupplierRoleForDisplayObject object, int initialCounterValue) {
		// The base state is copied before the fields of this class.
		super(object, initialCounterValue);
		m_isActiveSupplier = object.m_isActiveSupplier;
		// Only lastDueDate is deep-copied. The two Money fields and the Strings are shared by
		// reference with the source instance.
		m_lastDueDate = checkProperty(PROPERTY_LASTDUEDATE, null, N4Object.cloneCopy(object.m_lastDueDate, initialCounterValue));
		m_managedBy = object.m_managedBy;
		m_myCreditLimit = object.m_myCreditLimit;
		m_myCustomerID = object.m_myCustomerID;
		m_totalDueAmount = object.m_totalDueAmount;
	}

  @Override
	protected N4Object _createClone(int initialCounterValue) {
		return new SupplierRoleForDisplayObject(this, initialCounterValue);
	}

	/**
	 * Create an instance from a map representation
	 */
	public SupplierRoleForDisplayObject(Map<String, Object> jsonMap) {
		
		// The super constructor sees the full map, because the keys of this class are removed only
		// afterwards.
		super(jsonMap);
		
		// An empty map gives the same state as the default constructor.
		if (jsonMap.isEmpty()) { 
			// New default instance
			_setupPropertyDefaults(); 
	    return; 
	  }
		
		// Unlike the other properties, a missing or null isActiveSupplier falls back to the
		// platform default instead of staying null.
		Object isActiveSupplier = jsonMap.remove(PROPERTY_ISACTIVESUPPLIER);
		if (isActiveSupplier != null)
			m_isActiveSupplier = checkProperty(PROPERTY_ISACTIVESUPPLIER, null, (Boolean) isActiveSupplier);
		else {
			m_isActiveSupplier = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVESUPPLIER); 
		}
		// Each remove takes the key out of the caller's map. A value of the wrong type fails its
		// cast with a ClassCastException.
		Object lastDueDate = jsonMap.remove(PROPERTY_LASTDUEDATE);
		if (lastDueDate != null)
			m_lastDueDate = checkProperty(PROPERTY_LASTDUEDATE, null, (com.n4.framework.model.common.Date) lastDueDate);
		Object managedBy = jsonMap.remove(PROPERTY_MANAGEDBY);
		if (managedBy != null)
			m_managedBy = checkProperty(PROPERTY_MANAGEDBY, null, (String) managedBy);
		Object myCreditLimit = jsonMap.remove(PROPERTY_MYCREDITLIMIT);
		if (myCreditLimit != null)
			m_myCreditLimit = checkProperty(PROPERTY_MYCREDITLIMIT, null, (com.n4.framework.model.common.Money) myCreditLimit);
		Object myCustomerID = jsonMap.remove(PROPERTY_MYCUSTOMERID);
		if (myCustomerID != null)
			m_myCustomerID = checkProperty(PROPERTY_MYCUSTOMERID, null, (String) myCustomerID);
		// lastDueDate and totalDueAmount have getters but no setters, so they are filled only here
		// or by the copy constructor.
		Object totalDueAmount = jsonMap.remove(PROPERTY_TOTALDUEAMOUNT);
		if (totalDueAmount != null)
			m_totalDueAmount = checkProperty(PROPERTY_TOTALDUEAMOUNT, null, (com.n4.framework.model.common.Money) totalDueAmount);
	}

  @Override
	public boolean strictEquals(Object other) {
		if (this == other)
			return true;

		if ((other == null) || !(other instanceof SupplierRoleForDisplayObject))
			return false;

		return attributesEquals((SupplierRoleForDisplayObject) other, true);
	}


  @Override
	public boolean looseEquals(Object other) {
		if (this == other)
			return true;

		if ((other == null) || !(other instanceof SupplierRoleForDisplayObject))
			return false;

		return attributesEquals((SupplierRoleForDisplayObject) other, false);
	}

	/**
	 * Fields are compared in order and the first difference returns false. The base fields come
	 * last, with the same strict flag.
	 */
	protected boolean attributesEquals(SupplierRoleForDisplayObject other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_isActiveSupplier, other.m_isActiveSupplier, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_lastDueDate, other.m_lastDueDate, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_managedBy, other.m_managedBy, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_myCreditLimit, other.m_myCreditLimit, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_myCustomerID, other.m_myCustomerID, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_totalDueAmount, other.m_totalDueAmount, strict))
			return false;
		return super.attributesEquals(other, strict);
	}

  /**
   * Sets the value of the <i>isActiveSupplier</i> property.
   *
   * @param value - A Boolean object.
   */
	public void setIsActiveSupplier(Boolean value) {
	  // The immutability check runs before the value is stored, whether or not the new value
	  // differs from the current one.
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
   * Gets the value of the <i>lastDueDate</i> property.
   *
   * @return A com.n4.framework.model.common.Date object.
   */
	public com.n4.framework.model.common.Date getLastDueDate() {
	   return m_lastDueDate;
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
   * Sets the value of the <i>myCreditLimit</i> property.
   *
   * @param value - A com.n4.framework.model.common.Money object.
   */
	public void setMyCreditLimit(com.n4.framework.model.common.Money value) {
	  checkImmutable();
		checkAndSetChangedValue(PROPERTY_MYCREDITLIMIT, m_myCreditLimit, value, v -> m_myCreditLimit = v);
	}

  /**
   * Gets the value of the <i>myCreditLimit</i> property.
   *
   * @return A com.n4.framework.model.common.Money object.
   */
	public com.n4.framework.model.common.Money getMyCreditLimit() {
	   return m_myCreditLimit;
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

  /**
   * Gets the value of the <i>totalDueAmount</i> property.
   *
   * @return A com.n4.framework.model.common.Money object.
   */
	public com.n4.framework.model.common.Money getTotalDueAmount() {
	   return m_totalDueAmount;
	}

  @Override
  protected void observingChanged(boolean recurse) {
    // Only lastDueDate is registered for observing. The Money, String and Boolean fields are not.
    checkForObserving(recurse, PROPERTY_LASTDUEDATE, m_lastDueDate);
    super.observingChanged(recurse);
  }

  @Override
	protected void serializeToNFON(NFONSerializerAPI nfonSerializerAPI) throws IOException  {
		// Null fields are left out of the output. For example, after setIsActiveSupplier(null) the
		// key is not written, so reading the map back gives TRUE from the platform default, not
		// null.
		if (m_isActiveSupplier != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_ISACTIVESUPPLIER, m_isActiveSupplier);
		}
		if (m_lastDueDate != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_LASTDUEDATE, m_lastDueDate);
		}
		if (m_managedBy != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_MANAGEDBY, m_managedBy);
		}
		if (m_myCreditLimit != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_MYCREDITLIMIT, m_myCreditLimit);
		}
		if (m_myCustomerID != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_MYCUSTOMERID, m_myCustomerID);
		}
		if (m_totalDueAmount != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_TOTALDUEAMOUNT, m_totalDueAmount);
		}
		super.serializeToNFON(nfonSerializerAPI);
	}

  @Override
	public void toNFON(NFONSerializerAPI nfonSerializerAPI) throws IOException  {
		// The type tag is written before any property.
		nfonSerializerAPI.serializeValue("@type","n4.metacompany.contacts.display.SupplierRoleForDisplayObject"); 
    serializeToNFON(nfonSerializerAPI);
  }

}
