/*
 * Represents a response carrying a string value and an optional content type as a data object. The
 * value can be given to a constructor, but the content type comes only from the map constructor or
 * the setter. Setters go through checkImmutable and checkAndSetChangedValue. The two equality
 * methods share attributesEquals, which chains to the parent. toNFON writes the type tag and then
 * the non-null fields and the parent's attributes.
 */
package com.n4.framework.dataexchange;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class GeneralStringResponse extends SimpleDataObject implements SupportsNFON {
    private static final long serialVersionUID = 20170622175522613L;
    protected static final String PROPERTY_CONTENTTYPE = "contentType";
    @NFON_READ
    private String m_contentType;
    protected static final String PROPERTY_VALUE = "value";
    @NFON_READ
    private String m_value;

    public GeneralStringResponse() {
    }

    /**
     * Only the value can be given here, and it passes through checkProperty with a still-null old
     * value; a null argument leaves the field null.
     */
    public GeneralStringResponse(String value) {
        if (null != value) {
            m_value = checkProperty(PROPERTY_VALUE, m_value, value);
        }
    }

    protected GeneralStringResponse(GeneralStringResponse theGeneralStringResponse, int cloneMode) {
        super(theGeneralStringResponse, cloneMode);
        this.m_contentType = theGeneralStringResponse.m_contentType;
        this.m_value = theGeneralStringResponse.m_value;
    }

    @Override
    protected N4Object _createClone(int cloneMode) {
        return new GeneralStringResponse(this, cloneMode);
    }

    @SuppressWarnings("unchecked")
    public GeneralStringResponse(Map<String, Object> m) {
        super(m);
        // An empty map means no attributes of this class are present.
        if (m.isEmpty()) {
            return;
        }
        // Each key is removed from the caller's map, and a non-String value fails the cast with
        // ClassCastException.
        Object contentType = m.remove(PROPERTY_CONTENTTYPE);
        if (contentType != null) {
            m_contentType = checkProperty(PROPERTY_CONTENTTYPE, null, (String) contentType);
        }
        Object value = m.remove(PROPERTY_VALUE);
        if (value != null) {
            m_value = checkProperty(PROPERTY_VALUE, null, (String) value);
        }
    }

    public boolean strictEquals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (otherObj == null || !(otherObj instanceof GeneralStringResponse)) {
            return false;
        }
        GeneralStringResponse otherGeneralStringResponse = (GeneralStringResponse) otherObj;
        return attributesEquals(otherGeneralStringResponse, true);
    }

    public boolean looseEquals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (otherObj == null || !(otherObj instanceof GeneralStringResponse)) {
            return false;
        }
        GeneralStringResponse otherGeneralStringResponse = (GeneralStringResponse) otherObj;
        return attributesEquals(otherGeneralStringResponse, false);
    }

    protected boolean attributesEquals(GeneralStringResponse otherGeneralStringResponse, boolean strict) {
        // contentType is compared before value, and the parent is consulted only if both match.
        if (!CompareHelper.strictOrLooseEquals(m_contentType, otherGeneralStringResponse.m_contentType, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_value, otherGeneralStringResponse.m_value, strict)) {
            return false;
        }
        return super.attributesEquals(otherGeneralStringResponse, strict);
    }

    public void setContentType(String contentType) {
        checkImmutable();
        // checkAndSetChangedValue receives the old and new values and writes through the lambda,
        // whose parameter shadows the field, hence this.
        checkAndSetChangedValue(PROPERTY_CONTENTTYPE, m_contentType, contentType, (m_contentType) -> {
            this.m_contentType = m_contentType;
        });
    }

    public String getContentType() {
        return m_contentType;
    }

    public void setValue(String value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_VALUE, m_value, value, (m_value) -> {
            this.m_value = m_value;
        });
    }

    public String getValue() {
        return m_value;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        if (null != m_contentType) {
            api.serializeValue(PROPERTY_CONTENTTYPE, m_contentType);
        }
        // A null value is omitted rather than written as an empty entry.
        if (null != m_value) {
            api.serializeValue(PROPERTY_VALUE, m_value);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        /* n4type declaration */
        api.serializeValue("@type", "n4.dataexchange.GeneralStringResponse");
        /* attributes */
        serializeToNFON(api);
    }

}
