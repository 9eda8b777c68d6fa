/*
 * Holds one scan job option as an index, a type string and a value string, each of which may be
 * null. Values come in through the setters, a properties map, a convenience constructor taking the
 * type, or the clone constructor. Each path passes them through the inherited checkProperty or
 * checkAndSetChangedValue helpers under the PROPERTY_* names, which also key the NFON output. All
 * three fields are immutable types, so cloning copies them by reference and no observation
 * override is needed. Equality compares the three fields before inherited state.
 */
package com.n4.framework.metacompany.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ScanJobOption extends SimpleDataObject implements SupportsNFON {

    /**
     * Java serialization version for this class; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 20170622175523131L;

    /**
     * Keys shared by the map constructor, the setters' change reporting and NFON serialization.
     */
    protected static final String PROPERTY_INDEX = "index";
    protected static final String PROPERTY_TYPE = "type";
    protected static final String PROPERTY_VALUE = "value";

    @NFON_READ
    private Long m_index;

    @NFON_READ
    private String m_type;

    @NFON_READ
    private String m_value;

    /**
     * Default-Constructor.
     */
    public ScanJobOption() {
        super();
    }

    /**
     * Convenience Constructor.
     * 
     * @param p_type
     *            (String)
     */
    public ScanJobOption(String p_type) {
        super();
        // A null type leaves the field unset; index and value always start null on this path.
        if (p_type != null) {
            this.m_type = checkProperty(PROPERTY_TYPE, this.m_type, p_type);
        }
    }

    /**
     * Clone-Constructor, used by {@link #_createClone(int)}.
     * 
     * @param p_source
     *            (ScanJobOption) source-object to be cloned
     * @param p_cloneDepth
     *            (int) clone depth
     */
    protected ScanJobOption(ScanJobOption p_source, int p_cloneDepth) {
        super(p_source, p_cloneDepth);
        // Long and String are immutable, so the clone depth affects only the superclass copy.
        this.m_index = p_source.m_index;
        this.m_type = p_source.m_type;
        this.m_value = p_source.m_value;
    }

    @Override
    protected N4Object _createClone(int p_cloneDepth) {
        return new ScanJobOption(this, p_cloneDepth);
    }

    /**
     * Map-Constructor.
     * 
     * @param properties
     *            (Map<String,Object>)
     */
    public ScanJobOption(Map<String, Object> properties) {
        // The superclass sees the full map first; an empty map then leaves all three fields null.
        super(properties);
        // test if map is empty
        if (properties.isEmpty()) {
            return;
        }

        // One local is reused for every key, and each remove deletes its entry from the caller's
        // map.
        Object value = null;

        value = properties.remove(PROPERTY_INDEX);
        if (value != null) {
            // The cast is exact: an Integer index such as 3 throws ClassCastException instead of
            // widening to Long.
            this.m_index = checkProperty(PROPERTY_INDEX, null, (Long) value);
        }

        value = properties.remove(PROPERTY_TYPE);
        if (value != null) {
            this.m_type = checkProperty(PROPERTY_TYPE, null, (String) value);
        }

        value = properties.remove(PROPERTY_VALUE);
        if (value != null) {
            this.m_value = checkProperty(PROPERTY_VALUE, null, (String) value);
        }
    }

    @Override
    public boolean strictEquals(Object p_other) {
        // Identity returns true at once; null or another class returns false before the fields are
        // compared.
        if (this == p_other) {
            return true;
        }
        else if (p_other == null || !(p_other instanceof ScanJobOption)) {
            return false;
        }
        return attributesEquals((ScanJobOption) p_other, true);
    }

    @Override
    public boolean looseEquals(Object p_other) {
        if (this == p_other) {
            return true;
        }
        else if (p_other == null || !(p_other instanceof ScanJobOption)) {
            return false;
        }
        // Same guards as strictEquals, with the loose flag passed through to each field
        // comparison.
        return attributesEquals((ScanJobOption) p_other, false);
    }

    /**
     * compare all attributes.
     * 
     * @param p_other
     *            the other object
     * @param p_strict
     *            strict or loose equals
     * @return true, if all attributes are equal
     */
    protected boolean attributesEquals(ScanJobOption p_other, boolean p_strict) {
        // Order is index, type, value, then the superclass; the first mismatch returns false.
        if (!CompareHelper.strictOrLooseEquals(this.m_index, p_other.m_index, p_strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_type, p_other.m_type, p_strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_value, p_other.m_value, p_strict)) {
            return false;
        }
        return super.attributesEquals(p_other, p_strict);
    } // attributesEquals

    public void setIndex(Long p_value) {
        // checkImmutable runs before the change helper, which writes the field only through the
        // lambda.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_INDEX, m_index, p_value, (v) -> this.m_index = v);
    }

    public Long getIndex() {
        return m_index;
    }

    public void setType(String p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TYPE, m_type, p_value, (v) -> this.m_type = v);
    }

    public String getType() {
        return m_type;
    }

    public void setValue(String p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_VALUE, m_value, p_value, (v) -> this.m_value = v);
    }

    public String getValue() {
        return m_value;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // index : Long
        if (this.m_index != null) {
            serializer.serializeValue(PROPERTY_INDEX, this.m_index);
        }

        // type : String
        if (this.m_type != null) {
            serializer.serializeValue(PROPERTY_TYPE, this.m_type);
        }

        // value : String
        if (this.m_value != null) {
            serializer.serializeValue(PROPERTY_VALUE, this.m_value);
        }
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The "@type" marker is written before any property, then serializeToNFON adds the fields.
        serializer.serializeValue("@type", "n4.metacompany.devices.ScanJobOption");
        serializeToNFON(serializer);
    }

}
