package com.n4.framework.lang;

import java.util.Map;

/**
 * <i>IDataMap</i> is a collection that maps keys to values.
 *
 * @see IDataCollection
 */
public interface IDataMap<KeyT, ValueT> extends
        IDataCollection<Map.Entry<KeyT, ValueT>> {
    @Override
    public boolean equals(Object other);

    /**
     * Checks whether the key is present, separately from get, which returns its value.
     */
    public boolean has(KeyT key);

    public ValueT get(KeyT key);

    public Iterable<KeyT> keys();

    public Iterable<ValueT> values();
}
