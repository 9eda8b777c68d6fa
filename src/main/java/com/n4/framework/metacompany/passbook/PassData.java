/*
 * Holds one named content string attached to a Pass through its additional list. It can be built
 * from arguments, by cloning or from a JSON map whose keys are removed as they are read. Both
 * setters go through immutability checks and change tracking, and NFON output writes only the
 * fields that are set. Equality comes in strict and loose forms that differ only in whether
 * identifiers are compared.
 */
package com.n4.framework.metacompany.passbook;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PassData
extends SimpleDataObject
implements SupportsNFON {
    private static final long serialVersionUID = 20170622175523840L;
    protected static final String PROPERTY_CONTENT = "content";
    protected static final String PROPERTY_NAME = "name";
    @NFON_READ
    private String m_content;
    @NFON_READ
    private String m_name;

    public PassData() {
    }

    public PassData(String content, String name) {
        // Null arguments are skipped, so the field stays null and checkProperty is never run for
        // it.
        if (null != content) {
            this.m_content = this.checkProperty(PROPERTY_CONTENT, this.m_content, content);
        }
        if (null != name) {
            this.m_name = this.checkProperty(PROPERTY_NAME, this.m_name, name);
        }
    }

    protected PassData(PassData dataObject, int cloneDepth) {
        super(dataObject, cloneDepth);
        // Both fields are strings and are shared with the source rather than copied, whatever the
        // clone depth.
        this.m_content = dataObject.m_content;
        this.m_name = dataObject.m_name;
    }

    @Override
    protected N4Object _createClone(int cloneDepth) {
        return new PassData(this, cloneDepth);
    }

    /**
     * Removes "content" and "name" from the caller's map. For {"name":"logo"} the result has name
     * "logo" and a null content. A non-string value fails the cast with ClassCastException.
     */
    public PassData(Map<String, Object> jsonValue) {
        super(jsonValue);
        if (jsonValue.isEmpty()) {
            return;
        }
        Object o = jsonValue.remove(PROPERTY_CONTENT);
        if (o != null) {
            this.m_content = this.checkProperty(PROPERTY_CONTENT, null, (String)o);
        }
        if ((o = jsonValue.remove(PROPERTY_NAME)) != null) {
            this.m_name = this.checkProperty(PROPERTY_NAME, null, (String)o);
        }
    }

    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof PassData)) {
            return false;
        }
        return this.attributesEquals((PassData)obj, true);
    }

    /**
     * Differs from strictEquals only by passing false, so identifiers are left out of the
     * comparison.
     */
    @Override
    public boolean looseEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof PassData)) {
            return false;
        }
        return this.attributesEquals((PassData)obj, false);
    }

    /**
     * Compares content, then name, returning at the first mismatch before the superclass
     * comparison runs.
     */
    protected boolean attributesEquals(PassData obj, boolean withId) {
        if (!CompareHelper.strictOrLooseEquals(this.m_content, obj.m_content, withId)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_name, obj.m_name, withId)) {
            return false;
        }
        return super.attributesEquals(obj, withId);
    }

    public void setContent(String val) {
        // Refuses a change on a frozen instance before change tracking is reached; setName follows
        // the same steps for the name key.
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_CONTENT, this.m_content, val, m_content -> {
            this.m_content = m_content;
        });
    }

    public String getContent() {
        return this.m_content;
    }

    public void setName(String val) {
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_NAME, this.m_name, val, m_name -> {
            this.m_name = m_name;
        });
    }

    public String getName() {
        return this.m_name;
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // Null fields are left out, so a PassData built with no arguments writes only the
        // inherited properties after its type tag.
        if (null != this.m_content) {
            serializer.serializeValue(PROPERTY_CONTENT, this.m_content);
        }
        if (null != this.m_name) {
            serializer.serializeValue(PROPERTY_NAME, this.m_name);
        }
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.metacompany.passbook.PassData");
        this.serializeToNFON(serializer);
    }
}
