package com.n4.framework.marketplace.registry.internal.info.onboarding;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Data object pairing one onboarding endpoint with a supplier group ID. Both fields are optional:
 * null means "not set", and null fields are left out when serialized.
 */
public class SupplierOnboardingInfo extends SimpleDataObject implements SupportsNFON 
{
    /** Serial version identifier */
    private static final long serialVersionUID = 20190110153837746L;

    /**
     * Creates a new instance
     */
    public SupplierOnboardingInfo() 
    {
        // Empty
    }
    

    /**
     * JSON property 'onboardingEndpoint'
     * 
     */
    protected static final String PROPERTY_ONBOARDINGENDPOINT = "onboardingEndpoint";
    @NFON_READ
    private String m_onboardingEndpoint;

    /**
     * JSON property 'supplierGroupID'
     * 
     */
    protected static final String PROPERTY_SUPPLIERGROUPID = "supplierGroupID";
    /**
     * The JSON key here is "supplierGroupID" with a capital "ID", unlike "supplierGroupId" in the
     * supplier registry types, so maps for one type do not fill the other.
     */
    @NFON_READ
    private String m_supplierGroupID;


    /**
     * Creates a new instance with the given parameter values
     * 
     * @param onboardingEndpoint
     * @param supplierGroupID
     */
    public SupplierOnboardingInfo(String onboardingEndpoint, String supplierGroupID)
    {
        // A null argument is skipped and the field stays null. The current value passed to
        // checkProperty is always null here, because nothing has been assigned yet.
        if (onboardingEndpoint != null) {
            m_onboardingEndpoint = checkProperty(PROPERTY_ONBOARDINGENDPOINT, m_onboardingEndpoint, onboardingEndpoint);
        }
        
        if (supplierGroupID != null) {
            m_supplierGroupID = checkProperty(PROPERTY_SUPPLIERGROUPID, m_supplierGroupID, supplierGroupID);
        }
        
    }

    /**
     * Creates a new instance that is a clone of the given instance
     * 
     * @param src
     * @param cloneType
     */
    protected SupplierOnboardingInfo(SupplierOnboardingInfo src, int cloneType)
    {
        // Superclass state is copied first. Both fields are strings, so sharing the references
        // gives an independent copy.
        super(src, cloneType);
        
        
        m_onboardingEndpoint = src.m_onboardingEndpoint;
        m_supplierGroupID = src.m_supplierGroupID;
    }

    /**
     * Creates a cloned instance
     */
    @Override
    protected N4Object _createClone(int cloneType)
    {
        return new SupplierOnboardingInfo(this, cloneType);
    }

    /**
     * Creates a new instance by extracting the JSON properties from the given
     * map of properties.
     * 
     * @param properties
     */
    public SupplierOnboardingInfo(Map<String, Object> properties) {
        // Each recognised key is removed from the caller's map, so afterwards the map holds only
        // keys that no class in the chain consumed.
        super(properties); // Load superclass properties first

        // This also returns early when the superclass has already consumed every key.
        if (properties.isEmpty()) { // Ignore if no properties to load
            return;
        }
         
        Object value;

        value = properties.remove(PROPERTY_ONBOARDINGENDPOINT);
        if (value != null) {
            // A value that is not a String throws ClassCastException here.
            m_onboardingEndpoint = checkProperty(PROPERTY_ONBOARDINGENDPOINT, null, (String)value);
        }
        
        value = properties.remove(PROPERTY_SUPPLIERGROUPID);
        if (value != null) {
            m_supplierGroupID = checkProperty(PROPERTY_SUPPLIERGROUPID, null, (String)value);
        }
        
    }
    

    /**
     * Tests if this instance is strict equal to the given other object.
     * 
     * @param o
     * @return true iff this instance is equal to the other object, false otherwise
     */
    @Override
    public boolean strictEquals(Object o) {
        if (this == o) {  // Trivial case first
            return true;
        }
        if (o == null || !(o instanceof SupplierOnboardingInfo)) {
            return false;
        }
        // Subclass instances also pass the instanceof check and are compared on these attributes.
        return attributesEquals((SupplierOnboardingInfo)o, true);
    }
    
    /**
     * Tests if this instance is loose equal to the given other object.
     * 
     * @param o
     * @return true iff this instance is equal to the other object, false otherwise
     */
    @Override
    public boolean looseEquals(Object o) {
        if (this == o) {  // Trivial case first
            return true;
        }
        if (o == null || !(o instanceof SupplierOnboardingInfo)) {
            return false;
        }
        return attributesEquals((SupplierOnboardingInfo)o, false);
    }

    /**
     * Tests if this object's attribute values are strictly/loosely equals to the given other object's attribute values.
     * 
     * @param o
     *            the instance to be compared
     * @param strict
     *            if true, then does a strict comparison otherwise does a loose comparison
     * @return true if both objects' attributes are strictly/loosely equal, false otherwise
     */
    protected boolean attributesEquals(SupplierOnboardingInfo o, boolean strict) {
        // Comparison stops at the first differing field. Superclass attributes are compared only
        // after both own fields match.
        if (!CompareHelper.strictOrLooseEquals(m_onboardingEndpoint, o.m_onboardingEndpoint, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_supplierGroupID, o.m_supplierGroupID, strict)) {
            return false;
        }
        
        return super.attributesEquals(o, strict);
    }    

    /**
     * Sets the value of 'onboardingEndpoint'
     */
    public void setOnboardingEndpoint(String value) {
        // Immutability is checked before anything changes. The field is written only inside the
        // callback, so checkAndSetChangedValue decides whether it is updated.
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_ONBOARDINGENDPOINT, 
            m_onboardingEndpoint, 
            value, 
            (v) -> {
                m_onboardingEndpoint = v;
            });

    }
    /**
     * Returns the value of 'onboardingEndpoint'
     */
    public String getOnboardingEndpoint() 
    {
        return m_onboardingEndpoint;
    }
    

    /**
     * Sets the value of 'supplierGroupID'
     */
    public void setSupplierGroupID(String value) {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_SUPPLIERGROUPID, 
            m_supplierGroupID, 
            value, 
            (v) -> {
                m_supplierGroupID = v;
            });

    }
    /**
     * Returns the value of 'supplierGroupID'
     */
    public String getSupplierGroupID() 
    {
        return m_supplierGroupID;
    }
    
    // Serialization methods
    
    /**
     * Serializes this instance into NFON
     *
     * @param api an instance of NFONSerializerAPI that can be used to serialize this object instance into NFON
     *
     * @throws IOException
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        // A null field writes no key at all, so readers see an absent property rather than an
        // explicit null.
        if (m_onboardingEndpoint != null) {
            api.serializeValue(PROPERTY_ONBOARDINGENDPOINT, m_onboardingEndpoint);
        }
        
        if (m_supplierGroupID != null) {
            api.serializeValue(PROPERTY_SUPPLIERGROUPID, m_supplierGroupID);
        }
        
        // This class's properties are written before the superclass's properties.
        super.serializeToNFON(api);
    }

    /**
     * Serializes this instance into NFON
     *
     * @param api an instance of NFONSerializerAPI that can be used to serialize this object instance into NFON
     *
     * @throws IOException
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        // The type tag is written ahead of every property.
        api.serializeValue("@type", "n4.marketplace.registry.internal.info.onboarding.SupplierOnboardingInfo");
        serializeToNFON(api);
    }

}
