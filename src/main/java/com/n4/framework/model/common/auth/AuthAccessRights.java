/*
 * Holds one grant of access for an access context: the AuthAccessContext it applies to, an access
 * level, sets of access roles and permission groups, and enabled and user-accepted flags.
 * accessLevel is the only field with a platform default. Every constructor other than the cloning
 * one starts it at the value from _getPlatformDefaultAndUpdateState, and a non-null argument or
 * map value then replaces it. The context and the two sets are treated as nested parts that are
 * cloned with the traversal depth and registered for observation, while the enum and the Booleans
 * are copied as values. enabled and userAccepted have no setters.
 */
package com.n4.framework.model.common.auth;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;



/** 
 * The AccessRights define which level and type of access that an IndividualContact has. Valid for a particular organization and representation.
 */
@SuppressWarnings("flowannotation")
public class AuthAccessRights extends SimpleDataObject implements SupportsNFON {
    
    /**
     * Keys for checkProperty, the setters, map deserialization and NFON output. The
     * permissionGroups and userAccepted keys carry the same text as in AccessInfo.
     */
    protected static final String PROPERTY_ACCESSCONTEXT = "accessContext"; 
    protected static final String PROPERTY_ACCESSLEVEL = "accessLevel"; 
    protected static final String PROPERTY_ACCESSROLES = "accessRoles"; 
    protected static final String PROPERTY_ENABLED = "enabled"; 
    protected static final String PROPERTY_PERMISSIONGROUPS = "permissionGroups"; 
    protected static final String PROPERTY_USERACCEPTED = "userAccepted"; 
    
	private static final long serialVersionUID = 20170622175524339L;
    /** The platform default values. */
    private static final Map<String,Object> s_platformDefaultValues = new HashMap<String, Object>();
    static {
        // Stores OWNER as the value for the accessLevel key, the only entry this map holds.
        s_platformDefaultValues.put(PROPERTY_ACCESSLEVEL, AuthMembershipAccessLevel.OWNER);
    }
    
    /**
     * accessContext, accessRoles and permissionGroups are the nested data parts. Each is
     * deep-copied in the cloning constructor and handed to checkForObserving.
     */
    @NFON_READ private AuthAccessContext m_accessContext;
    @NFON_READ private DataEnumSet<AuthMembershipAccessRole> m_accessRoles;
    @NFON_READ private Boolean m_enabled;
    @NFON_READ private DataEnumSet<AuthPermissionGroup> m_permissionGroups;
    @NFON_READ private Boolean m_userAccepted;
    /**
     * Starts at the platform default in every constructor except the cloning one.
     */
    @NFON_READ private AuthMembershipAccessLevel m_accessLevel;
  

    /**
     * Called before any supplied value is applied, so that a supplied accessLevel overwrites the
     * default rather than the reverse.
     */
    private final void _setupPropertyDefaults() {
        this.m_accessLevel = (com.n4.framework.model.common.auth.AuthMembershipAccessLevel)_getPlatformDefaultAndUpdateState(PROPERTY_ACCESSLEVEL); //NOSONAR
    }

    /**
     * Leaves every field null except accessLevel, which takes the platform default.
     */
    public AuthAccessRights() {
        super();
        _setupPropertyDefaults();
    }

    
    /**
     * Defaults are applied before the arguments. Passing null for accessLevel keeps the default,
     * while passing USER replaces it, and checkProperty then receives the default as the previous
     * level.
     */
    public AuthAccessRights(
        AuthAccessContext accessContext,
        AuthMembershipAccessLevel accessLevel,
        DataEnumSet<AuthMembershipAccessRole> accessRoles,
        Boolean enabled,
        DataEnumSet<AuthPermissionGroup> permissionGroups,
        Boolean userAccepted
    ) {
        _setupPropertyDefaults();
        if ( accessContext != null ) {  //NOSONAR
            m_accessContext = checkProperty(PROPERTY_ACCESSCONTEXT, m_accessContext, accessContext);
        }
        if ( accessLevel != null ) {  //NOSONAR
            m_accessLevel = checkProperty(PROPERTY_ACCESSLEVEL, m_accessLevel, accessLevel);
        }
        if ( accessRoles != null ) {  //NOSONAR
            m_accessRoles = checkProperty(PROPERTY_ACCESSROLES, m_accessRoles, accessRoles);
        }
        if ( enabled != null ) {  //NOSONAR
            m_enabled = checkProperty(PROPERTY_ENABLED, m_enabled, enabled);
        }
        if ( permissionGroups != null ) {  //NOSONAR
            m_permissionGroups = checkProperty(PROPERTY_PERMISSIONGROUPS, m_permissionGroups, permissionGroups);
        }
        if ( userAccepted != null ) {  //NOSONAR
            m_userAccepted = checkProperty(PROPERTY_USERACCEPTED, m_userAccepted, userAccepted);
        }
    }
    
