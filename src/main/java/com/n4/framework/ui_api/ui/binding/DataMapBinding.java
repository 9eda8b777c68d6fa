package com.n4.framework.ui_api.ui.binding;

import com.n4.framework.lang.DataMap;

/**
 * Binding to a DataMap with setting and clearing of keys.
 */
public interface DataMapBinding<K,V> extends Binding<DataMap<K,V>> {
    boolean clearKey(K key);

    boolean setKey(K key, V value);
}
