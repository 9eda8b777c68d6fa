package com.n4.framework.coreservices.graph;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.BusinessVertical;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Department;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.LegalEntityType;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The {@code Organization} can represent for example a business or a government body.
 * <p>
 * GraphEntity : getActiveStateReason ( optional ), getDeactivationDate ( optional, read-only ), getIsActive ( optional, read-only )
 */
public class Organization extends PersistableDataObject implements GraphEntity, SupportsNFON
{
    protected static final String PROPERTY_ACTIVEIDENTITY = "activeIdentity";
    protected static final String PROPERTY_ADDRESSES = "addresses";
    protected static final String PROPERTY_BUSINESSVERTICAL = "businessVertical";
    protected static final String PROPERTY_COUNTRYOFREGISTRATION = "countryOfRegistration";
    protected static final String PROPERTY_DEPARTMENTS = "departments";
    protected static final String PROPERTY_EMAILS = "emails";
    protected static final String PROPERTY_LEGALENTITYTYPE = "legalEntityType";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_ORGNUMBER = "orgNumber";
    protected static final String PROPERTY_ORGANIZATIONFILE = "organizationFile";
    protected static final String PROPERTY_ORGANIZATIONIDENTITIES = "organizationIdentities";
    protected static final String PROPERTY_PHONENUMBERS = "phoneNumbers";
    protected static final String PROPERTY_WEBADDRESSES = "webAddresses";
    protected static final String PROPERTY_ACTIVESTATEREASON = "activeStateReason";
    protected static final String PROPERTY_DEACTIVATIONDATE = "deactivationDate";
    protected static final String PROPERTY_ISACTIVE = "isActive";
    
    private static final Map<String,Object> s_platformDefaultValues;
    
    static
    {
        // Platform defaults keyed by the PROPERTY_ constants. Each value must have the type of the
        // field it fills, because _setupPropertyDefaults and the map constructor cast the result
        // to that type. isActive has no entry here and is set to TRUE directly.
        Map<String,Object> l_defaults = new HashMap<>();
        l_defaults.put(PROPERTY_BUSINESSVERTICAL, BusinessVertical.OTHER);
        l_defaults.put(PROPERTY_COUNTRYOFREGISTRATION, Country.DE);
        l_defaults.put(PROPERTY_LEGALENTITYTYPE, LegalEntityType.SELBSTSTAENDIG);
        l_defaults.put(PROPERTY_ORGNUMBER, "XXNOORGNUM");
        s_platformDefaultValues = l_defaults;
    }

    /**
     * Fixed serialization version; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 20190904124924100L;

    /**
     * The {@code addresses} are the physical addresses of an organization.
     */
    @NFON_READ
    private final ContentDataList<Address> m_addresses;
    
    /**
     * The {@code departments} are partitions of the organization.
     */
    @NFON_READ
    private final ContentDataList<Department> m_departments;
    
    /**
     * The {@code emails} can be used to contact the organization.
     */
    @NFON_READ
    private final ContentDataList<Email> m_emails;

    /**
     * The {@code organizationIdentities} reference the identities of the organization.
     */
    @NFON_READ
    private final DataList<PDORef<OrganizationIdentity>> m_organizationIdentities;
    
    /**
     * The {@code phoneNumbers} can be used to contact the organization.
     */
    @NFON_READ
    private final ContentDataList<Phone> m_phoneNumbers;
    
    /**
     * The {@code webAddresses} of the organization.
     */
    @NFON_READ
    private final ContentDataList<WebAddress> m_webAddresses;
    
    /**
     * The {@code activeIdentity} is the ref of the OrganizationIdentity which is currently active.
     */
    @NFON_READ
    private PDORef<OrganizationIdentity> m_activeIdentity;

    /**
     * The {@code businessVertical} categorizes the business area of the organization.
     */
    @NFON_READ
    private BusinessVertical m_businessVertical;
    
    /**
     * The {@code countryOfRegistration} is the registration or incorporation country of the organization.
     */
    @NFON_READ
    private Country m_countryOfRegistration;

    /**
     * The {@code legalEntityType} is the legal form of the entity.
     */
    @NFON_READ
    private LegalEntityType m_legalEntityType;
    
