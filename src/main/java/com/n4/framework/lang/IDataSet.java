package com.n4.framework.lang;

/**
 * <i>IDataSet</i> is a collection whose entries can be addressed with the
 * <i>ID</i> property of the <i>Identifiable</i> interface.
 *
 * @see IDataCollection
 * @see IDataList
 *
 */
public interface IDataSet<T extends Identifiable> extends IDataCollection<T> {
    /**
     * Returns whether this set contains an object with the given <i>id</i>.
     *
     * @see #getByID(String)
     */
    public boolean hasByID(String id);

    /**
     * Returns the object that has the given <i>id</i>.
     *
     * @see #hasByID(String)
     */
    public T getByID(String id);

    /**
     * Entries are otherwise addressed by ID; these two return the entries at either end of the
     * set.
     */
    public T getLastValue();

    public T getFirstValue();
}
