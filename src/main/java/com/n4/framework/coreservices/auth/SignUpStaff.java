package com.n4.framework.coreservices.auth;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Gender;
import com.n4.framework.model.common.JobTitle;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Identifiable sign-up data for a staff member, referenced through SignUpStaffDORef. Departments
 * are plain strings here, not SignUpDepartment objects. No property has a platform default.
 */
public class SignUpStaff extends IdentifiableDataObject implements SupportsNFON {

	/**
	 * Constructs a new data object instance.
	 */
	public SignUpStaff() {
		super();
		// _setupPropertyDefaults is empty in this class. The call keeps the same constructor order
		// as the other sign-up types.
		_setupPropertyDefaults();
		// Initialize non-optional read-only properties
		m_departments = new DataList<>();
	}

	/**
	 * Constructs a new data object instance with the given e-mail address and full name.
	 * 
	 * @param emailAddress
	 *            the e-mail address, ignored if <code>null</code>.
	 * @param fullName
	 *            the full name, ignored if <code>null</code>.
	 */
	public SignUpStaff(String emailAddress, String fullName) {
		super();
		_setupPropertyDefaults();
		// Initialize non-optional read-only properties
		m_departments = new DataList<>();
		// Null arguments are skipped, leaving the property null.
		if (emailAddress != null) {
			m_emailAddress = checkProperty(PROPERTY_EMAILADDRESS, m_emailAddress, emailAddress);
		}
		if (fullName != null) {
			m_fullName = checkProperty(PROPERTY_FULLNAME, m_fullName, fullName);
		}
	}

	/**
	 * Clones the specified instance of this data object.
	 * 
	 * @param source
	 *            the instance to clone from.
	 * @param cloneMode
	 *            the mode used for cloning.
	 */
	protected SignUpStaff(SignUpStaff source, final int cloneMode) {
		super(source, cloneMode);
		// Departments and job title go through cloneCopy according to cloneMode. Email address,
		// full name and gender are assigned from the source as they are.
		m_departments = checkProperty(PROPERTY_DEPARTMENTS, null, N4Object.cloneCopy(source.m_departments, cloneMode));
		m_emailAddress = source.m_emailAddress;
		m_fullName = source.m_fullName;
		m_gender = source.m_gender;
		m_jobTitle = checkProperty(PROPERTY_JOBTITLE, null, N4Object.cloneCopy(source.m_jobTitle, cloneMode));
	}

	/**
	 * Creates a clone of this instance using the given clone mode.
	 */
	@Override
	protected N4Object _createClone(final int cloneMode) {
		return new SignUpStaff(this, cloneMode);
	}

	/**
	 * Constructs a new data object instance and initializes its properties with the values provided in the {@link Map}.
	 * The consumed values are removed from the map.
	 * 
	 * @param properties
	 *            a map containing the property values.
	 */
	@SuppressWarnings("unchecked")
	public SignUpStaff(Map<String, Object> properties) {
		super(properties);
		// An empty map gives the same state as the no-argument constructor.
		if (!properties.isEmpty()) {
			Object value;
			// initialize property 'departments'
			if ((value = properties.remove(PROPERTY_DEPARTMENTS)) != null) {
				// The field is final, so both branches must assign it. A missing entry gives an
				// empty list.
				m_departments = checkProperty(PROPERTY_DEPARTMENTS, null, (DataList<String>) value);
			} else {
				m_departments = new DataList<>();
			}
			// initialize property 'emailAddress'
			if ((value = properties.remove(PROPERTY_EMAILADDRESS)) != null) {
				m_emailAddress = checkProperty(PROPERTY_EMAILADDRESS, null, (String) value);
			}
			// initialize property 'fullName'
			if ((value = properties.remove(PROPERTY_FULLNAME)) != null) {
				m_fullName = checkProperty(PROPERTY_FULLNAME, null, (String) value);
			}
			// initialize property 'gender'
			if ((value = properties.remove(PROPERTY_GENDER)) != null) {
				m_gender = checkProperty(PROPERTY_GENDER, null, (Gender) value);
			}
			// initialize property 'jobTitle'
			if ((value = properties.remove(PROPERTY_JOBTITLE)) != null) {
				m_jobTitle = checkProperty(PROPERTY_JOBTITLE, null, (JobTitle) value);
			}
		} else {
			_setupPropertyDefaults();
			m_departments = new DataList<>();
		}
	}

	/**
	 * Strict comparison of all attributes with another object.
	 */
	@Override
	public boolean strictEquals(Object otherObject) {
		// Only the strict comparison is overridden here. Loose comparison comes from the
		// superclass.
		if (this == otherObject) return true;
		if (otherObject != null && otherObject instanceof SignUpStaff) {
			return attributesEquals((SignUpStaff) otherObject, true);
		}
		return false;
	}

	/**
	 * Compares the state of this {@link SignUpStaff} with the state of another instance.
	 *
	 * @param other the other instance
	 * @param strict method parameter for attribute comparison, strict or loose
	 * @return <code>true</code> if all attributes are equal
	 */
	protected boolean attributesEquals(SignUpStaff other, boolean strict) {
		// Stops at the first differing property. Superclass state is compared last.
		if (!CompareHelper.strictOrLooseEquals(m_departments, other.m_departments, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_emailAddress, other.m_emailAddress, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_fullName, other.m_fullName, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_gender, other.m_gender, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_jobTitle, other.m_jobTitle, strict)) return false;
		return super.attributesEquals(other, strict);
	}

	/**
	 * The departments of the staff member.
	 */
	@NFON_READ
	private final DataList<String> m_departments;

	/**
	 * Constant with component name of the property {@value #PROPERTY_DEPARTMENTS}.
	 */
	protected final static String PROPERTY_DEPARTMENTS = "departments";

