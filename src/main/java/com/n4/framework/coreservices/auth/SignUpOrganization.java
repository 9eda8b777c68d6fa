package com.n4.framework.coreservices.auth;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.BusinessVertical;
import com.n4.framework.model.common.LegalEntityType;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sign-up data for an organization: address, business vertical, departments, legal entity type and
 * name. The departments list is final and is assigned in every constructor, so it is never null.
 * Of all properties, only legalEntityType has a platform default (GMBH, registered in the static
 * block).
 */
public class SignUpOrganization extends SimpleDataObject implements SupportsNFON {

	/**
	 * Constructs a new data object instance with the platform defaults applied.
	 */
	public SignUpOrganization() {
		super();
		// Applies the legalEntityType default before the departments list is created. Constructors
		// with arguments can then override it.
		_setupPropertyDefaults();
		// Initialize non-optional read-only properties
		m_departments = new ContentDataList<>(this);
	}

	/**
	 * Constructs a new data object instance with the given address, legal entity type and name.
	 * 
	 * @param address
	 *            an instance of the {@link com.n4.framework.model.common.Address} data object, ignored if <code>null</code>.
	 * @param legalEntityType
	 *            an instance of the {@link com.n4.framework.model.common.LegalEntityType} data object, ignored if <code>null</code>.
	 * @param name
	 *            an instance of the {@link com.n4.framework.model.common.OrganizationName} data object, ignored if <code>null</code>.
	 */
	public SignUpOrganization(Address address, LegalEntityType legalEntityType, OrganizationName name) {
		super();
		_setupPropertyDefaults();
		// Initialize non-optional read-only properties
		m_departments = new ContentDataList<>(this);
		// Null arguments are skipped, so the defaults stay in place. Passing a null
		// legalEntityType keeps GMBH rather than clearing it.
		if (address != null) {
			m_address = checkProperty(PROPERTY_ADDRESS, m_address, address);
		}
		if (legalEntityType != null) {
			// The old value handed to checkProperty is the default just applied, not null.
			m_legalEntityType = checkProperty(PROPERTY_LEGALENTITYTYPE, m_legalEntityType, legalEntityType);
		}
		if (name != null) {
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
	}

	/**
	 * Constructs a new data object instance with the given address and name.
	 * 
	 * @param address
	 *            an instance of the {@link com.n4.framework.model.common.Address} data object, ignored if <code>null</code>.
	 * @param name
	 *            an instance of the {@link com.n4.framework.model.common.OrganizationName} data object, ignored if <code>null</code>.
	 */
	public SignUpOrganization(Address address, OrganizationName name) {
		// There is no legal entity type parameter, so this overload always keeps the platform
		// default.
		super();
		_setupPropertyDefaults();
		// Initialize non-optional read-only properties
		m_departments = new ContentDataList<>(this);
		if (address != null) {
			m_address = checkProperty(PROPERTY_ADDRESS, m_address, address);
		}
		if (name != null) {
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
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
	protected SignUpOrganization(SignUpOrganization source, final int cloneMode) {
		super(source, cloneMode);
		// Address, departments and name are copied through cloneCopy according to cloneMode.
		// Business vertical and legal entity type are assigned from the source without cloneCopy.
		// The defaults are not reapplied, so a null legalEntityType on the source stays null.
		m_address = checkProperty(PROPERTY_ADDRESS, null, N4Object.cloneCopy(source.m_address, cloneMode));
		m_businessVertical = source.m_businessVertical;
		m_departments = checkProperty(PROPERTY_DEPARTMENTS, null, N4Object.cloneCopy(source.m_departments, cloneMode));
		m_legalEntityType = source.m_legalEntityType;
		m_name = checkProperty(PROPERTY_NAME, null, N4Object.cloneCopy(source.m_name, cloneMode));
	}

	/**
	 * Creates a clone of this instance using the given clone mode.
	 */
	@Override
	protected N4Object _createClone(final int cloneMode) {
		return new SignUpOrganization(this, cloneMode);
	}

	/**
	 * Constructs a new data object instance and initializes its properties with the values provided in the {@link Map}.
	 * The consumed values are removed from the map.
	 * 
	 * @param properties
	 *            a map containing the property values.
	 */
	@SuppressWarnings("unchecked")
	public SignUpOrganization(Map<String, Object> properties) {
		super(properties);
		// The emptiness check happens after the super constructor has been handed the map. An
		// empty map takes the same path as the no-argument constructor.
		if (!properties.isEmpty()) {
			Object value;
			// initialize property 'address'
			if ((value = properties.remove(PROPERTY_ADDRESS)) != null) {
				m_address = checkProperty(PROPERTY_ADDRESS, null, (Address) value);
			}
			// initialize property 'businessVertical'
			if ((value = properties.remove(PROPERTY_BUSINESSVERTICAL)) != null) {
				m_businessVertical = checkProperty(PROPERTY_BUSINESSVERTICAL, null, (BusinessVertical) value);
			}
			// initialize property 'departments'
			if ((value = properties.remove(PROPERTY_DEPARTMENTS)) != null) {
				// The result of checkProperty is cast to ContentDataList. Any other DataList
				// implementation fails here with a ClassCastException.
				m_departments = (ContentDataList<SignUpDepartment>) checkProperty(PROPERTY_DEPARTMENTS, null, (DataList<SignUpDepartment>) value);
			} else {
				// The field is final, so each branch must assign it exactly once. A missing entry
				// gives an empty list.
				m_departments = new ContentDataList<>(this);
			}
			// initialize property 'legalEntityType'
			if ((value = properties.remove(PROPERTY_LEGALENTITYTYPE)) != null) {
				m_legalEntityType =  checkProperty(PROPERTY_LEGALENTITYTYPE, null, (LegalEntityType) value);
			} else {
				// Unlike the other properties, a missing legalEntityType falls back to the
				// platform default instead of staying null.
				m_legalEntityType = (LegalEntityType) _getPlatformDefaultAndUpdateState(PROPERTY_LEGALENTITYTYPE);
			}
			// initialize property 'name'
			if ((value = properties.remove(PROPERTY_NAME)) != null) {
				m_name = checkProperty(PROPERTY_NAME, null, (OrganizationName) value);
			}
		} else {
			_setupPropertyDefaults();
			m_departments = new ContentDataList<>(this);
		}
	}

	/**
	 * Strict comparison of all attributes with another object.
	 */
	@Override
	public boolean strictEquals(Object otherObject) {
		// Null and objects of other classes are unequal. A subclass instance passes the instanceof
		// test.
		if (this == otherObject) return true;
		if (otherObject != null && otherObject instanceof SignUpOrganization) {
			return attributesEquals((SignUpOrganization) otherObject, true);
		}
		return false;
	}

	/**
	 * Loose comparison of all attributes with another object.
	 */
	@Override
	public boolean looseEquals(Object otherObject) {
		if (this == otherObject) return true;
		if (otherObject != null && otherObject instanceof SignUpOrganization) {
			return attributesEquals((SignUpOrganization) otherObject, false);
		}
		return false;
	}

	/**
	 * Compares the state of this {@link SignUpOrganization} with the state of another instance.
	 *
	 * @param other the other instance
	 * @param strict method parameter for attribute comparison, strict or loose
	 * @return <code>true</code> if all attributes are equal
	 */
	protected boolean attributesEquals(SignUpOrganization other, boolean strict) {
		// Stops at the first differing property. The superclass state is compared only after every
		// property of this class matches.
		if (!CompareHelper.strictOrLooseEquals(m_address, other.m_address, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_businessVertical, other.m_businessVertical, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_departments, other.m_departments, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_legalEntityType, other.m_legalEntityType, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) return false;
		return super.attributesEquals(other, strict);
	}

	/**
	 * The address of the organization.
	 */
	@NFON_READ
	private Address m_address;

	/**
	 * Constant with component name of the property {@value #PROPERTY_ADDRESS}.
	 */
	protected final static String PROPERTY_ADDRESS = "address";

	/**
	 * Sets the {@code address} property.
	 */
	public void setAddress(Address newValue) {
		// The immutability check runs before the change is recorded. checkAndSetChangedValue
		// writes the field only through the lambda.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ADDRESS, m_address, newValue, value -> m_address = value);
	}

	/**
	 * @return the value of the {@code address} property.
	 * @see #setAddress(Address)
	 */
	public Address getAddress() {
		return m_address;
	}

	/**
	 * The business vertical of the organization.
	 */
	@NFON_READ
	private BusinessVertical m_businessVertical;

	/**
	 * Constant with component name of the property {@value #PROPERTY_BUSINESSVERTICAL}.
	 */
	protected final static String PROPERTY_BUSINESSVERTICAL = "businessVertical";

	/**
	 * Sets the {@code businessVertical} property.
	 */
	public void setBusinessVertical(BusinessVertical newValue) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BUSINESSVERTICAL, m_businessVertical, newValue, value -> m_businessVertical = value);
	}

	/**
	 * @return the value of the {@code businessVertical} property.
	 * @see #setBusinessVertical(BusinessVertical)
	 */
	public BusinessVertical getBusinessVertical() {
		return m_businessVertical;
	}

	/**
	 * The departments of the organization.
	 */
	@NFON_READ
	private final ContentDataList<SignUpDepartment> m_departments;

	/**
	 * Constant with component name of the property {@value #PROPERTY_DEPARTMENTS}.
	 */
	protected final static String PROPERTY_DEPARTMENTS = "departments";

	/**
	 * @return the value of the {@code departments} property.
	 */
	public DataList<SignUpDepartment> getDepartments() {
		// There is no setter because the list is final. Callers change departments through the
		// returned list, which is the field itself.
		return m_departments;
	}

	/**
	 * The legal entity type of the organization.
	 */
	@NFON_READ
	private LegalEntityType m_legalEntityType;

	/**
	 * Constant with component name of the property {@value #PROPERTY_LEGALENTITYTYPE}.
	 */
	protected final static String PROPERTY_LEGALENTITYTYPE = "legalEntityType";

	/**
	 * Sets the {@code legalEntityType} property.
	 */
	public void setLegalEntityType(LegalEntityType newValue) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LEGALENTITYTYPE, m_legalEntityType, newValue, value -> m_legalEntityType = value);
	}

