/*
 * Registry result object that adds no fields and defers construction, copying, equality and
 * serialization to SimpleDataObject. The copy constructor and _createClone let the parent's clone
 * machinery produce this exact type. Its own output adds only the "@type" marker before the
 * parent's fields.
 */
package com.n4.framework.coreservices.registry;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class RegistryResult extends SimpleDataObject implements SupportsNFON {
    private static final long serialVersionUID = 20170223154952531L;

    public RegistryResult() {
    }

    protected RegistryResult(RegistryResult other, int copyMode) {
        super(other, copyMode);
    }

    /**
     * Returning a RegistryResult keeps clones of this type instead of a plain SimpleDataObject.
     */
    protected N4Object _createClone(int copyMode) {
        return new RegistryResult(this, copyMode);
    }


    public RegistryResult(Map<String, Object> data) {
        super(data);
    }


    public boolean strictEquals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The instanceof check limits equality to RegistryResult instances; the field comparison
        // itself is the parent's.
        if (o instanceof RegistryResult) {
            return attributesEquals((RegistryResult) o, true);
        }
        return false;
    }

    public boolean looseEquals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (o instanceof RegistryResult) {
            return attributesEquals((RegistryResult) o, false);
        }
        return false;
    }

    protected boolean attributesEquals(RegistryResult o, boolean strict) {
        return super.attributesEquals(o, strict);
    }

    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        super.serializeToNFON(serializer);
    }

    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // "@type" is written first, then the parent's properties through serializeToNFON.
        serializer.serializeValue("@type", "n4.coreservices.registry.RegistryResult");
        serializeToNFON(serializer);
    }
}
