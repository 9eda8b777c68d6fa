package com.n4.framework.lang;

/**
 * Basic interface designed to represent collections of data
 *
 * <i>IDataCollection</i> is constant: There are no methods that change its
 * state.
 *
 */
public interface IDataCollection<T> extends IterableExt<T>, StrictlyComparable, Comparable {
    /**
     * Returns the element count of this collection.
     */
    public int size();
}