	/**
	 * @return the value of the {@code legalEntityType} property.
	 * @see #setLegalEntityType(LegalEntityType)
	 */
	public LegalEntityType getLegalEntityType() {
		return m_legalEntityType;
	}

	/**
	 * The name of the organization.
	 */
	@NFON_READ
	private OrganizationName m_name;

	/**
	 * Constant with component name of the property {@value #PROPERTY_NAME}.
	 */
	protected final static String PROPERTY_NAME = "name";

	/**
	 * Sets the {@code name} property.
	 */
	public void setName(OrganizationName newValue) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, newValue, value -> m_name = value);
	}

	/**
	 * @return the value of the {@code name} property.
	 * @see #setName(OrganizationName)
	 */
	public OrganizationName getName() {
		return m_name;
	}

	/**
	 * Propagates a change of the observing state to the referenced objects.
	 */
	@Override
	protected void observingChanged(boolean observing) {
		// update observing for referenced objects
		checkForObserving(observing, PROPERTY_ADDRESS, m_address);
		// Only address, departments and name get the observing state. These are the same
		// properties that the clone constructor passes through cloneCopy. businessVertical and
		// legalEntityType are not included.
		checkForObserving(observing, PROPERTY_DEPARTMENTS, m_departments);
		checkForObserving(observing, PROPERTY_NAME, m_name);
		// notify super class about state change
		super.observingChanged(observing);
	}

	/**
	 * Serializes the properties of this object to NFON.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// serialize property value for 'address'
		if (m_address != null) {
			// Null properties are left out of the output. departments is always written, even when
			// the list is empty.
			api.serializeValue(PROPERTY_ADDRESS, m_address);
		}
		// serialize property value for 'businessVertical'
		if (m_businessVertical != null) {
			api.serializeValue(PROPERTY_BUSINESSVERTICAL, m_businessVertical);
		}
		// serialize property value for 'departments'
		api.serializeValue(PROPERTY_DEPARTMENTS, m_departments);
		// serialize property value for 'legalEntityType'
		if (m_legalEntityType != null) {
			api.serializeValue(PROPERTY_LEGALENTITYTYPE, m_legalEntityType);
		}
		// serialize property value for 'name'
		if (m_name != null) {
			api.serializeValue(PROPERTY_NAME, m_name);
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
		api.serializeValue("@type", "n4.coreservices.auth.SignUpOrganization");
		serializeToNFON(api);
	}

	/**
	 * Initializes the properties which have platform defaults.
	 */
	private final void _setupPropertyDefaults() {
		// Called by every constructor except the clone constructor, and by the map constructor
		// only for an empty map.
		m_legalEntityType = (LegalEntityType) _getPlatformDefaultAndUpdateState(PROPERTY_LEGALENTITYTYPE);
	}

	/**
	 * Platform default values of the properties.
	 */
	final static private Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

	static {
		// initialize default for property 'legalEntityType'
		s_platformDefaultValues.put(PROPERTY_LEGALENTITYTYPE, LegalEntityType.GMBH);
	}

	/**
	 * Constant serialVersionUID for Java serialization.
	 */
	private static final long serialVersionUID = 20170622175522393L;
}