    /**
     * Same as the six-argument form without accessLevel, so the level here is always the platform
     * default.
     */
    public AuthAccessRights(
        AuthAccessContext accessContext,
        DataEnumSet<AuthMembershipAccessRole> accessRoles,
        Boolean enabled,
        DataEnumSet<AuthPermissionGroup> permissionGroups,
        Boolean userAccepted
    ) {
        _setupPropertyDefaults();
        if ( accessContext != null ) {  //NOSONAR
            m_accessContext = checkProperty(PROPERTY_ACCESSCONTEXT, m_accessContext, accessContext);
        }
        if ( accessRoles != null ) {  //NOSONAR
            m_accessRoles = checkProperty(PROPERTY_ACCESSROLES, m_accessRoles, accessRoles);
        }
        if ( enabled != null ) {  //NOSONAR
            m_enabled = checkProperty(PROPERTY_ENABLED, m_enabled, enabled);
        }
        if ( permissionGroups != null ) {  //NOSONAR
            m_permissionGroups = checkProperty(PROPERTY_PERMISSIONGROUPS, m_permissionGroups, permissionGroups);
        }
        if ( userAccepted != null ) {  //NOSONAR
            m_userAccepted = checkProperty(PROPERTY_USERACCEPTED, m_userAccepted, userAccepted);
        }
    }
    
