package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * This is the simple data object that represents the constraints of a manufacturer ID.
 */
public class UniqueItemsManufacturerIDConstraints extends SimpleDataObject implements SupportsNFON {

    private static final long serialVersionUID = 20191113104624536L;

    /**
     * Each name serves as the NFON key, as the property name checked on read, and as the
     * change-tracking name in the setters. Renaming one changes all three at once.
     */
    protected static final String PROPERTY_HIGHESTID = "highestId";

    protected static final String PROPERTY_LENGTH = "length";

    protected static final String PROPERTY_LOWESTID = "lowestId";

    protected static final String PROPERTY_PREFIX = "prefix";

    @NFON_READ
    private String m_highestId;

    /**
     * A boxed Long, so null means unset and the field is left out of NFON.
     */
    @NFON_READ
    private Long m_length;

    @NFON_READ
    private String m_lowestId;

    @NFON_READ
    private String m_prefix;

    /**
     * Creates new empty constraints
     */
    public UniqueItemsManufacturerIDConstraints() {

        super();
    }

    /**
     * Constructor used for cloning
     * 
     * @param clone the instance to clone
     * @param cloneMode a combination of the clone mode bits to determine what to clone.
     */
    protected UniqueItemsManufacturerIDConstraints(UniqueItemsManufacturerIDConstraints clone, int cloneMode) {
        // All four fields are copied whatever the clone mode; only the superclass interprets the
        // mode. The values are immutable String and Long, so sharing them between clone and
        // original is enough.
        super(clone, cloneMode);
        this.m_highestId = clone.m_highestId;
        this.m_length = clone.m_length;
        this.m_lowestId = clone.m_lowestId;
        this.m_prefix = clone.m_prefix;
    }

    /**
     * Creates a new instance of an identical {@link UniqueItemsManufacturerIDConstraints}
     * 
     * @param cloneMode a combination of the clone mode bits to determine what to clone.
     * @return the new instance of this DataObject as clone.
     */
    @Override
    protected N4Object _createClone(int cloneMode) {
        UniqueItemsManufacturerIDConstraints instance = new UniqueItemsManufacturerIDConstraints(this, cloneMode);
        return instance;
    }

    /**
     * Constructor used to create a new Object from a map representation of an NFON Object.
     */
    public UniqueItemsManufacturerIDConstraints(Map<String, Object> attributes) {
        // The superclass sees the full map first. The removals below then take these four keys out
        // of the caller's map.
        super(attributes);

        // An empty map leaves all four fields null.
        if (attributes.isEmpty()) {
            return;
        }

        Object temp = attributes.remove(PROPERTY_HIGHESTID);
        if (temp != null) {
            // Each value goes through checkProperty with null as the previous value, since nothing
            // is set yet.
            m_highestId = checkProperty(PROPERTY_HIGHESTID, null, (String) temp);
        }
        temp = attributes.remove(PROPERTY_LENGTH);
        if (temp != null) {
            // The length must arrive as a Long; an Integer or other number type throws
            // ClassCastException.
            m_length = checkProperty(PROPERTY_LENGTH, null, (Long) temp);
        }
        temp = attributes.remove(PROPERTY_LOWESTID);
        if (temp != null) {
            m_lowestId = checkProperty(PROPERTY_LOWESTID, null, (String) temp);
        }
        temp = attributes.remove(PROPERTY_PREFIX);
        if (temp != null) {
            m_prefix = checkProperty(PROPERTY_PREFIX, null, (String) temp);
        }
    }

    /**
     * Test for strictequals.
     * 
     * @return <code>true</code> if this object strictly equals {@code o}, <code>false</code> if not.
     */
    @Override
    public boolean strictEquals(Object o) {
        if (this == o) {
            return true;
        }

        // Subclass instances pass this test, so only fields declared here and in the superclass
        // are compared.
        if (o == null || !(o instanceof UniqueItemsManufacturerIDConstraints)) {
            return false;
        }

        UniqueItemsManufacturerIDConstraints other = (UniqueItemsManufacturerIDConstraints) o;
        final boolean strict = true;
        // Strict and loose equality differ only in the flag passed to the shared comparison.
        return attributesEquals(other, strict);
    }

