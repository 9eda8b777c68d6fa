package com.n4.framework.lang;

/**
 * <i>Identifiable</i> objects have to be addressable by their <i>ID</i>.
 *
 * @see IDataSet
 *
 */
public interface Identifiable {
    /**
     * IDataSet uses this ID as the key in hasByID and getByID.
     */
    public String getID();
}
