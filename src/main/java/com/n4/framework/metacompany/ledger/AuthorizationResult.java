/*
 * Holds the outcome of an authorization as six optional string properties and moves it between
 * three forms: a property map read by one constructor, NFON output written by toNFON, and copies
 * made by the three clone methods. Each clone method goes through _createClone, which calls the
 * protected copy constructor, so overriding _createClone is enough for a subclass to get clones of
 * its own type. The PROPERTY_ constants are used both by the map constructor and by
 * serializeToNFON, so one key names a property on both the read and the write path. Unset
 * properties stay null and are left out of the output.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class AuthorizationResult implements N4Cloneable, SupportsNFON, Serializable {
    private static final long serialVersionUID = 20181102183122233l;

    // ---- Property names ----
    protected static final String PROPERTY_APPROVALCODE = "approvalCode";

    protected static final String PROPERTY_DESCRIPTION = "description";

    protected static final String PROPERTY_MERCHANTID = "merchantId";

    protected static final String PROPERTY_PAYID = "payId";

    protected static final String PROPERTY_PROVIDER = "provider";

    protected static final String PROPERTY_RESULTCODE = "resultCode";
    // ---- End of property names ----

    @NFON_READ
    private String m_approvalCode;

    @NFON_READ
    private String m_description;

    @NFON_READ
    private String m_merchantId;

    @NFON_READ
    private String m_payId;

    @NFON_READ
    private String m_provider;

    @NFON_READ
    private String m_resultCode;

    public AuthorizationResult() {}

    /**
     * A null resultCode leaves the field null, so new AuthorizationResult(null) ends up the same
     * as the no-argument constructor.
     */
    public AuthorizationResult(String resultCode) {
        if (resultCode == null) {
            // Deliberately does nothing here
        } else {
            m_resultCode = resultCode;
        }
    }

    /**
     * Copies all six fields by reference; they are Strings, which are immutable, so the copy and
     * the source cannot change each other through them.
     */
    protected AuthorizationResult(final AuthorizationResult source, final int mode) {
        m_approvalCode = source.m_approvalCode;
        m_description = source.m_description;
        m_merchantId = source.m_merchantId;
        m_payId = source.m_payId;
        m_provider = source.m_provider;
        m_resultCode = source.m_resultCode;
    }

    /**
     * Removes each known key from the caller's map, so afterwards the map holds only keys this
     * class does not read; a key mapped to null counts as absent. Example:
     * {"payId":"P1","other":1} sets m_payId to "P1", leaves the map as {"other":1} and keeps the
     * other five fields null. A non-String value under a known key throws ClassCastException.
     */
    public AuthorizationResult(final Map<String, Object> properties) {
        // An empty map returns at once, leaving every field null.
        if (properties.isEmpty()) {
            return;
        }
        Object approvalCode = properties.remove(PROPERTY_APPROVALCODE);
        if (approvalCode != null) {
            m_approvalCode = (String) approvalCode;
        }
        Object description = properties.remove(PROPERTY_DESCRIPTION);
        if (description != null) {
            m_description = (String) description;
        }
        Object merchantId = properties.remove(PROPERTY_MERCHANTID);
        if (merchantId != null) {
            m_merchantId = (String) merchantId;
        }
        Object payId = properties.remove(PROPERTY_PAYID);
        if (payId != null) {
            m_payId = (String) payId;
        }
        Object provider = properties.remove(PROPERTY_PROVIDER);
        if (provider != null) {
            m_provider = (String) provider;
        }
        Object resultCode = properties.remove(PROPERTY_RESULTCODE);
        if (resultCode != null) {
            m_resultCode = (String) resultCode;
        }
    }

    public void setApprovalCode(String approvalCode) {
        m_approvalCode = approvalCode;
    }

    public String getApprovalCode() {
        return m_approvalCode;
    }

    public void setDescription(String description) {
        m_description = description;
    }

    public String getDescription() {
        return m_description;
    }

    public void setMerchantId(String merchantId) {
        m_merchantId = merchantId;
    }

    public String getMerchantId() {
        return m_merchantId;
    }

    public void setPayId(String payId) {
        m_payId = payId;
    }

    public String getPayId() {
        return m_payId;
    }

    public void setProvider(String provider) {
        m_provider = provider;
    }

    public String getProvider() {
        return m_provider;
    }

    public void setResultCode(String resultCode) {
        m_resultCode = resultCode;
    }

    public String getResultCode() {
        return m_resultCode;
    }

    /**
     * The three clone methods differ only in the flag they pass to _createClone; CLONE_T is picked
     * by the caller and never checked, so assigning the result to an unrelated type fails with
     * ClassCastException at the call site.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <CLONE_T> CLONE_T createMutableClone() {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <CLONE_T> CLONE_T copyObject() {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <CLONE_T> CLONE_T cloneObject() {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
    }

    /**
     * Overriding this is how a subclass makes all three clone methods return its own type.
     */
    protected Object _createClone(final int mode) {
        return new AuthorizationResult(this, mode);
    }

    /**
     * Writes only non-null fields, in a fixed order, so a property that was never set is absent
     * from the output rather than written as null.
     */
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        if (m_approvalCode != null) {
            serializer.serializeValue(PROPERTY_APPROVALCODE, m_approvalCode);
        }
        if (m_description != null) {
            serializer.serializeValue(PROPERTY_DESCRIPTION, m_description);
        }
        if (m_merchantId != null) {
            serializer.serializeValue(PROPERTY_MERCHANTID, m_merchantId);
        }
        if (m_payId != null) {
            serializer.serializeValue(PROPERTY_PAYID, m_payId);
        }
        if (m_provider != null) {
            serializer.serializeValue(PROPERTY_PROVIDER, m_provider);
        }
        if (m_resultCode != null) {
            serializer.serializeValue(PROPERTY_RESULTCODE, m_resultCode);
        }
    }

    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.metacompany.ledger.AuthorizationResult");
        serializeToNFON(serializer);
    }

}
