/*
 * StaffRole holds about twenty properties describing one person's staff role as a framework data
 * object, and supports creating, copying, comparing, observing and serializing it. The no-argument
 * and map constructors apply the platform default for isActiveStaff and make sure the
 * service-location list exists. The copy constructor passes the five value-typed properties
 * through cloneCopy and shares every other field with the source. Setters call checkImmutable and
 * then checkAndSetChangedValue, giving it the property name, the old value, the new value and a
 * lambda that stores the result. Equality and NFON output both handle this class's fields first
 * and then delegate to the superclass.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.CreditorAccount;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.organizationfiles.UserAccessLevel;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.organization.devices.CashDrawerService;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Entity object used to model persons in a company acting in some role.
 */
public class StaffRole extends SimpleDataObject implements SupportsNFON
{
	/**
	 * These names serve as map keys in the map constructor, as the property names given to
	 * checkProperty, checkAndSetChangedValue and checkForObserving, and as NFON field names, so
	 * changing a value changes all of these at once.
	 */
	protected static final String	PROPERTY_ACCESSLEVEL					= "accessLevel";
	protected static final String	PROPERTY_ADDITIONALSERVICELOCATIONS		= "additionalServiceLocations";
	protected static final String	PROPERTY_AUTHPERMISSIONSASSIGNED		= "authPermissionsAssigned";
	protected static final String	PROPERTY_CASHDRAWER						= "cashDrawer";
	protected static final String	PROPERTY_CURRENTSERVICELOCATION			= "currentServiceLocation";
	protected static final String	PROPERTY_HASMANAGEDCASHCONTAINER		= "hasManagedCashContainer";
	protected static final String	PROPERTY_HIREDATE						= "hireDate";
	protected static final String	PROPERTY_ISACTIVESTAFF					= "isActiveStaff";
	protected static final String	PROPERTY_MANAGEDBY						= "managedBy";
	protected static final String	PROPERTY_NATIONALID						= "nationalID";
	protected static final String	PROPERTY_OWNEDCASHACCOUNT				= "ownedCashAccount";
	protected static final String	PROPERTY_RELEASEDATE					= "releaseDate";
	protected static final String	PROPERTY_SERIALIZEDPINHASH				= "serializedPinHash";
	protected static final String	PROPERTY_SERVICELOCATION				= "serviceLocation";
	protected static final String	PROPERTY_STAFFACCOUNT					= "staffAccount";
	protected static final String	PROPERTY_STAFFACCOUNTCURRENCY			= "staffAccountCurrency";
	protected static final String	PROPERTY_STAFFBEACON					= "staffBeacon";
	protected static final String	PROPERTY_STAFFID						= "staffID";
	protected static final String	PROPERTY_STAFFRESOURCE					= "staffResource";
	protected static final String	PROPERTY_SUBSTITUTE						= "substitute";
    /**
	 * platform default property values
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	private static final long serialVersionUID = 20200717105225789L;
	/**
	 * Final, so every constructor path must assign it, including the early return for an empty
	 * map; from the no-argument and map constructors it is never null.
	 */
	@NFON_READ
	private final DataList<PDORef<ServiceLocation>>	m_additionalServiceLocations;
	@NFON_READ
	private IDORef<OrganizationFile,UserAccessLevel>		m_accessLevel;
	@NFON_READ
	private Boolean					m_authPermissionsAssigned;
	@NFON_READ
	private IDORef<Device2, CashDrawerService>		m_cashDrawer;
	@NFON_READ
	private PDORef<ServiceLocation>				    m_currentServiceLocation;
	@NFON_READ
	private Boolean					                m_hasManagedCashContainer;
	@NFON_READ
	private Date					                m_hireDate;
	@NFON_READ
	private Boolean					                m_isActiveStaff;
	@NFON_READ
	private IDORef<IndividualContact, ProfessionalIdentity>		m_managedBy;
	@NFON_READ
	private String					                m_nationalID;
	@NFON_READ
	private PDORef<CashAccount>				        m_ownedCashAccount;
	@NFON_READ
	private Date					                m_releaseDate;
	@NFON_READ
	private String					                m_serializedPinHash;
	@NFON_READ
	private PDORef<ServiceLocation>				    m_serviceLocation;
	@NFON_READ
	private PDORef<CreditorAccount>				    m_staffAccount;
    @NFON_READ
    private Currency                                m_staffAccountCurrency;
    @NFON_READ
    private StaffBeacon                             m_staffBeacon;
    @NFON_READ
	private String					                m_staffID;
	@NFON_READ
	private PDORef<HumanResource>			        m_staffResource;
	@NFON_READ
	private PDORef<IndividualContact>				m_substitute;
	
