package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Class representing a Participant.
 * 
 */
public class Participant extends IdentifiableDataObject implements SupportsNFON {

    /**
     * Property keys used by the map constructor, the setters and observation. serializeToNFON
     * writes the same names as string literals, so renaming a key means changing both places.
     */
    protected static final String PROPERTY_CONTACTREF = "contactRef";
    protected static final String PROPERTY_INVITEDON = "invitedOn";
    protected static final String PROPERTY_JOINEDON = "joinedOn";
    protected static final String PROPERTY_LEFTON = "leftOn";
    protected static final String PROPERTY_ROLE = "role";
    protected static final String PROPERTY_STATUS = "status";
    protected static final String PROPERTY_USAGETYPE = "usageType";

    /**
     * Only usageType has a default entry here, mapped to MESSAGING. Every other property starts
     * out null.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

    static {
        s_platformDefaultValues.put(PROPERTY_USAGETYPE, ParticipantUsageType.MESSAGING);
    }

    /**
     * Changing this value stops previously serialized Participant instances from deserializing.
     */
    private static final long serialVersionUID = 201706221755242833L;

    @NFON_READ private AbstractContactRef m_contactRef;
    @NFON_READ private ParticipantJoinedOnInfo m_invitedOn;
    @NFON_READ private ParticipantJoinedOnInfo m_joinedOn;
    @NFON_READ private ParticipantLeftOnInfo m_leftOn;
    @NFON_READ private ParticipantRole m_role;
    @NFON_READ private Status<ParticipationStatusType> m_status;
    @NFON_READ private ParticipantUsageType m_usageType;

    /**
     * Every public constructor calls this first, so usageType already holds its default before any
     * argument is applied.
     */
    private final void _setupPropertyDefaults() {
        m_usageType = (ParticipantUsageType)_getPlatformDefaultAndUpdateState(PROPERTY_USAGETYPE);
    }

    /**
     * Constructs a newly allocated {@code Participant} object.
     */
    public Participant() {
        super();
        this._setupPropertyDefaults();
    }

    /**
     * Constructs a newly allocated {@code Participant} object that represents the argument contactRef.
     *
     * @param contactRef
     *            a {@code AbstractContactRef} value.
     * @see #setContactRef(AbstractContactRef)
     * @param usageType
     *            a {@code ParticipantUsageType} value.
     * @see #setUsageType(ParticipantUsageType)
     */
    public Participant(AbstractContactRef contactRef, ParticipantUsageType usageType) {
        super();
        this._setupPropertyDefaults();
        // A null contactRef is ignored, and the field stays null.
        if (contactRef != null) {
            m_contactRef = checkProperty(PROPERTY_CONTACTREF, m_contactRef, contactRef);
        }
        // A null usageType is ignored, so the default set above is kept rather than cleared.
        if (usageType != null) {
            m_usageType = checkProperty(PROPERTY_USAGETYPE, m_usageType, usageType);
        }
    }

    /**
     * Constructs a newly allocated {@code Participant} object that represents the argument contactRef.
     *
     * @param contactRef
     *            a {@code AbstractContactRef} value.
     * @see #setContactRef(AbstractContactRef)
     */
    public Participant(AbstractContactRef contactRef) {
        super();
        this._setupPropertyDefaults();
        if (contactRef != null) {
            m_contactRef = checkProperty(PROPERTY_CONTACTREF, m_contactRef, contactRef);
        }
    }

    /**
     * Copy constructor used by _createClone. Object-valued properties are cloned with the same
     * depth. role and usageType are enum constants, so they are shared as they are.
     */
    protected Participant(Participant original, int depth) {
        super(original, depth);

        // null is passed as the previous value because the copy starts with no state of its own.
        m_contactRef = checkProperty(PROPERTY_CONTACTREF, null, N4Object.cloneCopy(original.m_contactRef, depth));
        m_invitedOn = checkProperty(PROPERTY_INVITEDON, null, N4Object.cloneCopy(original.m_invitedOn, depth));
        m_joinedOn = checkProperty(PROPERTY_JOINEDON, null, N4Object.cloneCopy(original.m_joinedOn, depth));
        m_leftOn = checkProperty(PROPERTY_LEFTON, null, N4Object.cloneCopy(original.m_leftOn, depth));
        m_role = original.m_role;
        m_status = checkProperty(PROPERTY_STATUS, null, N4Object.cloneCopy(original.m_status, depth));
        m_usageType = original.m_usageType;
    }

