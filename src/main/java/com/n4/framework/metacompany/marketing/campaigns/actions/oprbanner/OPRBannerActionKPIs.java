package com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Class {@code OPRBannerActionKPIs}.
 *
 * @see OPRBannerActionKPIsDORef
 * @see #getOPRBannerActionKPIsDOReference(boolean)
 */
public class OPRBannerActionKPIs extends PersistableDataObject implements SupportsNFON {
    private static final long serialVersionUID = 20200717112825362L;

    /**
     * Specifies the type <strong>short</strong> name.
     * <p>
     * <em>Note</em> that this is not equal to the <strong>full</strong> name used during the NFON serialization.
     */
    private static final String TYPE_SHORT_NAME = "marketing_oprbanneractionkpis";

    /**
     * <p>Defines property <code>bannerClickCount</code>.</p>
     */
    protected static final String PROPERTY_BANNERCLICKCOUNT = "bannerClickCount";

    /**
     * <p>Defines property <code>bannerShowCount</code>.</p>
     */
    protected static final String PROPERTY_BANNERSHOWCOUNT = "bannerShowCount";

    /**
     * <p>Defines property <code>companionOf</code>.</p>
     */
    protected static final String PROPERTY_COMPANIONOF = "companionOf";

    /**
     * <p>Defines property <code>landingPageActionClickCount</code>.</p>
     */
    protected static final String PROPERTY_LANDINGPAGEACTIONCLICKCOUNT = "landingPageActionClickCount";

    /**
     * <p>Defines property <code>landingPageShowCount</code>.</p>
     */
    protected static final String PROPERTY_LANDINGPAGESHOWCOUNT = "landingPageShowCount";

    /**
     * The four counts start at 0 through _setupPropertyDefaults, while companionOf has no default
     * and stays null unless it is supplied.
     */
    @NFON_READ
    private Long m_bannerClickCount;

    @NFON_READ
    private Long m_bannerShowCount;

    @NFON_READ
    private PDORef<OPRBannerAction> m_companionOf;

    @NFON_READ
    private Long m_landingPageActionClickCount;

    @NFON_READ
    private Long m_landingPageShowCount;

    /**
     * {@link OPRBannerActionKPIs} constructor.
     */
    public OPRBannerActionKPIs() {
        super();
        _setupPropertyDefaults();
    }

    /**
     * {@link OPRBannerActionKPIs} fully-initializing constructor.
     *
     * @param bannerClickCount
     *    The <code>(number)</code> value for property <code>bannerClickCount</code>.
     * @param bannerShowCount
     *    The <code>(number)</code> value for property <code>bannerShowCount</code>.
     * @param companionOf
     *    The reference to an {@link OPRBannerAction} for property <code>companionOf</code>.
     * @param landingPageActionClickCount
     *    The <code>(number)</code> value for property <code>landingPageActionClickCount</code>.
     * @param landingPageShowCount
     *    The <code>(number)</code> value for property <code>landingPageShowCount</code>.
     */
    public OPRBannerActionKPIs(Long bannerClickCount, Long bannerShowCount, PDORef<OPRBannerAction> companionOf, Long landingPageActionClickCount, Long landingPageShowCount) {
        super();
        // Defaults must be set first because checkProperty receives the current field value, 0, as
        // the old value. A null argument skips the assignment, so a null count ends up as 0, not
        // null.
        _setupPropertyDefaults();

        if (bannerClickCount != null) {
            m_bannerClickCount = checkProperty(PROPERTY_BANNERCLICKCOUNT, m_bannerClickCount, bannerClickCount);
        }

        if (bannerShowCount != null) {
            m_bannerShowCount = checkProperty(PROPERTY_BANNERSHOWCOUNT, m_bannerShowCount, bannerShowCount);
        }

        if (companionOf != null) {
            m_companionOf = checkProperty(PROPERTY_COMPANIONOF, m_companionOf, companionOf);
        }

        if (landingPageActionClickCount != null) {
            m_landingPageActionClickCount = checkProperty(PROPERTY_LANDINGPAGEACTIONCLICKCOUNT, m_landingPageActionClickCount, landingPageActionClickCount);
        }

        if (landingPageShowCount != null) {
            m_landingPageShowCount = checkProperty(PROPERTY_LANDINGPAGESHOWCOUNT, m_landingPageShowCount, landingPageShowCount);
        }
    }

