package com.n4.framework.lang;

import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.CompareToResult;

import java.util.Map;

/**
 * A range class implemented to store and interpret ranges of two boundaries, any kind of content can
 * be stored. Depending on the type derived needs to implement the concrete comparison for
 * interpreting the values. Range content types must a least implement {@link Object#equals(Object)}.
 * <p/>
 * {@link ObjectRange} implements ranges over comparable objects.
 *
 * @param <T> Type for range boundary/content types to be stored to.
 */
public abstract class Range<T> extends Range_gen<T> {

    private static final long serialVersionUID = 4338052884528112642L;

    /**
     * Default constructor.
     */
    public Range() {

    }

    /**
     * Constructor used for value object creation from a NFON map.
     *
     * @param attributeValuesMap Map with range attributes.
     */
    public Range(Map<String, Object> attributeValuesMap) {
        super(attributeValuesMap);
    }

    /**
     * Used for initializing the RangeValueObject with specified values. Specifier help in definition of
     * range type. See {@link RangeSpecifier} for further information about the different range types and
     * its definitions.
     *
     * @param lower Lower range boundary.
     * @param upper Upper range boundary.
     * @param specifier A range specifier See {@link RangeSpecifier} for further information about the
     *        different ranges and definitions of specifiers.
     */
    protected void initRange(T lower, T upper, RangeSpecifier specifier) {

        // A null specifier makes this switch throw NullPointerException. Only CLOSED requires both
        // boundaries and OPEN_CLOSED requires the upper one. OPEN and CLOSED_OPEN accept null on
        // either side, meaning that side is unbounded.
        switch (specifier) {
        case CLOSED:
            if (lower == null || upper == null) {
                throw new IllegalArgumentException("Boundaries must defined for closed range");
            }
            break;

        case OPEN_CLOSED:
            if (upper == null) {
                throw new IllegalArgumentException("Upper boundary must defined for open-closed range");
            }
            break;

        default:
            break;
        }

        // Ordering is checked only when both boundaries exist. Equal boundaries are allowed for
        // CLOSED, which holds a single value, and for the half-open kinds, which are empty (see
        // isEmpty), but not for OPEN.
        if (upper != null && lower != null) {
            int cmp = compareTo(upper, lower);
            if (RangeSpecifier.OPEN == specifier && cmp == 0) {
                throw new IllegalArgumentException(
                        "Range with equal and defined boundaries can not be open");
            }

            // Make sure upper is not smaller than lower
            if (cmp < 0) {
                throw new IllegalArgumentException("Upper boundary may not be "
                        + "smaller than lower boundary");
            }
        }

        // Fields are set only after every check passes, so a rejected call leaves the range
        // unchanged.
        setLower(lower);
        setUpper(upper);
        setSpecifier(specifier);
    }

    /**
     * Used for initializing the RangeValueObject with specified values. Specifier help in definition of
     * range type. See {@link RangeSpecifier} for further information about the different range types and
     * its definitions.
     * <p/>
     * All ranges initialized as closed-open range. For different range types with same upper and lower
     * values use {@link #initRange(Object, Object, com.n4.framework.lang.RangeSpecifier)}
     *
     * @param lower Lower range boundary.
     * @param upper Upper range boundary.
     */
    protected void initRange(T lower, T upper) {

        initRange(lower, upper, RangeSpecifier.CLOSED_OPEN);
    }

    /**
     * Checks if the value contains limiting lower boundary.
     *
     * @return If lower range boundary is defined returns <code>true</code>, otherwise <code>false</code>
     */
    public final boolean hasLower() {

        // A null boundary means that side is unbounded whatever the specifier says. The test
        // helpers treat a missing boundary of this range as always satisfied.
        return null != getLower();
    }

    /**
     * Indicates if lower boundary is open according to the specifier.
     *
     * @return If lower range boundary is open returns <code>true</code>, otherwise
     *         <code>false</code>
     */
    public final boolean isLowerOpen() {

        RangeSpecifier spec = getSpecifier();
        return RangeSpecifier.OPEN == spec || RangeSpecifier.OPEN_CLOSED == spec;
    }

    /**
     * Checks if the value contains limiting upper boundary.
     *
     * @return If upper range boundary is defined returns <code>true</code>, otherwise <code>false</code>
     */
    public final boolean hasUpper() {

        return null != getUpper();
    }

    /**
     * Indicates if upper boundary is open according to the specifier.
     *
     * @return If upper range boundary is open returns <code>true</code>, otherwise
     *         <code>false</code>
     */
    public final boolean isUpperOpen() {

        RangeSpecifier spec = getSpecifier();
        return RangeSpecifier.OPEN == spec || RangeSpecifier.CLOSED_OPEN == spec;
    }