    @Override
    protected N4Object _createClone(int depth) {
        return new Participant(this, depth);
    }

    /**
     * Constructs a newly allocated {@code Participant} object that represents the state in the argument map.
     *
     * @param map
     *            is a {@code Map} holding the property values.
     */
    public Participant(Map<String, Object> map) {
        // Each key this constructor reads is removed from the caller's map, so the map is changed
        // by construction.
        super(map);

        // An empty map gives the same state as the no-argument constructor: usageType has its
        // default and everything else is null.
        if (map.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        Object obj;
        // A key mapped to null is treated like a missing key. A value of the wrong type throws
        // ClassCastException at the cast.
        if (null != (obj = map.remove(PROPERTY_CONTACTREF))) {
            m_contactRef = checkProperty(PROPERTY_CONTACTREF, null, (AbstractContactRef)obj);
        }
        if (null != (obj = map.remove(PROPERTY_INVITEDON))) {
            m_invitedOn = checkProperty(PROPERTY_INVITEDON, null, (ParticipantJoinedOnInfo)obj);
        }
        if (null != (obj = map.remove(PROPERTY_JOINEDON))) {
            m_joinedOn = checkProperty(PROPERTY_JOINEDON, null, (ParticipantJoinedOnInfo)obj);
        }
        if (null != (obj = map.remove(PROPERTY_LEFTON))) {
            m_leftOn = checkProperty(PROPERTY_LEFTON, null, (ParticipantLeftOnInfo)obj);
        }
        if (null != (obj = map.remove(PROPERTY_ROLE))) {
            m_role = checkProperty(PROPERTY_ROLE, null, (ParticipantRole)obj);
        }
        if (null != (obj = map.remove(PROPERTY_STATUS))) {
            @SuppressWarnings("unchecked")
            Status<ParticipationStatusType> typedStatus = (Status<ParticipationStatusType>)obj;

            m_status = checkProperty(PROPERTY_STATUS, null, typedStatus);
        }
        // Unlike the other keys, a missing usageType falls back to the default instead of staying
        // null.
        if (null != (obj = map.remove(PROPERTY_USAGETYPE))) {
            m_usageType = checkProperty(PROPERTY_USAGETYPE, null, (ParticipantUsageType)obj);
        }
        else {
            // use platform default if not specified
            m_usageType = (ParticipantUsageType)_getPlatformDefaultAndUpdateState(PROPERTY_USAGETYPE);
        }
    }

    @Override
    public boolean strictEquals(Object that) {
        if (this == that) {
            return true;
        }
        // The instanceof check admits subclass instances as well.
        if (null == that || !(that instanceof Participant)) {
            return false;
        }
        return attributesEquals((Participant)that, true);
    }

    /**
     * Compares argument {@code Participant} with this {@code Participant}. If called with {@code strict} argument set to {@code true}, then enforces stricter comparison.
     *
     * @param that
     *            is a {@code Participant} value.
     * @param strict
     *            is a {@code boolean} value.
     * @return a true/false value depending if the argument {@code Participant} is equal to this {@code Participant}
     * @see java.lang.Object#equals(java.lang.Object)
     */
    protected boolean attributesEquals(Participant that, boolean strict) {
        // Fields are compared in declaration order and the first mismatch returns false. The
        // superclass attributes are checked last, and strict is passed to every comparison
        // unchanged.
        if (!CompareHelper.strictOrLooseEquals(this.m_contactRef, that.m_contactRef, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_invitedOn, that.m_invitedOn, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_joinedOn, that.m_joinedOn, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_leftOn, that.m_leftOn, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_role, that.m_role, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_status, that.m_status, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_usageType, that.m_usageType, strict)) {
            return false;
        }
        return super.attributesEquals(that, strict);
    }

    /**
     * Setter for contactRef attribute
     *
     * @param contactRef
     * @see com.n4.framework.model.common.Participant#getContactRef()
     */
    public void setContactRef(AbstractContactRef contactRef) {
        // The immutability check runs before the change helper, so it comes before any write to
        // the field.
        checkImmutable();
        // The field is assigned only inside the callback, so the helper decides whether the
        // assignment happens.
        checkAndSetChangedValue(PROPERTY_CONTACTREF,
                                m_contactRef,
                                contactRef,
                                _contactRef -> {
                                    m_contactRef = _contactRef;
                                });
    }

    /**
     * Getter for contactRef attribute
     *
     * @return a {@code AbstractContactRef} representing the contactRef
     * @see com.n4.framework.model.common.Participant#setContactRef(AbstractContactRef)
     */
    public AbstractContactRef getContactRef() {
        return m_contactRef;
    }

    /**
     * Setter for invitedOn attribute
     *
     * @param invitedOn
     * @see com.n4.framework.model.common.Participant#getInvitedOn()
     */
    public void setInvitedOn(ParticipantJoinedOnInfo invitedOn) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_INVITEDON,
                                m_invitedOn,
                                invitedOn,
                                _invitedOn -> {
                                    m_invitedOn = _invitedOn;
                                });
    }

    /**
     * Getter for invitedOn attribute
     *
     * @return a {@code ParticipantJoinedOnInfo} representing the invitedOn
     * @see com.n4.framework.model.common.Participant#setInvitedOn(ParticipantJoinedOnInfo)
     */
    public ParticipantJoinedOnInfo getInvitedOn() {
        return m_invitedOn;
    }

    /**
     * Setter for joinedOn attribute
     *
     * @param joinedOn
     * @see com.n4.framework.model.common.Participant#getJoinedOn()
     */
    public void setJoinedOn(ParticipantJoinedOnInfo joinedOn) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_JOINEDON,
                                m_joinedOn,
                                joinedOn,
                                _joinedOn -> {
                                    m_joinedOn = _joinedOn;
                                });
    }

    /**
     * Getter for joinedOn attribute
     *
     * @return a {@code ParticipantJoinedOnInfo} representing the joinedOn
     * @see com.n4.framework.model.common.Participant#setJoinedOn(ParticipantJoinedOnInfo)
     */
    public ParticipantJoinedOnInfo getJoinedOn() {
        return m_joinedOn;
    }

    /**
     * Setter for leftOn attribute
     *
     * @param leftOn
     * @see com.n4.framework.model.common.Participant#getLeftOn()
     */
    public void setLeftOn(ParticipantLeftOnInfo leftOn) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_LEFTON,
                                m_leftOn,
                                leftOn,
                                _leftOn -> {
                                    m_leftOn = _leftOn;
                                });
    }

    /**
     * Getter for leftOn attribute
     *
     * @return a {@code ParticipantLeftOnInfo} representing the leftOn
     * @see com.n4.framework.model.common.Participant#setLeftOn(ParticipantLeftOnInfo)
     */
    public ParticipantLeftOnInfo getLeftOn() {
        return m_leftOn;
    }

    /**
     * Setter for role attribute
     *
     * @param role
     * @see com.n4.framework.model.common.Participant#getRole()
     */
    public void setRole(ParticipantRole role) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ROLE,
                                m_role,
                                role,
                                _role -> {
                                    m_role = _role;
                                });
    }

    /**
     * Getter for role attribute
     *
     * @return a {@code ParticipantRole} representing the role
     * @see com.n4.framework.model.common.Participant#setRole(ParticipantRole)
     */
    public ParticipantRole getRole() {
        return m_role;
    }

    /**
     * Setter for status attribute
     *
     * @param status
     * @see com.n4.framework.model.common.Participant#getStatus()
     */
    public void setStatus(Status<ParticipationStatusType> status) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_STATUS,
                                m_status,
                                status,
                                _status -> {
                                    m_status = _status;
                                });
    }

    /**
     * Getter for status attribute
     *
     * @return a {@code Status<ParticipationStatusType>} representing the status
     * @see com.n4.framework.model.common.Participant#setStatus(Status)
     */
    public Status<ParticipationStatusType> getStatus() {
        return m_status;
    }

    /**
     * Setter for usageType attribute
     *
     * @param usageType
     * @see com.n4.framework.model.common.Participant#getUsageType()
     */
    public void setUsageType(ParticipantUsageType usageType) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_USAGETYPE,
                                m_usageType,
                                usageType,
                                _usageType -> {
                                    m_usageType = _usageType;
                                });
    }

    /**
     * Getter for usageType attribute
     *
     * @return a {@code ParticipantUsageType} representing the usageType
     * @see com.n4.framework.model.common.Participant#setUsageType(ParticipantUsageType)
     */
    public ParticipantUsageType getUsageType() {
        return m_usageType;
    }

    @Override
    protected void observingChanged(boolean observing) {
        // Only the five object-valued properties are registered; role and usageType are enums and
        // are skipped. A new object-valued property needs its own line here.
        checkForObserving(observing, PROPERTY_CONTACTREF, m_contactRef);
        checkForObserving(observing, PROPERTY_INVITEDON, m_invitedOn);
        checkForObserving(observing, PROPERTY_JOINEDON, m_joinedOn);
        checkForObserving(observing, PROPERTY_LEFTON, m_leftOn);
        checkForObserving(observing, PROPERTY_STATUS, m_status);
        super.observingChanged(observing);
    }

    /**
     * Obtains the DORef for this Data Object
     *
     * @param reduced true to create the reference without display infos
     *
     * @return The DORef for this Data Object
     */
    @Override
    public IDORef<? extends PersistableDataObject, Participant> getDOReference(boolean reduced) {
        // Both lookups use ParticipantDORef.class. getParticipantDOReference differs only by
        // casting to the specific type.
        return _getDOReference(ParticipantDORef.class, reduced);
    }

    /**
     * Obtains the specific DORef for this {@link Participant}
     *
     * @param reduced true to create the reference without display infos
     *
     * @return The Data Object Reference for this {@link Participant}
     */
    public ParticipantDORef getParticipantDOReference(boolean reduced) {
        return (ParticipantDORef)_getDOReference(ParticipantDORef.class, reduced);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // Each field is read once into a local. Null fields are left out rather than written as
        // null.
        AbstractContactRef _contactRef = this.m_contactRef;

        if (_contactRef != null) {
            serializer.serializeValue("contactRef", _contactRef);
        }
        ParticipantJoinedOnInfo _invitedOn = this.m_invitedOn;

        if (_invitedOn != null) {
            serializer.serializeValue("invitedOn", _invitedOn);
        }
        ParticipantJoinedOnInfo _joinedOn = this.m_joinedOn;

        if (_joinedOn != null) {
            serializer.serializeValue("joinedOn", _joinedOn);
        }
        ParticipantLeftOnInfo _leftOn = this.m_leftOn;

        if (_leftOn != null) {
            serializer.serializeValue("leftOn", _leftOn);
        }
        ParticipantRole _role = this.m_role;

        if (_role != null) {
            serializer.serializeValue("role", _role);
        }
        Status<ParticipationStatusType> _status = this.m_status;

        if (_status != null) {
            serializer.serializeValue("status", _status);
        }
        ParticipantUsageType _usageType = this.m_usageType;

        if (_usageType != null) {
            serializer.serializeValue("usageType", _usageType);
        }
        // Superclass properties are written after this class's own.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // @type is written before any property.
        serializer.serializeValue("@type", "n4.model.common.Participant");
        serializeToNFON(serializer);
    }

    @Override
    protected String getTypeShortName() {
        return "participant";
    }
}