    /**
     * Test for looseequals.
     * 
     * @return <code>true</code> if this object loosely equals {@code o}, <code>false</code> if not.
     */
    @Override
    public boolean looseEquals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || !(o instanceof UniqueItemsManufacturerIDConstraints)) {
            return false;
        }

        UniqueItemsManufacturerIDConstraints other = (UniqueItemsManufacturerIDConstraints) o;
        final boolean strict = false;
        return attributesEquals(other, strict);
    }

    /**
     * Compares all attributes in accordance with the equals strength
     * 
     * @param other the object to compare with
     * @param strict {@code true} to compare strictly, {@code false} to compare loosely
     * @return <code>true</code> if equals, {@code false} else
     */
    protected boolean attributesEquals(UniqueItemsManufacturerIDConstraints other, boolean strict) {
        // Fields are compared in declaration order, stopping at the first mismatch. Superclass
        // attributes are compared last.
        if (!CompareHelper.strictOrLooseEquals(this.m_highestId, other.m_highestId, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_length, other.m_length, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_lowestId, other.m_lowestId, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_prefix, other.m_prefix, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /**
     * Sets the attribute highestId
     * 
     * @param highestId the highestId to set
     */
    public void setHighestId(String highestId) {
        // The immutability check runs before any change, so a rejected call leaves the field
        // untouched.
        checkImmutable();
        // The lambda parameter shares the field's name, but the assignment goes to
        // this.m_highestId.
        checkAndSetChangedValue(PROPERTY_HIGHESTID, this.m_highestId, highestId, (m_highestId) -> this.m_highestId = m_highestId);

    }

    /**
     * Returns the attribute highestId
     * 
     * @return the highestId of the object
     */
    public String getHighestId() {
        return m_highestId;
    }

    /**
     * Sets the attribute length
     * 
     * @param length the length to set
     */
    public void setLength(Long length) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_LENGTH, this.m_length, length, (m_length) -> this.m_length = m_length);

    }

    /**
     * Returns the attribute length
     * 
     * @return the length of the object
     */
    public Long getLength() {
        return m_length;
    }

    /**
     * Sets the attribute lowestId
     * 
     * @param lowestId the lowestId to set
     */
    public void setLowestId(String lowestId) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_LOWESTID, this.m_lowestId, lowestId, (m_lowestId) -> this.m_lowestId = m_lowestId);

    }

    /**
     * Returns the attribute lowestId
     * 
     * @return the lowestId of the object
     */
    public String getLowestId() {
        return m_lowestId;
    }

    /**
     * Sets the attribute prefix
     * 
     * @param prefix the prefix to set
     */
    public void setPrefix(String prefix) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PREFIX, this.m_prefix, prefix, (m_prefix) -> this.m_prefix = m_prefix);

    }

    /**
     * Returns the attribute prefix
     * 
     * @return the prefix of the object
     */
    public String getPrefix() {
        return m_prefix;
    }

    /**
     * Serializes the registered parameters to NFON
     * 
     * @param ser
     * @see com.n4.framework.model.SupportsNFON#toNFON(NFONSerializerAPI)
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI ser) throws IOException {
        // Each null field is skipped, so the map constructor restores it as null.
        if (m_highestId != null) {
            ser.serializeValue(PROPERTY_HIGHESTID, m_highestId);
        }
        if (m_length != null) {
            ser.serializeValue(PROPERTY_LENGTH, m_length);
        }
        if (m_lowestId != null) {
            ser.serializeValue(PROPERTY_LOWESTID, m_lowestId);
        }
        if (m_prefix != null) {
            ser.serializeValue(PROPERTY_PREFIX, m_prefix);
        }
        super.serializeToNFON(ser);
    }

    /**
     * Serializes this dataobject to NFON
     * 
     * @see com.n4.framework.model.SupportsNFON#toNFON(NFONSerializerAPI)
     */
    @Override
    public void toNFON(NFONSerializerAPI ser) throws IOException {
        // "@type" is written before any field. It must keep naming this class.
        ser.serializeValue("@type", "n4.metacompany.resources.UniqueItemsManufacturerIDConstraints");
        serializeToNFON(ser);
    }
}
