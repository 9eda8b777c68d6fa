package com.n4.framework.ui_api.ui.binding;

import com.n4.framework.lang.DataList;

/**
 * Binding to a DataList with adding and removing of elements.
 */
public interface DataListBinding<V> extends Binding<DataList<V>> {

    /**
     * Integer.MAX_VALUE is at or past any size, so this appends in both path and computed
     * implementations.
     */
    default boolean addValue(V value) {
        return addValue(value, Integer.MAX_VALUE);
    }

    boolean addValue(V value, int index);

    boolean removeValue(int index);
}
