package com.n4.framework.lang;

import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Class for implementing ranges, based on the {@link Orderable} interface.
 *
 * @param <T> Orderable implementing type.
 */
public class ObjectRange<T extends Orderable<T>> extends ObjectRange_gen<T> {

    private static final long serialVersionUID = -6584642248410828459L;

    /**
     * Default constructor.
     */
    public ObjectRange() {

    }

    /**
     * Constructor for setting range by defining upper and lower boundary and specifier.
     * Check {@link RangeSpecifier} for definitions of possible range specifiers.
     *
     * @param lower Lower range limit.
     * @param upper Upper range limit.
     * @param specifier Range specifier.
     */
    public ObjectRange(T lower, T upper, RangeSpecifier specifier) {
        initRange(lower, upper, specifier);
    }

    /**
     * Constructor for setting range by defining upper and lower boundary but without a specifier. By
     * default the range is closed-open.
     *
     * @param lower Lower range limit.
     * @param upper Upper range limit.
     */
    public ObjectRange(T lower, T upper) {
        initRange(lower, upper);
    }

    /**
     * Constructor used for value object creation from a NFON map.
     *
     * @param attributeValuesMap Map with range attributes.
     */
    public ObjectRange(Map<String, Object> attributeValuesMap) {
        // Uses the map-reading constructor, which stores the boundaries and specifier it finds
        // without the checks initRange performs.
        super(attributeValuesMap);
    }

    @Override
    protected int compareTo(T value, T other) {
        // Ordering comes only from the boundary type's own compareTo, so containment, connection
        // and equal-boundary checks in Range follow the Orderable order, not equals.
        return value.compareTo(other);
    }

    @Override
    protected Range<T> createRange(T lower, T upper, RangeSpecifier specifier) {
        // Range builds the results of its set operations through this hook, which is why
        // intersection, union and span can cast their result back to ObjectRange.
        return new ObjectRange<T>(lower, upper, specifier);
    }

    /**
     * Returns intersecting range with specified range.
     *
     * See {@link #_intersection(Range)} for details.
     *
     * @param range Second range to define intersection.
     * @return Resulting intersection range.
     */
    public ObjectRange<T> intersection(ObjectRange<T> range) {
        return (ObjectRange<T>) _intersection(range);
    }

    /**
     * Returns union range with specified range.
     *
     * See {@link #_union(Range)} for details.
     *
     * @param range Second range to define union.
     * @return Resulting union range. ({@link #_union(Range)})
     */
    public ObjectRange<T> union(ObjectRange<T> range) {
        return (ObjectRange<T>) _union(range);
    }

    /**
     * Returns spanning range with specified range.
     * See {@link #_span(Range)} for details.
     *
     * @param range Second range to define span.
     * @return Resulting span range.
     */
    public ObjectRange<T> span(ObjectRange<T> range) {
        return (ObjectRange<T>) _span(range);
    }

    /**
     * Static factory method, used from NFON deserialization.
     *
     * @param attributeValuesMap Map with range attributes.
     * @param <T> Type of ranges orderable content objects.
     * @return ObjectRange instance.
     */
    public static <T extends Orderable<T>> ObjectRange<T> fromNFON(
            Map<String, Object> attributeValuesMap) {

        T lower = (T) attributeValuesMap.get(PROPERTY_LOWER);
        T upper = (T) attributeValuesMap.get(PROPERTY_UPPER);
        RangeSpecifier rSpec = (RangeSpecifier) attributeValuesMap.get(PROPERTY_SPECIFIER);
        // A serialized specifier is kept. Without one, a range with both boundaries present
        // includes both, and with only one present, that side is inclusive and the missing side
        // is unbounded.
        if (rSpec != null) {
            // The specifier decides which boundaries are open.
        } else if (lower != null && upper != null) {
            rSpec = RangeSpecifier.CLOSED;
        } else {
            if (lower != null) {
                rSpec = RangeSpecifier.CLOSED_OPEN;
            } else if (upper != null) {
                rSpec = RangeSpecifier.OPEN_CLOSED;
            } else {
                rSpec = RangeSpecifier.OPEN;
            }
        }
        return new ObjectRange<T>(lower, upper, rSpec);
    }

    /**
     * Returns a minimal enclosing closed range for all values defined as a iterable. If iterable is
     * empty or <code>null</code> an exception will be thrown.
     *
     * @param iterable All objects, the range should enclose.
     * @param <T> Type of range orderable content objects.
     * @return ObjectRange instance.
     */
    public static <T extends Orderable<T>> ObjectRange<T> enclosed(Iterable<T> iterable) {

        if (iterable == null) {
            throw new IllegalArgumentException("Values must be provided null is not allowed");
        }
        // Replacing min or max needs a strict comparison, so among equal elements the first one
        // found is kept. For example, 3, 1, 7 gives [1,7]. An empty iterable leaves both null, so
        // initRange rejects the CLOSED range with IllegalArgumentException.
        T min = null, max = null;
        for (T v : iterable) {
            // A null element is rejected here, before it can reach compareTo.
            if (v == null) {
                throw new IllegalArgumentException("Value must be provided null is not allowed");
            }
            if (min == null || min.compareTo(v) > 0) {
                min = v;
            }
            if (max == null || max.compareTo(v) < 0) {
                max = v;
            }
        }
        return new ObjectRange<T>(min, max, RangeSpecifier.CLOSED);
    }