    /**
     * {@link OPRBannerActionKPIs} constructor with the mandatory parameters.
     *
     * @param companionOf
     *    The reference to an {@link OPRBannerAction} for property <code>companionOf</code>.
     */
    public OPRBannerActionKPIs(PDORef<OPRBannerAction> companionOf) {
        super();
        _setupPropertyDefaults();

        // A null companionOf is accepted here and simply leaves the field null; this constructor
        // does not enforce it.
        if (companionOf != null) {
            m_companionOf = checkProperty(PROPERTY_COMPANIONOF, m_companionOf, companionOf);
        }
    }

    /**
     * Copy constructor.
     */
    protected OPRBannerActionKPIs(OPRBannerActionKPIs toClone, int depth) {
        // Only the superclass copy receives depth. The assignments below share the same Long and
        // PDORef instances with the source object.
        super(toClone, depth);
        this.m_bannerClickCount = toClone.m_bannerClickCount;
        this.m_bannerShowCount = toClone.m_bannerShowCount;
        this.m_companionOf = toClone.m_companionOf;
        this.m_landingPageActionClickCount = toClone.m_landingPageActionClickCount;
        this.m_landingPageShowCount = toClone.m_landingPageShowCount;
    }

    /**
     * Creates a copy of <em>this</em>
     * <code>OPRBannerActionKPIs</code> instance, pruned to {@code depth} levels of recursion, and returns it.
     *
     * @param depth
     *           The prune depth.
     *
     * @return A new copy of this <code>PersistableDataObject</code> instance, pruned to {@code depth} levels deep
     */
    @Override
    protected N4Object _createClone(int depth) {
        return new OPRBannerActionKPIs(this, depth);
    }

