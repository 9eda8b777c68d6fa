package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Class representing a ParticipantLeftOnInfo.
 * 
 */
public class ParticipantLeftOnInfo extends SimpleDataObject implements SupportsNFON {

    /**
     * Keys for the map constructor and the setters. serializeToNFON repeats them as literals, so
     * both must change together.
     */
    protected static final String PROPERTY_DATE = "date";
    protected static final String PROPERTY_REASON = "reason";

    /**
     * The date default is a Supplier, so each object can get a new DateTime instead of one
     * instance shared from class load.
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
    private static final long serialVersionUID = 20181025110850345L;

    @NFON_READ private DateTime m_date;
    @NFON_READ private ParticipantLeftOnType m_reason;

    /**
     * Used by the no-argument, date and empty-map constructors, so date starts from its default on
     * those paths.
     */
    private final void _setupPropertyDefaults() {
        m_date = (DateTime)_getPlatformDefaultAndUpdateState(PROPERTY_DATE);
    }

    /**
     * Constructs a newly allocated {@code ParticipantLeftOnInfo} object.
     */
    public ParticipantLeftOnInfo() {
        super();
        this._setupPropertyDefaults();
    }

    /**
     * Constructs a newly allocated {@code ParticipantLeftOnInfo} object that represents the argument date.
     *
     * @param date
     *            a {@code DateTime} value.
     * @see #setDate(DateTime)
     */
    public ParticipantLeftOnInfo(DateTime date) {
        super();
        this._setupPropertyDefaults();
        // A null date is ignored, and the default set above is kept.
        if (date != null) {
            m_date = checkProperty(PROPERTY_DATE, m_date, date);
        }
    }

    /**
     * date is cloned to the given depth. reason is an enum constant and is shared as it is.
     */
    protected ParticipantLeftOnInfo(ParticipantLeftOnInfo original, int depth) {
        super(original, depth);

        m_date = checkProperty(PROPERTY_DATE, null, N4Object.cloneCopy(original.m_date, depth));
        m_reason = original.m_reason;
    }

    @Override
    protected N4Object _createClone(int depth) {
        return new ParticipantLeftOnInfo(this, depth);
    }

    /**
     * Constructs a newly allocated {@code ParticipantLeftOnInfo} object that represents the state in the argument map.
     *
     * @param map
     *            is a {@code Map} holding the property values.
     */
    public ParticipantLeftOnInfo(Map<String, Object> map) {
        // Keys read here are removed from the caller's map. An empty map gives the no-argument
        // state: default date, null reason.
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
        // reason has no default; a missing or null entry leaves it null.
        if (null != (obj = map.remove(PROPERTY_REASON))) {
            m_reason = checkProperty(PROPERTY_REASON, null, (ParticipantLeftOnType)obj);
        }
    }

    @Override
    public boolean strictEquals(Object that) {
        if (this == that) {
            return true;
        }
        if (null == that || !(that instanceof ParticipantLeftOnInfo)) {
            return false;
        }
        return attributesEquals((ParticipantLeftOnInfo)that, true);
    }

    /**
     * Compares this {@code ParticipantLeftOnInfo} with the specified object to determine if they are equal. The intention of this comparison is to find out if this object is functionally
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
     *            is a {@code ParticipantLeftOnInfo} value.
     * @return a true/false value depending if the argument {@code ParticipantLeftOnInfo} is equal to this {@code ParticipantLeftOnInfo}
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
        if (null == that || !(that instanceof ParticipantLeftOnInfo)) {
            return false;
        }
        return attributesEquals((ParticipantLeftOnInfo)that, false);
    }

    /**
     * Compares argument {@code ParticipantLeftOnInfo} with this {@code ParticipantLeftOnInfo}. If called with {@code strict} argument set to {@code true}, then enforces stricter comparison.
     *
     * @param that
     *            is a {@code ParticipantLeftOnInfo} value.
     * @param strict
     *            is a {@code boolean} value.
     * @return a true/false value depending if the argument {@code ParticipantLeftOnInfo} is equal to this {@code ParticipantLeftOnInfo}
     * @see java.lang.Object#equals(java.lang.Object)
     */
    protected boolean attributesEquals(ParticipantLeftOnInfo that, boolean strict) {
        // date is compared before reason, and the superclass attributes come last.
        if (!CompareHelper.strictOrLooseEquals(this.m_date, that.m_date, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_reason, that.m_reason, strict)) {
            return false;
        }
        return super.attributesEquals(that, strict);
    }

    /**
     * Setter for date attribute
     *
     * @param date
     * @see com.n4.framework.model.common.ParticipantLeftOnInfo#getDate()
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
     * @see com.n4.framework.model.common.ParticipantLeftOnInfo#setDate(DateTime)
     */
    public DateTime getDate() {
        return m_date;
    }

    /**
     * Setter for reason attribute
     *
     * @param reason
     * @see com.n4.framework.model.common.ParticipantLeftOnInfo#getReason()
     */
    public void setReason(ParticipantLeftOnType reason) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REASON,
                                m_reason,
                                reason,
                                _reason -> {
                                    m_reason = _reason;
                                });
    }

    /**
     * Getter for reason attribute
     *
     * @return a {@code ParticipantLeftOnType} representing the reason
     * @see com.n4.framework.model.common.ParticipantLeftOnInfo#setReason(ParticipantLeftOnType)
     */
    public ParticipantLeftOnType getReason() {
        return m_reason;
    }

    @Override
    protected void observingChanged(boolean observing) {
        // Only date is registered; reason is an enum and is skipped.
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
        ParticipantLeftOnType _reason = this.m_reason;

        if (_reason != null) {
            serializer.serializeValue("reason", _reason);
        }
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // @type is written before any property.
        serializer.serializeValue("@type", "n4.model.common.ParticipantLeftOnInfo");
        serializeToNFON(serializer);
    }
}