    /**
     * Internal cloning constructor from source DataObject.
     */
    protected AuthAccessRights(AuthAccessRights from, int iTraversalDepth) {
        super(from, iTraversalDepth);
        // The context and both sets are copied through N4Object.cloneCopy with the same depth, and
        // checkProperty gets null as the old value. _setupPropertyDefaults is not called, so the
        // copy keeps the source's level as it is, even null.
        m_accessContext = checkProperty(PROPERTY_ACCESSCONTEXT, null, N4Object.cloneCopy(from.m_accessContext, iTraversalDepth));
        // -- simply copy immutable property value members directly
        m_accessLevel = from.m_accessLevel;
        m_accessRoles = checkProperty(PROPERTY_ACCESSROLES, null, N4Object.cloneCopy(from.m_accessRoles, iTraversalDepth));
        // -- simply copy immutable property value members directly
        m_enabled = from.m_enabled;
        m_permissionGroups = checkProperty(PROPERTY_PERMISSIONGROUPS, null, N4Object.cloneCopy(from.m_permissionGroups, iTraversalDepth));
        // -- simply copy immutable property value members directly
        m_userAccepted = from.m_userAccepted;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected N4Object _createClone(int iTraversalDepth) {
        return new AuthAccessRights(this, iTraversalDepth);
    }

    /**
     * Constructor to deserialize from NFON based properties.
     */
    public AuthAccessRights(Map<String,Object> map) {
        // An empty map still gets the default level before returning. For a non-empty map, each
        // key is removed from the caller's map as it is read, and any missing key other than
        // accessLevel leaves its field null. For example, if only enabled=true is left after the
        // superclass has read its entries, the result has the default level and enabled set to
        // true.
        super(map);
        if ( map.isEmpty() ) {
            _setupPropertyDefaults();
            return;
        }
        Object objAccessContext = map.remove(PROPERTY_ACCESSCONTEXT);
        if ( objAccessContext != null ) {
            // -- cast instead of checking the type first
            this.m_accessContext = checkProperty(PROPERTY_ACCESSCONTEXT, null, (AuthAccessContext)objAccessContext);
        }
        Object objAccessLevel = map.remove(PROPERTY_ACCESSLEVEL);
        if ( objAccessLevel != null ) {
            // -- cast instead of checking the type first
            this.m_accessLevel = checkProperty(PROPERTY_ACCESSLEVEL, null, (AuthMembershipAccessLevel)objAccessLevel);
        }
        else {
            // The default is applied in this else branch, so an explicit null value and a missing
            // key give the same level.
            this.m_accessLevel = (com.n4.framework.model.common.auth.AuthMembershipAccessLevel) _getPlatformDefaultAndUpdateState(PROPERTY_ACCESSLEVEL);
        }
        Object objAccessRoles = map.remove(PROPERTY_ACCESSROLES);
        if ( objAccessRoles != null ) {
            // -- cast instead of checking the type first
            this.m_accessRoles = checkProperty(PROPERTY_ACCESSROLES, null, (DataEnumSet<AuthMembershipAccessRole>)objAccessRoles);
        }
        Object objEnabled = map.remove(PROPERTY_ENABLED);
        if ( objEnabled != null ) {
            // -- cast instead of checking the type first
            this.m_enabled = checkProperty(PROPERTY_ENABLED, null, (Boolean)objEnabled);
        }
        Object objPermissionGroups = map.remove(PROPERTY_PERMISSIONGROUPS);
        if ( objPermissionGroups != null ) {
            // -- cast instead of checking the type first
            this.m_permissionGroups = checkProperty(PROPERTY_PERMISSIONGROUPS, null, (DataEnumSet<AuthPermissionGroup>)objPermissionGroups);
        }
        Object objUserAccepted = map.remove(PROPERTY_USERACCEPTED);
        if ( objUserAccepted != null ) {
            // -- cast instead of checking the type first
            this.m_userAccepted = checkProperty(PROPERTY_USERACCEPTED, null, (Boolean)objUserAccepted);
        }
    }
    
    /**
     * Checks strict equality against this object. 
     * @see #looseEquals(Object)
     */
    @Override
    public boolean strictEquals(Object o) {
        // Identity returns true at once. Otherwise the argument must be an AuthAccessRights or a
        // subclass before the fields are compared strictly.
        if ( this == o ) {
            return true;
        }
        if ( (o == null) || !(o instanceof AuthAccessRights) ) {
            return false;
        }
        return attributesEquals((AuthAccessRights)o, true);
    }

    /**
     * Checks loose i.e. value based equality against this object. 
     * @see #strictEquals(Object)
     */
    @Override
    public boolean looseEquals(Object o) {
        // Same type gate as strictEquals, with loose field comparison.
        if ( this == o ) {
            return true;
        }
        if ( (o == null) || !(o instanceof AuthAccessRights) ) {
            return false;
        }
        return attributesEquals((AuthAccessRights)o, false);
    }

    /**
     * Compares context, level, roles, enabled, permission groups and userAccepted in that order,
     * returning false at the first mismatch, and only then compares the superclass attributes.
     */
    protected boolean attributesEquals(AuthAccessRights that, boolean strict) {
        if ( !CompareHelper.strictOrLooseEquals(this.m_accessContext, that.m_accessContext, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(this.m_accessLevel, that.m_accessLevel, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(this.m_accessRoles, that.m_accessRoles, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(this.m_enabled, that.m_enabled, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(this.m_permissionGroups, that.m_permissionGroups, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(this.m_userAccepted, that.m_userAccepted, strict) ) {
            return false;
        }
        return super.attributesEquals(that, strict);
    }
    
    /**
     * checkImmutable first, then assignment only through the continuation. The context is replaced
     * as a whole, not merged.
     */
    public void setAccessContext(AuthAccessContext accessContext) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ACCESSCONTEXT, m_accessContext, accessContext, (continuation)->{
            this.m_accessContext = continuation;            
        });
    }

    public AuthAccessContext getAccessContext() {
        return this.m_accessContext;
    }

    /**
     * The platform default is applied only by constructors. This setter passes the given level to
     * checkAndSetChangedValue as it is.
     */
    public void setAccessLevel(AuthMembershipAccessLevel accessLevel) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ACCESSLEVEL, m_accessLevel, accessLevel, (continuation)->{
            this.m_accessLevel = continuation;            
        });
    }

    public AuthMembershipAccessLevel getAccessLevel() {
        return this.m_accessLevel;
    }

    /**
     * Same pattern. The new set takes the place of the old one rather than being added to it.
     */
    public void setAccessRoles(DataEnumSet<AuthMembershipAccessRole> accessRoles) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ACCESSROLES, m_accessRoles, accessRoles, (continuation)->{
            this.m_accessRoles = continuation;            
        });
    }

