/*
 * Stores a registry entry as a persistent key/value object under the short type name
 * "registryentry" in graph space. The constructors and the map loader pass each value through
 * checkProperty. Setters call checkImmutable and then checkAndSetChangedValue. Cloning keeps the
 * key and copies the value with N4Object.cloneCopy, following copyMode. Display info comes from a
 * named JSONTransformator transform, and references are typed as RegistryEntryDORef.
 */
package com.n4.framework.coreservices.registry;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class RegistryEntry extends PersistableDataObject implements SupportsNFON {
    private static final long serialVersionUID = 201812041754038733L;

    protected static final String PROPERTY_KEY = "key";

    @NFON_READ
    private String m_key;
    protected static final String PROPERTY_VALUE = "value";

    @NFON_READ
    private Object m_value;

    public RegistryEntry() {
    }

    public RegistryEntry(String key, Object value) {
        // Only non-null arguments are checked and stored; the current null field is passed as the
        // old value.
        if (key != null) this.m_key = checkProperty(PROPERTY_KEY, this.m_key, key);
        if (value != null) this.m_value = checkProperty(PROPERTY_VALUE, this.m_value, value);
    }

    protected RegistryEntry(RegistryEntry other, int copyMode) {
        super(other, copyMode);
        this.m_key = other.m_key;
        // The key String is shared with the source, but the value goes through cloneCopy and then
        // checkProperty with no old value, so copyMode decides how deep it is copied.
        this.m_value = checkProperty(PROPERTY_VALUE, null, N4Object.cloneCopy(other.m_value, copyMode));
    }

    protected N4Object _createClone(int copyMode) {
        return new RegistryEntry(this, copyMode);
    }


    public RegistryEntry(Map<String, Object> data) {
        super(data);

        if (data.isEmpty()) {
            return;
        }

        Object tmp = data.remove(PROPERTY_KEY);
        if (tmp != null) {
            // The key must already be a String; any other type throws ClassCastException.
            this.m_key = checkProperty(PROPERTY_KEY, null, (String) tmp);
        }
        tmp = data.remove(PROPERTY_VALUE);
        if (tmp != null) {
            this.m_value = checkProperty(PROPERTY_VALUE, null, tmp);
        }
    }


    /**
     * Only the strict form is overridden in this class; looseEquals is not redefined here.
     */
    public boolean strictEquals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (o instanceof RegistryEntry) {
            return attributesEquals((RegistryEntry) o, true);
        }
        return false;
    }

    protected boolean attributesEquals(RegistryEntry o, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_key, o.m_key, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(this.m_value, o.m_value, strict)) return false;
        return super.attributesEquals(o, strict);
    }

    public void setKey(String key) {
        checkImmutable();
        // The field is written only through the lambda given to checkAndSetChangedValue, which
        // receives the property name and old value, so the write happens inside that helper.
        checkAndSetChangedValue(PROPERTY_KEY, this.m_key, key, n -> this.m_key = n);
    }

    public String getKey() {
        return this.m_key;
    }

    public void setValue(Object value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_VALUE, this.m_value, value, n -> this.m_value = n);
    }

    public Object getValue() {
        return this.m_value;
    }

    protected void observingChanged(boolean enable) {
        // Only the value is passed to checkForObserving; the key is a plain String.
        checkForObserving(enable, PROPERTY_VALUE, this.m_value);
        super.observingChanged(enable);
    }

    protected DisplayInfo _createDisplayInfo() {
        return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.coreservices.registry.RegistryEntry##DisplayInfo", this, true, null);
    }

    public PDORef<RegistryEntry> getDOReference(boolean copyDisplayInfo) {
        return _getDOReference(RegistryEntryDORef.class, copyDisplayInfo);
    }

    /**
     * Builds the same RegistryEntryDORef as getDOReference and only narrows the declared return
     * type.
     */
    public RegistryEntryDORef getRegistryEntryDOReference(boolean copyDisplayInfo) {
        return (RegistryEntryDORef) _getDOReference(RegistryEntryDORef.class, copyDisplayInfo);
    }

    public N4URI getTargetURI() {
        // The URI uses graph space, no second segment, type "registryentry" and this entry's
        // getID().
        return new N4URI(SpaceType.GRAPH, null, "registryentry", getID());
    }

    protected String getTypeShortName() {
        return "registryentry";
    }
    public static String getN4URI() {
        return "n4://graph/" + "registryentry";
    }


    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        if (this.m_key != null) serializer.serializeValue(PROPERTY_KEY, this.m_key);
        if (this.m_value != null) serializer.serializeValue(PROPERTY_VALUE, this.m_value);
        super.serializeToNFON(serializer);
    }

    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.coreservices.registry.RegistryEntry");
        serializeToNFON(serializer);
    }
}
