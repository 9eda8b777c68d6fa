/*
 * Holds the state of one custom workflow: whether it was explicitly requested, its start URL and
 * its CustomWorkflowStatus. Objects can be built empty, from arguments, from a property map or by
 * cloning. Every constructor but the clone one gives explicitlyRequested the platform default
 * unless a value is supplied. Constructors pass incoming values through checkProperty, and setters
 * go through checkAndSetChangedValue; only the clone constructor assigns fields raw. Values leave
 * through serializeToNFON, which writes non-null fields under the same PROPERTY_ keys that the map
 * constructor reads back.
 */
package com.n4.framework.metacompany.jobs.cuwo;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents the state of a single custom workflow.
 */
public class CustomWorkflowInfo extends SimpleDataObject implements SupportsNFON {

    /**
     * Version tag for Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 20180918165547332L;

    /**
     * The property names serve as the keys read by the map constructor, the names written by
     * serializeToNFON and the names given to checkProperty and checkAndSetChangedValue, so
     * renaming one breaks reading back previously written data.
     */
    protected static final String PROPERTY_EXPLICITLYREQUESTED = "explicitlyRequested";

    protected static final String PROPERTY_STARTURL = "startURL";

    protected static final String PROPERTY_STATUS = "status";

    @NFON_READ
    private Boolean m_explicitlyRequested;

    @NFON_READ
    private String m_startURL;

    @NFON_READ
    private CustomWorkflowStatus m_status;

    //========== Property Defaults ==========

    // Platform defaults, used to initialize "explicitlyRequested"
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    static {
        // Only explicitlyRequested has an entry here; startURL and status have no default and stay
        // null until set.
        s_platformDefaultValues.put(PROPERTY_EXPLICITLYREQUESTED, Boolean.FALSE);
    }

    /**
     * Looks up the default under the same key used in the static block; constructors call this
     * before applying their arguments so checkProperty sees the default as the old value.
     */
    private final void _setupPropertyDefaults() {
        this.m_explicitlyRequested = (Boolean) this._getPlatformDefaultAndUpdateState(PROPERTY_EXPLICITLYREQUESTED);
    }

    /**
     * New empty CustomWorkflowInfo
     */
    public CustomWorkflowInfo() {
        super();
        _setupPropertyDefaults();
    }

    /**
     * New CustomWorkflowInfo with all fields set
     *
     * @param explicitlyRequested
     * @param startURL
     * @param status
     */
    public CustomWorkflowInfo(Boolean explicitlyRequested, String startURL, CustomWorkflowStatus status) {
        super();
        // Defaults come first, so a null explicitlyRequested argument leaves the default in place:
        // new CustomWorkflowInfo(null, "u", RUNNING) ends with the default flag, start URL "u" and
        // status RUNNING.
        _setupPropertyDefaults();
        if (explicitlyRequested != null) {
            this.m_explicitlyRequested = checkProperty(PROPERTY_EXPLICITLYREQUESTED, this.m_explicitlyRequested, explicitlyRequested);
        }
        if (startURL != null) {
            this.m_startURL = checkProperty(PROPERTY_STARTURL, this.m_startURL, startURL);
        }
        if (status != null) {
            this.m_status = checkProperty(PROPERTY_STATUS, this.m_status, status);
        }
    }

    /**
     * New CustomWorkflowInfo with mandatory fields set
     *
     * @param startURL
     * @param status
     */
    public CustomWorkflowInfo(String startURL, CustomWorkflowStatus status) {
        // Behaves like the three-argument constructor given a null explicitlyRequested, so the
        // flag keeps its platform default.
        super();
        _setupPropertyDefaults();
        if (startURL != null) {
            this.m_startURL = checkProperty(PROPERTY_STARTURL, this.m_startURL, startURL);
        }
        if (status != null) {
            this.m_status = checkProperty(PROPERTY_STATUS, this.m_status, status);
        }
    }

    /**
     * Clone copy constructor
     */
    protected CustomWorkflowInfo(CustomWorkflowInfo original, int cloneFlag) {
        super(original, cloneFlag);
        // Fields are shared by reference; Boolean, String and enum values are immutable, so
        // neither object can change the other through them. Defaults are not reapplied, so a null
        // flag in the original stays null in the clone.
        this.m_explicitlyRequested = original.m_explicitlyRequested;
        this.m_startURL = original.m_startURL;
        this.m_status = original.m_status;
    }

    @Override
    protected N4Object _createClone(int cloneFlag) {
        return new CustomWorkflowInfo(this, cloneFlag);
    }