    /**
     * The {@code name} is the commercial or trade name of the organization.
     */
    @NFON_READ
    private OrganizationName m_name;
    
    /**
     * The {@code orgNumber} is the trade or business registration number under which the business is registered.
     */
    @NFON_READ
    private String m_orgNumber;
    
    /**
     * The {@code organizationFile} references the file related to this organization.
     */
    @NFON_READ
    private PDORef<OrganizationFile> m_organizationFile;
    
    /**
     * The {@code activeStateReason} is the reason of the active state of the PDO.
     */
    @NFON_READ
    private String m_activeStateReason;

    /**
     * The {@code deactivationDate} is the deactivation date of the PDO.
     */
    @NFON_READ
    private DateTime m_deactivationDate;

    /**
     * The {@code isActive} is the active state of the PDO. It defaults to {@code true}.
     */
    @NFON_READ
    private Boolean m_isActive;

    /**
     * Sets [businessVertical] with the default value from the data model.
     * Sets [countryOfRegistration] with the default value from the data model.
     * Sets [legalEntityType] with the default value from the data model.
     * Sets [orgNumber] with the default value from the data model.
     */
    private final void _setupPropertyDefaults()
    {
        // Private and final, so no subclass override can run while a subclass is still being
        // constructed. Sets the four map-backed defaults and isActive. Name, activeIdentity,
        // organizationFile, activeStateReason and deactivationDate stay null.
        m_businessVertical = (BusinessVertical)_getPlatformDefaultAndUpdateState(PROPERTY_BUSINESSVERTICAL);
        m_countryOfRegistration = (Country)_getPlatformDefaultAndUpdateState(PROPERTY_COUNTRYOFREGISTRATION);
        m_legalEntityType = (LegalEntityType)_getPlatformDefaultAndUpdateState(PROPERTY_LEGALENTITYTYPE);
        m_orgNumber = (String)_getPlatformDefaultAndUpdateState(PROPERTY_ORGNUMBER);
        // isActive defaults to true
        m_isActive = Boolean.TRUE;
    }


    /**
     * Creates Organization object with no init values.
     */
    public Organization()
    {
        // Every public constructor fills the defaults first and then creates all six lists. The
        // list fields are final and must be assigned exactly once on every path. Content lists get
        // this organization as owner; the identity list takes no owner.
        super();

        // init the properties with default values
        this._setupPropertyDefaults();
        // init all content/ds properties that have no value
        m_addresses = new ContentDataList<Address>(this);
        m_departments = new ContentDataList<Department>(this);
        m_emails = new ContentDataList<Email>(this);
        m_organizationIdentities = new DataList<PDORef<OrganizationIdentity>>();
        m_phoneNumbers = new ContentDataList<Phone>(this);
        m_webAddresses = new ContentDataList<WebAddress>(this);
        
    }

    /**
     * Creates Organization object initialized with given parameters.
     * <p>
     * @param activeIdentity -
     * @param countryOfRegistration - 
     * @param legalEntityType - 
     * @param name - 
     * @param orgNumber - 
     * @param organizationFile - 
     * 
     */
    public Organization(PDORef<OrganizationIdentity> activeIdentity, Country countryOfRegistration, LegalEntityType legalEntityType, OrganizationName name, String orgNumber, PDORef<OrganizationFile> organizationFile)
    {
        super();

        // init the properties with default values
        this._setupPropertyDefaults();
        // init all content/ds properties that have no value
        m_addresses = new ContentDataList<Address>(this);
        m_departments = new ContentDataList<Department>(this);
        m_emails = new ContentDataList<Email>(this);
        m_organizationIdentities = new DataList<PDORef<OrganizationIdentity>>();
        m_phoneNumbers = new ContentDataList<Phone>(this);
        m_webAddresses = new ContentDataList<WebAddress>(this);

        // A null argument keeps the value set by _setupPropertyDefaults. For example, a null
        // countryOfRegistration leaves Country.DE, and a null orgNumber leaves "XXNOORGNUM". The
        // field's current value is passed to checkProperty as the previous value.
        if (activeIdentity != null)
        {
            m_activeIdentity = checkProperty(PROPERTY_ACTIVEIDENTITY, m_activeIdentity, activeIdentity);
        }

        if (countryOfRegistration != null)
        {
            m_countryOfRegistration = checkProperty(PROPERTY_COUNTRYOFREGISTRATION, m_countryOfRegistration, countryOfRegistration);
        }

        if (legalEntityType != null)
        {
            m_legalEntityType = checkProperty(PROPERTY_LEGALENTITYTYPE, m_legalEntityType, legalEntityType);
        }

        if (name != null)
        {
            m_name = checkProperty(PROPERTY_NAME, m_name, name);
        }

        if (orgNumber != null)
        {
            m_orgNumber = checkProperty(PROPERTY_ORGNUMBER, m_orgNumber, orgNumber);
        }

        if (organizationFile != null)
        {
            m_organizationFile = checkProperty(PROPERTY_ORGANIZATIONFILE, m_organizationFile, organizationFile);
        }

    }

