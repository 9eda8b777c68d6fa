package com.n4.framework.marketplace.registry.internal.info.supplier;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Registry record for one supplier customer: a credentials buffer, a contact reference, three IDs,
 * the adapter order endpoint and a product flag. Every field is optional, and a null field is left
 * out when serialized.
 */
public class RegistryEntry extends SimpleDataObject implements SupportsNFON 
{
    /** Serial version identifier */
    private static final long serialVersionUID = 20190118102526769L;

    /**
     * Creates a new instance
     */
    public RegistryEntry() 
    {
        // Empty
    }
    

    /**
     * JSON property 'credentials'
     * 
     */
    protected static final String PROPERTY_CREDENTIALS = "credentials";
    /**
     * Stored as a ByteBuffer, so position and limit are part of its state. Everyone holding this
     * same instance sees the effect of a relative read.
     */
    @NFON_READ
    private ByteBuffer m_credentials;

    /**
     * JSON property 'n4SupplierContactRef'
     * 
     */
    protected static final String PROPERTY_N4SUPPLIERCONTACTREF = "n4SupplierContactRef";
    @NFON_READ
    private String m_n4SupplierContactRef;

    /**
     * JSON property 'subSupplierId'
     * 
     */
    protected static final String PROPERTY_SUBSUPPLIERID = "subSupplierId";
    @NFON_READ
    private String m_subSupplierId;

    /**
     * JSON property 'supplierAdapterOrderEndpoint'
     * 
     */
    protected static final String PROPERTY_SUPPLIERADAPTERORDERENDPOINT = "supplierAdapterOrderEndpoint";
    @NFON_READ
    private String m_supplierAdapterOrderEndpoint;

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
     * JSON property 'whitelistedProductsOnly'
     * 
     */
    protected static final String PROPERTY_WHITELISTEDPRODUCTSONLY = "whitelistedProductsOnly";
    /**
     * Boxed Boolean, so that null ("not set") stays distinct from false.
     */
    @NFON_READ
    private Boolean m_whitelistedProductsOnly;


    /**
     * Creates a new instance with the given parameter values
     * 
     * @param credentials
     * @param n4SupplierContactRef
     * @param subSupplierId
     * @param supplierAdapterOrderEndpoint
     * @param supplierCustomerId
     * @param supplierGroupId
     * @param whitelistedProductsOnly
     */
    public RegistryEntry(ByteBuffer credentials, String n4SupplierContactRef, String subSupplierId, String supplierAdapterOrderEndpoint, String supplierCustomerId, String supplierGroupId, Boolean whitelistedProductsOnly)
    {
        // Null arguments are skipped and leave the field null. Each checkProperty call receives
        // null as the current value, because no field has been assigned before this point.
        if (credentials != null) {
            m_credentials = checkProperty(PROPERTY_CREDENTIALS, m_credentials, credentials);
        }
        
        if (n4SupplierContactRef != null) {
            m_n4SupplierContactRef = checkProperty(PROPERTY_N4SUPPLIERCONTACTREF, m_n4SupplierContactRef, n4SupplierContactRef);
        }
        
        if (subSupplierId != null) {
            m_subSupplierId = checkProperty(PROPERTY_SUBSUPPLIERID, m_subSupplierId, subSupplierId);
        }
        
        if (supplierAdapterOrderEndpoint != null) {
            m_supplierAdapterOrderEndpoint = checkProperty(PROPERTY_SUPPLIERADAPTERORDERENDPOINT, m_supplierAdapterOrderEndpoint, supplierAdapterOrderEndpoint);
        }
        
        if (supplierCustomerId != null) {
            m_supplierCustomerId = checkProperty(PROPERTY_SUPPLIERCUSTOMERID, m_supplierCustomerId, supplierCustomerId);
        }
        
        if (supplierGroupId != null) {
            m_supplierGroupId = checkProperty(PROPERTY_SUPPLIERGROUPID, m_supplierGroupId, supplierGroupId);
        }
        
        if (whitelistedProductsOnly != null) {
            m_whitelistedProductsOnly = checkProperty(PROPERTY_WHITELISTEDPRODUCTSONLY, m_whitelistedProductsOnly, whitelistedProductsOnly);
        }
        
    }

