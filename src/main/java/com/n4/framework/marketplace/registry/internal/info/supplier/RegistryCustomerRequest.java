package com.n4.framework.marketplace.registry.internal.info.supplier;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Request naming a customer by sub-supplier, supplier-customer and supplier-group IDs. Any of the
 * three may be null, and a null ID is left out when serialized.
 */
public class RegistryCustomerRequest extends SimpleDataObject implements SupportsNFON 
{
    /** Serial version identifier */
    private static final long serialVersionUID = 20190110153837749L;

    /**
     * Creates a new instance
     */
    public RegistryCustomerRequest() 
    {
        // Empty
    }
    

    /**
     * JSON property 'subSupplierId'
     * 
     */
    protected static final String PROPERTY_SUBSUPPLIERID = "subSupplierId";
    @NFON_READ
    private String m_subSupplierId;

    /**
     * JSON property 'supplierCustomerId'
     * 
     */
    protected static final String PROPERTY_SUPPLIERCUSTOMERID = "supplierCustomerId";
    @NFON_READ
    private String m_supplierCustomerId;

    /**
     * JSON property 'supplierGroupId'
     * 
     */
    protected static final String PROPERTY_SUPPLIERGROUPID = "supplierGroupId";
    @NFON_READ
    private String m_supplierGroupId;


    /**
     * Creates a new instance with the given parameter values
     * 
     * @param subSupplierId
     * @param supplierCustomerId
     * @param supplierGroupId
     */
    public RegistryCustomerRequest(String subSupplierId, String supplierCustomerId, String supplierGroupId)
    {
        // Null arguments are skipped, leaving those fields null. The current value handed to
        // checkProperty is always null at this point, since the fields start unassigned.
        if (subSupplierId != null) {
            m_subSupplierId = checkProperty(PROPERTY_SUBSUPPLIERID, m_subSupplierId, subSupplierId);
        }
        
        if (supplierCustomerId != null) {
            m_supplierCustomerId = checkProperty(PROPERTY_SUPPLIERCUSTOMERID, m_supplierCustomerId, supplierCustomerId);
        }
        
        if (supplierGroupId != null) {
            m_supplierGroupId = checkProperty(PROPERTY_SUPPLIERGROUPID, m_supplierGroupId, supplierGroupId);
        }
        
    }

    /**
     * Creates a new instance that is a clone of the given instance
     * 
     * @param src
     * @param cloneType
     */
    protected RegistryCustomerRequest(RegistryCustomerRequest src, int cloneType)
    {
        // The superclass copy runs first, as Java requires. The three IDs are strings, so copying
        // the references gives an independent copy.
        super(src, cloneType);
        
        
        m_subSupplierId = src.m_subSupplierId;
        m_supplierCustomerId = src.m_supplierCustomerId;
        m_supplierGroupId = src.m_supplierGroupId;
    }

    /**
     * Creates a cloned instance
     */
    @Override
    protected N4Object _createClone(int cloneType)
    {
        return new RegistryCustomerRequest(this, cloneType);
    }

    /**
     * Creates a new instance by extracting the JSON properties from the given
     * map of properties.
     * 
     * @param properties
     */
    public RegistryCustomerRequest(Map<String, Object> properties) {
        // Consumed keys are removed from the caller's map. Anything left afterwards was not
        // recognised by this class or its superclasses.
        super(properties); // Load superclass properties first

        // An empty map, including one the superclass emptied, leaves all three IDs null.
        if (properties.isEmpty()) { // Ignore if no properties to load
            return;
        }
         
        Object value;

        value = properties.remove(PROPERTY_SUBSUPPLIERID);
        if (value != null) {
            // A non-String value under this key throws ClassCastException. A key that is absent or
            // mapped to null leaves the field null.
            m_subSupplierId = checkProperty(PROPERTY_SUBSUPPLIERID, null, (String)value);
        }
        
        value = properties.remove(PROPERTY_SUPPLIERCUSTOMERID);
        if (value != null) {
            m_supplierCustomerId = checkProperty(PROPERTY_SUPPLIERCUSTOMERID, null, (String)value);
        }
        
        value = properties.remove(PROPERTY_SUPPLIERGROUPID);
        if (value != null) {
            m_supplierGroupId = checkProperty(PROPERTY_SUPPLIERGROUPID, null, (String)value);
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
        // Because this is an instanceof test, a subclass instance can compare equal on these
        // attributes.
        if (o == null || !(o instanceof RegistryCustomerRequest)) {
            return false;
        }
        return attributesEquals((RegistryCustomerRequest)o, true);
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
        if (o == null || !(o instanceof RegistryCustomerRequest)) {
            return false;
        }
        return attributesEquals((RegistryCustomerRequest)o, false);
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
    protected boolean attributesEquals(RegistryCustomerRequest o, boolean strict) {
        // Fields are compared in declaration order and the first mismatch ends the check.
        // Superclass attributes come last.
        if (!CompareHelper.strictOrLooseEquals(m_subSupplierId, o.m_subSupplierId, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_supplierCustomerId, o.m_supplierCustomerId, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_supplierGroupId, o.m_supplierGroupId, strict)) {
            return false;
        }
        
        return super.attributesEquals(o, strict);
    }    

    /**
     * Sets the value of 'subSupplierId'
     */
    public void setSubSupplierId(String value) {
        // Immutability is checked before any change. The field is only assigned through the
        // callback passed to checkAndSetChangedValue.
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_SUBSUPPLIERID, 
            m_subSupplierId, 
            value, 
            (v) -> {
                m_subSupplierId = v;
            });

    }
    /**
     * Returns the value of 'subSupplierId'
     */
    public String getSubSupplierId() 
    {
        return m_subSupplierId;
    }
    

    /**
     * Sets the value of 'supplierCustomerId'
     */
    public void setSupplierCustomerId(String value) {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_SUPPLIERCUSTOMERID, 
            m_supplierCustomerId, 
            value, 
            (v) -> {
                m_supplierCustomerId = v;
            });

    }
    /**
     * Returns the value of 'supplierCustomerId'
     */
    public String getSupplierCustomerId() 
    {
        return m_supplierCustomerId;
    }
    

    /**
     * Sets the value of 'supplierGroupId'
     */
    public void setSupplierGroupId(String value) {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_SUPPLIERGROUPID, 
            m_supplierGroupId, 
            value, 
            (v) -> {
                m_supplierGroupId = v;
            });

    }
    /**
     * Returns the value of 'supplierGroupId'
     */
    public String getSupplierGroupId() 
    {
        return m_supplierGroupId;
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
        // Null IDs are omitted entirely, so a deserialized copy gets null for them through the map
        // constructor.
        if (m_subSupplierId != null) {
            api.serializeValue(PROPERTY_SUBSUPPLIERID, m_subSupplierId);
        }
        
        if (m_supplierCustomerId != null) {
            api.serializeValue(PROPERTY_SUPPLIERCUSTOMERID, m_supplierCustomerId);
        }
        
        if (m_supplierGroupId != null) {
            api.serializeValue(PROPERTY_SUPPLIERGROUPID, m_supplierGroupId);
        }
        
        // Own properties are written before the superclass's properties; keep this order in sync
        // with the other serializers.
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
        // The type tag precedes all properties, and its value must match the fully qualified type
        // name readers expect.
        api.serializeValue("@type", "n4.marketplace.registry.internal.info.supplier.RegistryCustomerRequest");
        serializeToNFON(api);
    }

}
