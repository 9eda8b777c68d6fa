package com.n4.framework.model.common;

import java.util.Map;

/**
 * A name made of four independent optional strings. fullName is never derived from the other parts
 * here.
 */
public class Name extends com.n4.framework.model.SimpleDataObject implements com.n4.framework.model.SupportsNFON {
	protected static final String PROPERTY_FIRSTNAME = "firstName";
	protected static final String PROPERTY_FULLNAME = "fullName";
	protected static final String PROPERTY_LASTNAME = "lastName";
	protected static final String PROPERTY_MIDDLENAME = "middleName";
	private static final long serialVersionUID = 20170622175524270L;

	@com.n4.framework.NFON_READ
	private String m_firstName;
	@com.n4.framework.NFON_READ
	private String m_fullName;
	@com.n4.framework.NFON_READ
	private String m_lastName;
	@com.n4.framework.NFON_READ
	private String m_middleName;

	public Name() {
		super();
	}

	/**
	 * A null full name skips checkProperty and the field stays null. The old value passed is
	 * always null in a fresh instance.
	 */
	public Name(final String fullName) {
		super();
		if (fullName != null) {
			m_fullName = checkProperty(PROPERTY_FULLNAME, m_fullName, fullName);
		}
	}

	/**
	 * Used by _createClone. cloneMode goes only to the superclass, and the strings are shared
	 * because String is immutable.
	 */
	protected Name(final Name otherObj, final int cloneMode) {
		super(otherObj, cloneMode);
		m_firstName = otherObj.m_firstName;
		m_fullName = otherObj.m_fullName;
		m_lastName = otherObj.m_lastName;
		m_middleName = otherObj.m_middleName;
	}

	@Override
	protected com.n4.framework.model.N4Object _createClone(final int cloneMode) {
		return new Name(this, cloneMode);
	}

	@SuppressWarnings("unchecked")
	public Name(final Map<String,Object> values) {
		super(values);
		// The superclass has already consumed the full map. An empty map leaves all four fields
		// null.
		if (values.isEmpty()) {
			return;
		}
		Object nllObject;
		nllObject = values.remove(PROPERTY_FIRSTNAME);
		if (nllObject != null) {
			// The old value is null because the object is new. A non-String value throws
			// ClassCastException.
			m_firstName = checkProperty(PROPERTY_FIRSTNAME, null, (String) nllObject);
		}
		nllObject = values.remove(PROPERTY_FULLNAME);
		if (nllObject != null) {
			m_fullName = checkProperty(PROPERTY_FULLNAME, null, (String) nllObject);
		}
		nllObject = values.remove(PROPERTY_LASTNAME);
		if (nllObject != null) {
			m_lastName = checkProperty(PROPERTY_LASTNAME, null, (String) nllObject);
		}
		nllObject = values.remove(PROPERTY_MIDDLENAME);
		if (nllObject != null) {
			m_middleName = checkProperty(PROPERTY_MIDDLENAME, null, (String) nllObject);
		}
	}

	@Override
	public boolean strictEquals(final Object obj) {
		if (this == obj) {
	        return true;
	    }
		else {
			// instanceof accepts subclasses of Name, not only this exact class.
			if (obj != null && obj instanceof Name) {
				return attributesEquals((Name) obj, true);
			}
			else {
				return false;
			}
		}
	}

	@Override
	public boolean looseEquals(final Object obj) {
		if (this == obj) {
	        return true;
	    }
		else {
			if (obj != null && obj instanceof Name) {
				return attributesEquals((Name) obj, false);
			}
			else {
				return false;
			}
		}
	}

	protected boolean attributesEquals(final Name otherObj, final boolean strictEquals) {
	    // Each part is compared in the given mode, and the superclass attributes last.
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_firstName, otherObj.m_firstName, strictEquals)) {
	    	return false;
	    }
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_fullName, otherObj.m_fullName, strictEquals)) {
	    	return false;
	    }
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_lastName, otherObj.m_lastName, strictEquals)) {
	    	return false;
	    }
	    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_middleName, otherObj.m_middleName, strictEquals)) {
	    	return false;
	    }
		return super.attributesEquals(otherObj, strictEquals);
	}

	/**
	 * Set the value.
	 *
	 * @param firstName The value that will be stored in the internal
	 *               variable "m_firstName".
	 */
	public void setFirstName(final String firstName) {
		// The immutability guard runs before any field change. The assignment itself happens
		// inside checkAndSetChangedValue through the lambda.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FIRSTNAME, m_firstName, firstName, val -> m_firstName = val);
	}

	/**
	 * Get the value.
	 *
	 * @return The value of the internal variable "m_firstName"
	 */
	public String getFirstName() {
		return m_firstName;
	}

	/**
	 * Set the value.
	 *
	 * @param fullName The value that will be stored in the internal
	 *               variable "m_fullName".
	 */
	public void setFullName(final String fullName) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FULLNAME, m_fullName, fullName, val -> m_fullName = val);
	}

	/**
	 * Get the value.
	 *
	 * @return The value of the internal variable "m_fullName"
	 */
	public String getFullName() {
		return m_fullName;
	}


	/**
	 * Set the value.
	 *
	 * @param lastName The value that will be stored in the internal
	 *               variable "m_lastName".
	 */
	public void setLastName(final String lastName) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LASTNAME, m_lastName, lastName, val -> m_lastName = val);
	}

	/**
	 * Get the value.
	 *
	 * @return The value of the internal variable "m_lastName"
	 */
	public String getLastName() {
		return m_lastName;
	}

	/**
	 * Set the value.
	 *
	 * @param middleName The value that will be stored in the internal
	 *               variable "m_middleName".
	 */
	public void setMiddleName(final String middleName) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MIDDLENAME, m_middleName, middleName, val -> m_middleName = val);
	}

	/**
	 * Get the value.
	 *
	 * @return The value of the internal variable "m_middleName"
	 */
	public String getMiddleName() {
		return m_middleName;
	}

	@Override
	protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException {
		// Null parts are left out. Fields of this class are written before the superclass's
		// fields.
		if (m_firstName != null) {
			serializer.serializeValue(PROPERTY_FIRSTNAME, m_firstName);
		}
		if (m_fullName != null) {
			serializer.serializeValue(PROPERTY_FULLNAME, m_fullName);
		}
		if (m_lastName != null) {
			serializer.serializeValue(PROPERTY_LASTNAME, m_lastName);
		}
		if (m_middleName != null) {
			serializer.serializeValue(PROPERTY_MIDDLENAME, m_middleName);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws java.io.IOException {
		// The type tag must come first. serializeToNFON holds the field output that subclasses
		// extend.
		serializer.serializeValue("@type", "n4.model.common.Name");
		serializeToNFON(serializer);
	}
}