    /**
     * Reads entries with remove, so the caller's map loses every key consumed here; a value of the
     * wrong type throws ClassCastException at its cast.
     */
    public CustomWorkflowInfo(Map<String, Object> map) {
        super(map);

        // An empty map gives the same state as the no-argument constructor.
        if (map.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        Object o = null;
        o = map.remove(PROPERTY_EXPLICITLYREQUESTED);
        if (o != null) {
            this.m_explicitlyRequested = checkProperty(PROPERTY_EXPLICITLYREQUESTED, null, (Boolean) o);
        } else {
            // A missing or null flag entry falls back to the platform default, while missing
            // startURL and status stay null; since serializeToNFON omits null fields, a null flag
            // written out reads back as the default.
            this.m_explicitlyRequested = (Boolean) this._getPlatformDefaultAndUpdateState(PROPERTY_EXPLICITLYREQUESTED);
        }
        o = map.remove(PROPERTY_STARTURL);
        if (o != null) {
            this.m_startURL = checkProperty(PROPERTY_STARTURL, null, (String) o);
        }
        o = map.remove(PROPERTY_STATUS);
        if (o != null) {
            this.m_status = checkProperty(PROPERTY_STATUS, null, (CustomWorkflowStatus) o);
        }
    }

    //========== Public Functions ==========

    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof CustomWorkflowInfo)) {
            return false;
        }
        return attributesEquals((CustomWorkflowInfo) obj, true);
    }

    @Override
    public boolean looseEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof CustomWorkflowInfo)) {
            return false;
        }
        return attributesEquals((CustomWorkflowInfo) obj, false);
    }

    /**
     * Checks fields in declaration order and stops at the first mismatch, passing strict through
     * so CompareHelper picks the comparison mode, then defers to the superclass attributes;
     * strictEquals and looseEquals differ only in this flag.
     */
    protected boolean attributesEquals(CustomWorkflowInfo other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_explicitlyRequested, other.m_explicitlyRequested, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_startURL, other.m_startURL, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_status, other.m_status, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /**
     * Set a new explicitlyRequested
     * <p>
     * Default is: false
     *
     * @param newVar Must be non-null.
     */
    public void setExplicitlyRequested(Boolean newVar) {
        checkImmutable();
        // checkImmutable runs before any write is attempted; the lambda handed to
        // checkAndSetChangedValue is the only way this setter writes the field.
        checkAndSetChangedValue(PROPERTY_EXPLICITLYREQUESTED, this.m_explicitlyRequested, newVar, propertyValue -> this.m_explicitlyRequested = propertyValue);
    }

    /**
     * Return the raw explicitly requested flag.
     */
    public Boolean getExplicitlyRequested() {
        // Returned boxed as stored; serializeToNFON treats it as possibly null, so callers
        // unboxing it should too.
        return this.m_explicitlyRequested;
    }

    /**
     * Set a new startURL
     *
     * @param newVar Must be non-null.
     */
    public void setStartURL(String newVar) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_STARTURL, this.m_startURL, newVar, propertyValue -> this.m_startURL = propertyValue);
    }

    /**
     * Return the start URL.
     */
    public String getStartURL() {
        return this.m_startURL;
    }

    /**
     * Set a new status
     *
     * @param newVar Must be non-null.
     */
    public void setStatus(CustomWorkflowStatus newVar) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_STATUS, this.m_status, newVar, propertyValue -> this.m_status = propertyValue);
    }

    /**
     * Return the current status.
     */
    public CustomWorkflowStatus getStatus() {
        return this.m_status;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI nfonAPI) throws IOException {
        // Each field is read once into a local and written only when non-null, so an unset
        // property produces no key at all.
        Boolean explicitlyRequested = this.m_explicitlyRequested;
        if (explicitlyRequested != null) {
            nfonAPI.serializeValue(PROPERTY_EXPLICITLYREQUESTED, explicitlyRequested);
        }

        String startURL = this.m_startURL;
        if (startURL != null) {
            nfonAPI.serializeValue(PROPERTY_STARTURL, startURL);
        }

        CustomWorkflowStatus status = this.m_status;
        if (status != null) {
            nfonAPI.serializeValue(PROPERTY_STATUS, status);
        }

        // Superclass fields are written after this class's own.
        super.serializeToNFON(nfonAPI);
    }

    @Override
    public void toNFON(NFONSerializerAPI nfonAPI) throws IOException {
        // The @type tag is written before any field.
        nfonAPI.serializeValue("@type", "n4.metacompany.jobs.cuwo.CustomWorkflowInfo");
        serializeToNFON(nfonAPI);
    }

}