    /**
     * Returns true if the range is half-open with equal boundaries, so it contains no value.
     *
     * @return <code>true</code> if the range is empty, else <code>false</code>.
     */
    public boolean isEmpty() {

        // CLOSED with equal boundaries holds one value, and initRange rejects OPEN with equal
        // boundaries, so only the half-open kinds can be empty, for example [5,5).
        RangeSpecifier specifier = this.getSpecifier();
        return (RangeSpecifier.OPEN_CLOSED == specifier || RangeSpecifier.CLOSED_OPEN == specifier)
                && CompareToResult.EQUAL == CompareHelper.compareValueTo(getUpper(), getLower());
    }

    /**
     * Tests {@link #getLower()} against specified value.
     *
     * @param value Value to test against.
     * @param ifEqual Indicate test result if value is equal to {@link #getLower()}.
     * @return True if {@link #getLower()} is undefined or less than <code>value</code>, otherwise
     *         depending on <code>ifEqual</code>.
     */
    private boolean testLower(T value, boolean ifEqual) {

        if (hasLower() == false) {
            return true;
        }
        // A null value stands for an unbounded side of another range, which a defined lower
        // boundary can never cover.
        if (value == null) {
            return false;
        }
        int cmp = compareTo(getLower(), value);
        if (cmp < 0) {
            return true;
        }
        if (cmp > 0) {
            return false;
        }
        // When the value equals the boundary, the caller decides the result, usually from whether
        // that boundary is closed.
        return ifEqual;
    }

    /**
     * Tests {@link #getUpper()} against specified value.
     *
     * @param value Value to test against.
     * @param ifEqual Indicate test result if value is equal to {@link #getUpper()}.
     * @return True if {@link #getUpper()} is undefined or greater than <code>value</code>, otherwise
     *         depending on <code>ifEqual</code>.
     */
    private boolean testUpper(T value, boolean ifEqual) {

        if (hasUpper() == false) {
            return true;
        }
        if (value == null) {
            return false;
        }
        int cmp = compareTo(getUpper(), value);
        if (cmp > 0) {
            return true;
        }
        if (cmp < 0) {
            return false;
        }
        return ifEqual;
    }

    /**
     * Method checks if the range contains Object provided as parameter. Comparison of objects defined
     * by {@link #compareTo(Object, Object)} method.
     *
     * @param thisObject Object for comparison to range.
     * @return <code>true</code> when range contains passed instance, otherwise <code>false</code>
     */
    public final boolean contains(T thisObject) {
        if (thisObject == null) {
            return false;
        }
        // Each boundary admits an equal value only when it is closed. For example, 5 is in [0,5]
        // but not in [0,5).
        return testLower(thisObject, !isLowerOpen()) && testUpper(thisObject, !isUpperOpen());
    }

    /**
     * Returns <code>true</code> when this range contains every element of <code>otherRange</code> and
     * where all ranges border are closed or at least equal with this ranges borders. This means this
     * ranges contains without closure the other one.
     *
     * @param otherRange Range to compare with.
     * @return <code>true</code> when this range contains otherRange, otherwise <code>false</code>
     */
    public final boolean containsRange(Range<T> otherRange) {
        if (otherRange == null) {
            return false;
        }

        // On equal boundaries the other range fits if this side is closed or the other side is
        // open. For example, [0,10) contains [0,10) and [2,10) but not [0,10]. An unbounded side
        // of the other range fits only where this range is also unbounded.
        return testLower(otherRange.getLower(), !isLowerOpen() || otherRange.isLowerOpen())
                && testUpper(otherRange.getUpper(), !isUpperOpen() || otherRange.isUpperOpen());
    }

    /**
     * Two {@link Range} are connected if their {@link #getUpper()} is not smaller than the
     * {@link #getLower()} of the other or the other way round. If both touching borders are open the
     * ranges are not connected.
     *
     * @param range Range which will be checked with.
     * @return <code>true</code> when range is connected with this one, otherwise <code>false</code>
     */
    public final boolean isConnected(Range<T> range) {
        if (range == null) {
            throw new IllegalArgumentException("Range cannot be null");
        }

        // Compares this upper boundary against the other's lower one, and this lower boundary
        // against the other's upper one. Touching boundaries connect unless both are open: [0,5)
        // and [5,9] connect, but [0,5) and (5,9] do not.
        return (!hasUpper() || range.testLower(
                getUpper(),
                (!isUpperOpen() || !range.isLowerOpen())))
                && (!hasLower() || range.testUpper(getLower(),
                        (!isLowerOpen() || !range.isUpperOpen())));
    }

