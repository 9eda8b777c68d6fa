/*
 * Pairs a name string with a Long version number as a data object. Both fields are optional and
 * start out null. They can be set by the two-argument constructor, by setters, or from a property
 * map. Strict and loose equality compare name, then version, then the superclass. Serialization
 * writes each non-null field and then the superclass fields, with toNFON adding a type tag first.
 */
package com.n4.framework.coreservices.graph.deployment;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class VersionId extends SimpleDataObject implements SupportsNFON {


    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_VERSION = "version";



    private static final long serialVersionUID = 20170622175522531L;

    @NFON_READ
    private String m_name;

    /**
     * Boxed Long, so null stands for an unset version, separate from zero.
     */
    @NFON_READ
    private Long m_version;

    public VersionId() {
    }


    /**
     * A null argument is skipped, so VersionId(null, null) has the same field values as the
     * no-argument constructor.
     */
    public VersionId(String name, Long version) {

        if (name != null) {
            m_name = checkProperty(PROPERTY_NAME, m_name, name);
        }
        if (version != null) {
            m_version = checkProperty(PROPERTY_VERSION, m_version, version);
        }
    }


    protected VersionId(VersionId source, int cloneOptions) {
        super(source, cloneOptions);
        m_name = source.m_name;
        m_version = source.m_version;
    }


    @Override
    protected N4Object _createClone(int cloneOptions) {
        return new VersionId(this, cloneOptions);
    }


    /**
     * The version value must be a Long: an Integer stored under "version", for example, makes the
     * cast throw ClassCastException. Each recognised key is removed from the caller's map, and an
     * empty map returns early with both fields null.
     */
    public VersionId(Map<String, Object> propertyDefinition) {
        super(propertyDefinition);

        if (propertyDefinition.isEmpty()) {
            return;
        }

        String name_tmp = (String) propertyDefinition.remove(PROPERTY_NAME);
        if (name_tmp != null) {
            m_name = checkProperty(PROPERTY_NAME, null, name_tmp);
        }
        Long version_tmp = (Long) propertyDefinition.remove(PROPERTY_VERSION);
        if (version_tmp != null) {
            m_version = checkProperty(PROPERTY_VERSION, null, version_tmp);
        }
    }


    @Override
    public boolean strictEquals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof VersionId)) {
            return false;
        }
        VersionId other = (VersionId) o;
        return attributesEquals(other, true);
    }


    @Override
    public boolean looseEquals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof VersionId)) {
            return false;
        }
        VersionId other = (VersionId) o;
        return attributesEquals(other, false);
    }


    /**
     * The name is compared first; if names differ, the version is never examined.
     */
    protected boolean attributesEquals(VersionId other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_version, other.m_version, strict)) {
            return false;
        }

        return super.attributesEquals(other, strict);
    }



    public void setName(String value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME, m_name, value, (v) -> {m_name = v;});
    }


    public String getName() {
        return m_name;
    }

    /**
     * Null is passed through as is, so setVersion(null) clears the version.
     */
    public void setVersion(Long value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_VERSION, m_version, value, (v) -> {m_version = v;});
    }


    public Long getVersion() {
        return m_version;
    }




    @Override
    protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
        String name = m_name;
        if (name != null) {
            s.serializeValue(PROPERTY_NAME, name);
        }
        // A null version is left out of the output, so reading the output back leaves the version
        // null rather than zero.
        Long version = m_version;
        if (version != null) {
            s.serializeValue(PROPERTY_VERSION, version);
        }

        super.serializeToNFON(s);
    }



    @Override
    public void toNFON(NFONSerializerAPI s) throws IOException {
        s.serializeValue("@type", "n4.coreservices.graph.deployment.VersionId");
        serializeToNFON(s);
    }
}