    /**
     * Returns a singleton range consisting only of value.
     *
     * @param value One group element, defining the range.
     * @param <T> Type of range orderable content objects.
     * @return ObjectRange instance.
     */
    public static <T extends Orderable<T>> ObjectRange<T> singleton(T value) {

        if (value == null) {
            throw new IllegalArgumentException("Value must be provided null is not allowed");
        }
        // Equal boundaries are legal here only because the range is CLOSED. initRange rejects OPEN
        // with equal boundaries.
        return new ObjectRange<T>(value, value, RangeSpecifier.CLOSED);
    }

    /**
     * Returns a range containing all objects.
     *
     * @param <T> Type of range orderable content objects.
     * @return ObjectRange instance.
     */
    public static <T extends Orderable<T>> ObjectRange<T> all() {

        // OPEN with both boundaries null passes initRange, because only CLOSED and OPEN_CLOSED
        // require boundaries. A null boundary means that side is unbounded.
        return new ObjectRange<T>(null, null, RangeSpecifier.OPEN);
    }

    /**
     * Returns a range containing all objects greater than boundary.
     *
     * @param boundary Range's lower boundary.
     * @param <T> Type of range orderable content objects.
     * @return ObjectRange instance.
     */
    public static <T extends Orderable<T>> ObjectRange<T> greaterThan(T boundary) {

        if (boundary == null) {
            throw new IllegalArgumentException("Boundary must be provided null is not allowed");
        }
        // OPEN makes the given lower boundary exclusive. The open upper side has no boundary, so
        // the range is unbounded above.
        return new ObjectRange<T>(boundary, null, RangeSpecifier.OPEN);
    }

    /**
     * Returns a range containing all objects greater than or equal boundary.
     *
     * @param boundary Range's lower boundary.
     * @param <T> Type of range orderable content objects.
     * @return ObjectRange instance.
     */
    public static <T extends Orderable<T>> ObjectRange<T> greaterThanOrEqual(T boundary) {


        if (boundary == null) {
            throw new IllegalArgumentException("Boundary must be provided null is not allowed");
        }
        // CLOSED_OPEN includes the boundary, and its open upper side stays null and therefore
        // unbounded.
        return new ObjectRange<T>(boundary, null, RangeSpecifier.CLOSED_OPEN);
    }

    /**
     * Returns a range containing all objects lower than boundary.
     *
     * @param boundary Range's upper boundary.
     * @param <T> Type of range orderable content objects.
     * @return ObjectRange instance.
     */
    public static <T extends Orderable<T>> ObjectRange<T> lessThan(T boundary) {
        if (boundary == null) {
            throw new IllegalArgumentException("Boundary must be provided null is not allowed");
        }
        // OPEN excludes the boundary itself, and the null lower side leaves the range unbounded
        // below.
        return new ObjectRange<T>(null, boundary, RangeSpecifier.OPEN);
    }

    /**
     * Returns a range containing all objects lower than or equal boundary.
     *
     * @param boundary Range's upper boundary.
     * @param <T> Type of range orderable content objects.
     * @return ObjectRange instance.
     */
    public static <T extends Orderable<T>> ObjectRange<T> lessThanOrEqual(T boundary) {
        if (boundary == null) {
            throw new IllegalArgumentException("Boundary must be provided null is not allowed");
        }
        // OPEN_CLOSED requires a non-null upper boundary, which the null check above guarantees.
        return new ObjectRange<T>(null, boundary, RangeSpecifier.OPEN_CLOSED);
    }

    @Override
    public String toString() {

        // Open boundaries are marked with parentheses and a missing boundary leaves its side
        // empty. For example, greaterThan(3) prints "(3," and singleton(4) prints "4,4".
        StringBuilder sb = new StringBuilder();
        if (hasLower()) {
            if (isLowerOpen()) {
                sb.append('(');
            }
            sb.append(getLower());
        }
        sb.append(',');
        if (hasUpper()) {
            sb.append(getUpper());
            if (isUpperOpen()) {
                sb.append(')');
            }
        }
        return sb.toString();
    }
    
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        // The type tag is written first, followed by the boundary and specifier fields written by
        // Range_gen.
        api.serializeValue("@type", "n4.lang.ObjectRange");
        serializeToNFON(api);
    }
}
