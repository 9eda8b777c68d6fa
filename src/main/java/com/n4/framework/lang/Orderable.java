package com.n4.framework.lang;

/**
 * Interface for all objects wanting to be included as elements {@link Range}.
 *
 * @param <T> Class type, implementing this interface.
 */
public interface Orderable<T> extends java.lang.Comparable<T>, Comparable {
    /**
     * Indicates whether some other object is "equal to" this one.
     * <p>
     * The equals method implements an equivalence relation on non-null object references:
     * <p>
     * <ul> <li>It is reflexive: for any non-null reference value <code>x</code>,
     * <code>x.equals(x)</code> should return <code>true</code>.
     * <li>It is symmetric: for any non-null reference values <code>x</code> and <code>y</code>,
     * <code>x.equals(y)</code> should return <code>true</code> if and only if <code>y.equals(x)</code>
     * returns <code>true</code>.
     * <li>It is transitive: for any non-null reference values <code>x</code>, <code>y</code>, and
     * <code>z</code>, if <code>x.equals(y)</code> returns <code>true</code> and <code>y.equals(z)</code>
     * returns <code>true</code>, then <code>x.equals(z)</code> should return <code>true</code>.
     * <li>It is consistent: for any non-null reference values <code>x</code> and <code>y</code>,
     * multiple invocations of <tt>x.equals(y)</tt> consistently return <code>true</code> or consistently
     * return <code>false</code>, provided no information used in <code>equals</code> comparisons on the
     * objects is modified.
     * <li>For any non-null reference value <code>x</code>, <code>x.equals(null)</code> should return
     * <code>false</code>.
     * </ul>
     * <p>
     * An equivalence relation partitions the elements it operates on into <i>equivalence classes</i>; all
     * the members of an equivalence class are equal to each other. Members of an equivalence class are
     * substitutable for each other, at least for some purposes.
     * <p>
     * Loose equals is based on {@link #compareTo} (e.g. >0, ==0, <0). For strict equals use base class
     * {@link Object#equals}.
     *
     * @param object The reference object with which to compare.
     * @return <code>true</code> if this object is the same as the object argument; <code>false</code>
     *         otherwise.
     */
    @Override
    public default boolean looseEquals(Object object) {

        if (object == this) {
            return true;
        }
        // Accepts only instances of exactly this object's class. Anything else,
        // including null, is unequal.
        if (object == null || object.getClass() != getClass()) {
            return false;
        }
        // Equality here means equal in order: two objects for which compareTo returns 0 are
        // loosely equal even if their other state differs. The cast to T is unchecked and relies
        // on the class check above.
        if (compareTo((T) object) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Compares this object with the specified one for order.
     *
     * @param other Object to compare with.
     * @return Negative value, zero or positive value if this object is less than, equal to or greater
     *         than other.
     */
    int compareTo(T other);
}
