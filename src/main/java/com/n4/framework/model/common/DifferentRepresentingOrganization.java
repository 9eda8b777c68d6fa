/*
 * Models an organization that represents another party: its name, the function it represents, a
 * contact reference, graph-identity and representation references, an active flag and a
 * deactivation date. Instances come from four paths: an empty default, three optional constructor
 * arguments, a clone at a given level, or a property map that is consumed key by key. Only
 * function represented, name and organization contact have setters, and each checks immutability
 * before recording the change. Equality and NFON serialization walk all seven fields in one fixed
 * order and then hand inherited state to IdentifiableDataObject.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.graph.OrganizationIdentity;
import com.n4.framework.graph.ProfessionalRepresentationOtherOrg;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class DifferentRepresentingOrganization
    extends IdentifiableDataObject
    implements SupportsNFON
{
    /**
     * Property keys shared by the map constructor, change tracking, observation and NFON output;
     * renaming one changes both the serialized key and the map key the map constructor looks up.
     */
    protected final static String PROPERTY_DEACTIVATIONDATE = "deactivationDate";
    protected final static String PROPERTY_FUNCTIONREPRESENTED = "functionRepresented";
    protected final static String PROPERTY_GRAPHORGANIZATIONIDENTITY = "graphOrganizationIdentity";
    protected final static String PROPERTY_ISACTIVE = "isActive";
    protected final static String PROPERTY_NAME = "name";
    protected final static String PROPERTY_ORGANIZATIONCONTACT = "organizationContact";
    protected final static String PROPERTY_REPRESENTATION = "representation";
    
    private static final long serialVersionUID = 201810251108502993L;
    

    /**
     * Sets only isActive, to TRUE; every other field stays null until a constructor argument, map
     * entry or setter fills it.
     */
    private final void _setupPropertyDefaults()
    {
        m_isActive = Boolean.TRUE;
    }
    
    
    /**
     * Default constructor.
     * Construct an instance of object with 
     * default values.
     */
    public DifferentRepresentingOrganization()
    {
        super();
        _setupPropertyDefaults();
    }
    
    /**
     * Construct an instance of object with
     * the given property values filled in.
     */
    public DifferentRepresentingOrganization(FunctionRepresented functionrepresented , OrganizationName name , PDORef<OrganizationContact> organizationcontact)
    {
        // Defaults are applied before the arguments, so a null argument is skipped and its field
        // keeps its null default rather than failing.
        super();
        _setupPropertyDefaults();
        if (functionrepresented != null)
        {
            m_functionRepresented = checkProperty(PROPERTY_FUNCTIONREPRESENTED,m_functionRepresented,functionrepresented);
        }
        if (name != null)
        {
            m_name = checkProperty(PROPERTY_NAME,m_name,name);
        }
        if (organizationcontact != null)
        {
            m_organizationContact = checkProperty(PROPERTY_ORGANIZATIONCONTACT,m_organizationContact,organizationcontact);
        }
    }
    
    /**
     * Clone copy constructor.
     */
    protected DifferentRepresentingOrganization(DifferentRepresentingOrganization src004 , final int cloneLevel)
    {
        // Inherited state is copied first; below, only deactivation date and name go through
        // cloneCopy at the requested level, while the other five fields are assigned directly, so
        // the clone shares those instances with the source.
        super(src004 , cloneLevel);
        m_deactivationDate = checkProperty(PROPERTY_DEACTIVATIONDATE,null,N4Object.< DateTime >cloneCopy(src004.m_deactivationDate , cloneLevel));
        m_functionRepresented = src004.m_functionRepresented;
        m_graphOrganizationIdentity = src004.m_graphOrganizationIdentity;
        m_isActive = src004.m_isActive;
        m_name = checkProperty(PROPERTY_NAME,null,N4Object.< OrganizationName >cloneCopy(src004.m_name , cloneLevel));
        m_organizationContact = src004.m_organizationContact;
        m_representation = src004.m_representation;
    }
    
    @Override
    protected N4Object _createClone(final int cloneLevel)
    {
        // Builds the copy through the clone constructor, passing the clone level on unchanged.
        return new DifferentRepresentingOrganization(this , cloneLevel);
    }
    
    public DifferentRepresentingOrganization(Map<String,Object> values)
    {
        super(values);
        // An empty map is treated like the no-argument constructor: defaults are applied and no
        // key is read.
        if (values.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }
        Object value;
        // Each recognized key is removed as it is read, so on return the map holds only entries
        // this constructor did not take; a value of the wrong type fails the cast with
        // ClassCastException.
        value = values.remove(PROPERTY_DEACTIVATIONDATE);
        if (value != null)
        {
            m_deactivationDate = checkProperty(PROPERTY_DEACTIVATIONDATE,null,(DateTime)value);
        }
        value = values.remove(PROPERTY_FUNCTIONREPRESENTED);
        if (value != null)
        {
            m_functionRepresented = checkProperty(PROPERTY_FUNCTIONREPRESENTED,null,(FunctionRepresented)value);
        }
        value = values.remove(PROPERTY_GRAPHORGANIZATIONIDENTITY);
        if (value != null)
        {
            m_graphOrganizationIdentity = checkProperty(PROPERTY_GRAPHORGANIZATIONIDENTITY,null,(PDORef)value);
        }
        // A missing or null isActive entry falls back to TRUE, while other absent fields stay
        // null; for example a map holding only a name yields that name, isActive TRUE and a null
        // deactivation date.
        value = values.remove(PROPERTY_ISACTIVE);
        if (value != null)
        {
            m_isActive = checkProperty(PROPERTY_ISACTIVE,null,(Boolean)value);
        }
        else
        {
            m_isActive = Boolean.TRUE;
        }
        value = values.remove(PROPERTY_NAME);
        if (value != null)
        {
            m_name = checkProperty(PROPERTY_NAME,null,(OrganizationName)value);
        }
        value = values.remove(PROPERTY_ORGANIZATIONCONTACT);
        if (value != null)
        {
            m_organizationContact = checkProperty(PROPERTY_ORGANIZATIONCONTACT,null,(PDORef)value);
        }
        value = values.remove(PROPERTY_REPRESENTATION);
        if (value != null)
        {
            m_representation = checkProperty(PROPERTY_REPRESENTATION,null,(PDORef)value);
        }
    }
    
    
    @Override
    public boolean strictEquals(Object other)
    {
        // Same instance short-circuits to true; otherwise the other object must be an instance of
        // this class (subclasses included) before fields are compared with introspection flagged
        // as started.
        if (this == other)
            return true;
        if ((other == null) || !(other instanceof DifferentRepresentingOrganization))
            return false;
        return attributesEquals((DifferentRepresentingOrganization)other,true);
    }
    
    
    /**
     * Stops at the first field that differs, in the order deactivation date, function, graph
     * identity, active flag, name, contact, representation; the flag is passed to CompareHelper
     * for each field to pick strict or loose comparison, and inherited attributes are checked
     * last.
     */
    protected boolean attributesEquals(DifferentRepresentingOrganization other , final boolean introspectionStarted)
    {
        if (!CompareHelper.strictOrLooseEquals(m_deactivationDate,other.m_deactivationDate,introspectionStarted))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_functionRepresented,other.m_functionRepresented,introspectionStarted))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_graphOrganizationIdentity,other.m_graphOrganizationIdentity,introspectionStarted))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_isActive,other.m_isActive,introspectionStarted))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_name,other.m_name,introspectionStarted))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_organizationContact,other.m_organizationContact,introspectionStarted))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_representation,other.m_representation,introspectionStarted))
        {
            return false;
        }
        return super.attributesEquals(other,introspectionStarted);
    }
    
    
    /**
     * Has only a getter; it is assigned in the map and clone constructors.
     */
    @NFON_READ
    private DateTime m_deactivationDate;
    public DateTime getDeactivationDate()
    {
        return m_deactivationDate;
    }
    
    
    @NFON_READ
    private FunctionRepresented m_functionRepresented;
    public void setFunctionRepresented(FunctionRepresented value)
    {
        // The immutability check runs before the value is touched; checkAndSetChangedValue
        // receives the property key, old value, new value and a lambda that performs the actual
        // field write.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_FUNCTIONREPRESENTED,m_functionRepresented,value,(FunctionRepresented newValue) -> { this.m_functionRepresented = newValue; });
    }
    public FunctionRepresented getFunctionRepresented()
    {
        return m_functionRepresented;
    }
    
    
    /**
     * No setter; filled only from the map or copied by the clone constructor.
     */
    @NFON_READ
    private PDORef<OrganizationIdentity> m_graphOrganizationIdentity;
    public PDORef<OrganizationIdentity> getGraphOrganizationIdentity()
    {
        return m_graphOrganizationIdentity;
    }
    
    
    /**
     * Every constructor path either defaults this to TRUE or takes it from the map or the clone
     * source; there is no setter.
     */
    @NFON_READ
    private Boolean m_isActive;
    public Boolean getIsActive()
    {
        return m_isActive;
    }
    
    
    @NFON_READ
    private OrganizationName m_name;
    public void setName(OrganizationName value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME,m_name,value,(OrganizationName newValue) -> { this.m_name = newValue; });
    }
    public OrganizationName getName()
    {
        return m_name;
    }
    
    
    @NFON_READ
    private PDORef<OrganizationContact> m_organizationContact;
    public void setOrganizationContact(PDORef<OrganizationContact> value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ORGANIZATIONCONTACT,m_organizationContact,value,(PDORef<OrganizationContact> newValue) -> { this.m_organizationContact = newValue; });
    }
    public PDORef<OrganizationContact> getOrganizationContact()
    {
        return m_organizationContact;
    }
    
    
    /**
     * No setter; set only through the map or clone constructors.
     */
    @NFON_READ
    private PDORef<ProfessionalRepresentationOtherOrg> m_representation;
    public PDORef<ProfessionalRepresentationOtherOrg> getRepresentation()
    {
        return m_representation;
    }
    
    
    
    @Override
    protected void observingChanged(final boolean change)
    {
        // Only deactivation date and name are registered here, the same two fields the clone
        // constructor deep-copies; all others are left to the superclass.
        checkForObserving(change,PROPERTY_DEACTIVATIONDATE,m_deactivationDate);
        checkForObserving(change,PROPERTY_NAME,m_name);
        super.observingChanged(change);
    }
    
    
    @Override
    public IDORef<? extends PersistableDataObject , DifferentRepresentingOrganization> getDOReference(final boolean reduced)
    {
        // Asks the inherited factory for a reference of the concrete
        // DifferentRepresentingOrganizationDORef class, passing the reduced flag through.
        return _getDOReference(DifferentRepresentingOrganizationDORef.class,reduced);
    }
    
    public DifferentRepresentingOrganizationDORef getDifferentRepresentingOrganizationDOReference(final boolean reduced)
    {
        // Same call as getDOReference, cast to the concrete reference class so callers get the
        // specific type instead of the wildcard one.
        return (DifferentRepresentingOrganizationDORef)_getDOReference(DifferentRepresentingOrganizationDORef.class,reduced);
    }
    
    
    @Override
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException
    {
        SupportsNFON.NFONSerializerAPI api = serializerAPI;
        // Each field is read once into a local so the null check and the write see the same value;
        // null fields are omitted, so absent properties produce no key at all.
        DateTime deactivationDate = m_deactivationDate;
        if (deactivationDate != null)
        {
            api.serializeValue(PROPERTY_DEACTIVATIONDATE,deactivationDate);
        }
        FunctionRepresented functionRepresented = m_functionRepresented;
        if (functionRepresented != null)
        {
            api.serializeValue(PROPERTY_FUNCTIONREPRESENTED,functionRepresented);
        }
        PDORef<OrganizationIdentity> graphOrganizationIdentity = m_graphOrganizationIdentity;
        if (graphOrganizationIdentity != null)
        {
            api.serializeValue(PROPERTY_GRAPHORGANIZATIONIDENTITY,graphOrganizationIdentity);
        }
        Boolean isActive = m_isActive;
        if (isActive != null)
        {
            api.serializeValue(PROPERTY_ISACTIVE,isActive);
        }
        OrganizationName name = m_name;
        if (name != null)
        {
            api.serializeValue(PROPERTY_NAME,name);
        }
        PDORef<OrganizationContact> organizationContact = m_organizationContact;
        if (organizationContact != null)
        {
            api.serializeValue(PROPERTY_ORGANIZATIONCONTACT,organizationContact);
        }
        PDORef<ProfessionalRepresentationOtherOrg> representation = m_representation;
        if (representation != null)
        {
            api.serializeValue(PROPERTY_REPRESENTATION,representation);
        }
        // Inherited fields are written after this class's own fields.
        super.serializeToNFON(serializerAPI);
    }
    
    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException
    {
        // The type tag is written before any field, so it leads the serialized object.
        serializerAPI.serializeValue("@type","n4.model.common.DifferentRepresentingOrganization");
        serializeToNFON(serializerAPI);
    }
    
    
    @Override
    protected String getTypeShortName()
    {
        // Short type name used by the inherited machinery for this class.
        return "differentrepresentingorg";
    }
    
    
}
