/*
 * A data object holding one string value, with a change-tracking setter, strict and loose
 * equality, cloning and NFON output. The value can come from the plain constructor or be read out
 * of a property map. In both cases a null value is skipped and a non-null value passes through
 * checkProperty before it is stored. toNFON writes the @type tag, then the value, then the
 * superclass properties. FileService.createDownloadURI returns this type inside its command
 * result.
 */
package com.n4.framework.coreservices.files;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class DownloadURL extends SimpleDataObject implements SupportsNFON {

    private static final long serialVersionUID = 20170622175522465L;

    protected static final String PROPERTY_VALUE = "value";

    @NFON_READ
    private String m_value;

    public DownloadURL() {
    }

    public DownloadURL(String value) {
        super();

        if (value != null) {
            // m_value is still null at this point and is handed to checkProperty as the current
            // value. Whatever checkProperty returns becomes the stored value.
            this.m_value = this.checkProperty(PROPERTY_VALUE, this.m_value, value);
        }
    }

    protected DownloadURL(DownloadURL src, int cloneMode) {
        super(src, cloneMode);

        this.m_value = src.m_value;
    }

    @Override
    protected N4Object _createClone(int cloneMode) {
        return new DownloadURL(this, cloneMode);
    }

    public DownloadURL(Map<String, Object> map) {
        super(map);

        if (map.isEmpty()) {
            return;
        }

        Object value;
        // remove, rather than get, takes the entry out of the caller's map, so constructing the
        // object changes that map. A value that is not a String makes the cast throw
        // ClassCastException.
        value = map.remove(PROPERTY_VALUE);
        if (value != null) {
            this.m_value = this.checkProperty(PROPERTY_VALUE, null, (String) value);
        }
    }

    public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof DownloadURL)) {
            return false;
        }
        return this.attributesEquals((DownloadURL) obj, true);
    }

    public boolean looseEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof DownloadURL)) {
            return false;
        }
        return this.attributesEquals((DownloadURL) obj, false);
    }

    /**
     * Compares the own field first and returns false at once on a mismatch. The strict flag is
     * passed unchanged to CompareHelper and to the superclass check.
     */
    protected boolean attributesEquals(DownloadURL other, boolean strict) {
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_value, other.m_value, strict)) {
            return false;
        }

        return super.attributesEquals(other, strict);
    }

    // --- [ Getter & Setter ] ------------------------------------------------

    public void setValue(String value) {
        // checkImmutable runs before anything else. The lambda is the write step handed to
        // checkAndSetChangedValue together with the property name and the old and new values.
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_VALUE, this.m_value, value, //
                (String val) -> {
                    this.m_value = val;
                });
    }

    public String getValue() {
        return this.m_value;
    }

    // --- [ N4Object Serialization ] -----------------------------------------

    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        String value = this.m_value;
        // A null value is left out of the output. When the map constructor reads it back, the
        // missing key is treated as null.
        if (value != null) {
            serializer.serializeValue(PROPERTY_VALUE, value);
        }

        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before every property, so it comes first in the serialized
        // output.
        serializer.serializeValue("@type", "n4.coreservices.files.DownloadURL");
        this.serializeToNFON(serializer);
    }

}