    public DataEnumSet<AuthMembershipAccessRole> getAccessRoles() {
        return this.m_accessRoles;
    }

    /**
     * No setter exists for enabled; only the constructors set it.
     */
    public Boolean getEnabled() {
        return this.m_enabled;
    }

    public void setPermissionGroups(DataEnumSet<AuthPermissionGroup> permissionGroups) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PERMISSIONGROUPS, m_permissionGroups, permissionGroups, (continuation)->{
            this.m_permissionGroups = continuation;            
        });
    }

    /**
     * Returns the live set, not a copy.
     */
    public DataEnumSet<AuthPermissionGroup> getPermissionGroups() {
        return this.m_permissionGroups;
    }

    public Boolean getUserAccepted() {
        return this.m_userAccepted;
    }

    @Override
    protected void observingChanged(boolean observing) {
        // Passes the observing state to the three nested parts before the superclass handles its
        // own fields.
        checkForObserving(observing, PROPERTY_ACCESSCONTEXT, this.m_accessContext);
        checkForObserving(observing, PROPERTY_ACCESSROLES, this.m_accessRoles);
        checkForObserving(observing, PROPERTY_PERMISSIONGROUPS, this.m_permissionGroups);
        super.observingChanged(observing);
    }

    
    @Override
    protected void serializeToNFON( NFONSerializerAPI nfonSerializerAPI ) throws IOException {
        // Null fields are skipped. accessLevel is written whenever it is non-null, even when it
        // equals the default, so a reader gets the level stored explicitly.
        AuthAccessContext accessContext = this.m_accessContext;
        if ( accessContext != null )  {
            nfonSerializerAPI.serializeValue(PROPERTY_ACCESSCONTEXT, accessContext);
        }
        AuthMembershipAccessLevel accessLevel = this.m_accessLevel;
        if ( accessLevel != null )  {
            nfonSerializerAPI.serializeValue(PROPERTY_ACCESSLEVEL, accessLevel);
        }
        DataEnumSet<AuthMembershipAccessRole> accessRoles = this.m_accessRoles;
        if ( accessRoles != null )  {
            nfonSerializerAPI.serializeValue(PROPERTY_ACCESSROLES, accessRoles);
        }
        Boolean enabled = this.m_enabled;
        if ( enabled != null )  {
            nfonSerializerAPI.serializeValue(PROPERTY_ENABLED, enabled);
        }
        DataEnumSet<AuthPermissionGroup> permissionGroups = this.m_permissionGroups;
        if ( permissionGroups != null )  {
            nfonSerializerAPI.serializeValue(PROPERTY_PERMISSIONGROUPS, permissionGroups);
        }
        Boolean userAccepted = this.m_userAccepted;
        if ( userAccepted != null )  {
            nfonSerializerAPI.serializeValue(PROPERTY_USERACCEPTED, userAccepted);
        }
        super.serializeToNFON(nfonSerializerAPI);
    }

    @Override
    public void toNFON( NFONSerializerAPI nfonSerializerAPI ) throws IOException {
        // Writes the @type tag first, then the properties through serializeToNFON.
        nfonSerializerAPI.serializeValue("@type", "n4.model.common.auth.AuthAccessRights");
        serializeToNFON(nfonSerializerAPI);
    }
}
