package com.n4.framework.lang;

/**
 * Represents a constant, sequenced data collection. The collection has an index
 * to identify instances (objects).
 * <p>
 * <i>IDataList</i> may have multiple instances of one or more values (no
 * restrictions by <i>IDataList</i>).
 *
 * @see IDataCollection
 * @see IDataSet
 *
 */
public interface IDataList<T> extends IDataCollection<T> {
    /**
     * Probe used by findIndex. check also receives the index, so a match can depend on position as
     * well as on value.
     */
    public static interface Predicate<T> {
        public boolean check(T value, int index);
    }

    /**
     * Returns the postion of the provided value within this list. This
     * operation is equal to invoke indexOf(value, 0).
     * 
     * @see #indexOf(Object, int)
     */
    default public int indexOf(T value) {
        // Starting at 0 makes this form search the whole list.
        return indexOf(value, 0);
    }

    /**
     * Searches for the given value starting at <i>startIndex</i> and returns
     * its index.
     * 
     * @see #findIndex(Predicate)
     * @see #get(int)
     */
    public int indexOf(T value, int startIndex);

    /**
     * Searches for the index of a value by probe test (<i>check</i>).
     * 
     * @see #indexOf(Object, int)
     */
    public int findIndex(Predicate<T> check);

    /**
     * Returns the value at the specified index. Use <i>Predicate</i> to search
     * for any value matching condition <i>check</i>.
     * 
     * @see #indexOf(Object, int)
     * @see #findIndex(Predicate)
     */
    public T get(int index);
}