    /**
     * Creates a new instance that is a clone of the given instance
     * 
     * @param src
     * @param cloneType
     */
    protected RegistryEntry(RegistryEntry src, int cloneType)
    {
        // Superclass state is copied before the fields of this class.
        super(src, cloneType);
        
        
        // The clone refers to the same ByteBuffer as the source, so its position and contents are
        // shared between them. The remaining fields are strings and a Boolean, so sharing them
        // gives independent values.
        m_credentials = src.m_credentials;
        m_n4SupplierContactRef = src.m_n4SupplierContactRef;
        m_subSupplierId = src.m_subSupplierId;
        m_supplierAdapterOrderEndpoint = src.m_supplierAdapterOrderEndpoint;
        m_supplierCustomerId = src.m_supplierCustomerId;
        m_supplierGroupId = src.m_supplierGroupId;
        m_whitelistedProductsOnly = src.m_whitelistedProductsOnly;
    }

    /**
     * Creates a cloned instance
     */
    @Override
    protected N4Object _createClone(int cloneType)
    {
        return new RegistryEntry(this, cloneType);
    }

    /**
     * Creates a new instance by extracting the JSON properties from the given
     * map of properties.
     * 
     * @param properties
     */
    public RegistryEntry(Map<String, Object> properties) {
        // Consumed keys are removed from the caller's map, leaving only keys that no class in the
        // chain recognised.
        super(properties); // Load superclass properties first

        // This also returns early if the superclass consumed every key; all fields then stay null.
        if (properties.isEmpty()) { // Ignore if no properties to load
            return;
        }
         
        Object value;

        value = properties.remove(PROPERTY_CREDENTIALS);
        if (value != null) {
            // The value must already be a ByteBuffer. Anything else, such as an encoded string,
            // throws ClassCastException.
            m_credentials = checkProperty(PROPERTY_CREDENTIALS, null, (ByteBuffer)value);
        }
        
        value = properties.remove(PROPERTY_N4SUPPLIERCONTACTREF);
        if (value != null) {
            m_n4SupplierContactRef = checkProperty(PROPERTY_N4SUPPLIERCONTACTREF, null, (String)value);
        }
        
        value = properties.remove(PROPERTY_SUBSUPPLIERID);
        if (value != null) {
            m_subSupplierId = checkProperty(PROPERTY_SUBSUPPLIERID, null, (String)value);
        }
        
        value = properties.remove(PROPERTY_SUPPLIERADAPTERORDERENDPOINT);
        if (value != null) {
            m_supplierAdapterOrderEndpoint = checkProperty(PROPERTY_SUPPLIERADAPTERORDERENDPOINT, null, (String)value);
        }
        
        value = properties.remove(PROPERTY_SUPPLIERCUSTOMERID);
        if (value != null) {
            m_supplierCustomerId = checkProperty(PROPERTY_SUPPLIERCUSTOMERID, null, (String)value);
        }
        
        value = properties.remove(PROPERTY_SUPPLIERGROUPID);
        if (value != null) {
            m_supplierGroupId = checkProperty(PROPERTY_SUPPLIERGROUPID, null, (String)value);
        }
        
        value = properties.remove(PROPERTY_WHITELISTEDPRODUCTSONLY);
        if (value != null) {
            // Only a Boolean is accepted here. A string such as "true" throws ClassCastException
            // instead of being parsed.
            m_whitelistedProductsOnly = checkProperty(PROPERTY_WHITELISTEDPRODUCTSONLY, null, (Boolean)value);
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
        // Because this is an instanceof test, subclass instances pass through to the attribute
        // comparison.
        if (o == null || !(o instanceof RegistryEntry)) {
            return false;
        }
        return attributesEquals((RegistryEntry)o, true);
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
        if (o == null || !(o instanceof RegistryEntry)) {
            return false;
        }
        return attributesEquals((RegistryEntry)o, false);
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
    protected boolean attributesEquals(RegistryEntry o, boolean strict) {
        // Credentials are compared first. The first differing field returns false before the later
        // fields and the superclass attributes are checked.
        if (!CompareHelper.strictOrLooseEquals(m_credentials, o.m_credentials, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_n4SupplierContactRef, o.m_n4SupplierContactRef, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_subSupplierId, o.m_subSupplierId, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_supplierAdapterOrderEndpoint, o.m_supplierAdapterOrderEndpoint, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_supplierCustomerId, o.m_supplierCustomerId, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_supplierGroupId, o.m_supplierGroupId, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_whitelistedProductsOnly, o.m_whitelistedProductsOnly, strict)) {
            return false;
        }
        
        return super.attributesEquals(o, strict);
    }    

    /**
     * Sets the value of 'credentials'
     */
    public void setCredentials(ByteBuffer value) {
        // Immutability is checked before any change. The field is written only through the
        // callback, so checkAndSetChangedValue decides whether the new buffer is stored.
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_CREDENTIALS, 
            m_credentials, 
            value, 
            (v) -> {
                m_credentials = v;
            });

    }
    /**
     * Returns the value of 'credentials'
     */
    public ByteBuffer getCredentials() 
    {
        return m_credentials;
    }
    

    /**
     * Sets the value of 'n4SupplierContactRef'
     */
    public void setN4SupplierContactRef(String value) {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_N4SUPPLIERCONTACTREF, 
            m_n4SupplierContactRef, 
            value, 
            (v) -> {
                m_n4SupplierContactRef = v;
            });

    }
    /**
     * Returns the value of 'n4SupplierContactRef'
     */
    public String getN4SupplierContactRef() 
    {
        return m_n4SupplierContactRef;
    }
    

