/*
 * Holds display values of a professional identity: an address, a department, a job title, an
 * organization name and an active flag. Instances are built empty, from a map of deserialized
 * values, or by the copy constructor that _createClone uses; the first two set the flag from its
 * platform default. Setters call checkImmutable and then checkAndSetChangedValue with a lambda
 * that writes the field. strictEquals and looseEquals share attributesEquals, and toNFON writes a
 * type tag before serializeToNFON writes the non-null properties and then those of the superclass.
 */
package com.n4.framework.metacompany.contacts.display;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ProfessionalIdentityForDisplayInfo extends SimpleDataObject implements SupportsNFON {
    /**
     * Name of the property {@code address} within an {@link com.n4.framework.model.SimpleDataObject}.
     */
    protected static final String PROPERTY_ADDRESS = "address";
    /**
     * Name of the property {@code department} within an {@link com.n4.framework.model.SimpleDataObject}.
     */
    protected static final String PROPERTY_DEPARTMENT = "department";
    /**
     * Name of the property {@code isActive} within an {@link com.n4.framework.model.SimpleDataObject}.
     */
    protected static final String PROPERTY_ISACTIVE = "isActive";
    /**
     * Name of the property {@code jobTitle} within an {@link com.n4.framework.model.SimpleDataObject}.
     */
    protected static final String PROPERTY_JOBTITLE = "jobTitle";
    /**
     * Name of the property {@code organizationName} within an {@link com.n4.framework.model.SimpleDataObject}.
     */
    protected static final String PROPERTY_ORGANIZATIONNAME = "organizationName";
    
    /**
     * Maps the isActive name to TRUE at class load. It is the only property here with an entry,
     * and the same name is what the constructors pass to _getPlatformDefaultAndUpdateState.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
    
    static {
        
        s_platformDefaultValues.put(PROPERTY_ISACTIVE, Boolean.TRUE);
        
    }
    
    //--------------------------------------------------------------------------------------------------------
    // Serialisation
    //--------------------------------------------------------------------------------------------------------
    
    private static final long serialVersionUID = 20170622175523050L;
    
    //--------------------------------------------------------------------------------------------------------
    // Instance variables
    //--------------------------------------------------------------------------------------------------------
    
    @NFON_READ
    private Address m_address;
    @NFON_READ
    private String m_department;
    /**
     * A wrapper Boolean, so it can hold null after setIsActive(null). Every other field here is
     * also nullable and has no default.
     */
    @NFON_READ
    private Boolean m_isActive;
    @NFON_READ
    private String m_jobTitle;
    @NFON_READ
    private String m_organizationName;
    
    //--------------------------------------------------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------------------------------------------------
    
    /** Sets all property defaults. This method is called from the default and the map constructor. */
    private final void _setupPropertyDefaults() {
        
        // The name equals PROPERTY_ISACTIVE. The address, department, jobTitle and
        // organizationName get no default and start as null.
        m_isActive = (Boolean)_getPlatformDefaultAndUpdateState("isActive");
        
    }
    
    /**
     * Creates an instance.
     */
    public ProfessionalIdentityForDisplayInfo() {
        _setupPropertyDefaults();
    }
    
    /**
     * Copy constructor used by {@link #_createClone(int)}.
     */
    protected ProfessionalIdentityForDisplayInfo(ProfessionalIdentityForDisplayInfo source, int option) {
        super(source, option);
        
        // The address is the only field that goes through N4Object.cloneCopy with the clone option
        // and then checkProperty, and it is the value registered for observation in
        // observingChanged. The three strings and the flag take the source's references.
        m_address =
            checkProperty(
                PROPERTY_ADDRESS, 
                null, 
                N4Object.cloneCopy(source.m_address, option));
        m_department = source.m_department;
        m_isActive = source.m_isActive;
        m_jobTitle = source.m_jobTitle;
        m_organizationName = source.m_organizationName;
    }
    
    /* (non-Javadoc)
     * @see com.n4.framework.model.SimpleDataObject#_createClone(int)
     */
    @Override
    protected N4Object _createClone(int option) {
        // The copy constructor is named directly, so a subclass that does not override this gets
        // clones of this exact class.
        return new ProfessionalIdentityForDisplayInfo(this, option);
    }
    
    /**
     * Creates an instance from deserialized property values; consumed entries are removed from the map.
     */
    public ProfessionalIdentityForDisplayInfo(Map<String, Object> map) {
        super(map);
        
        // Tested after super(map) has taken its own entries. An empty map gives the same state as
        // the no-argument constructor: the flag default, with every other field null.
        if (map.isEmpty()) {
            _setupPropertyDefaults();
        } else {
            
            // Each known key is removed, so it is consumed even when its value is null. A missing
            // or null address or string stays null, while a missing isActive takes its platform
            // default. Example: a map with only jobTitle Engineer gives jobTitle Engineer,
            // isActive from the default, and a null address, department and organizationName, and
            // leaves the map without jobTitle.
            Object object;
            
            object = map.remove(PROPERTY_ADDRESS);
            if (null != object) {
                // A value of another runtime type makes the cast throw ClassCastException, which
                // propagates out of the constructor.
                m_address = checkProperty(PROPERTY_ADDRESS, null, (Address)object);
            }
            
            object = map.remove(PROPERTY_DEPARTMENT);
            if (null != object) {
                m_department = checkProperty(PROPERTY_DEPARTMENT, null, (String)object);
            }
            
            object = map.remove(PROPERTY_ISACTIVE);
            if (null != object) {
                m_isActive = checkProperty(PROPERTY_ISACTIVE, null, (Boolean)object);
            } else {
                // Unlike the other four fields, a missing flag is not left null but filled from
                // its platform default.
                m_isActive = (Boolean)_getPlatformDefaultAndUpdateState("isActive");
            }
            
            object = map.remove(PROPERTY_JOBTITLE);
            if (null != object) {
                m_jobTitle = checkProperty(PROPERTY_JOBTITLE, null, (String)object);
            }
            
            object = map.remove(PROPERTY_ORGANIZATIONNAME);
            if (null != object) {
                m_organizationName = checkProperty(PROPERTY_ORGANIZATIONNAME, null, (String)object);
            }
        }
    }
    
    //--------------------------------------------------------------------------------------------------------
    // CompareHelper
    //--------------------------------------------------------------------------------------------------------
    
    /* (non-Javadoc)
     * @see com.n4.framework.model.SimpleDataObject#strictEquals(java.lang.Object)
     */
    @Override
    public boolean strictEquals(Object obj) {
        
        // Identity short-cut first; then only instances of this class or a subclass are compared,
        // in strict mode.
        if (this == obj) return true;
        if (null != obj && obj instanceof ProfessionalIdentityForDisplayInfo) {
            return attributesEquals((ProfessionalIdentityForDisplayInfo)obj, true);
        } else {
            return false;
        }
    }
    
    /* (non-Javadoc)
     * @see com.n4.framework.model.SimpleDataObject#looseEquals(java.lang.Object)
     */
    @Override
    public boolean looseEquals(Object obj) {
        
        // Same as strictEquals except that attributesEquals receives false, so each field is
        // compared through CompareHelper's loose mode.
        if (this == obj) return true;
        if (null != obj && obj instanceof ProfessionalIdentityForDisplayInfo) {
            return attributesEquals((ProfessionalIdentityForDisplayInfo)obj, false);
        } else {
            return false;
        }
    }
    
    /* (non-Javadoc)
     * @see com.n4.framework.model.SimpleDataObject#attributesEquals
     */
    protected boolean attributesEquals(ProfessionalIdentityForDisplayInfo obj, boolean strict) {
        
        // Compares the five fields in declaration order and stops at the first mismatch. Only
        // after all five match does the superclass compare its attributes, with the same
        // strictness.
        if (!CompareHelper.strictOrLooseEquals(m_address, obj.m_address, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_department, obj.m_department, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_isActive, obj.m_isActive, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_jobTitle, obj.m_jobTitle, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_organizationName, obj.m_organizationName, strict)) return false;
        return super.attributesEquals(obj, strict);
    }
    
    //--------------------------------------------------------------------------------------------------------
    // Property getters/setters
    //--------------------------------------------------------------------------------------------------------
    
    /**
     * Sets (or clears) the value of the property {@code address}.
     */
    public void setAddress(Address address) {
        
        // checkImmutable runs before checkAndSetChangedValue. The lambda parameter shadows the
        // field, so it writes through this. Null clears the address, and serializeToNFON then
        // omits it.
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_ADDRESS, 
            m_address, 
            address, 
            m_address -> this.m_address = m_address);
    }
    
    /**
     * Gets the value of the property {@code address}.
     */
    public Address getAddress() {
        return m_address;
    }
    
    /**
     * Sets (or clears) the value of the property {@code department}.
     */
    public void setDepartment(String department) {
        
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_DEPARTMENT, 
            m_department, 
            department, 
            m_department -> this.m_department = m_department);
    }
    
    /**
     * Gets the value of the property {@code department}.
     */
    public String getDepartment() {
        return m_department;
    }
    
    /**
     * Sets (or clears) the value of the property {@code isActive}.
     */
    public void setIsActive(Boolean isActive) {
        
        // Null is passed on like any other value, so getIsActive may then return null instead of
        // the default.
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_ISACTIVE, 
            m_isActive, 
            isActive, 
            m_isActive -> this.m_isActive = m_isActive);
    }
    
    /**
     * Gets the value of the property {@code isActive}.
     */
    public Boolean getIsActive() {
        return m_isActive;
    }
    
    /**
     * Sets (or clears) the value of the property {@code jobTitle}.
     */
    public void setJobTitle(String jobTitle) {
        
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_JOBTITLE, 
            m_jobTitle, 
            jobTitle, 
            m_jobTitle -> this.m_jobTitle = m_jobTitle);
    }
    
    /**
     * Gets the value of the property {@code jobTitle}.
     */
    public String getJobTitle() {
        return m_jobTitle;
    }
    
    /**
     * Sets (or clears) the value of the property {@code organizationName}.
     */
    public void setOrganizationName(String organizationName) {
        
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_ORGANIZATIONNAME, 
            m_organizationName, 
            organizationName, 
            m_organizationName -> this.m_organizationName = m_organizationName);
    }
    
    /**
     * Gets the value of the property {@code organizationName}.
     */
    public String getOrganizationName() {
        return m_organizationName;
    }
    
    //--------------------------------------------------------------------------------------------------------
    // Compositions
    //--------------------------------------------------------------------------------------------------------
    
    /* (non-Javadoc)
     * @see com.n4.framework.model.SimpleDataObject#observingChanged(boolean)
     */
    @Override
    protected void observingChanged(boolean value) {
        
        // Only the address is registered with checkForObserving, possibly while it is null, before
        // the superclass handles the same observing value.
        checkForObserving(value, PROPERTY_ADDRESS, m_address);
        super.observingChanged(value);
    }
    
    //--------------------------------------------------------------------------------------------------------
    // NFON Serialisation
    //--------------------------------------------------------------------------------------------------------
    
    /* (non-Javadoc)
     * @see com.n4.framework.model.SimpleDataObject#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI writer) throws IOException {
        
        // Each field is read once into a local and written only when non-null, so a cleared field
        // leaves no entry. Through the map constructor it reads back as null, or as the default in
        // the case of isActive.
        Address address = m_address;
        if (address != null) {
            writer.serializeValue(PROPERTY_ADDRESS, address);
        }
        String department = m_department;
        if (department != null) {
            writer.serializeValue(PROPERTY_DEPARTMENT, department);
        }
        Boolean isActive = m_isActive;
        if (isActive != null) {
            writer.serializeValue(PROPERTY_ISACTIVE, isActive);
        }
        String jobTitle = m_jobTitle;
        if (jobTitle != null) {
            writer.serializeValue(PROPERTY_JOBTITLE, jobTitle);
        }
        String organizationName = m_organizationName;
        if (organizationName != null) {
            writer.serializeValue(PROPERTY_ORGANIZATIONNAME, organizationName);
        }
        // Superclass properties are written after this class's own.
        super.serializeToNFON(writer);
    }
    
    /* (non-Javadoc)
     * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI writer) throws IOException {
        
        // The @type entry precedes every property; serializeToNFON then writes the values.
        writer.serializeValue("@type", "n4.metacompany.contacts.display.ProfessionalIdentityForDisplayInfo");
        this.serializeToNFON(writer);
    }
    
}