	/**
	 * The map's only entry makes isActiveStaff default to TRUE; every other property starts as
	 * null.
	 */
	static
	{
		s_platformDefaultValues.put(PROPERTY_ISACTIVESTAFF, Boolean.TRUE);
	}

	/**
	 * Shared by the ctors of this class so "default" initialization logic of
	 * property values only exists in one place.
	 */
	private final void _setupPropertyDefaults()
	{
	    // The constructors that do not receive an explicit isActiveStaff value take it from here
	    // by key, so with the shown static block a fresh StaffRole reports TRUE.
	    m_isActiveStaff                 = (Boolean)    _getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVESTAFF);
	}
	
	public StaffRole()
	{
		// The additional-locations list is created here rather than in _setupPropertyDefaults
		// because a final field can only be assigned in a constructor.
		_setupPropertyDefaults();
		m_additionalServiceLocations    = new DataList<PDORef<ServiceLocation>>();
	}

	/**
	 * copy-ctor
	 */
	protected StaffRole(StaffRole other, int cloneMode)
	{
		// The superclass copies its own state first, with the same clone mode.
		super(other, cloneMode);
		// References, strings and Booleans are assigned directly, so the copy and the source hold
		// the same instances of these values.
		m_accessLevel                   = other.m_accessLevel;
		// Only the list, the two dates, the currency and the beacon go through cloneCopy and
		// checkProperty; these are the same five properties that observingChanged registers.
		m_additionalServiceLocations    = checkProperty(PROPERTY_ADDITIONALSERVICELOCATIONS, null, N4Object.cloneCopy(other.m_additionalServiceLocations, cloneMode));
		m_authPermissionsAssigned       = other.m_authPermissionsAssigned;
		m_cashDrawer                    = other.m_cashDrawer;
		m_currentServiceLocation        = other.m_currentServiceLocation;
		m_hasManagedCashContainer       = other.m_hasManagedCashContainer;
		m_hireDate                      = checkProperty(PROPERTY_HIREDATE, null, N4Object.cloneCopy(other.m_hireDate, cloneMode));
		m_isActiveStaff                 = other.m_isActiveStaff;
		m_managedBy                     = other.m_managedBy;
		m_nationalID                    = other.m_nationalID;
		m_ownedCashAccount              = other.m_ownedCashAccount;
		m_releaseDate                   = checkProperty(PROPERTY_RELEASEDATE, null, N4Object.cloneCopy(other.m_releaseDate, cloneMode));
		m_serializedPinHash             = other.m_serializedPinHash;
		m_serviceLocation               = other.m_serviceLocation;
		m_staffAccount                  = other.m_staffAccount;
        m_staffAccountCurrency          = checkProperty(PROPERTY_STAFFACCOUNTCURRENCY, null, N4Object.cloneCopy(other.m_staffAccountCurrency, cloneMode));
        m_staffBeacon                   = checkProperty(PROPERTY_STAFFBEACON, null, N4Object.cloneCopy(other.m_staffBeacon, cloneMode));
        m_staffID                       = other.m_staffID;
		m_staffResource                 = other.m_staffResource;
		m_substitute                    = other.m_substitute;
	}

	@Override
	protected N4Object _createClone(int cloneMode)
	{
		// Clone requests from the framework are routed through the copy constructor, so any new
		// field must also be handled there.
		return new StaffRole(this, cloneMode);
	}

	/**
	 *  map-ctor 
	 */
	public StaffRole(Map<String, Object> properties)
	{
		// The superclass sees the full map before any key is removed below.
		super(properties);
		// An empty map produces the same state as the no-argument constructor, including
		// isActiveStaff TRUE and an empty list.
		if (properties.isEmpty())
		{
			_setupPropertyDefaults();
			m_additionalServiceLocations = new DataList<PDORef<ServiceLocation>>();
			return;
		}
		Object val;
	 	// Each key is removed as it is read, so the caller's map is changed and afterwards holds
	 	// only keys this constructor does not know; an absent key and a key mapped to null are
	 	// handled the same way.
	 	val = properties.remove(PROPERTY_ACCESSLEVEL);
		if (val != null)
		{
			// The generic casts are unchecked, so a value of the wrong raw type throws
			// ClassCastException here, while a wrong type argument is not detected at this point.
			m_accessLevel = checkProperty(PROPERTY_ACCESSLEVEL, null, (IDORef<OrganizationFile,UserAccessLevel>)val); 
		}
	 	val = properties.remove(PROPERTY_ADDITIONALSERVICELOCATIONS);
		// A missing or null list entry becomes a new empty list, which keeps the field non-null
		// for serialization and observation.
		m_additionalServiceLocations = (val != null)
        ? checkProperty(PROPERTY_ADDITIONALSERVICELOCATIONS, null, (DataList<PDORef<ServiceLocation>>)val)
        : new DataList<PDORef<ServiceLocation>>();
	 	val = properties.remove(PROPERTY_AUTHPERMISSIONSASSIGNED);
		if (val != null)
		{
			m_authPermissionsAssigned = checkProperty(PROPERTY_AUTHPERMISSIONSASSIGNED, null, (Boolean)val); 
		}
	 	val = properties.remove(PROPERTY_CASHDRAWER);
		if (val != null)
		{
			m_cashDrawer = checkProperty(PROPERTY_CASHDRAWER, null, (IDORef<Device2, CashDrawerService>)val); 
		}
	 	val = properties.remove(PROPERTY_CURRENTSERVICELOCATION);
		if (val != null)
		{
			m_currentServiceLocation = checkProperty(PROPERTY_CURRENTSERVICELOCATION, null, (PDORef<ServiceLocation>)val); 
		}
	 	val = properties.remove(PROPERTY_HASMANAGEDCASHCONTAINER);
		if (val != null)
		{
			m_hasManagedCashContainer = checkProperty(PROPERTY_HASMANAGEDCASHCONTAINER, null, (Boolean)val); 
		}
	 	val = properties.remove(PROPERTY_HIREDATE);
		if (val != null)
		{
			m_hireDate = checkProperty(PROPERTY_HIREDATE, null, (Date)val); 
		}
	 	// Unlike every other property, a missing isActiveStaff falls back to the platform default
	 	// instead of staying null. For example, the map {staffID="S1"} yields staffID "S1" with
	 	// isActiveStaff TRUE.
	 	val = properties.remove(PROPERTY_ISACTIVESTAFF);
		if (val != null)
		{
			m_isActiveStaff = checkProperty(PROPERTY_ISACTIVESTAFF, null, (Boolean)val); 
		} else {
			m_isActiveStaff = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVESTAFF);
		}
	 	val = properties.remove(PROPERTY_MANAGEDBY);
		if (val != null)
		{
			m_managedBy = checkProperty(PROPERTY_MANAGEDBY, null, (IDORef<IndividualContact, ProfessionalIdentity>)val); 
		}
	 	val = properties.remove(PROPERTY_NATIONALID);
		if (val != null)
		{
			m_nationalID = checkProperty(PROPERTY_NATIONALID, null, (String)val); 
		}
	 	val = properties.remove(PROPERTY_OWNEDCASHACCOUNT);
		if (val != null)
		{
			m_ownedCashAccount = checkProperty(PROPERTY_OWNEDCASHACCOUNT, null, (PDORef<CashAccount>)val); 
		}
	 	val = properties.remove(PROPERTY_RELEASEDATE);
		if (val != null)
		{
			m_releaseDate = checkProperty(PROPERTY_RELEASEDATE, null, (Date)val); 
		}
	 	val = properties.remove(PROPERTY_SERIALIZEDPINHASH);
		if (val != null)
		{
			m_serializedPinHash = checkProperty(PROPERTY_SERIALIZEDPINHASH, null, (String)val); 
		}
	 	val = properties.remove(PROPERTY_SERVICELOCATION);
		if (val != null)
		{
			m_serviceLocation = checkProperty(PROPERTY_SERVICELOCATION, null, (PDORef<ServiceLocation>)val); 
		}
	 	val = properties.remove(PROPERTY_STAFFACCOUNT);
		if (val != null)
		{
			m_staffAccount = checkProperty(PROPERTY_STAFFACCOUNT, null, (PDORef<CreditorAccount>)val); 
		}
        val = properties.remove(PROPERTY_STAFFACCOUNTCURRENCY);
        if (val != null)
        {
            m_staffAccountCurrency = checkProperty(PROPERTY_STAFFACCOUNTCURRENCY, null, (Currency)val); 
        }
        val = properties.remove(PROPERTY_STAFFBEACON);
        if (val != null)
        {
            m_staffBeacon = checkProperty(PROPERTY_STAFFBEACON, null, (StaffBeacon)val); 
        }
	 	val = properties.remove(PROPERTY_STAFFID);
		if (val != null)
		{
			m_staffID = checkProperty(PROPERTY_STAFFID, null, (String)val); 
		}
	 	val = properties.remove(PROPERTY_STAFFRESOURCE);
		if (val != null)
		{
			m_staffResource = checkProperty(PROPERTY_STAFFRESOURCE, null, (PDORef<HumanResource>)val); 
		}
	 	val = properties.remove(PROPERTY_SUBSTITUTE);
		if (val != null)
		{
			m_substitute = checkProperty(PROPERTY_SUBSTITUTE, null, (PDORef<IndividualContact>)val); 
		}
	}

	/**
	 * N4Object implementation
	 */
	@Override
	public boolean strictEquals(Object other)
	{
		// Identity is an immediate match. Any other object that is not a StaffRole (including a
		// subclass instance) fails immediately; otherwise every property is compared in strict
		// mode.
		if (this == other)
		{
			return true;
		}
		// The instanceof check also rejects null.
		if (other == null || !(other instanceof StaffRole))
		{
			return false;
		}
		return attributesEquals((StaffRole)other, true);
	}

	@Override
	public boolean looseEquals(Object other)
	{
		// Mirrors strictEquals but passes false, so CompareHelper applies its loose comparison to
		// each property.
		if (this == other)
		{
			return true;
		}
		if (other == null || !(other instanceof StaffRole))
		{
			return false;
		}
		return attributesEquals((StaffRole)other, false);
	}

	/**
	 * Compares the fields one by one and returns false at the first mismatch; the superclass
	 * attributes are checked only after all twenty fields here match.
	 */
	protected boolean attributesEquals(StaffRole other, boolean isStrict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_accessLevel, other.m_accessLevel, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_additionalServiceLocations, other.m_additionalServiceLocations, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_authPermissionsAssigned, other.m_authPermissionsAssigned, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_cashDrawer, other.m_cashDrawer, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_currentServiceLocation, other.m_currentServiceLocation, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_hasManagedCashContainer, other.m_hasManagedCashContainer, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_hireDate, other.m_hireDate, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_isActiveStaff, other.m_isActiveStaff, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_managedBy, other.m_managedBy, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_nationalID, other.m_nationalID, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_ownedCashAccount, other.m_ownedCashAccount, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_releaseDate, other.m_releaseDate, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_serializedPinHash, other.m_serializedPinHash, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_serviceLocation, other.m_serviceLocation, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_staffAccount, other.m_staffAccount, isStrict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_staffAccountCurrency, other.m_staffAccountCurrency, isStrict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_staffBeacon, other.m_staffBeacon, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_staffID, other.m_staffID, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_staffResource, other.m_staffResource, isStrict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_substitute, other.m_substitute, isStrict)) return false;
		// A subclass that overrides this method should call it in the same way so that StaffRole's
		// fields still take part in the comparison.
		return super.attributesEquals(other, isStrict);
	}

	/**
	 * accessors 
	 */
	/**
	 * read-write property 
	 */
	public void setAccessLevel(IDORef<OrganizationFile,UserAccessLevel> accessLevel)
	{
		// All setters follow this pattern: the immutability check runs before any value is
		// touched, and the lambda is the only place the field is written.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ACCESSLEVEL, m_accessLevel, accessLevel, (val) -> m_accessLevel = val);
	}

	public IDORef<OrganizationFile,UserAccessLevel> getAccessLevel()
	{
		return m_accessLevel;
	}
	/**
	 * read-only property. 
	 */
	public DataList<PDORef<ServiceLocation>> getAdditionalServiceLocations()
	{
		// No setter exists; this returns the field itself rather than a copy, so callers share the
		// same list instance.
		return m_additionalServiceLocations;
	}

	/**
	 * read-write property 
	 */
	public void setAuthPermissionsAssigned(Boolean authPermissionsAssigned)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_AUTHPERMISSIONSASSIGNED, m_authPermissionsAssigned, authPermissionsAssigned, (val) -> m_authPermissionsAssigned = val);
	}

	public Boolean getAuthPermissionsAssigned()
	{
		return m_authPermissionsAssigned;
	}
	/**
	 * read-write property 
	 */
	public void setCashDrawer(IDORef<Device2, CashDrawerService> cashDrawer)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CASHDRAWER, m_cashDrawer, cashDrawer, (val) -> m_cashDrawer = val);
	}

	public IDORef<Device2, CashDrawerService> getCashDrawer()
	{
		return m_cashDrawer;
	}
	/**
	 * read-write property 
	 */
	public void setCurrentServiceLocation(PDORef<ServiceLocation> currentServiceLocation)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CURRENTSERVICELOCATION, m_currentServiceLocation, currentServiceLocation, (val) -> m_currentServiceLocation = val);
	}

	public PDORef<ServiceLocation> getCurrentServiceLocation()
	{
		return m_currentServiceLocation;
	}
	/**
	 * read-write property 
	 */
	public void setHasManagedCashContainer(Boolean hasManagedCashContainer)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_HASMANAGEDCASHCONTAINER, m_hasManagedCashContainer, hasManagedCashContainer, (val) -> m_hasManagedCashContainer = val);
	}

	public Boolean getHasManagedCashContainer()
	{
		return m_hasManagedCashContainer;
	}
	/**
	 * read-write property 
	 */
	public void setHireDate(Date hireDate)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_HIREDATE, m_hireDate, hireDate, (val) -> m_hireDate = val);
	}

	public Date getHireDate()
	{
		return m_hireDate;
	}
	/**
	 * read-write property 
	 */
	public void setIsActiveStaff(Boolean isActiveStaff)
	{
		checkImmutable();
		// A null passed here replaces the TRUE default, and serializeToNFON then omits
		// isActiveStaff entirely.
		checkAndSetChangedValue(PROPERTY_ISACTIVESTAFF, m_isActiveStaff, isActiveStaff, (val) -> m_isActiveStaff = val);
	}

	public Boolean getIsActiveStaff()
	{
		return m_isActiveStaff;
	}
	/**
	 * read-write property 
	 */
	public void setManagedBy(IDORef<IndividualContact, ProfessionalIdentity> managedBy)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MANAGEDBY, m_managedBy, managedBy, (val) -> m_managedBy = val);
	}

	public IDORef<IndividualContact, ProfessionalIdentity> getManagedBy()
	{
		return m_managedBy;
	}
	/**
	 * read-write property 
	 */
	public void setNationalID(String nationalID)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NATIONALID, m_nationalID, nationalID, (val) -> m_nationalID = val);
	}

	public String getNationalID()
	{
		return m_nationalID;
	}
	/**
	 * read-only property. 
	 */
	public PDORef<CashAccount> getOwnedCashAccount()
	{
		// Read-only: with no setter, this value is set only through the map constructor or a copy.
		return m_ownedCashAccount;
	}

	/**
	 * read-write property 
	 */
	public void setReleaseDate(Date releaseDate)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RELEASEDATE, m_releaseDate, releaseDate, (val) -> m_releaseDate = val);
	}

	public Date getReleaseDate()
	{
		return m_releaseDate;
	}
	/**
	 * read-write property 
	 */
	public void setSerializedPinHash(String serializedPinHash)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SERIALIZEDPINHASH, m_serializedPinHash, serializedPinHash, (val) -> m_serializedPinHash = val);
	}

	public String getSerializedPinHash()
	{
		return m_serializedPinHash;
	}
	/**
	 * read-write property 
	 */
	public void setServiceLocation(PDORef<ServiceLocation> serviceLocation)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SERVICELOCATION, m_serviceLocation, serviceLocation, (val) -> m_serviceLocation = val);
	}

	public PDORef<ServiceLocation> getServiceLocation()
	{
		return m_serviceLocation;
	}
	/**
	 * read-write property 
	 */
	public void setStaffAccount(PDORef<CreditorAccount> staffAccount)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STAFFACCOUNT, m_staffAccount, staffAccount, (val) -> m_staffAccount = val);
	}

	public PDORef<CreditorAccount> getStaffAccount()
	{
		return m_staffAccount;
	}
    /**
     * read-only property.
     */
    public Currency getStaffAccountCurrency()
    {
        // Read-only like ownedCashAccount; it comes from the map constructor or through cloneCopy
        // in the copy constructor.
        return m_staffAccountCurrency;
    }

	/**
	 * read-write property 
	 */
	public void setStaffBeacon(StaffBeacon staffBeacon)
	{
		checkImmutable();
		// The beacon is one of the value-typed properties, so a newly set instance is included in
		// observingChanged.
		checkAndSetChangedValue(PROPERTY_STAFFBEACON, m_staffBeacon, staffBeacon, (val) -> m_staffBeacon = val);
	}

	public StaffBeacon getStaffBeacon()
	{
		return m_staffBeacon;
	}
	/**
	 * read-write property 
	 */
	public void setStaffID(String staffID)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STAFFID, m_staffID, staffID, (val) -> m_staffID = val);
	}

	public String getStaffID()
	{
		return m_staffID;
	}
	/**
	 * read-write property 
	 */
	public void setStaffResource(PDORef<HumanResource> staffResource)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STAFFRESOURCE, m_staffResource, staffResource, (val) -> m_staffResource = val);
	}

	public PDORef<HumanResource> getStaffResource()
	{
		return m_staffResource;
	}
	/**
	 * read-write property 
	 */
	public void setSubstitute(PDORef<IndividualContact> substitute)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SUBSTITUTE, m_substitute, substitute, (val) -> m_substitute = val);
	}

	public PDORef<IndividualContact> getSubstitute()
	{
		return m_substitute;
	}

	@Override
	protected void observingChanged(boolean observing)
	{
		// Only the five value-typed properties are registered with the observing flag; the
		// reference, string and Boolean properties are not passed here, and the superclass is
		// updated last.
		checkForObserving(observing, PROPERTY_ADDITIONALSERVICELOCATIONS, m_additionalServiceLocations);
		checkForObserving(observing, PROPERTY_HIREDATE, m_hireDate);
		checkForObserving(observing, PROPERTY_RELEASEDATE, m_releaseDate);
        checkForObserving(observing, PROPERTY_STAFFACCOUNTCURRENCY, m_staffAccountCurrency);
        checkForObserving(observing, PROPERTY_STAFFBEACON, m_staffBeacon);
		super.observingChanged(observing);
	}

	@Override protected void serializeToNFON(NFONSerializerAPI nfS) throws IOException
	{
		// Each field is read into a local once, so the null check and the write use the same
		// value.
		IDORef<OrganizationFile,UserAccessLevel> accessLevel = m_accessLevel;
		if(accessLevel != null)
			nfS.serializeValue(PROPERTY_ACCESSLEVEL, accessLevel);

		// The list is written even when empty, because the constructors keep it non-null; every
		// other property is skipped when null.
		nfS.serializeValue(PROPERTY_ADDITIONALSERVICELOCATIONS, m_additionalServiceLocations);

		Boolean authPermissionsAssigned = m_authPermissionsAssigned;
		if(authPermissionsAssigned != null)
			nfS.serializeValue(PROPERTY_AUTHPERMISSIONSASSIGNED, authPermissionsAssigned);

		IDORef<Device2, CashDrawerService> cashDrawer = m_cashDrawer;
		if(cashDrawer != null)
			nfS.serializeValue(PROPERTY_CASHDRAWER, cashDrawer);

		PDORef<ServiceLocation> currentServiceLocation = m_currentServiceLocation;
		if(currentServiceLocation != null)
			nfS.serializeValue(PROPERTY_CURRENTSERVICELOCATION, currentServiceLocation);

		Boolean hasManagedCashContainer = m_hasManagedCashContainer;
		if(hasManagedCashContainer != null)
			nfS.serializeValue(PROPERTY_HASMANAGEDCASHCONTAINER, hasManagedCashContainer);

		Date hireDate = m_hireDate;
		if(hireDate != null)
			nfS.serializeValue(PROPERTY_HIREDATE, hireDate);

		Boolean isActiveStaff = m_isActiveStaff;
		if(isActiveStaff != null)
			nfS.serializeValue(PROPERTY_ISACTIVESTAFF, isActiveStaff);

		IDORef<IndividualContact, ProfessionalIdentity> managedBy = m_managedBy;
		if(managedBy != null)
			nfS.serializeValue(PROPERTY_MANAGEDBY, managedBy);

		String nationalID = m_nationalID;
		if(nationalID != null)
			nfS.serializeValue(PROPERTY_NATIONALID, nationalID);

		PDORef<CashAccount> ownedCashAccount = m_ownedCashAccount;
		if(ownedCashAccount != null)
			nfS.serializeValue(PROPERTY_OWNEDCASHACCOUNT, ownedCashAccount);

		Date releaseDate = m_releaseDate;
		if(releaseDate != null)
			nfS.serializeValue(PROPERTY_RELEASEDATE, releaseDate);

		String serializedPinHash = m_serializedPinHash;
		if(serializedPinHash != null)
			nfS.serializeValue(PROPERTY_SERIALIZEDPINHASH, serializedPinHash);

		PDORef<ServiceLocation> serviceLocation = m_serviceLocation;
		if(serviceLocation != null)
			nfS.serializeValue(PROPERTY_SERVICELOCATION, serviceLocation);

		PDORef<CreditorAccount> staffAccount = m_staffAccount;
		if(staffAccount != null)
			nfS.serializeValue(PROPERTY_STAFFACCOUNT, staffAccount);

        Currency staffAccountCurrency = m_staffAccountCurrency;
        if(staffAccountCurrency != null)
            nfS.serializeValue(PROPERTY_STAFFACCOUNTCURRENCY, staffAccountCurrency);

        StaffBeacon staffBeacon = m_staffBeacon;
        if(staffBeacon != null)
            nfS.serializeValue(PROPERTY_STAFFBEACON, staffBeacon);

		String staffID = m_staffID;
		if(staffID != null)
			nfS.serializeValue(PROPERTY_STAFFID, staffID);

		PDORef<HumanResource> staffResource = m_staffResource;
		if(staffResource != null)
			nfS.serializeValue(PROPERTY_STAFFRESOURCE, staffResource);

		PDORef<IndividualContact> substitute = m_substitute;
		if(substitute != null)
			nfS.serializeValue(PROPERTY_SUBSTITUTE, substitute);

		// This class's properties are written before the superclass's.
		super.serializeToNFON(nfS);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfS) throws IOException
	{
		// The type tag is written before any property, which is why toNFON and not serializeToNFON
		// emits it; a subclass can reuse serializeToNFON under its own tag.
		nfS.serializeValue("@type", "n4.metacompany.contacts.StaffRole"); //$NON-NLS-1$
		serializeToNFON(nfS);
	}

}