    /**
     * The intersection is the range where both ranges intersect
     * <p/>
     * <pre>
     *  A = 0,10     | B = 5,15      | Intersection = 5,10
     *  A = 0,10)    | B = 5,15      | Intersection = 5,10)
     * </pre>
     *
     * @param range Range to intersect with this one.
     * @return Range of all elements contained in both ranges.
     */
    protected Range<T> _intersection(Range<T> range) {

        if (!isConnected(range)) {
            throw new IllegalArgumentException("Ranges are not connected");
        }
        Range<T> lower = this;
        // Takes the tighter lower boundary. It is the other range's boundary if this one is
        // missing or smaller, or if they are equal and the other's is open.
        if (testLower(range.getLower(), range.isLowerOpen())) {
            lower = range;
        }

        Range<T> upper = range;
        // Keeps the other range's upper boundary unless the other's is missing, this one's is
        // smaller, or they are equal and the other's is closed.
        if (!testUpper(range.getUpper(), range.isUpperOpen())) {
            upper = this;
        }

        RangeSpecifier rangeSpecifier;
        if (lower.isLowerOpen()) {
            if (upper.isUpperOpen()) {
                rangeSpecifier = RangeSpecifier.OPEN;
            } else {
                rangeSpecifier = RangeSpecifier.OPEN_CLOSED;
            }
        } else {
            if (upper.isUpperOpen()) {
                rangeSpecifier = RangeSpecifier.CLOSED_OPEN;
            } else {
                rangeSpecifier = RangeSpecifier.CLOSED;
            }
        }
        // Open or closed is taken from whichever range supplied each boundary. For example, [0,10]
        // intersected with [5,15) gives [5,10].
        return createRange(lower.getLower(), upper.getUpper(), rangeSpecifier);
    }

    /**
     * The Union of two connected ranges are both ranges put together
     * <p/>
     * <pre>
     *  A = 0,10     | B = 5,15      | Union = 0,15
     * </pre>
     *
     * @param other Range to union with this one.
     * @return span Span within where all objects are contained
     */
    protected Range<T> _union(Range<T> other) {

        if (!isConnected(other)) {
            throw new IllegalArgumentException("Ranges are not connected.");
        }
        // The ranges are connected, so the span adds no values outside the two ranges.
        return _span(other);
    }

    /**
     * The span of two ranges are the object range containing all elements of both ranges. It includes
     * all elements from the range between both ranges independent of connectivity
     * <p/>
     * <pre>
     * A = 0,10     | B = 5,15      | Span = 0,15
     * </pre>
     *
     * @param other Range to include with this one.
     * @return span Span within where all objects are contained
     */
    protected Range<T> _span(Range<T> other) {

        if (other == null) {
            throw new IllegalArgumentException("Range cannot be null");
        }
        Range<T> lower = this;
        // Takes the wider lower boundary. It switches to the other range if the other's lower
        // boundary is missing or smaller, or if they are equal and this one is open.
        if (!testLower(other.getLower(), !isLowerOpen())) {
            lower = other;
        }
        Range<T> upper = other;
        // Keeps the other range's upper boundary unless this one's is missing or greater, or they
        // are equal and this one's is closed.
        if (testUpper(other.getUpper(), !isUpperOpen())) {
            upper = this;
        }

        RangeSpecifier rangeSpecifier;
        if (lower.isLowerOpen()) {
            if (upper.isUpperOpen()) {
                rangeSpecifier = RangeSpecifier.OPEN;
            } else {
                rangeSpecifier = RangeSpecifier.OPEN_CLOSED;
            }
        } else {
            if (upper.isUpperOpen()) {
                rangeSpecifier = RangeSpecifier.CLOSED_OPEN;
            } else {
                rangeSpecifier = RangeSpecifier.CLOSED;
            }
        }
        // No connection is required, so any gap is filled. For example, [0,10) spanned with
        // (20,30] gives [0,30].
        return createRange(lower.getLower(), upper.getUpper(), rangeSpecifier);
    }

    /**
     * Templated method comparing range objects. Should provide reverse comparison results when both
     * models are passed in reversed order.
     *
     * @param thisModel First model object to compare.
     * @param otherModel Passed model object.
     * @return Value for comparison. If comparison results in equality, it should return 0. If This
     *         instance is before other it should return value < 0. If This instance is behind other it
     *         should return value > 0.
     */
    protected abstract int compareTo(T thisModel, T otherModel);

    /**
     * Templated method for creating a range instance by given arguments.
     *
     * @param lower Lower boundary.
     * @param higher Upper boundary.
     * @param specifier Range specifier for distinguish range types. See {@link RangeSpecifier} for
     *        possible types and definitions.
     * @return Range specified range instance.
     */
    protected abstract Range<T> createRange(T lower, T higher, RangeSpecifier specifier);

}