    /**
     * Creates Organization object initialized with given parameters.
     * <p>
     * @param activeIdentity -
     * @param name - 
     * @param organizationFile -
     */
    public Organization(PDORef<OrganizationIdentity> activeIdentity, OrganizationName name, PDORef<OrganizationFile> organizationFile)
    {
        // Leaves businessVertical, countryOfRegistration, legalEntityType and orgNumber at their
        // platform defaults.
        super();

        // init the properties with default values
        this._setupPropertyDefaults();
        // init all content/ds properties that have no value
        m_addresses = new ContentDataList<Address>(this);
        m_departments = new ContentDataList<Department>(this);
        m_emails = new ContentDataList<Email>(this);
        m_organizationIdentities = new DataList<PDORef<OrganizationIdentity>>();
        m_phoneNumbers = new ContentDataList<Phone>(this);
        m_webAddresses = new ContentDataList<WebAddress>(this);

        if (activeIdentity != null)
        {
            m_activeIdentity = checkProperty(PROPERTY_ACTIVEIDENTITY, m_activeIdentity, activeIdentity);
        }

        if (name != null)
        {
            m_name = checkProperty(PROPERTY_NAME, m_name, name);
        }

        if (organizationFile != null)
        {
            m_organizationFile = checkProperty(PROPERTY_ORGANIZATIONFILE, m_organizationFile, organizationFile);
        }

    }

    /**
     * Protected constructor for cloning with depth
     */
    protected Organization(Organization original, int depth)
    {
        // Does not run _setupPropertyDefaults, so every field comes from original, nulls included.
        // Enums, strings, the Boolean and the activeIdentity and organizationFile refs are
        // assigned directly, so both objects hold the same instances. The lists, name and
        // deactivationDate are passed through cloneCopy with the same depth.
        super(original, depth);

        m_activeIdentity = original.m_activeIdentity;
        m_addresses = checkProperty(PROPERTY_ADDRESSES, null, N4Object.cloneCopy(original.m_addresses, depth));
        m_businessVertical = original.m_businessVertical;
        m_countryOfRegistration = original.m_countryOfRegistration;
        m_departments = checkProperty(PROPERTY_DEPARTMENTS, null, N4Object.cloneCopy(original.m_departments, depth));
        m_emails = checkProperty(PROPERTY_EMAILS, null, N4Object.cloneCopy(original.m_emails, depth));
        m_legalEntityType = original.m_legalEntityType;
        m_name = checkProperty(PROPERTY_NAME, null, N4Object.cloneCopy(original.m_name, depth));
        m_orgNumber = original.m_orgNumber;
        m_organizationFile = original.m_organizationFile;
        m_organizationIdentities = checkProperty(PROPERTY_ORGANIZATIONIDENTITIES, null, N4Object.cloneCopy(original.m_organizationIdentities, depth));
        m_phoneNumbers = checkProperty(PROPERTY_PHONENUMBERS, null, N4Object.cloneCopy(original.m_phoneNumbers, depth));
        m_webAddresses = checkProperty(PROPERTY_WEBADDRESSES, null, N4Object.cloneCopy(original.m_webAddresses, depth));
        m_activeStateReason = original.m_activeStateReason;
        m_deactivationDate = checkProperty(PROPERTY_DEACTIVATIONDATE, null, N4Object.cloneCopy(original.m_deactivationDate, depth));
        m_isActive = original.m_isActive;
    }
    
