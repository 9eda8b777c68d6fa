package com.n4.framework.lang;

/**
 * IDataSetWithDefaults extends interface IDataSet by a lookup of the value
 * that is the default for given identifiers.
 */
public interface IDataSetWithDefaults<T extends Identifiable> extends
        IDataSet<T> {
    /**
     * Returns the value that is the default for the given ID's.
     */
    public T getDefaultFor(String[] defaultFor);
}