	/**
	 * @return the value of the {@code departments} property.
	 */
	public DataList<String> getDepartments() {
		// There is no setter for the final list. Changes go through the returned list, which is
		// the field itself.
		return m_departments;
	}

	/**
	 * The e-mail address of the staff member.
	 */
	@NFON_READ
	private String m_emailAddress;

	/**
	 * Constant with component name of the property {@value #PROPERTY_EMAILADDRESS}.
	 */
	protected final static String PROPERTY_EMAILADDRESS = "emailAddress";

	/**
	 * Sets the {@code emailAddress} property.
	 */
	public void setEmailAddress(String newValue) {
		// The immutability check runs before the change is recorded.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_EMAILADDRESS, m_emailAddress, newValue, value -> m_emailAddress = value);
	}

	/**
	 * @return the value of the {@code emailAddress} property.
	 * @see #setEmailAddress(String)
	 */
	public String getEmailAddress() {
		return m_emailAddress;
	}

	/**
	 * The full name of the staff member.
	 */
	@NFON_READ
	private String m_fullName;

	/**
	 * Constant with component name of the property {@value #PROPERTY_FULLNAME}.
	 */
	protected final static String PROPERTY_FULLNAME = "fullName";

	/**
	 * Sets the {@code fullName} property.
	 */
	public void setFullName(String newValue) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FULLNAME, m_fullName, newValue, value -> m_fullName = value);
	}

	/**
	 * @return the value of the {@code fullName} property.
	 * @see #setFullName(String)
	 */
	public String getFullName() {
		return m_fullName;
	}

	/**
	 * The gender of the staff member.
	 */
	@NFON_READ
	private Gender m_gender;

	/**
	 * Constant with component name of the property {@value #PROPERTY_GENDER}.
	 */
	protected final static String PROPERTY_GENDER = "gender";

	/**
	 * Sets the {@code gender} property.
	 */
	public void setGender(Gender newValue) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_GENDER, m_gender, newValue, value -> m_gender = value);
	}

	/**
	 * @return the value of the {@code gender} property.
	 * @see #setGender(Gender)
	 */
	public Gender getGender() {
		return m_gender;
	}

	/**
	 * The job title of the staff member.
	 */
	@NFON_READ
	private JobTitle m_jobTitle;

	/**
	 * Constant with component name of the property {@value #PROPERTY_JOBTITLE}.
	 */
	protected final static String PROPERTY_JOBTITLE = "jobTitle";

	/**
	 * Sets the {@code jobTitle} property.
	 */
	public void setJobTitle(JobTitle newValue) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_JOBTITLE, m_jobTitle, newValue, value -> m_jobTitle = value);
	}

	/**
	 * @return the value of the {@code jobTitle} property.
	 * @see #setJobTitle(JobTitle)
	 */
	public JobTitle getJobTitle() {
		return m_jobTitle;
	}

	/**
	 * Propagates a change of the observing state to the referenced objects.
	 */
	@Override
	protected void observingChanged(boolean observing) {
		// update observing for referenced objects
		checkForObserving(observing, PROPERTY_DEPARTMENTS, m_departments);
		// Only departments and jobTitle get the observing state. The string and Gender properties
		// are not included.
		checkForObserving(observing, PROPERTY_JOBTITLE, m_jobTitle);
		// notify super class about state change
		super.observingChanged(observing);
	}

	/**
	 * Returns a reference to this object.
	 */
	@Override
	public IDORef<? extends PersistableDataObject, SignUpStaff> getDOReference(boolean reduced) {
		// Always asks for a SignUpStaffDORef, so the returned reference can be cast to that class.
		return _getDOReference(SignUpStaffDORef.class, reduced);
	}

	/**
	 * Returns a typed reference to this object.
	 */
	public SignUpStaffDORef getSignUpStaffDOReference(boolean reduced) {
		// The cast holds only if _getDOReference returns an instance of the class passed in.
		// Otherwise it throws ClassCastException.
		return (SignUpStaffDORef) _getDOReference(SignUpStaffDORef.class, reduced);
	}

	/**
	 * Serializes the properties of this object to NFON.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// serialize property value for 'departments'
		api.serializeValue(PROPERTY_DEPARTMENTS, m_departments);
		// serialize property value for 'emailAddress'
		if (m_emailAddress != null) {
			// Null properties are left out of the output. departments is always written, even when
			// empty.
			api.serializeValue(PROPERTY_EMAILADDRESS, m_emailAddress);
		}
		// serialize property value for 'fullName'
		if (m_fullName != null) {
			api.serializeValue(PROPERTY_FULLNAME, m_fullName);
		}
		// serialize property value for 'gender'
		if (m_gender != null) {
			api.serializeValue(PROPERTY_GENDER, m_gender);
		}
		// serialize property value for 'jobTitle'
		if (m_jobTitle != null) {
			api.serializeValue(PROPERTY_JOBTITLE, m_jobTitle);
		}
		// serialize parent properties
		super.serializeToNFON(api);
	}

	/**
	 * Serializes this object to NFON including its type name.
	 */
	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The type marker is written first, then this class's properties, then the parent
		// properties.
		api.serializeValue("@type", "n4.coreservices.auth.SignUpStaff");
		serializeToNFON(api);
	}

	/**
	 * Initializes the properties which have platform defaults.
	 */
	private final void _setupPropertyDefaults() {
	}

	/**
	 * @return the short type name of this data object.
	 */
	@Override
	protected String getTypeShortName() {
		// This lowercase short name is separate from the "@type" value written by toNFON.
		return "signupstaff";
	}

	/**
	 * Constant serialVersionUID for Java serialization.
	 */
	private static final long serialVersionUID = 201805251107217003L;
}
