/*
 * Models an email entry: address, description, email type, a set of use types, a usage context and
 * a companion reference. Email type and usage get platform defaults (NOT_QUALIFIED and
 * ORGANIZATION) from a static table, taken through _getPlatformDefaultAndUpdateState in
 * constructors and whenever the map constructor finds no entry for them. Every field except the
 * companion reference has a setter that checks immutability before recording the change. Usage is
 * exposed through the HasUsage getter and setter, and equality and NFON serialization cover all
 * six fields before deferring to IdentifiableDataObject.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Email
    extends IdentifiableDataObject
    implements HasUsage , SupportsNFON
{
    protected final static String PROPERTY_ADDRESS = "address";
    protected final static String PROPERTY_COMPANIONREF = "companionRef";
    protected final static String PROPERTY_DESCRIPTION = "description";
    protected final static String PROPERTY_EMAILTYPE = "emailType";
    protected final static String PROPERTY_USAGE = "usage";
    protected final static String PROPERTY_USETYPES = "useTypes";
    
    private static final long serialVersionUID = 201706221755242593L;
    
    /**
     * Keyed by property name and filled once by the static block below; this class only reads it
     * afterwards.
     */
    private static final Map<String , Object> s_platformDefaultValues = new HashMap<String , Object>();
    
    static
    {
        s_platformDefaultValues.put(PROPERTY_EMAILTYPE,EmailType.NOT_QUALIFIED);
        s_platformDefaultValues.put(PROPERTY_USAGE,UsageContext.ORGANIZATION);
    }
    
    private final void _setupPropertyDefaults()
    {
        // Both defaults are fetched through the inherited call and cast to the field type;
        // address, description, use types and companion reference stay null.
        m_emailType = (EmailType)_getPlatformDefaultAndUpdateState(PROPERTY_EMAILTYPE);
        m_usage = (UsageContext)_getPlatformDefaultAndUpdateState(PROPERTY_USAGE);
    }
    
    
    /**
     * Default constructor.
     * Construct an instance of object with 
     * default values.
     */
    public Email()
    {
        super();
        _setupPropertyDefaults();
    }
    
    /**
     * Construct an instance of object with
     * the given property values filled in.
     */
    public Email(String address)
    {
        super();
        _setupPropertyDefaults();
        // A null address is skipped, leaving the field null, while the type and usage defaults
        // still apply.
        if (address != null)
        {
            m_address = checkProperty(PROPERTY_ADDRESS,m_address,address);
        }
    }
    
    /**
     * Clone copy constructor.
     */
    protected Email(Email src005 , final int cloneLevel)
    {
        // Only the use-type set is copied through cloneCopy at the given level; the other five
        // fields are assigned directly and shared with the source.
        super(src005 , cloneLevel);
        m_address = src005.m_address;
        m_companionRef = src005.m_companionRef;
        m_description = src005.m_description;
        m_emailType = src005.m_emailType;
        m_useTypes = checkProperty(PROPERTY_USETYPES,null,N4Object.< com.n4.framework.lang.DataEnumSet< com.n4.framework.model.common.EmailUseFor > >cloneCopy(src005.m_useTypes , cloneLevel));
        m_usage = src005.m_usage;
    }
    
    @Override
    protected N4Object _createClone(final int cloneLevel)
    {
        return new Email(this , cloneLevel);
    }
    
    public Email(Map<String,Object> values)
    {
        super(values);
        // An empty map gets the same defaults as the no-argument constructor and no key is read.
        if (values.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }
        Object value;
        // Recognized keys are removed from the map as they are read; a value of the wrong type
        // fails the cast with ClassCastException.
        value = values.remove(PROPERTY_ADDRESS);
        if (value != null)
        {
            m_address = checkProperty(PROPERTY_ADDRESS,null,(String)value);
        }
        value = values.remove(PROPERTY_COMPANIONREF);
        if (value != null)
        {
            m_companionRef = checkProperty(PROPERTY_COMPANIONREF,null,(IDORef)value);
        }
        value = values.remove(PROPERTY_DESCRIPTION);
        if (value != null)
        {
            m_description = checkProperty(PROPERTY_DESCRIPTION,null,(String)value);
        }
        // A missing or null email type falls back to the platform default rather than staying
        // null; for example a map with only an address yields type NOT_QUALIFIED and usage
        // ORGANIZATION.
        value = values.remove(PROPERTY_EMAILTYPE);
        if (value != null)
        {
            m_emailType = checkProperty(PROPERTY_EMAILTYPE,null,(EmailType)value);
        }
        else
        {
            m_emailType = (EmailType)_getPlatformDefaultAndUpdateState(PROPERTY_EMAILTYPE);
        }
        value = values.remove(PROPERTY_USETYPES);
        if (value != null)
        {
            // The raw DataEnumSet cast does not check the element type of the set.
            m_useTypes = checkProperty(PROPERTY_USETYPES,null,(DataEnumSet)value);
        }
        value = values.remove(PROPERTY_USAGE);
        if (value != null)
        {
            m_usage = checkProperty(PROPERTY_USAGE,null,(UsageContext)value);
        }
        else
        {
            m_usage = (UsageContext)_getPlatformDefaultAndUpdateState(PROPERTY_USAGE);
        }
    }
    
    
    @Override
    public boolean strictEquals(Object other)
    {
        // Same instance short-circuits to true; otherwise the other object must be an Email or
        // subclass before field comparison with introspection flagged as started.
        if (this == other)
            return true;
        if ((other == null) || !(other instanceof Email))
            return false;
        return attributesEquals((Email)other,true);
    }
    
    
    /**
     * Fields are compared in the order address, companion, description, type, use types, usage,
     * stopping at the first mismatch; inherited attributes are checked last.
     */
    protected boolean attributesEquals(Email other , final boolean introspectionStarted)
    {
        if (!CompareHelper.strictOrLooseEquals(m_address,other.m_address,introspectionStarted))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_companionRef,other.m_companionRef,introspectionStarted))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_description,other.m_description,introspectionStarted))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_emailType,other.m_emailType,introspectionStarted))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_useTypes,other.m_useTypes,introspectionStarted))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_usage,other.m_usage,introspectionStarted))
        {
            return false;
        }
        return super.attributesEquals(other,introspectionStarted);
    }
    
    
    @NFON_READ
    private String m_address;
    public void setAddress(String value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ADDRESS,m_address,value,(String newValue) -> { this.m_address = newValue; });
    }
    public String getAddress()
    {
        return m_address;
    }
    
    
    /**
     * Has no setter; filled only by the map or clone constructors.
     */
    @NFON_READ
    private IDORef<? extends PersistableDataObject, Email> m_companionRef;
    public IDORef<? extends PersistableDataObject, Email> getCompanionRef()
    {
        return m_companionRef;
    }
    
    
    @NFON_READ
    private String m_description;
    public void setDescription(String value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DESCRIPTION,m_description,value,(String newValue) -> { this.m_description = newValue; });
    }
    public String getDescription()
    {
        return m_description;
    }
    
    
    @NFON_READ
    private EmailType m_emailType;
    public void setEmailType(EmailType value)
    {
        // The immutability check runs first; the lambda passed to checkAndSetChangedValue performs
        // the actual field write.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_EMAILTYPE,m_emailType,value,(EmailType newValue) -> { this.m_emailType = newValue; });
    }
    public EmailType getEmailType()
    {
        return m_emailType;
    }
    
    
    @NFON_READ
    private DataEnumSet<EmailUseFor> m_useTypes;
    public void setUseTypes(DataEnumSet<EmailUseFor> value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_USETYPES,m_useTypes,value,(DataEnumSet<EmailUseFor> newValue) -> { this.m_useTypes = newValue; });
    }
    public DataEnumSet<EmailUseFor> getUseTypes()
    {
        return m_useTypes;
    }
    
    
    @NFON_READ
    private UsageContext m_usage;
    /**
     * Implements the HasUsage contract with the same immutability check and change recording as
     * the other setters.
     */
    @Override
    public void setUsage(UsageContext value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_USAGE,m_usage,value,(UsageContext newValue) -> { this.m_usage = newValue; });
    }
    @Override
    public UsageContext getUsage()
    {
        return m_usage;
    }
    
    
    
    @Override
    protected void observingChanged(final boolean change)
    {
        // Only the use-type set is registered for observation; other fields are left to the
        // superclass.
        checkForObserving(change,PROPERTY_USETYPES,m_useTypes);
        super.observingChanged(change);
    }
    
    
    @Override
    public IDORef<? extends PersistableDataObject , Email> getDOReference(final boolean reduced)
    {
        // Asks the inherited factory for an EmailDORef, passing the reduced flag through.
        return _getDOReference(EmailDORef.class,reduced);
    }
    
    public EmailDORef getEmailDOReference(final boolean reduced)
    {
        // Same call, cast to EmailDORef so callers get the concrete type.
        return (EmailDORef)_getDOReference(EmailDORef.class,reduced);
    }
    
    
    @Override
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException
    {
        SupportsNFON.NFONSerializerAPI api = serializerAPI;
        // Null fields are skipped, so absent properties produce no key; each field is read once
        // into a local for the check and the write.
        String address = m_address;
        if (address != null)
        {
            api.serializeValue(PROPERTY_ADDRESS,address);
        }
        IDORef<? extends PersistableDataObject, Email> companionRef = m_companionRef;
        if (companionRef != null)
        {
            api.serializeValue(PROPERTY_COMPANIONREF,companionRef);
        }
        String description = m_description;
        if (description != null)
        {
            api.serializeValue(PROPERTY_DESCRIPTION,description);
        }
        EmailType emailType = m_emailType;
        if (emailType != null)
        {
            api.serializeValue(PROPERTY_EMAILTYPE,emailType);
        }
        DataEnumSet<EmailUseFor> useTypes = m_useTypes;
        if (useTypes != null)
        {
            api.serializeValue(PROPERTY_USETYPES,useTypes);
        }
        UsageContext usage = m_usage;
        if (usage != null)
        {
            api.serializeValue(PROPERTY_USAGE,usage);
        }
        super.serializeToNFON(serializerAPI);
    }
    
    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException
    {
        // The type tag is written ahead of all fields.
        serializerAPI.serializeValue("@type","n4.model.common.Email");
        serializeToNFON(serializerAPI);
    }
    
    
    @Override
    protected String getTypeShortName()
    {
        return "email";
    }
    
    
}