    /**
     * Creates a copy with the given depth.
     */
    @Override
    protected N4Object _createClone(int depth)
    {
        return new Organization(this, depth);
    }
    
    /**
     * Map Constructor
     */
    public Organization(Map<String,Object> input)
    {
        // super(input) still sees the full map, because the removals below happen after it
        // returns.
        super(input);
        // An empty map gives the same state as the no-argument constructor.
        if (input.isEmpty())
        {
            this._setupPropertyDefaults();
            m_addresses = new ContentDataList<Address>(this);
            m_departments = new ContentDataList<Department>(this);
            m_emails = new ContentDataList<Email>(this);
            m_organizationIdentities = new DataList<PDORef<OrganizationIdentity>>();
            m_phoneNumbers = new ContentDataList<Phone>(this);
            m_webAddresses = new ContentDataList<WebAddress>(this);
            return;
        }
        // Each known key is removed from input, so the caller's map is changed and only keys not
        // handled here remain in it. A key mapped to null counts as missing. A value of the wrong
        // type throws ClassCastException at its cast.
        Object l_activeIdentity = input.remove(PROPERTY_ACTIVEIDENTITY);
        if (l_activeIdentity != null)
        {
            m_activeIdentity = checkProperty(PROPERTY_ACTIVEIDENTITY, null, (PDORef<OrganizationIdentity>)l_activeIdentity);
        }
        Object l_addresses = input.remove(PROPERTY_ADDRESSES);
        if (l_addresses != null)
        {
            // The value returned by checkProperty must be a ContentDataList, or the outer cast
            // throws ClassCastException. A missing key gives an empty list owned by this
            // organization; the same holds for departments, emails, phoneNumbers and webAddresses.
            m_addresses = (ContentDataList<Address>)checkProperty(PROPERTY_ADDRESSES, null, (DataList<Address>)l_addresses);
        }
        else
        {
            m_addresses = new ContentDataList<>(this);
        }
        Object l_businessVertical = input.remove(PROPERTY_BUSINESSVERTICAL);
        if (l_businessVertical != null)
        {
            m_businessVertical = checkProperty(PROPERTY_BUSINESSVERTICAL, null, (BusinessVertical)l_businessVertical);
        }
        else
        {
            // A missing businessVertical, countryOfRegistration, legalEntityType or orgNumber
            // falls back to the platform default, as in the other constructors.
            m_businessVertical = (BusinessVertical)_getPlatformDefaultAndUpdateState(PROPERTY_BUSINESSVERTICAL);
        }
        Object l_countryOfRegistration = input.remove(PROPERTY_COUNTRYOFREGISTRATION);
        if (l_countryOfRegistration != null)
        {
            m_countryOfRegistration = checkProperty(PROPERTY_COUNTRYOFREGISTRATION, null, (Country)l_countryOfRegistration);
        }
        else
        {
            m_countryOfRegistration = (Country)_getPlatformDefaultAndUpdateState(PROPERTY_COUNTRYOFREGISTRATION);
        }
        Object l_departments = input.remove(PROPERTY_DEPARTMENTS);
        if (l_departments != null)
        {
            m_departments = (ContentDataList<Department>)checkProperty(PROPERTY_DEPARTMENTS, null, (DataList<Department>)l_departments);
        }
        else
        {
            m_departments = new ContentDataList<>(this);
        }
        Object l_emails = input.remove(PROPERTY_EMAILS);
        if (l_emails != null)
        {
            m_emails = (ContentDataList<Email>)checkProperty(PROPERTY_EMAILS, null, (DataList<Email>)l_emails);
        }
        else
        {
            m_emails = new ContentDataList<>(this);
        }
        Object l_legalEntityType = input.remove(PROPERTY_LEGALENTITYTYPE);
        if (l_legalEntityType != null)
        {
            m_legalEntityType = checkProperty(PROPERTY_LEGALENTITYTYPE, null, (LegalEntityType)l_legalEntityType);
        }
        else
        {
            m_legalEntityType = (LegalEntityType)_getPlatformDefaultAndUpdateState(PROPERTY_LEGALENTITYTYPE);
        }
        // Name, activeIdentity, organizationFile, activeStateReason and deactivationDate have no
        // default and stay null when absent.
        Object l_name = input.remove(PROPERTY_NAME);
        if (l_name != null)
        {
            m_name = checkProperty(PROPERTY_NAME, null, (OrganizationName)l_name);
        }
        Object l_orgNumber = input.remove(PROPERTY_ORGNUMBER);
        if (l_orgNumber != null)
        {
            m_orgNumber = checkProperty(PROPERTY_ORGNUMBER, null, (String)l_orgNumber);
        }
        else
        {
            m_orgNumber = (String)_getPlatformDefaultAndUpdateState(PROPERTY_ORGNUMBER);
        }
        Object l_organizationFile = input.remove(PROPERTY_ORGANIZATIONFILE);
        if (l_organizationFile != null)
        {
            m_organizationFile = checkProperty(PROPERTY_ORGANIZATIONFILE, null, (PDORef<OrganizationFile>)l_organizationFile);
        }
        Object l_organizationIdentities = input.remove(PROPERTY_ORGANIZATIONIDENTITIES);
        if (l_organizationIdentities != null)
        {
            // Kept as the given DataList without a ContentDataList cast. A missing key gives an
            // empty DataList with no owner.
            m_organizationIdentities = checkProperty(PROPERTY_ORGANIZATIONIDENTITIES, null, (DataList<PDORef<OrganizationIdentity>>)l_organizationIdentities);
        }
        else
        {
            m_organizationIdentities = new DataList<>();
        }
        Object l_phoneNumbers = input.remove(PROPERTY_PHONENUMBERS);
        if (l_phoneNumbers != null)
        {
            m_phoneNumbers = (ContentDataList<Phone>)checkProperty(PROPERTY_PHONENUMBERS, null, (DataList<Phone>)l_phoneNumbers);
        }
        else
        {
            m_phoneNumbers = new ContentDataList<>(this);
        }
        Object l_webAddresses = input.remove(PROPERTY_WEBADDRESSES);
        if (l_webAddresses != null)
        {
            m_webAddresses = (ContentDataList<WebAddress>)checkProperty(PROPERTY_WEBADDRESSES, null, (DataList<WebAddress>)l_webAddresses);
        }
        else
        {
            m_webAddresses = new ContentDataList<>(this);
        }
        Object l_activeStateReason = input.remove(PROPERTY_ACTIVESTATEREASON);
        if (l_activeStateReason != null)
        {
            m_activeStateReason = checkProperty(PROPERTY_ACTIVESTATEREASON, null, (String)l_activeStateReason);
        }
        Object l_deactivationDate = input.remove(PROPERTY_DEACTIVATIONDATE);
        if (l_deactivationDate != null)
        {
            m_deactivationDate = checkProperty(PROPERTY_DEACTIVATIONDATE, null, (DateTime)l_deactivationDate);
        }
        Object l_isActive = input.remove(PROPERTY_ISACTIVE);
        if (l_isActive != null)
        {
            m_isActive = checkProperty(PROPERTY_ISACTIVE, null, (Boolean)l_isActive);
        }
        else
        {
            // Same default as _setupPropertyDefaults: a missing or null isActive becomes TRUE.
            m_isActive = Boolean.TRUE;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean strictEquals(final Object other)
    {
        if(this == other)
            return true;
        // Instances of subclasses also pass this check.
        if(other == null || !(other instanceof Organization))
            return false;
        // Strict comparison of all properties, including those of the super type.
        return attributesEquals((Organization)other, true);
    }
    
    /**
     * Compares all attributes of this type, then those of the super type.
     */
    protected boolean attributesEquals(Organization other, boolean strict)
    {
        // Compares the properties one by one and returns false at the first difference. The strict
        // flag goes unchanged to CompareHelper and to the super type. A new property needs a check
        // here. It also needs handling in the cloning constructor, the map constructor and
        // serializeToNFON, and, for list or object values, in observingChanged.
        if(!CompareHelper.strictOrLooseEquals(m_activeIdentity, other.m_activeIdentity, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_addresses, other.m_addresses, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_businessVertical, other.m_businessVertical, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_countryOfRegistration, other.m_countryOfRegistration, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_departments, other.m_departments, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_emails, other.m_emails, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_legalEntityType, other.m_legalEntityType, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_orgNumber, other.m_orgNumber, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_organizationFile, other.m_organizationFile, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_organizationIdentities, other.m_organizationIdentities, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_phoneNumbers, other.m_phoneNumbers, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_webAddresses, other.m_webAddresses, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_activeStateReason, other.m_activeStateReason, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_deactivationDate, other.m_deactivationDate, strict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_isActive, other.m_isActive, strict))
        {
            return false;
        }
        return super.attributesEquals(other, strict);
    }
    
    /**
     * Sets the active identity of the organization. It references the PDO OrganizationIdentity.
     * @param p_activeIdentity -
     */
    public void setActiveIdentity(PDORef<OrganizationIdentity> p_activeIdentity)
    {
        // Setters share this pattern. checkImmutable runs before anything else, and the field is
        // written only inside the callback, so checkAndSetChangedValue decides whether the
        // assignment happens.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ACTIVEIDENTITY, m_activeIdentity, p_activeIdentity, 
            a_nValue -> { m_activeIdentity = a_nValue; });
    }

    /**
     * Is the active identity of the organization. It references the PDO OrganizationIdentity.
     */
    public PDORef<OrganizationIdentity> getActiveIdentity()
    {
        return m_activeIdentity;
    }

    /**
     * datatype : Address 
     * reftype : content
     */
    public DataList<Address> getAddresses()
    {
        // Returns the live list, not a copy. There is no setter because the field is final, so all
        // changes go through this list; the same holds for the other list getters.
        return m_addresses;
    }

    /**
     * Defines the business vertical an organization is involved in.
     * @param p_businessVertical - 
     */
    public void setBusinessVertical(BusinessVertical p_businessVertical)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_BUSINESSVERTICAL, m_businessVertical, p_businessVertical, 
            a_nValue -> { m_businessVertical = a_nValue; });
    }

    /**
     * Defines the business vertical an organization is involved in.
     */
    public BusinessVertical getBusinessVertical()
    {
        return m_businessVertical;
    }

    /**
     * The country of the registration or incorporation of the organization.
     * @param p_countryOfRegistration -
     */
    public void setCountryOfRegistration(Country p_countryOfRegistration)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COUNTRYOFREGISTRATION, m_countryOfRegistration, p_countryOfRegistration, 
            a_nValue -> { m_countryOfRegistration = a_nValue; });
    }

    /**
     * The country of the registration or incorporation of the organization.
     */
    public Country getCountryOfRegistration()
    {
        return m_countryOfRegistration;
    }

    /**
     * datatype : Department 
     * reftype : content
     */
    public DataList<Department> getDepartments()
    {
        return m_departments;
    }

    /**
     * datatype : Email 
     * reftype : content
     */
    public DataList<Email> getEmails()
    {
        return m_emails;
    }

    /**
     * The legal form of the organization.
     * @param p_legalEntityType -
     */
    public void setLegalEntityType(LegalEntityType p_legalEntityType)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_LEGALENTITYTYPE, m_legalEntityType, p_legalEntityType, 
            a_nValue -> { m_legalEntityType = a_nValue; });
    }

    /**
     * The legal form of the organization.
     */
    public LegalEntityType getLegalEntityType()
    {
        return m_legalEntityType;
    }

    /**
     * The registered commercial or trade name of the organization.
     * @param p_name - 
     */
    public void setName(OrganizationName p_name)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME, m_name, p_name, 
            a_nValue -> { m_name = a_nValue; });
    }

    /**
     * The registered commercial or trade name of the organization.
     */
    public OrganizationName getName()
    {
        return m_name;
    }

    /**
     * The trade or business registration number under which the business is registered.
     * @param p_orgNumber - 
     */
    public void setOrgNumber(String p_orgNumber)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ORGNUMBER, m_orgNumber, p_orgNumber, 
            a_nValue -> { m_orgNumber = a_nValue; });
    }

    /**
     * The trade or business registration number under which the business is registered.
     */
    public String getOrgNumber()
    {
        return m_orgNumber;
    }

    /**
     * The file related to this organization.
     * @param p_organizationFile - 
     */
    public void setOrganizationFile(PDORef<OrganizationFile> p_organizationFile)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ORGANIZATIONFILE, m_organizationFile, p_organizationFile, 
            a_nValue -> { m_organizationFile = a_nValue; });
    }

    /**
     * The file related to this organization.
     */
    public PDORef<OrganizationFile> getOrganizationFile()
    {
        return m_organizationFile;
    }

    /**
     * datatype : OrganizationIdentity 
     * reftype : reference
     */
    public DataList<PDORef<OrganizationIdentity>> getOrganizationIdentities()
    {
        // A plain DataList of references, not a content list owned by the organization.
        return m_organizationIdentities;
    }

    /**
     * datatype : Phone 
     * reftype : content
     */
    public DataList<Phone> getPhoneNumbers()
    {
        return m_phoneNumbers;
    }

    /**
     * datatype : WebAddress 
     * reftype : content
     */
    public DataList<WebAddress> getWebAddresses()
    {
        return m_webAddresses;
    }

    /**
     * The reason of the active state of the PDO.
     */
    @Override
    public void setActiveStateReason(String activeStateReason)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ACTIVESTATEREASON, m_activeStateReason, activeStateReason, 
            a_nValue -> { m_activeStateReason = a_nValue; });
    }

    /**
     * The reason of the active state of the PDO.
     */
    @Override
    public String getActiveStateReason()
    {
        return m_activeStateReason;
    }

    /**
     * The deactivation date of the PDO.
     */
    @Override
    public DateTime getDeactivationDate()
    {
        // No setter exists and the field is private, so the value comes only from the
        // constructors.
        return m_deactivationDate;
    }

    /**
     * The active state of the PDO.
     */
    @Override
    public Boolean getIsActive()
    {
        // Read-only like deactivationDate. It is TRUE unless the map input or the cloned original
        // holds another value.
        return m_isActive;
    }

    /**
     * Callback when observing changed.
     */
    @Override
    protected void observingChanged(boolean observing)
    {
        // Only the six lists, name and deactivationDate are passed to checkForObserving. The
        // enums, strings, Boolean and the two single refs are not. A new list or object property
        // must be added here. super runs last.
        checkForObserving(observing, PROPERTY_ADDRESSES, m_addresses);
        checkForObserving(observing, PROPERTY_DEPARTMENTS, m_departments);
        checkForObserving(observing, PROPERTY_EMAILS, m_emails);
        checkForObserving(observing, PROPERTY_NAME, m_name);
        checkForObserving(observing, PROPERTY_ORGANIZATIONIDENTITIES, m_organizationIdentities);
        checkForObserving(observing, PROPERTY_PHONENUMBERS, m_phoneNumbers);
        checkForObserving(observing, PROPERTY_WEBADDRESSES, m_webAddresses);
        checkForObserving(observing, PROPERTY_DEACTIVATIONDATE, m_deactivationDate);
        super.observingChanged(observing);
    }

    /**
     * Method to create the Organization##DisplayInfo, the object containing the display information of the object. (offloaded to JSONTransformator)
     */
    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        // The transformation name is a fixed string, so renaming or moving the class leaves it
        // unchanged. The result is cast, and any other type throws ClassCastException.
        return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.coreservices.graph.Organization##DisplayInfo", this, true, null);
    }

    /**
     * Method to create the Organization##DisplayObject. (offloaded to JSONTransformator)
     */
    @Override
    public DisplayObject _createDisplayObject()
    {
        return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.coreservices.graph.Organization##DisplayObject", this, true, null);
    }

    /**
     * Method to get a typed DOReference for this DO.
     * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
     */
    @Override
    public PDORef<Organization> getDOReference(final boolean copyDisplayInfo)
    {
        // Both reference getters pass OrganizationDORef.class, so they yield the same reference
        // type; copyDisplayInfo is handed through unchanged.
        return (PDORef<Organization>)_getDOReference(OrganizationDORef.class,copyDisplayInfo);
    }

    /**
     * Method to get the OrganizationDORef of the objects.
     * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
     */
    public OrganizationDORef getOrganizationDOReference(final boolean copyDisplayInfo)
    {
        return (OrganizationDORef)_getDOReference(OrganizationDORef.class,copyDisplayInfo);
    }
    
    /**
     * Create the target N4URI.
     */
    @Override
    public N4URI getTargetURI()
    {
        // The type segment "organization" must stay in line with getTypeShortName and the path in
        // getN4URI.
        return new N4URI(SpaceType.GRAPH, null, "organization", getID());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI p_nfonSerializer) throws IOException
    {
        // Scalar and single-ref properties are written only when non-null, while the lists are
        // always written, even when empty. If this output is read back through the map
        // constructor, a skipped businessVertical, countryOfRegistration, legalEntityType,
        // orgNumber or isActive gets its default again. For those five, null does not survive the
        // round trip.
        PDORef<OrganizationIdentity> l_activeIdentity = m_activeIdentity;
        if(l_activeIdentity != null)
        {
            p_nfonSerializer.serializeValue(PROPERTY_ACTIVEIDENTITY, l_activeIdentity);
        }
        // content refs
        p_nfonSerializer.serializeValue(PROPERTY_ADDRESSES, m_addresses);
        BusinessVertical l_businessVertical = m_businessVertical;
        if(l_businessVertical != null)
        {
            p_nfonSerializer.serializeValue(PROPERTY_BUSINESSVERTICAL, l_businessVertical);
        }
        Country l_countryOfRegistration = m_countryOfRegistration;
        if(l_countryOfRegistration != null)
        {
            p_nfonSerializer.serializeValue(PROPERTY_COUNTRYOFREGISTRATION, l_countryOfRegistration);
        }
        // content refs
        p_nfonSerializer.serializeValue(PROPERTY_DEPARTMENTS, m_departments);
        // content refs
        p_nfonSerializer.serializeValue(PROPERTY_EMAILS, m_emails);
        LegalEntityType l_legalEntityType = m_legalEntityType;
        if(l_legalEntityType != null)
        {
            p_nfonSerializer.serializeValue(PROPERTY_LEGALENTITYTYPE, l_legalEntityType);
        }
        OrganizationName l_name = m_name;
        if(l_name != null)
        {
            p_nfonSerializer.serializeValue(PROPERTY_NAME, l_name);
        }
        String l_orgNumber = m_orgNumber;
        if(l_orgNumber != null)
        {
            p_nfonSerializer.serializeValue(PROPERTY_ORGNUMBER, l_orgNumber);
        }
        PDORef<OrganizationFile> l_organizationFile = m_organizationFile;
        if(l_organizationFile != null)
        {
            p_nfonSerializer.serializeValue(PROPERTY_ORGANIZATIONFILE, l_organizationFile);
        }
        p_nfonSerializer.serializeValue(PROPERTY_ORGANIZATIONIDENTITIES, m_organizationIdentities);
        // content refs
        p_nfonSerializer.serializeValue(PROPERTY_PHONENUMBERS, m_phoneNumbers);
        // content refs
        p_nfonSerializer.serializeValue(PROPERTY_WEBADDRESSES, m_webAddresses);
        String l_activeStateReason = m_activeStateReason;
        if(l_activeStateReason != null)
        {
            p_nfonSerializer.serializeValue(PROPERTY_ACTIVESTATEREASON, l_activeStateReason);
        }
        DateTime l_deactivationDate = m_deactivationDate;
        if(l_deactivationDate != null)
        {
            p_nfonSerializer.serializeValue(PROPERTY_DEACTIVATIONDATE, l_deactivationDate);
        }
        Boolean l_isActive = m_isActive;
        if(l_isActive != null)
        {
            p_nfonSerializer.serializeValue(PROPERTY_ISACTIVE, l_isActive);
        }
        // The super type's properties are written after this type's own.
        super.serializeToNFON(p_nfonSerializer);
    }

    /**
     * Serialize the Organization properties to an NFON serialized object.
     */
    @Override
    public void toNFON(NFONSerializerAPI p_nfonSerializer) throws IOException
    {
        // "@type" is written before any property. Its value is a fixed string that differs from
        // the Java package and does not follow a rename.
        p_nfonSerializer.serializeValue("@type", "n4.coreservices.graph.Organization");
        serializeToNFON(p_nfonSerializer);
    } 

	/**
	 * Same type path as getTargetURI, but without an ID.
	 */
	public static String getN4URI()
	{
		return "n4://graph/organization"; 
	}

	/**
     * Return the short name for this type.
     */
	@Override
	protected String getTypeShortName()
	{
	    // Must match the type segment used in getTargetURI.
	    return "organization";
	}
}
