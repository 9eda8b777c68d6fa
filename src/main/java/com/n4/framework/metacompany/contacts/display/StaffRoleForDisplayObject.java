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
 * Contains staff role properties for display purposes.
**/
public class StaffRoleForDisplayObject extends SimpleDataObject implements SupportsNFON {


	/**
	 * Property names serve as map keys in the map constructor, as names for change tracking and as
	 * NFON field names, so renaming one changes the serialized form.
	 */
	protected static final String PROPERTY_HIREDATE = "hireDate";

	protected static final String PROPERTY_ISACTIVESTAFF = "isActiveStaff";

	protected static final String PROPERTY_MANAGEDBY = "managedBy";

	protected static final String PROPERTY_RELEASEDATE = "releaseDate";

	protected static final String PROPERTY_STAFFID = "staffID";

	private static final long serialVersionUID = 20181025110848486L;

	/**
	 * Holds fallback values for properties that are not supplied. Only isActiveStaff has one, set
	 * to TRUE in the static block below.
	 */
	private static final Map<String,Object> s_platformDefaultValues = new HashMap<>();

	@NFON_READ
  private com.n4.framework.model.common.Date m_hireDate;

	@NFON_READ
  private Boolean m_isActiveStaff;

	@NFON_READ
  private String m_managedBy;

	@NFON_READ
  private com.n4.framework.model.common.Date m_releaseDate;

	@NFON_READ
  private String m_staffID;
	
	// Static block (static initializer)
	static
	{
		// Define platform default values
		s_platformDefaultValues.put(PROPERTY_ISACTIVESTAFF, Boolean.TRUE);
	}
	
