/*
 * Holds one web address with an addressType, description, url and usage, identified and referenced
 * like other IdentifiableDataObjects. The default, two-argument and map constructors start
 * addressType and usage from the platform defaults unless a value is given, while description and
 * url stay null when absent. After construction the values change only through the setters, each
 * of which calls checkImmutable before passing the old and new values to checkAndSetChangedValue.
 * The PROPERTY_ constants are the keys shared by the map constructor and serializeToNFON, so a
 * property is read back under the name it was written with.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Web address entry (a URL) with type, description and usage. addressType and usage start from
 * platform defaults, like Email's emailType and usage.
 */
public class WebAddress
    extends IdentifiableDataObject
    implements HasUsage , SupportsNFON
{
    protected final static String PROPERTY_ADDRESSTYPE = "addressType";
    protected final static String PROPERTY_DESCRIPTION = "description";
    protected final static String PROPERTY_URL = "url";
    protected final static String PROPERTY_USAGE = "usage";
    
    private static final long serialVersionUID = 201706221755242594L;
    
    /**
     * Shared by all instances and filled once when the class loads. Keys are property names.
     */
    private static final Map<String , Object> s_platformDefaultValues = new HashMap<String , Object>();
    
    /**
     * Only addressType and usage have entries. description and url have no default.
     */
    static
    {
        s_platformDefaultValues.put(PROPERTY_ADDRESSTYPE,WebAddressType.NOT_QUALIFIED);
        s_platformDefaultValues.put(PROPERTY_USAGE,UsageContext.ORGANIZATION);
    }
    
    private final void _setupPropertyDefaults()
    {
        // A new instance starts with addressType NOT_QUALIFIED and usage ORGANIZATION.
        m_addressType = (WebAddressType)_getPlatformDefaultAndUpdateState(PROPERTY_ADDRESSTYPE);
        m_usage = (UsageContext)_getPlatformDefaultAndUpdateState(PROPERTY_USAGE);
    }
    
    
    /**
     * Default constructor.
     * Construct an instance of object with 
     * default values.
     */
    public WebAddress()
    {
        super();
        _setupPropertyDefaults();
    }
    
    /**
     * Construct an instance of object with
     * the given property values filled in. A null argument keeps its default.
     */
    public WebAddress(WebAddressType addressType , String url)
    {
        super();
        _setupPropertyDefaults();
        // The current default is passed as the old value to checkProperty, whereas the map
        // constructor passes null. Example: new WebAddress(null, someUrl) keeps NOT_QUALIFIED and
        // sets only url.
        if (addressType != null)
        {
            m_addressType = checkProperty(PROPERTY_ADDRESSTYPE,m_addressType,addressType);
        }
        if (url != null)
        {
            m_url = checkProperty(PROPERTY_URL,m_url,url);
        }
    }
    
    /**
     * Clone copy constructor. All fields are immutable values and are shared with the source.
     */
    protected WebAddress(WebAddress src , final int cloneLevel)
    {
        super(src , cloneLevel);
        m_addressType = src.m_addressType;
        m_description = src.m_description;
        m_url = src.m_url;
        m_usage = src.m_usage;
    }
    
    @Override
    protected N4Object _createClone(final int cloneLevel)
    {
        return new WebAddress(this , cloneLevel);
    }
    
    /**
     * Each consumed key is removed from the caller's map, and a null value counts as absent.
     */
    public WebAddress(Map<String,Object> values)
    {
        super(values);
        // An empty map gives the same defaults as the default constructor.
        if (values.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }
        Object value;
        // A missing or null addressType falls back to the default lookup, so a map holding only
        // url still gives NOT_QUALIFIED and ORGANIZATION.
        value = values.remove(PROPERTY_ADDRESSTYPE);
        if (value != null)
        {
            // A value of the wrong type throws ClassCastException at this cast.
            m_addressType = checkProperty(PROPERTY_ADDRESSTYPE,null,(WebAddressType)value);
        }
        else
        {
            m_addressType = (WebAddressType)_getPlatformDefaultAndUpdateState(PROPERTY_ADDRESSTYPE);
        }
        // description and url have no fallback and stay null when absent.
        value = values.remove(PROPERTY_DESCRIPTION);
        if (value != null)
        {
            m_description = checkProperty(PROPERTY_DESCRIPTION,null,(String)value);
        }
        value = values.remove(PROPERTY_URL);
        if (value != null)
        {
            m_url = checkProperty(PROPERTY_URL,null,(String)value);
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
        if (this == other)
            return true;
        if ((other == null) || !(other instanceof WebAddress))
            return false;
        // Only strictEquals is declared in this class, and it always passes true to
        // attributesEquals.
        return attributesEquals((WebAddress)other,true);
    }
    
    
    /**
     * The second parameter goes to CompareHelper.strictOrLooseEquals and to super.attributesEquals
     * as the strict flag, so true means a strict comparison. Fields are checked in the order
     * addressType, description, url, usage, and the first mismatch returns false.
     */
    protected boolean attributesEquals(WebAddress other , final boolean introspectionStarted)
    {
        if (!CompareHelper.strictOrLooseEquals(m_addressType,other.m_addressType,introspectionStarted))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_description,other.m_description,introspectionStarted))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_url,other.m_url,introspectionStarted))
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
    private WebAddressType m_addressType;
    public void setAddressType(WebAddressType value)
    {
        checkImmutable();
        // The assignment happens only inside the lambda given to checkAndSetChangedValue with the
        // property name and the old and new values. The other three setters work the same way.
        checkAndSetChangedValue(PROPERTY_ADDRESSTYPE,m_addressType,value,(WebAddressType newValue) -> { this.m_addressType = newValue; });
    }
    public WebAddressType getAddressType()
    {
        return m_addressType;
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
    private String m_url;
    public void setUrl(String value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_URL,m_url,value,(String newValue) -> { this.m_url = newValue; });
    }
    public String getUrl()
    {
        return m_url;
    }
    
    
    @NFON_READ
    private UsageContext m_usage;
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
    public IDORef<? extends PersistableDataObject , WebAddress> getDOReference(final boolean reduced)
    {
        // Passing WebAddressDORef.class makes the reference that concrete type, and reduced is
        // forwarded unchanged.
        return _getDOReference(WebAddressDORef.class,reduced);
    }
    
    
    @Override
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException
    {
        // Each field is read once into a local, and only non-null ones are written. Reading back
        // through the map constructor, a missing description or url gives null again, but a
        // missing addressType or usage, for example one set to null with a setter, comes back as
        // its default.
        SupportsNFON.NFONSerializerAPI api = serializerAPI;
        WebAddressType addressType = m_addressType;
        if (addressType != null)
        {
            api.serializeValue(PROPERTY_ADDRESSTYPE,addressType);
        }
        String description = m_description;
        if (description != null)
        {
            api.serializeValue(PROPERTY_DESCRIPTION,description);
        }
        String url = m_url;
        if (url != null)
        {
            api.serializeValue(PROPERTY_URL,url);
        }
        UsageContext usage = m_usage;
        if (usage != null)
        {
            api.serializeValue(PROPERTY_USAGE,usage);
        }
        // This class's keys are written before the superclass's.
        super.serializeToNFON(serializerAPI);
    }
    
    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException
    {
        // The type tag is written first, then all properties through serializeToNFON.
        serializerAPI.serializeValue("@type","n4.model.common.WebAddress");
        serializeToNFON(serializerAPI);
    }
    
    
    @Override
    protected String getTypeShortName()
    {
        // A fixed lower-case short name for this type.
        return "webaddress";
    }
    
    
}
