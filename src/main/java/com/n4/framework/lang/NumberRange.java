package com.n4.framework.lang;

import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.CompareToResult;

import java.io.IOException;
import java.util.Map;

/**
 * Range of numeric values.
 *
 * @param <NUMERIC_TYPE>
 */
public class NumberRange<NUMERIC_TYPE> extends NumberRange_gen<NUMERIC_TYPE> {
    private static final long serialVersionUID = 20161026114214791L;

    // region: Constructors
    public NumberRange() {
        super();
    }

    public NumberRange(NUMERIC_TYPE lower, NUMERIC_TYPE upper,
            RangeSpecifier rangeSpecifier) {
        initRange(lower, upper, rangeSpecifier);
    }

    public NumberRange(NUMERIC_TYPE lowerBound,
            NUMERIC_TYPE upperBound) {
        initRange(lowerBound, upperBound);
    }

    public NumberRange(Map<String,Object> props) {
        super(props);
    }

    // endregion

    @SuppressWarnings("unchecked")
    @Override
    protected int compareTo(NUMERIC_TYPE o1, NUMERIC_TYPE o2) {
        // Only EQUAL and LESS are mapped explicitly; any other result counts as greater.
        final CompareToResult result = CompareHelper.compareValueTo(o1, o2);

        return CompareToResult.EQUAL == result
                ? 0
                : CompareToResult.LESS == result
                        ? -1
                        : 1;
    }

    @Override
    protected Range<NUMERIC_TYPE> createRange(NUMERIC_TYPE start,
            NUMERIC_TYPE end, RangeSpecifier spec) {
        // The casts in intersection, union and span succeed only if the ranges the base class
        // builds are NumberRange instances.
        return new NumberRange<NUMERIC_TYPE>(start, end, spec);
    }

    public NumberRange<NUMERIC_TYPE> intersection(NumberRange<NUMERIC_TYPE> other) {
        return (NumberRange<NUMERIC_TYPE>)_intersection(other);
    }

    public NumberRange<NUMERIC_TYPE> union(NumberRange<NUMERIC_TYPE> other) {
        return (NumberRange<NUMERIC_TYPE>)_union(other);
    }

    public NumberRange<NUMERIC_TYPE> span(NumberRange<NUMERIC_TYPE> other) {
        return (NumberRange<NUMERIC_TYPE>)_span(other);
    }

    /**
     * Creates the minimal closed range of a collection of values.
     * <ul>
     *  <li>null is not allowed
     * </ul>
     */
    static public <NUMERIC_TYPE> NumberRange<NUMERIC_TYPE> enclosed(
            Iterable<NUMERIC_TYPE> values) {
        // A null iterable is rejected, but an empty one yields a closed range whose bounds are
        // both null.
        if (values == null) {
            throw new IllegalArgumentException(
                    "Values must be provided null is not allowed");
        }
        NUMERIC_TYPE lowerBound = null;
        NUMERIC_TYPE upperBound = null;
        for (final NUMERIC_TYPE value: values) {
            // The first value sets both bounds. Later values replace a bound only when strictly
            // beyond it, so [5, 2, 9] gives the closed range 2 to 9.
            if (lowerBound == null
                    || CompareToResult.GREATER == CompareHelper.compareValueTo(
                            lowerBound, value)) {
                lowerBound = value;
            }
            if (upperBound == null
                    || CompareToResult.LESS == CompareHelper.compareValueTo(
                            upperBound, value)) {
                upperBound = value;
            }
        }
        return new NumberRange<NUMERIC_TYPE>(lowerBound, upperBound,
                RangeSpecifier.CLOSED);
    }

    /**
     * Creates a range
     * <ul>
     * 	<li>that contains one single element
     *  <li>null is not allowed
     * </ul>
     */
    static public <NUMERIC_TYPE> NumberRange<NUMERIC_TYPE> singleton(NUMERIC_TYPE value) {
        if (value == null) {
            throw new IllegalArgumentException(
                    "Value must be provided null is not allowed");
        }
        return new NumberRange<NUMERIC_TYPE>(value, value, RangeSpecifier.CLOSED);
    }

    /**
     * Creates the maximal range of all values, unbounded on both sides.
     */
    static public <NUMERIC_TYPE> NumberRange<NUMERIC_TYPE> all() {
        // Null bounds mean unbounded on that side.
        return new NumberRange<NUMERIC_TYPE>(null, null, RangeSpecifier.OPEN);
    }

    /**
     * Creates a range that spans from <i>boundary (exclusive)</i> to an
     * <i>unbounded end</i>.
     * <ul>
     *  <li>null is not allowed
     * </ul>
     */
    static public <NUMERIC_TYPE> NumberRange<NUMERIC_TYPE> greaterThan(NUMERIC_TYPE boundary) {
        if (boundary == null) {
            throw new IllegalArgumentException(
                    "Boundary must be provided null is not allowed");
        }
        // OPEN excludes the boundary; the null upper bound leaves the end unbounded.
        return new NumberRange<NUMERIC_TYPE>(boundary, null, RangeSpecifier.OPEN);
    }

    /**
     * Creates a range that spans from <i>boundary (inclusive)</i> to an
     * <i>unbounded end</i>.
     * <ul>
     * 	<li>null is not allowed
     * </ul>
     */
    static public <NUMERIC_TYPE> NumberRange<NUMERIC_TYPE> greaterThanOrEqual(
            NUMERIC_TYPE boundary) {
        if (boundary == null) {
            throw new IllegalArgumentException(
                    "Boundary must be provided null is not allowed");
        }
        // CLOSED_OPEN includes the lower boundary.
        return new NumberRange<NUMERIC_TYPE>(boundary, null,
                RangeSpecifier.CLOSED_OPEN);
    }

    /**
     * Creates a range that has an <i>unbounded start</i> and stops at
     * <i>boundary (exclusive)</i>.
     * <ul>
     * 	<li>null is not allowed
     * </ul>
     */
    static public <NUMERIC_TYPE> NumberRange<NUMERIC_TYPE> lessThan(NUMERIC_TYPE boundary) {
        if (boundary == null) {
            throw new IllegalArgumentException(
                    "Boundary must be provided null is not allowed");
        }
        return new NumberRange<NUMERIC_TYPE>(null, boundary, RangeSpecifier.OPEN);
    }

    /**
     * Creates a range that has an <i>unbounded start</i> and stops at
     * <i>boundary (inclusive)</i>.
     * <ul>
     * 	<li>null is not allowed
     * </ul>
     */
    static public <NUMERIC_TYPE> NumberRange<NUMERIC_TYPE> lessThanOrEqual(
            NUMERIC_TYPE boundary) {
        if (boundary == null) {
            throw new IllegalArgumentException(
                    "Boundary must be provided null is not allowed");
        }
        // OPEN_CLOSED includes the upper boundary.
        return new NumberRange<NUMERIC_TYPE>(null, boundary,
                RangeSpecifier.OPEN_CLOSED);
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // Only open bounds get a parenthesis, and closed bounds print bare. An open lower 3 with
        // no upper bound gives "(3,", and all() gives ",".
        if (hasLower()) {
            if (isLowerOpen()) {
                builder.append('(');
            }
            builder.append(getLower());
        }
        builder.append(',');
        if (hasUpper()) {
            builder.append(getUpper());
            if (isUpperOpen()) {
                builder.append(')');
            }
        }
        return builder.toString();
    }

    // region: Serialization

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before the base class fields.
        serializer.serializeValue("@type", "n4.lang.NumberRange");
        super.serializeToNFON(serializer);
    }

    // endregion
}