	/**
	 * Called by the default constructor and by the map constructor when the map is empty, so both
	 * start with isActiveStaff taken from the platform default.
	 */
	private final void _setupPropertyDefaults() {
		m_isActiveStaff = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVESTAFF); 
  }

	/**
	 * Default constructor, sets up the property defaults.
	 */
	public StaffRoleForDisplayObject() { 
		_setupPropertyDefaults(); 
	}

  /**
   * Non public copy constructor 
   * 
   * @param object - source instance to copy.
   * @param initialCounterValue - passed to the super constructor and to the cloning of nested values.
   */
	protected StaffRoleForDisplayObject(StaffRoleForDisplayObject object, int initialCounterValue) {
		// The base state is copied before the fields of this class.
		super(object, initialCounterValue);
		// Only the two Date fields are deep-copied, with the same counter value. The String and
		// Boolean fields are shared by reference.
		m_hireDate = checkProperty(PROPERTY_HIREDATE, null, N4Object.cloneCopy(object.m_hireDate, initialCounterValue));
		m_isActiveStaff = object.m_isActiveStaff;
		m_managedBy = object.m_managedBy;
		m_releaseDate = checkProperty(PROPERTY_RELEASEDATE, null, N4Object.cloneCopy(object.m_releaseDate, initialCounterValue));
		m_staffID = object.m_staffID;
	}

  @Override
	protected N4Object _createClone(int initialCounterValue) {
		return new StaffRoleForDisplayObject(this, initialCounterValue);
	}

	/**
	 * Create an instance from a map representation
	 */
	public StaffRoleForDisplayObject(Map<String, Object> jsonMap) {
		
		// The super constructor sees the full map, because the keys of this class are removed only
		// afterwards.
		super(jsonMap);
		
		// An empty map gives the same state as the default constructor.
		if (jsonMap.isEmpty()) { 
			// New default instance
			_setupPropertyDefaults(); 
	    return; 
	  }
		
		// Each remove takes the key out of the caller's map. A value of the wrong type fails its
		// cast with a ClassCastException.
		Object hireDate = jsonMap.remove(PROPERTY_HIREDATE);
		if (hireDate != null)
			m_hireDate = checkProperty(PROPERTY_HIREDATE, null, (com.n4.framework.model.common.Date) hireDate);
		// Unlike the other properties, a missing or null isActiveStaff falls back to the platform
		// default instead of staying null.
		Object isActiveStaff = jsonMap.remove(PROPERTY_ISACTIVESTAFF);
		if (isActiveStaff != null)
			m_isActiveStaff = checkProperty(PROPERTY_ISACTIVESTAFF, null, (Boolean) isActiveStaff);
		else {
			m_isActiveStaff = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVESTAFF); 
		}
		Object managedBy = jsonMap.remove(PROPERTY_MANAGEDBY);
		if (managedBy != null)
			m_managedBy = checkProperty(PROPERTY_MANAGEDBY, null, (String) managedBy);
		Object releaseDate = jsonMap.remove(PROPERTY_RELEASEDATE);
		if (releaseDate != null)
			m_releaseDate = checkProperty(PROPERTY_RELEASEDATE, null, (com.n4.framework.model.common.Date) releaseDate);
		Object staffID = jsonMap.remove(PROPERTY_STAFFID);
		if (staffID != null)
			m_staffID = checkProperty(PROPERTY_STAFFID, null, (String) staffID);
	}

  @Override
	public boolean strictEquals(Object other) {
		if (this == other)
			return true;

		// Because the check uses instanceof, an instance of a subclass can compare equal to this
		// one.
		if ((other == null) || !(other instanceof StaffRoleForDisplayObject))
			return false;

		return attributesEquals((StaffRoleForDisplayObject) other, true);
	}


  @Override
	public boolean looseEquals(Object other) {
		if (this == other)
			return true;

		if ((other == null) || !(other instanceof StaffRoleForDisplayObject))
			return false;

		return attributesEquals((StaffRoleForDisplayObject) other, false);
	}

	/**
	 * Compares the fields of this class in order and stops at the first difference. The base
	 * fields are compared last, with the same strict flag.
	 */
	protected boolean attributesEquals(StaffRoleForDisplayObject other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_hireDate, other.m_hireDate, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_isActiveStaff, other.m_isActiveStaff, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_managedBy, other.m_managedBy, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_releaseDate, other.m_releaseDate, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_staffID, other.m_staffID, strict))
			return false;
		return super.attributesEquals(other, strict);
	}

  /**
   * Sets the value of the <i>hireDate</i> property.
   *
   * @param value - A {@link com.n4.framework.model.common.Date} object.
   */
	public void setHireDate(com.n4.framework.model.common.Date value) {
	  // The immutability check runs before the value is stored, whether or not the new value
	  // differs from the current one.
	  checkImmutable();
		checkAndSetChangedValue(PROPERTY_HIREDATE, m_hireDate, value, v -> m_hireDate = v);
	}

  /**
   * Gets the value of the <i>hireDate</i> property.
   *
   * @return A {@link com.n4.framework.model.common.Date} object.
   */
	public com.n4.framework.model.common.Date getHireDate() {
	   return m_hireDate;
	}

  /**
   * Sets the value of the <i>isActiveStaff</i> property.
   *
   * @param value - A Boolean object.
   */
	public void setIsActiveStaff(Boolean value) {
	  checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISACTIVESTAFF, m_isActiveStaff, value, v -> m_isActiveStaff = v);
	}

  /**
   * Gets the value of the <i>isActiveStaff</i> property.
   *
   * @return A Boolean object.
   */
	public Boolean getIsActiveStaff() {
	   return m_isActiveStaff;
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
   * Sets the value of the <i>releaseDate</i> property.
   *
   * @param value - A {@link com.n4.framework.model.common.Date} object.
   */
	public void setReleaseDate(com.n4.framework.model.common.Date value) {
	  checkImmutable();
		checkAndSetChangedValue(PROPERTY_RELEASEDATE, m_releaseDate, value, v -> m_releaseDate = v);
	}

  /**
   * Gets the value of the <i>releaseDate</i> property.
   *
   * @return A {@link com.n4.framework.model.common.Date} object.
   */
	public com.n4.framework.model.common.Date getReleaseDate() {
	   return m_releaseDate;
	}

  /**
   * Sets the value of the <i>staffID</i> property.
   *
   * @param value - A String object.
   */
	public void setStaffID(String value) {
	  checkImmutable();
		checkAndSetChangedValue(PROPERTY_STAFFID, m_staffID, value, v -> m_staffID = v);
	}

  /**
   * Gets the value of the <i>staffID</i> property.
   *
   * @return A String object.
   */
	public String getStaffID() {
	   return m_staffID;
	}

  @Override
  protected void observingChanged(boolean recurse) {
    // Only the two Date fields are registered for observing. The String and Boolean fields are
    // not.
    checkForObserving(recurse, PROPERTY_HIREDATE, m_hireDate);
    checkForObserving(recurse, PROPERTY_RELEASEDATE, m_releaseDate);
    super.observingChanged(recurse);
  }

  @Override
	protected void serializeToNFON(NFONSerializerAPI nfonSerializerAPI) throws IOException  {
		// Null fields are left out of the output. For example, after setIsActiveStaff(null) the
		// key is not written, so reading the map back gives TRUE from the platform default, not
		// null.
		if (m_hireDate != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_HIREDATE, m_hireDate);
		}
		if (m_isActiveStaff != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_ISACTIVESTAFF, m_isActiveStaff);
		}
		if (m_managedBy != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_MANAGEDBY, m_managedBy);
		}
		if (m_releaseDate != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_RELEASEDATE, m_releaseDate);
		}
		if (m_staffID != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_STAFFID, m_staffID);
		}
		super.serializeToNFON(nfonSerializerAPI);
	}

  @Override
	public void toNFON(NFONSerializerAPI nfonSerializerAPI) throws IOException  {
		// The type tag is written before any property.
		nfonSerializerAPI.serializeValue("@type","n4.metacompany.contacts.display.StaffRoleForDisplayObject"); 
    serializeToNFON(nfonSerializerAPI);
  }

}
