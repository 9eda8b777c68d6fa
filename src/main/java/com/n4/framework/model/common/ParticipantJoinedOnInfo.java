package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Class representing a ParticipantJoinedOnInfo.
 * 
 */
public class ParticipantJoinedOnInfo extends SimpleDataObject implements SupportsNFON {

    /**
     * Keys for the map constructor and the setters. serializeToNFON writes the same names as
     * literals, so both must change together.
     */
    protected static final String PROPERTY_DATE = "date";
    protected static final String PROPERTY_INVITEDBY = "invitedBy";

    /**
     * The date default is held as a Supplier rather than a DateTime. This lets each object get a
     * new DateTime instead of one instance created at class load and shared by all.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

    static {
        s_platformDefaultValues.put(PROPERTY_DATE, new Supplier<DateTime>() {
            @Override
            public DateTime get() {
                return new DateTime();
            }
        });
    }

    /**
     * Changing this value stops existing serialized instances from deserializing.
     */
    private static final long serialVersionUID = 20181025110850344L;

    @NFON_READ private DateTime m_date;
    @NFON_READ private PDORef<? extends PersistableDataObject> m_invitedBy;

    /**
     * Used by the no-argument, date and empty-map constructors, so date starts from its default on
     * those paths.
     */
    private final void _setupPropertyDefaults() {
        m_date = (DateTime)_getPlatformDefaultAndUpdateState(PROPERTY_DATE);
    }

    /**
     * Constructs a newly allocated {@code ParticipantJoinedOnInfo} object.
     */
    public ParticipantJoinedOnInfo() {
        super();
        this._setupPropertyDefaults();
    }

    /**
     * Constructs a newly allocated {@code ParticipantJoinedOnInfo} object that represents the argument date.
     *
     * @param date
     *            a {@code DateTime} value.
     * @see #setDate(DateTime)
     */
    public ParticipantJoinedOnInfo(DateTime date) {
        super();
        this._setupPropertyDefaults();
        // A null date is ignored, and the default set above is kept.
        if (date != null) {
            m_date = checkProperty(PROPERTY_DATE, m_date, date);
        }
    }

    /**
     * date is cloned to the given depth, but invitedBy is copied by reference. The original and
     * the copy therefore share one PDORef object.
     */
    protected ParticipantJoinedOnInfo(ParticipantJoinedOnInfo original, int depth) {
        super(original, depth);

        m_date = checkProperty(PROPERTY_DATE, null, N4Object.cloneCopy(original.m_date, depth));
        m_invitedBy = original.m_invitedBy;
    }

    @Override
    protected N4Object _createClone(int depth) {
        return new ParticipantJoinedOnInfo(this, depth);
    }

