/*
 * Holds an error result with three optional attributes: a text body, a numeric code and a message.
 * Constructors pass each value through checkProperty. Setters call checkImmutable and then
 * checkAndSetChangedValue, whose callback stores the new value. strictEquals and looseEquals
 * differ only in the flag they hand to attributesEquals, which compares the three fields through
 * CompareHelper and then defers to the parent. Serialization writes the non-null fields, then the
 * parent's, behind a type tag.
 */
package com.n4.framework.dataexchange;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class DataExchangeError extends SimpleDataObject implements SupportsNFON {
    private static final long serialVersionUID = 20170622175522611L;
    protected static final String PROPERTY_BODY = "body";
    @NFON_READ
    private String m_body;
    protected static final String PROPERTY_CODE = "code";
    @NFON_READ
    private Long m_code;
    protected static final String PROPERTY_MESSAGE = "message";
    @NFON_READ
    private String m_message;

    public DataExchangeError() {
    }

    public DataExchangeError(Long code, String message) {
        if (null != code) {
            // m_code is still null at this point, so checkProperty sees null as the old value,
            // just as the map constructor passes it explicitly.
            m_code = checkProperty(PROPERTY_CODE, m_code, code);
        }
        if (null != message) {
            m_message = checkProperty(PROPERTY_MESSAGE, m_message, message);
        }
    }

    protected DataExchangeError(DataExchangeError theDataExchangeError, int cloneMode) {
        super(theDataExchangeError, cloneMode);
        this.m_body = theDataExchangeError.m_body;
        this.m_code = theDataExchangeError.m_code;
        this.m_message = theDataExchangeError.m_message;
    }

    @Override
    protected N4Object _createClone(int cloneMode) {
        return new DataExchangeError(this, cloneMode);
    }

    @SuppressWarnings("unchecked")
    public DataExchangeError(Map<String, Object> m) {
        super(m);
        // An empty map leaves all three fields null after the parent has read it.
        if (m.isEmpty()) {
            return;
        }
        Object body = m.remove(PROPERTY_BODY);
        if (body != null) {
            m_body = checkProperty(PROPERTY_BODY, null, (String) body);
        }
        Object code = m.remove(PROPERTY_CODE);
        if (code != null) {
            // The cast requires a Long, so a map holding an Integer such as 404 for "code" throws
            // ClassCastException instead of being widened.
            m_code = checkProperty(PROPERTY_CODE, null, (Long) code);
        }
        Object message = m.remove(PROPERTY_MESSAGE);
        if (message != null) {
            m_message = checkProperty(PROPERTY_MESSAGE, null, (String) message);
        }
    }

    public boolean strictEquals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        // The instanceof check lets subclass instances through, so they are compared field by
        // field.
        if (otherObj == null || !(otherObj instanceof DataExchangeError)) {
            return false;
        }
        DataExchangeError otherDataExchangeError = (DataExchangeError) otherObj;
        return attributesEquals(otherDataExchangeError, true);
    }

    public boolean looseEquals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (otherObj == null || !(otherObj instanceof DataExchangeError)) {
            return false;
        }
        DataExchangeError otherDataExchangeError = (DataExchangeError) otherObj;
        return attributesEquals(otherDataExchangeError, false);
    }

    protected boolean attributesEquals(DataExchangeError otherDataExchangeError, boolean strict) {
        // The first differing field ends the comparison; the parent's attributes are compared only
        // when body, code and message all match.
        if (!CompareHelper.strictOrLooseEquals(m_body, otherDataExchangeError.m_body, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_code, otherDataExchangeError.m_code, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_message, otherDataExchangeError.m_message, strict)) {
            return false;
        }
        return super.attributesEquals(otherDataExchangeError, strict);
    }

    public void setBody(String body) {
        // The immutability check runs before any change, so a rejected call leaves the field
        // untouched.
        checkImmutable();
        // The lambda parameter shadows the field, so this. is what makes the assignment reach the
        // field; without it the parameter would be assigned to itself.
        checkAndSetChangedValue(PROPERTY_BODY, m_body, body, (m_body) -> {
            this.m_body = m_body;
        });
    }

    public String getBody() {
        return m_body;
    }

    public void setCode(Long code) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_CODE, m_code, code, (m_code) -> {
            this.m_code = m_code;
        });
    }

    public Long getCode() {
        return m_code;
    }

    public void setMessage(String message) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_MESSAGE, m_message, message, (m_message) -> {
            this.m_message = m_message;
        });
    }

    public String getMessage() {
        return m_message;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        // Null fields are left out of the output, so a round trip through the map constructor
        // leaves them null again.
        if (null != m_body) {
            api.serializeValue(PROPERTY_BODY, m_body);
        }
        if (null != m_code) {
            api.serializeValue(PROPERTY_CODE, m_code);
        }
        if (null != m_message) {
            api.serializeValue(PROPERTY_MESSAGE, m_message);
        }
        super.serializeToNFON(api);
    }

    /**
     * The type tag comes first, followed by this class's attributes and then the parent's.
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        /* n4type declaration */
        api.serializeValue("@type", "n4.dataexchange.DataExchangeError");
        /* attributes */
        serializeToNFON(api);
    }

}
