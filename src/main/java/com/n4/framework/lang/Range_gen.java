package com.n4.framework.lang;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A flexible, value based range class implemented to store and interpret ranges of two boundaries.
 *
 * @param <T> Type for range boundary/content types to be stored to.
 */
public abstract class Range_gen<T> extends ValueObject implements SupportsNFON {

    protected static final String PROPERTY_LOWER = "lower";

    protected static final String PROPERTY_SPECIFIER = "specifier";

    protected static final String PROPERTY_UPPER = "upper";

    /*
     * Serial version uid...
     */
    private static final long serialVersionUID = 20170223154952872L;

    /**
     * Lower boundary of the RangeObject.
     */
    @NFON_READ
    private T m_lower;

    /**
     * Specifies the range type. Enumeration values are defined in {@link RangeSpecifier}.
     */
    @NFON_READ
    private RangeSpecifier m_specifier;

    /**
     * Upper boundary of the RangeObject.
     */
    @NFON_READ
    private T m_upper;

    /**
     * CLOSED_OPEN is the same default that initRange(lower, upper) uses and that the map
     * constructor uses when no specifier is given.
     */
    private final void _setupPropertyDefaults() {
        m_specifier = RangeSpecifier.CLOSED_OPEN;
    }

    /**
     * Default constructor.
     */
    public Range_gen() {
        _setupPropertyDefaults();
    }

    /**
     * Constructor used for value object creation from a NFON map.
     *
     * @param attributeValuesMap Map with range attributes.
     */
    public Range_gen(Map<String, Object> attributeValuesMap) {
        super(attributeValuesMap);

        // An empty map yields the default range: no boundaries and CLOSED_OPEN.
        if (attributeValuesMap.isEmpty()) {
            _setupPropertyDefaults();
        } else {
            // Each key that is read is removed from the caller's map. Values are cast and stored
            // as they are, so none of initRange's boundary checks run here.
            Object lower = attributeValuesMap.remove(PROPERTY_LOWER);
            if (lower != null) {
                m_lower = (T) lower;
            }
            Object specifier = attributeValuesMap.remove(PROPERTY_SPECIFIER);
            if (specifier != null) {
                // A specifier value of any other type fails here with ClassCastException.
                m_specifier = (RangeSpecifier) specifier;
            } else {
                // A missing specifier falls back to the same default as the no-argument
                // constructor.
                m_specifier = RangeSpecifier.CLOSED_OPEN;
            }
            Object upper = attributeValuesMap.remove(PROPERTY_UPPER);
            if (upper != null) {
                m_upper = (T) upper;
            }
        }
    }

    @Override
    public boolean strictEquals(Object object) {

        if (this == object) {
            return true;
        }
        if ((object instanceof Range) == false) {
            return false;
        }

        return attributesEquals((Range_gen<?>) object, true);
    }

    @Override
    public boolean looseEquals(Object object) {

        if (this == object) {
            return true;
        }
        if ((object instanceof Range) == false) {
            return false;
        }

        return attributesEquals((Range_gen<?>) object, false);
    }

    /**
     * Compares all members of this class to other using specified
     * {@link CompareHelper} strategy.
     *
     * @param other Other {@link Range_gen} instance to compare.
     * @param strictRules Specifies if strict rules or loose rules are to be used for comparison.
     * @return <code>true</code> if all members of this instance are equal to all respective ones of
     *         other instance, <code>false</code> otherwise.
     */
    protected boolean attributesEquals(Range_gen<?> other, boolean strictRules) {

        // All three fields must match before the superclass attributes are compared. Two empty
        // ranges with different boundaries, such as [1,1) and [2,2), are therefore not equal.
        if (!CompareHelper.strictOrLooseEquals(m_lower, other.m_lower, strictRules)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_specifier, other.m_specifier, strictRules)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_upper, other.m_upper, strictRules)) {
            return false;
        }

        return super.attributesEquals(other, strictRules);
    }

    /**
     * Sets the value of property: lower
     *
     * @param m_lower new value for property 'lower'
     */
    public void setLower(T m_lower) {
        this.m_lower = m_lower;
    }

    /**
     * Returns the value of property: lower.
     *
     * @return value of property 'lower'
     */
    public T getLower() {
        return m_lower;
    }

    /**
     * Sets the value of property: specifier
     *
     * @param m_specifier new value for property 'specifier'
     */
    public void setSpecifier(RangeSpecifier m_specifier) {
        this.m_specifier = m_specifier;
    }

    /**
     * Returns the value of property: specifier.
     *
     * @return value of property 'specifier'
     */
    public RangeSpecifier getSpecifier() {
        return m_specifier;
    }

    /**
     * Sets the value of property: upper
     *
     * @param m_upper new value for property 'upper'
     */
    public void setUpper(T m_upper) {
        this.m_upper = m_upper;
    }

    /**
     * Returns the value of property: upper.
     *
     * @return value of property 'upper'
     */
    public T getUpper() {
        return m_upper;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI nfonSerializerAPI) throws IOException {

        // Null fields are omitted. The map constructor reads an absent boundary as unbounded and
        // an absent specifier as CLOSED_OPEN, so a null specifier comes back as CLOSED_OPEN.
        if (m_lower != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_LOWER, m_lower);
        }
        if (m_specifier != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_SPECIFIER, m_specifier);
        }
        if (m_upper != null) {
            nfonSerializerAPI.serializeValue(PROPERTY_UPPER, m_upper);
        }

        super.serializeToNFON(nfonSerializerAPI);
    }
}