    /**
     * Constructs a newly allocated {@code ParticipantJoinedOnInfo} object that represents the state in the argument map.
     *
     * @param map
     *            is a {@code Map} holding the property values.
     */
    public ParticipantJoinedOnInfo(Map<String, Object> map) {
        // Keys read here are removed from the caller's map. An empty map gives the no-argument
        // state: default date, null invitedBy.
        super(map);

        if (map.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        Object obj;
        // A null value counts as missing. A value of another type throws ClassCastException at the
        // cast.
        if (null != (obj = map.remove(PROPERTY_DATE))) {
            m_date = checkProperty(PROPERTY_DATE, null, (DateTime)obj);
        }
        else {
            // use platform default if not specified
            m_date = (DateTime)_getPlatformDefaultAndUpdateState(PROPERTY_DATE);
        }
        // invitedBy has no default and stays null when it is missing.
        if (null != (obj = map.remove(PROPERTY_INVITEDBY))) {
            @SuppressWarnings("unchecked")
            PDORef<? extends PersistableDataObject> typedInvitedBy = (PDORef<? extends PersistableDataObject>)obj;

            m_invitedBy = checkProperty(PROPERTY_INVITEDBY, null, typedInvitedBy);
        }
    }

    @Override
    public boolean strictEquals(Object that) {
        if (this == that) {
            return true;
        }
        if (null == that || !(that instanceof ParticipantJoinedOnInfo)) {
            return false;
        }
        return attributesEquals((ParticipantJoinedOnInfo)that, true);
    }

    /**
     * Compares this {@code ParticipantJoinedOnInfo} with the specified object to determine if they are equal. The intention of this comparison is to find out if this object is functionally
     * equivalent to that one.
     *
     * The {@code looseEquals} method should implement an equivalence relation on non-null object references: * It is reflexive: for any non-null reference value {@code x}, {@code x.looseEquals(x)}
     * should return {@code true}. * It is symmetric: for any non-null reference values {@code x} and {@code y}, {@code x.looseEquals(y)} should return {@code true} if and only if {@code
     * y.looseEquals(x)} returns {@code true}. * It is transitive: for any non-null reference values {@code x}, {@code y}, and {@code z}, if {@code x.looseEquals(y)} returns {@code true} and
     * {@code y.looseEquals(z)} returns {@code true}, then {@code x.looseEquals(z)} should return {@code true}. * It is consistent: for any non-null reference values {@code x} and {@code y},
     * multiple invocations of {@code x.looseEquals(y)} consistently return {@code true} or consistently return {@code false}, provided no information used in {@code looseEquals} comparisons
     * on the objects is modified. * For any non-null reference value {@code x}, {@code x.looseEquals(null)} should return {@code false}.
     *
     * @param that
     *            is a {@code ParticipantJoinedOnInfo} value.
     * @return a true/false value depending if the argument {@code ParticipantJoinedOnInfo} is equal to this {@code ParticipantJoinedOnInfo}
     * @see java.lang.Object#equals(java.lang.Object)
     * @see #strictEquals(Object)
     */
    @Override
    public boolean looseEquals(Object that) {
        // The checks are the same as in strictEquals; only the strict flag passed to
        // attributesEquals differs.
        if (this == that) {
            return true;
        }
        if (null == that || !(that instanceof ParticipantJoinedOnInfo)) {
            return false;
        }
        return attributesEquals((ParticipantJoinedOnInfo)that, false);
    }

    /**
     * Compares argument {@code ParticipantJoinedOnInfo} with this {@code ParticipantJoinedOnInfo}. If called with {@code strict} argument set to {@code true}, then enforces stricter
     * comparison.
     *
     * @param that
     *            is a {@code ParticipantJoinedOnInfo} value.
     * @param strict
     *            is a {@code boolean} value.
     * @return a true/false value depending if the argument {@code ParticipantJoinedOnInfo} is equal to this {@code ParticipantJoinedOnInfo}
     * @see java.lang.Object#equals(java.lang.Object)
     */
    protected boolean attributesEquals(ParticipantJoinedOnInfo that, boolean strict) {
        // date is compared before invitedBy, and the superclass attributes come last.
        if (!CompareHelper.strictOrLooseEquals(this.m_date, that.m_date, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_invitedBy, that.m_invitedBy, strict)) {
            return false;
        }
        return super.attributesEquals(that, strict);
    }

    /**
     * Setter for date attribute
     *
     * @param date
     * @see com.n4.framework.model.common.ParticipantJoinedOnInfo#getDate()
     */
    public void setDate(DateTime date) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DATE,
                                m_date,
                                date,
                                _date -> {
                                    m_date = _date;
                                });
    }

    /**
     * Getter for date attribute
     *
     * @return a {@code DateTime} representing the date
     * @see com.n4.framework.model.common.ParticipantJoinedOnInfo#setDate(DateTime)
     */
    public DateTime getDate() {
        return m_date;
    }

    /**
     * Setter for invitedBy attribute
     *
     * @param invitedBy
     * @see com.n4.framework.model.common.ParticipantJoinedOnInfo#getInvitedBy()
     */
    public void setInvitedBy(PDORef<? extends PersistableDataObject> invitedBy) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_INVITEDBY,
                                m_invitedBy,
                                invitedBy,
                                _invitedBy -> {
                                    m_invitedBy = _invitedBy;
                                });
    }

    /**
     * Getter for invitedBy attribute
     *
     * @return a {@code PDORef} representing the invitedBy
     * @see com.n4.framework.model.common.ParticipantJoinedOnInfo#setInvitedBy(PDORef)
     */
    public PDORef<? extends PersistableDataObject> getInvitedBy() {
        return m_invitedBy;
    }

    @Override
    protected void observingChanged(boolean observing) {
        // Only date is passed to checkForObserving; invitedBy is not.
        checkForObserving(observing, PROPERTY_DATE, m_date);
        super.observingChanged(observing);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // Null fields are left out. This class's properties are written before the superclass
        // ones.
        DateTime _date = this.m_date;

        if (_date != null) {
            serializer.serializeValue("date", _date);
        }
        PDORef<? extends PersistableDataObject> _invitedBy = this.m_invitedBy;

        if (_invitedBy != null) {
            serializer.serializeValue("invitedBy", _invitedBy);
        }
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // @type is written before any property.
        serializer.serializeValue("@type", "n4.model.common.ParticipantJoinedOnInfo");
        serializeToNFON(serializer);
    }
}