    /**
     * Sets the value of 'subSupplierId'
     */
    public void setSubSupplierId(String value) {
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
     * Sets the value of 'supplierAdapterOrderEndpoint'
     */
    public void setSupplierAdapterOrderEndpoint(String value) {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_SUPPLIERADAPTERORDERENDPOINT, 
            m_supplierAdapterOrderEndpoint, 
            value, 
            (v) -> {
                m_supplierAdapterOrderEndpoint = v;
            });

    }
    /**
     * Returns the value of 'supplierAdapterOrderEndpoint'
     */
    public String getSupplierAdapterOrderEndpoint() 
    {
        return m_supplierAdapterOrderEndpoint;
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
    

    /**
     * Sets the value of 'whitelistedProductsOnly'
     */
    public void setWhitelistedProductsOnly(Boolean value) {
        // A null value clears the flag back to "not set", which is not the same as false.
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_WHITELISTEDPRODUCTSONLY, 
            m_whitelistedProductsOnly, 
            value, 
            (v) -> {
                m_whitelistedProductsOnly = v;
            });

    }
    /**
     * Returns the value of 'whitelistedProductsOnly'
     */
    public Boolean getWhitelistedProductsOnly() 
    {
        return m_whitelistedProductsOnly;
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
        // Null fields write no key, so an absent property on the reader side means null, not false
        // or empty.
        if (m_credentials != null) {
            api.serializeValue(PROPERTY_CREDENTIALS, m_credentials);
        }
        
        if (m_n4SupplierContactRef != null) {
            api.serializeValue(PROPERTY_N4SUPPLIERCONTACTREF, m_n4SupplierContactRef);
        }
        
        if (m_subSupplierId != null) {
            api.serializeValue(PROPERTY_SUBSUPPLIERID, m_subSupplierId);
        }
        
        if (m_supplierAdapterOrderEndpoint != null) {
            api.serializeValue(PROPERTY_SUPPLIERADAPTERORDERENDPOINT, m_supplierAdapterOrderEndpoint);
        }
        
        if (m_supplierCustomerId != null) {
            api.serializeValue(PROPERTY_SUPPLIERCUSTOMERID, m_supplierCustomerId);
        }
        
        if (m_supplierGroupId != null) {
            api.serializeValue(PROPERTY_SUPPLIERGROUPID, m_supplierGroupId);
        }
        
        if (m_whitelistedProductsOnly != null) {
            api.serializeValue(PROPERTY_WHITELISTEDPRODUCTSONLY, m_whitelistedProductsOnly);
        }
        
        // Own properties are written before the superclass's properties.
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
        // The type tag is written before every property, and readers use this exact name to pick
        // the class.
        api.serializeValue("@type", "n4.marketplace.registry.internal.info.supplier.RegistryEntry");
        serializeToNFON(api);
    }

}
