package com.n4.framework.notification;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Point of contact to send notification messages.
 */
public class NotificationPoint
    extends PersistableDataObject
    implements SupportsNFON
{
    /**
     * The same "notificationpoint" name also appears in getTargetURI and getTypeShortName; change
     * all three together.
     */
    public static String getN4URI() {
        return "n4://graph/notificationpoint";
    }

    /**
     * These names are the keys for the constructor map, for the setters' change tracking and for
     * NFON output. Renaming one changes the external form.
     */
    protected static final String PROPERTY_DEVICEIDENTIFIER = "deviceIdentifier";
    protected static final String PROPERTY_ENDPOINTARN = "endpointArn";
    protected static final String PROPERTY_ENDPOINTATTRIBUTE1 = "endpointAttribute1";
    protected static final String PROPERTY_ENDPOINTID = "endpointId";
    protected static final String PROPERTY_GROUPING1 = "grouping1";
    protected static final String PROPERTY_SANDBOX = "sandbox";
    protected static final String PROPERTY_TYPE = "type";
    protected static final String PROPERTY_UNIQUE = "unique";

    private static final long serialVersionUID = 201706221755243963L;

    /**
     * Only sandbox has a platform default (false); all other properties start as null.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
    static {
        s_platformDefaultValues.put(PROPERTY_SANDBOX, Boolean.FALSE);
    }

    /**
     * Runs before any argument is applied, so explicit arguments override the default.
     */
    private final void _setupPropertyDefaults() {
        m_sandbox = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SANDBOX);
    }

    public NotificationPoint() {
        super();
        _setupPropertyDefaults();
    }

    /**
     * A null argument leaves the property at its current value: null for strings and type, the
     * platform default for sandbox. deviceIdentifier, endpointArn and endpointAttribute1 cannot be
     * set through this constructor.
     */
    public NotificationPoint(String endpointId, String grouping1, Boolean sandbox, NotificationPointType type, String unique) {
        super();
        _setupPropertyDefaults();
        if (endpointId != null) {
            m_endpointId = checkProperty(PROPERTY_ENDPOINTID, m_endpointId, endpointId);
        }
        if (grouping1 != null) {
            m_grouping1 = checkProperty(PROPERTY_GROUPING1, m_grouping1, grouping1);
        }
        if (sandbox != null) {
            m_sandbox = checkProperty(PROPERTY_SANDBOX, m_sandbox, sandbox);
        }
        if (type != null) {
            m_type = checkProperty(PROPERTY_TYPE, m_type, type);
        }
        if (unique != null) {
            m_unique = checkProperty(PROPERTY_UNIQUE, m_unique, unique);
        }
    }

    /**
     * Same as the five-argument form, except that sandbox always keeps its platform default.
     */
    public NotificationPoint(String endpointId, String grouping1, NotificationPointType type, String unique) {
        super();
        _setupPropertyDefaults();
        if (endpointId != null) {
            m_endpointId = checkProperty(PROPERTY_ENDPOINTID, m_endpointId, endpointId);
        }
        if (grouping1 != null) {
            m_grouping1 = checkProperty(PROPERTY_GROUPING1, m_grouping1, grouping1);
        }
        if (type != null) {
            m_type = checkProperty(PROPERTY_TYPE, m_type, type);
        }
        if (unique != null) {
            m_unique = checkProperty(PROPERTY_UNIQUE, m_unique, unique);
        }
    }

    /**
     * Copy-constructor/creation of cloned object instances.
     */
    protected NotificationPoint(NotificationPoint obj, int cloneOption) {
        // The superclass copies its own state first, and cloneOption is handled there. The fields
        // below are strings, a Boolean and an enum, so the copy shares them by reference. A new
        // property must be added here as well.
        super(obj, cloneOption);
        m_deviceIdentifier = obj.m_deviceIdentifier;
        m_endpointArn = obj.m_endpointArn;
        m_endpointAttribute1 = obj.m_endpointAttribute1;
        m_endpointId = obj.m_endpointId;
        m_grouping1 = obj.m_grouping1;
        m_sandbox = obj.m_sandbox;
        m_type = obj.m_type;
        m_unique = obj.m_unique;
    }

    /**
     * Creates subclass instance of this N4Object(sub)class instance.
     */
    @Override
    @SuppressWarnings("all")
    protected N4Object _createClone(int cloneOption) {
        return new NotificationPoint(this, cloneOption);
    }

    /**
     * Instance creation uses the construction map as input value container.
     */
    @SuppressWarnings("unchecked")
    public NotificationPoint(Map<String, Object> constructorArguments) {
        // The map is consumed: each key read below is removed, so the entries left over were not
        // used by this class.
        super(constructorArguments);
        // The check runs after the superclass constructor has used the map. An empty map gives the
        // same state as the no-argument constructor.
        if (constructorArguments.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        Object v;
            // A value of the wrong type fails with ClassCastException at its cast.
            v = constructorArguments.remove(PROPERTY_DEVICEIDENTIFIER);
            if (v != null) { // accept null values for optional properties or with a defined constant fallback
                m_deviceIdentifier = checkProperty(PROPERTY_DEVICEIDENTIFIER, null, (String) v);
            }
            v = constructorArguments.remove(PROPERTY_ENDPOINTARN);
            if (v != null) { // accept null values for optional properties or with a defined constant fallback
                m_endpointArn = checkProperty(PROPERTY_ENDPOINTARN, null, (String) v);
            }
            v = constructorArguments.remove(PROPERTY_ENDPOINTATTRIBUTE1);
            if (v != null) { // accept null values for optional properties or with a defined constant fallback
                m_endpointAttribute1 = checkProperty(PROPERTY_ENDPOINTATTRIBUTE1, null, (String) v);
            }
            v = constructorArguments.remove(PROPERTY_ENDPOINTID);
            if (v != null) { // accept null values for optional properties or with a defined constant fallback
                m_endpointId = checkProperty(PROPERTY_ENDPOINTID, null, (String) v);
            }
            v = constructorArguments.remove(PROPERTY_GROUPING1);
            if (v != null) { // accept null values for optional properties or with a defined constant fallback
                m_grouping1 = checkProperty(PROPERTY_GROUPING1, null, (String) v);
            }
            v = constructorArguments.remove(PROPERTY_SANDBOX);
            if (v != null) { // accept null values for optional properties or with a defined constant fallback
                m_sandbox = checkProperty(PROPERTY_SANDBOX, null, (Boolean) v);
            } else {
                // A missing or null sandbox gets the platform default, while the other properties
                // stay null.
                m_sandbox = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SANDBOX);
            }
            v = constructorArguments.remove(PROPERTY_TYPE);
            if (v != null) { // accept null values for optional properties or with a defined constant fallback
                m_type = checkProperty(PROPERTY_TYPE, null, (NotificationPointType) v);
            }
            v = constructorArguments.remove(PROPERTY_UNIQUE);
            if (v != null) { // accept null values for optional properties or with a defined constant fallback
                m_unique = checkProperty(PROPERTY_UNIQUE, null, (String) v);
            }
    }

    /**
     * The strict value equality check.
     * This check is type-strict.
     * @param other obj to compare against (<code>null</code> or different type obj compare as <code>false</code>)
     * @return <code>true</code> only when type matches and the values of all attributes are EXACTLY equal.
     */
    @Override
    public boolean strictEquals(Object other) {
        if (this == other) {
            return true;
        }
        // Only an instance of exactly the same class goes on to the attribute comparison.
        if ((other == null) || (other.getClass() != getClass())) {
            return false;
        }
        return attributesEquals((NotificationPoint) other, true);
    }

    /**
     * Checks whether property values are equal to the ones in the given obj.
     * @param other the other instance to look for common attribute/property equality
     * @param strictEquals flag to indicate whether or not the values should be compared by EXACT equality
     * @return <code>true</code> if attributes/properties of this and the other instance have equal values.
     */
    protected boolean attributesEquals(NotificationPoint other, boolean strictEquals) {
        // Returns at the first differing property. New properties need a check here, or they will
        // not affect equality.
        if (!CompareHelper.strictOrLooseEquals(m_deviceIdentifier, other.m_deviceIdentifier, strictEquals)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_endpointArn, other.m_endpointArn, strictEquals)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_endpointAttribute1, other.m_endpointAttribute1, strictEquals)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_endpointId, other.m_endpointId, strictEquals)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_grouping1, other.m_grouping1, strictEquals)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_sandbox, other.m_sandbox, strictEquals)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strictEquals)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_unique, other.m_unique, strictEquals)) {
            return false;
        }
        // Superclass attributes are compared only after all of the properties above match.
        return super.attributesEquals(other, strictEquals); // check against superclass-attributes
    }

    // --- properties ---

    @NFON_READ
    private String m_deviceIdentifier;
    /** Setter for property 'DeviceIdentifier'. */
    public void setDeviceIdentifier(String deviceIdentifier) {
        // Every setter checks immutability first, then passes the old and new value with its
        // property name to checkAndSetChangedValue. The lambda is the only place the field is
        // written.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DEVICEIDENTIFIER, m_deviceIdentifier, deviceIdentifier, (v)-> m_deviceIdentifier = v);
    }
    /** Getter for property 'DeviceIdentifier'. */
    public String getDeviceIdentifier() {
        return m_deviceIdentifier;
    }

    @NFON_READ
    private String m_endpointArn;
    /** Setter for property 'EndpointArn'. */
    public void setEndpointArn(String endpointArn) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ENDPOINTARN, m_endpointArn, endpointArn, (v)-> m_endpointArn = v);
    }
    /** Getter for property 'EndpointArn'. */
    public String getEndpointArn() {
        return m_endpointArn;
    }

    @NFON_READ
    private String m_endpointAttribute1;
    /** Setter for property 'EndpointAttribute1'. */
    public void setEndpointAttribute1(String endpointAttribute1) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ENDPOINTATTRIBUTE1, m_endpointAttribute1, endpointAttribute1, (v)-> m_endpointAttribute1 = v);
    }
    /** Getter for property 'EndpointAttribute1'. */
    public String getEndpointAttribute1() {
        return m_endpointAttribute1;
    }

    @NFON_READ
    private String m_endpointId;
    /** Setter for property 'EndpointId'. */
    public void setEndpointId(String endpointId) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ENDPOINTID, m_endpointId, endpointId, (v)-> m_endpointId = v);
    }
    /** Getter for property 'EndpointId'. */
    public String getEndpointId() {
        return m_endpointId;
    }

    @NFON_READ
    private String m_grouping1;
    /** Setter for property 'Grouping1'. */
    public void setGrouping1(String grouping1) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_GROUPING1, m_grouping1, grouping1, (v)-> m_grouping1 = v);
    }
    /** Getter for property 'Grouping1'. */
    public String getGrouping1() {
        return m_grouping1;
    }

    @NFON_READ
    private Boolean m_sandbox;
    /** Setter for property 'Sandbox'. */
    public void setSandbox(Boolean sandbox) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SANDBOX, m_sandbox, sandbox, (v)-> m_sandbox = v);
    }
    /** Getter for property 'Sandbox'. */
    public Boolean getSandbox() {
        return m_sandbox;
    }

    @NFON_READ
    private NotificationPointType m_type;
    /** Setter for property 'Type'. */
    public void setType(NotificationPointType type) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, (v)-> m_type = v);
    }
    /** Getter for property 'Type'. */
    public NotificationPointType getType() {
        return m_type;
    }

    @NFON_READ
    private String m_unique;
    /** Setter for property 'Unique'. */
    public void setUnique(String unique) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_UNIQUE, m_unique, unique, (v)-> m_unique = v);
    }
    /** Getter for property 'Unique'. */
    public String getUnique() {
        return m_unique;
    }

    @Override
    public PDORef<NotificationPoint> getDOReference(boolean copyDisplayInfo) {
        // Same reference as getNotificationPointDOReference, typed as the generic PDORef.
        return _getDOReference(NotificationPointDORef.class, copyDisplayInfo);
    }

    /** Creates a persistent reference to this instance. */
    public NotificationPointDORef getNotificationPointDOReference(boolean copyDisplayInfo) {
        return (NotificationPointDORef) _getDOReference(NotificationPointDORef.class, copyDisplayInfo);
    }

    @Override
    public N4URI getTargetURI() {
        // Graph-space URI made from the type name and this object's ID, with no second segment.
        return new N4URI(SpaceType.GRAPH, null, "notificationpoint", this.getID());
    }

    /**
     * Returns the types' shortname.
     */
    @Override
    protected String getTypeShortName() {
        return "notificationpoint";
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer)
        throws IOException
    {
        // Null properties are left out instead of being written as null. This class's properties
        // are written first and the superclass ones last, by the final call.
        String value;
        value = m_deviceIdentifier;
        if (value != null) {
            serializer.serializeValue(PROPERTY_DEVICEIDENTIFIER, value);
        }
        value = m_endpointArn;
        if (value != null) {
            serializer.serializeValue(PROPERTY_ENDPOINTARN, value);
        }
        value = m_endpointAttribute1;
        if (value != null) {
            serializer.serializeValue(PROPERTY_ENDPOINTATTRIBUTE1, value);
        }
        value = m_endpointId;
        if (value != null) {
            serializer.serializeValue(PROPERTY_ENDPOINTID, value);
        }
        value = m_grouping1;
        if (value != null) {
            serializer.serializeValue(PROPERTY_GROUPING1, value);
        }
        Boolean bvalue;
        bvalue = m_sandbox;
        if (bvalue != null) {
            serializer.serializeValue(PROPERTY_SANDBOX, bvalue);
        }
        NotificationPointType type;
        type = m_type;
        if (type != null) {
            serializer.serializeValue(PROPERTY_TYPE, type);
        }
        value = m_unique;
        if (value != null) {
            serializer.serializeValue(PROPERTY_UNIQUE, value);
        }
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer)
        throws IOException
    {
        // The type tag is written before any property, so it comes first in this object's output.
        serializer.serializeValue("@type", "n4.notification.NotificationPoint");
        serializeToNFON(serializer);
    }

} // end of class