    /**
     * <code>Map</code>-initializing constructor used to initialize this class' instance from a JSON dictionary object.
     *
     * @param vals
     *    Map containing values for initialization of properties.
     */
    public OPRBannerActionKPIs(Map<String, Object> vals) {
        // super(vals) runs before the keys below are removed. The caller's map must be mutable and
        // loses these five entries. An empty map falls back to the same defaults as the
        // no-argument constructor.
        super(vals);

        if (vals.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        Object v = vals.remove(PROPERTY_BANNERCLICKCOUNT);
        if (v != null) {
            // The value must already be a Long, because any other Number type fails this cast. A
            // missing or null entry yields 0 rather than null.
            this.m_bannerClickCount = checkProperty(PROPERTY_BANNERCLICKCOUNT, null, (Long) v);
        }
        else {
            this.m_bannerClickCount = 0L;
        }

        v = vals.remove(PROPERTY_BANNERSHOWCOUNT);
        if (v != null) {
            this.m_bannerShowCount = checkProperty(PROPERTY_BANNERSHOWCOUNT, null, (Long) v);
        }
        else {
            this.m_bannerShowCount = 0L;
        }

        v = vals.remove(PROPERTY_COMPANIONOF);
        if (v != null) {
            // Only the raw PDORef type is checked at runtime, not its type argument. A missing
            // entry leaves companionOf null, since it has no default.
            this.m_companionOf = checkProperty(PROPERTY_COMPANIONOF, null, (PDORef<OPRBannerAction>) v);
        }

        v = vals.remove(PROPERTY_LANDINGPAGEACTIONCLICKCOUNT);
        if (v != null) {
            this.m_landingPageActionClickCount = checkProperty(PROPERTY_LANDINGPAGEACTIONCLICKCOUNT, null, (Long) v);
        }
        else {
            this.m_landingPageActionClickCount = 0L;
        }

        v = vals.remove(PROPERTY_LANDINGPAGESHOWCOUNT);
        if (v != null) {
            this.m_landingPageShowCount = checkProperty(PROPERTY_LANDINGPAGESHOWCOUNT, null, (Long) v);
        }
        else {
            this.m_landingPageShowCount = 0L;
        }
    }

    /**
     * Strictly compares this object with the one passed in.
     * <p>
     * The objects are considered strictly equal,
     * if the following requirements <em>all</em> evaluate to {@code true}:
     * <ul>
     *   <li>The object is not {@code null} and is instance of {@code OPRBannerActionKPIs}.
     *   <li>The local values of all properties are strictly equal.
     *   <li>The superclass attribute comparison evaluates {@code true}, when evaluated on the argument object.
     * </ul>
     *
     * @param other
     *    Object to compare for strict equality.
     *
     * @return if the objects are strictly equal ({@code true}).
     */
    @Override
    public boolean strictEquals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof OPRBannerActionKPIs)) {
            return false;
        }
        return attributesEquals((OPRBannerActionKPIs) other, true);
    }

    /**
     * Compares attributes with strict or loose equality between {@code this} instance and the one passed in.
     *
     * @param other
     *          Instance to compare.
     *
     * @param strict
     *          If set to {@code true}, does a strict equality comparison,
     *          otherwise does a loose comparison as defined in {@link CompareHelper}.
     *
     * @return if the instances are (strictly or loosely) "attribute"-equal, that is the local values of all their
     * properties are considered equal and the superclass comparison also evaluates to {@code true}.
     */
    protected boolean attributesEquals(OPRBannerActionKPIs other, boolean strict) {
        // Own properties are compared first, and the first mismatch returns false without reaching
        // the superclass comparison.
        if (!CompareHelper.strictOrLooseEquals(this.m_bannerClickCount, other.m_bannerClickCount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_bannerShowCount, other.m_bannerShowCount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_companionOf, other.m_companionOf, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_landingPageActionClickCount, other.m_landingPageActionClickCount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_landingPageShowCount, other.m_landingPageShowCount, strict)) {
            return false;
        }
        // The superclass check runs last, so it only sees objects whose five local properties
        // already match.
        return super.attributesEquals(other, strict);
    }

    /**
     * Getter method for property <code>bannerClickCount</code>.
     *
     * @return The <code>(number)</code> value for property <code>bannerClickCount</code>.
     */
    public Long getBannerClickCount() {
        return m_bannerClickCount;
    }

    /**
     * Getter method for property <code>bannerShowCount</code>.
     *
     * @return The <code>(number)</code> value for property <code>bannerShowCount</code>.
     */
    public Long getBannerShowCount() {
        return m_bannerShowCount;
    }

    /**
     * Setter method for property <code>companionOf</code>.
     *
     * @param companionOf
     *    The {@link OPRBannerAction} reference for property <code>companionOf</code>.
     *
     * @see #getCompanionOf()
     */
    public void setCompanionOf(PDORef<OPRBannerAction> companionOf) {
        // The immutability check runs before any value is compared or recorded as changed.
        checkImmutable();
        // The old and new values are handed over so the change can be tracked. The lambda gets the
        // value as Object, which is why it casts before assigning.
        checkAndSetChangedValue(PROPERTY_COMPANIONOF, m_companionOf, companionOf, (c) -> {
            m_companionOf = c;
        });
    }

    /**
     * Getter method for property <code>companionOf</code>.
     *
     * @return The {@link OPRBannerAction} reference for property <code>companionOf</code>.
     */
    public PDORef<OPRBannerAction> getCompanionOf() {
        return m_companionOf;
    }

    /**
     * Getter method for property <code>landingPageActionClickCount</code>.
     *
     * @return The <code>(number)</code> value for property <code>landingPageActionClickCount</code>.
     */
    public Long getLandingPageActionClickCount() {
        return m_landingPageActionClickCount;
    }

    /**
     * Getter method for property <code>landingPageShowCount</code>.
     *
     * @return The <code>(number)</code> value for property <code>landingPageShowCount</code>.
     */
    public Long getLandingPageShowCount() {
        return m_landingPageShowCount;
    }

    /**
     * Creates a compatible display info instance for {@code this} instance.
     *
     * @return The created {@link DisplayInfo} instance.
     *
     * @see #getDisplayInfo()
     */
    @Override
    protected DisplayInfo _createDisplayInfo() {
        // The display info is looked up by this exact name: the full Java class name plus
        // "##DisplayInfo". Renaming or moving the class requires updating the string.
        return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner.OPRBannerActionKPIs##DisplayInfo", this, true, null);
    }

    /**
     * Gets the reference to command <code>getForAction</code>.
     *
     * @param action
     *    The {@link OPRBannerAction} reference.
     *
     * @return A <code>Command</code> instance that can be used to invoke command <code>getForAction</code>.
     *
     * @see #getForAction(PDORef)
     */
    public static Command<OPRBannerActionKPIs, Void> getGetForActionCommand(
            PDORef<OPRBannerAction> action) {
        // add parameters in a map
        Map<String, Object> commandParameters = new HashMap<>();

        // A null action is stored as is, because HashMap permits null values.
        commandParameters.put("action", action);

        Command<OPRBannerActionKPIs, Void> command = null;

        // The target URI uses the organization context current at build time. A command built
        // under one context keeps that organization even if it is executed later under another.
        command = new Command<>(new StaticCommandReceiver(), "n4.metacompany.marketing.campaigns.actions.commands.GetOPRBannerActionKPIsForActionCommand", PersistenceOperation.OTHER, "getForAction", false, commandParameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + TYPE_SHORT_NAME, new AuthPermissionGroup[] { AuthPermissionGroup.N4_REFERENCE_PERMISSIONS, AuthPermissionGroup.READ_ALL, AuthPermissionGroup.N4_TOKEN_SCOPE });

        ApplyCommandParameter[] applyCommandParams = new ApplyCommandParameter[1];

        // The single apply parameter carries the same action reference that is also in the
        // parameter map.
        applyCommandParams[0] = new ApplyCommandParameter(128, null, action);
        command.setApplyCommandParameters(applyCommandParams);

        return command;
    }

    /**
     * Invokes command <code>getForAction</code> with the parameter(s) provided.
     *
     * @param action
     *    The {@link OPRBannerAction} reference.
     *
     * @return A <code>Promise</code> that can be used to consume the result of the command invocation.
     *
     * @see #getGetForActionCommand(PDORef)
     */
    public static Promise<CommandResult<OPRBannerActionKPIs, Void>, CommandError> getForAction(
            PDORef<OPRBannerAction> action) {
        Command<OPRBannerActionKPIs, Void> command = null;

        command = getGetForActionCommand(action);

        // Each call builds a fresh command and executes it at once. Failures arrive through the
        // Promise as CommandError.
        return CommandExecutor.executeCommand(command);
    }

    /**
     * Gets the PDO reference of this {@code OPRBannerActionKPIs} instance.
     *
     * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
     *
     * @return The PDO reference.
     *
     * @see #getOPRBannerActionKPIsDOReference(boolean)
     * @see #getDisplayInfo()
     */
    @Override
    public PDORef<OPRBannerActionKPIs> getDOReference(boolean copyDisplayInfo) {
        return _getDOReference(OPRBannerActionKPIsDORef.class, copyDisplayInfo);
     }

    /**
     * Gets the PDO reference of this {@code OPRBannerActionKPIs} instance, casted to its specific reference type.
     *
     * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
     *
     * @return The PDO reference, casted to its specific reference type.
     *
     * @see #getDOReference(boolean)
     * @see #getDisplayInfo()
     */
    public OPRBannerActionKPIsDORef getOPRBannerActionKPIsDOReference(boolean copyDisplayInfo) {
        // The cast relies on _getDOReference creating an instance of the class it is given.
        return (OPRBannerActionKPIsDORef) _getDOReference(OPRBannerActionKPIsDORef.class, copyDisplayInfo);
    }

    /**
     * Gets the <strong>short</strong> URI to <em>this</em> instance.
     *
     * @return The short target URI to <em>this</em> instance.
     */
    @Override
    public N4URI getTargetURI() {
        // The URI is built from the instance's own space organization, unlike getN4URI, which uses
        // the current context. The type segment repeats TYPE_SHORT_NAME as a literal, so the two
        // must change together.
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "marketing_oprbanneractionkpis", getID());
    }

    /**
     * Gets the <strong>short</strong> URI path, based on the current organization context.
     *
     * @return The generated short URI.
     */
    public static String getN4URI() {
        // The same literal as TYPE_SHORT_NAME. Keep it in step with getTargetURI and
        // getGetForActionCommand.
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/marketing_oprbanneractionkpis";
    }

    /**
     * Loads an {@link OPRBannerActionKPIs} object by its ID.
     *
     * @param id
     *    The ID of the object.
     *
     * @return a {@link Promise} which provides the {@link OPRBannerActionKPIs} object.
     */
    public static Promise<OPRBannerActionKPIs, ?> loadByID(String id) {
        // The lookup always happens in the current organization context, not in any particular
        // instance's organization.
        return PersistableDataObject._loadByID(getN4URI(), id);
    }

    /**
     * Serializes all properties defined for this object to the JSON stream through the
     * passed in {@link NFONSerializerAPI} instance.
     * <p>
     * Primarily invoked through {@link #toNFON(NFONSerializerAPI)} to use for the actual serialization of an instance
     * of this object.
     * <p>
     * The implementation in this class also calls this method on the superclass's implementation.
     *
     * @param sApi The <code>NFONSerializerApi</code> instance responsible for doing the actual serialization.
     *
     * @throws IOException In case of I/O problems.
     *
     * @see #toNFON(NFONSerializerAPI)
     *
     * @see PersistableDataObject#serializeToNFON(NFONSerializerAPI)
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI sApi) throws IOException {
        // Serialize all non-null property values of this instance by name.

        Long bannerClickCount;
        // The field is read once into a local. Null properties are left out entirely rather than
        // written as null, so with the defaults the counts are normally written as 0, while an
        // unset companionOf is absent.
        if ((bannerClickCount = m_bannerClickCount) != null) {
            sApi.serializeValue("bannerClickCount", bannerClickCount);
        }
        Long bannerShowCount;
        if ((bannerShowCount = m_bannerShowCount) != null) {
            sApi.serializeValue("bannerShowCount", bannerShowCount);
        }
        PDORef<OPRBannerAction> companionOf;
        if ((companionOf = m_companionOf) != null) {
            sApi.serializeValue("companionOf", companionOf);
        }
        Long landingPageActionClickCount;
        if ((landingPageActionClickCount = m_landingPageActionClickCount) != null) {
            sApi.serializeValue("landingPageActionClickCount", landingPageActionClickCount);
        }
        Long landingPageShowCount;
        if ((landingPageShowCount = m_landingPageShowCount) != null) {
            sApi.serializeValue("landingPageShowCount", landingPageShowCount);
        }

        // Superclass properties are written after this class's own properties.
        super.serializeToNFON(sApi);
    }

    /**
     * Serializes this object into the JSON stream through the passed in {@link NFONSerializerAPI} instance.
     *
     * @param sApi The <code>NFONSerializerApi</code> instance responsible for doing the actual serialization.
     *
     * @throws IOException In case of I/O problems.
     *
     * @see #serializeToNFON(NFONSerializerAPI)
     */
    @Override
    public void toNFON(NFONSerializerAPI sApi) throws IOException {
        // The type tag must precede the properties written by serializeToNFON.
        sApi.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.oprbanner.OPRBannerActionKPIs");
        serializeToNFON(sApi);
    }

    /**
     * Get the type short name of this object.
     *
     * @return The short type name.
     */
    @Override
    protected String getTypeShortName() {
        return TYPE_SHORT_NAME;
    }

    /**
     * Sets up the default values for properties that have such, or (re)-initializes properties with a default value
     * to their respective default value.
     */
    private final void _setupPropertyDefaults() {
        // companionOf is not touched here, so calling this again resets the counts to 0 but never
        // clears the reference.
        this.m_bannerClickCount = 0L;
        this.m_bannerShowCount = 0L;
        this.m_landingPageActionClickCount = 0L;
        this.m_landingPageShowCount = 0L;
    }

}
