/*
 * A data object carrying six string fields (access key, acl, key, policy, signature and url). It
 * follows the same pattern as DownloadURL: checkProperty on construction, change-tracked setters,
 * strict and loose equality, cloning and NFON output. The same six property-name constants serve
 * as map keys when reading a property map, as names passed to checkProperty and
 * checkAndSetChangedValue, and as keys in the NFON output. Every field is handled in the same
 * fixed order throughout: access key, acl, key, policy, signature, url.
 */
package com.n4.framework.coreservices.files;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class S3Credentials extends SimpleDataObject implements SupportsNFON {

    private static final long serialVersionUID = 20170622175522468L;

    protected static final String PROPERTY_ACCESSKEY = "accessKey";

    protected static final String PROPERTY_ACL = "acl";

    protected static final String PROPERTY_KEY = "key";

    protected static final String PROPERTY_POLICY = "policy";

    protected static final String PROPERTY_SIGNATURE = "signature";

    protected static final String PROPERTY_URL = "url";

    @NFON_READ
    private String m_accessKey;

    @NFON_READ
    private String m_acl;

    @NFON_READ
    private String m_key;

    @NFON_READ
    private String m_policy;

    @NFON_READ
    private String m_signature;

    @NFON_READ
    private String m_url;

    public S3Credentials() {
    }

    /**
     * Each non-null argument is run through checkProperty against its field, which is still null.
     * A null argument leaves the field null, so passing null has the same effect as leaving the
     * value out.
     */
    public S3Credentials(String accessKey, String acl, String key, String policy, String signature, String url) {
        super();

        if (accessKey != null) {
            this.m_accessKey = this.checkProperty(PROPERTY_ACCESSKEY, this.m_accessKey, accessKey);
        }
        if (acl != null) {
            this.m_acl = this.checkProperty(PROPERTY_ACL, this.m_acl, acl);
        }
        if (key != null) {
            this.m_key = this.checkProperty(PROPERTY_KEY, this.m_key, key);
        }
        if (policy != null) {
            this.m_policy = this.checkProperty(PROPERTY_POLICY, this.m_policy, policy);
        }
        if (signature != null) {
            this.m_signature = this.checkProperty(PROPERTY_SIGNATURE, this.m_signature, signature);
        }
        if (url != null) {
            this.m_url = this.checkProperty(PROPERTY_URL, this.m_url, url);
        }
    }

    /**
     * The fields are immutable Strings, so copying the references gives the clone values that
     * cannot change under it. Within this constructor, cloneMode is used only by the superclass.
     */
    protected S3Credentials(S3Credentials src, int cloneMode) {
        super(src, cloneMode);

        this.m_accessKey = src.m_accessKey;

        this.m_acl = src.m_acl;

        this.m_key = src.m_key;

        this.m_policy = src.m_policy;

        this.m_signature = src.m_signature;

        this.m_url = src.m_url;
    }

    @Override
    protected N4Object _createClone(int cloneMode) {
        return new S3Credentials(this, cloneMode);
    }

    public S3Credentials(Map<String, Object> map) {
        super(map);

        // An empty map has none of the six keys, so the removals below are skipped.
        if (map.isEmpty()) {
            return;
        }

        // A single variable is reused for each key. Each remove both reads and deletes its key, so
        // once the constructor returns, none of the six keys is left in the caller's map. A value
        // that is present but not a String makes its cast throw ClassCastException.
        Object value;
        value = map.remove(PROPERTY_ACCESSKEY);
        if (value != null) {
            this.m_accessKey = this.checkProperty(PROPERTY_ACCESSKEY, null, (String) value);
        }
        value = map.remove(PROPERTY_ACL);
        if (value != null) {
            this.m_acl = this.checkProperty(PROPERTY_ACL, null, (String) value);
        }
        value = map.remove(PROPERTY_KEY);
        if (value != null) {
            this.m_key = this.checkProperty(PROPERTY_KEY, null, (String) value);
        }
        value = map.remove(PROPERTY_POLICY);
        if (value != null) {
            this.m_policy = this.checkProperty(PROPERTY_POLICY, null, (String) value);
        }
        value = map.remove(PROPERTY_SIGNATURE);
        if (value != null) {
            this.m_signature = this.checkProperty(PROPERTY_SIGNATURE, null, (String) value);
        }
        value = map.remove(PROPERTY_URL);
        if (value != null) {
            this.m_url = this.checkProperty(PROPERTY_URL, null, (String) value);
        }
    }

    /**
     * The same instance returns true at once. Null, or an object that is not an S3Credentials,
     * returns false. Otherwise every field and the superclass attributes are compared with strict
     * set to true.
     */
    public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof S3Credentials)) {
            return false;
        }
        return this.attributesEquals((S3Credentials) obj, true);
    }

    /**
     * Follows the same checks as strictEquals but passes false, leaving the meaning of loose
     * comparison to CompareHelper and the superclass.
     */
    public boolean looseEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof S3Credentials)) {
            return false;
        }
        return this.attributesEquals((S3Credentials) obj, false);
    }

    /**
     * The fields are compared in declaration order, and the first mismatch returns false, so the
     * superclass comparison runs only when all six fields match. For example, two objects that
     * differ only in signature pass four checks and fail at the fifth.
     */
    protected boolean attributesEquals(S3Credentials other, boolean strict) {
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_accessKey, other.m_accessKey, strict)) {
            return false;
        }

        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_acl, other.m_acl, strict)) {
            return false;
        }

        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_key, other.m_key, strict)) {
            return false;
        }

        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_policy, other.m_policy, strict)) {
            return false;
        }

        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_signature, other.m_signature, strict)) {
            return false;
        }

        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_url, other.m_url, strict)) {
            return false;
        }

        return super.attributesEquals(other, strict);
    }

    // --- [ Getter & Setter ] ------------------------------------------------

    public void setAccessKey(String accessKey) {
        // checkImmutable runs before the value is offered to checkAndSetChangedValue, which
        // receives the old and new values. The lambda is the step that writes the field.
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_ACCESSKEY, this.m_accessKey, accessKey, //
                (String val) -> {
                    this.m_accessKey = val;
                });
    }

    public String getAccessKey() {
        return this.m_accessKey;
    }

    public void setAcl(String acl) {
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_ACL, this.m_acl, acl, //
                (String val) -> {
                    this.m_acl = val;
                });
    }

    public String getAcl() {
        return this.m_acl;
    }

    public void setKey(String key) {
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_KEY, this.m_key, key, //
                (String val) -> {
                    this.m_key = val;
                });
    }

    public String getKey() {
        return this.m_key;
    }

    public void setPolicy(String policy) {
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_POLICY, this.m_policy, policy, //
                (String val) -> {
                    this.m_policy = val;
                });
    }

    public String getPolicy() {
        return this.m_policy;
    }

    public void setSignature(String signature) {
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_SIGNATURE, this.m_signature, signature, //
                (String val) -> {
                    this.m_signature = val;
                });
    }

    public String getSignature() {
        return this.m_signature;
    }

    public void setUrl(String url) {
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_URL, this.m_url, url, //
                (String val) -> {
                    this.m_url = val;
                });
    }

    public String getUrl() {
        return this.m_url;
    }

    // --- [ N4Object Serialization ] -----------------------------------------

    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // Each field is read into a local once, and only a non-null value is written. A field left
        // null therefore produces no entry, and the map constructor reads the missing key back as
        // null. This keeps null fields null across a round trip.
        String accessKey = this.m_accessKey;
        if (accessKey != null) {
            serializer.serializeValue(PROPERTY_ACCESSKEY, accessKey);
        }

        String acl = this.m_acl;
        if (acl != null) {
            serializer.serializeValue(PROPERTY_ACL, acl);
        }

        String key = this.m_key;
        if (key != null) {
            serializer.serializeValue(PROPERTY_KEY, key);
        }

        String policy = this.m_policy;
        if (policy != null) {
            serializer.serializeValue(PROPERTY_POLICY, policy);
        }

        String signature = this.m_signature;
        if (signature != null) {
            serializer.serializeValue(PROPERTY_SIGNATURE, signature);
        }

        String url = this.m_url;
        if (url != null) {
            serializer.serializeValue(PROPERTY_URL, url);
        }

        // The superclass properties follow this class's six fields in the output.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before every field, as in DownloadURL.
        serializer.serializeValue("@type", "n4.coreservices.files.S3Credentials");
        this.serializeToNFON(serializer);
    }

}
