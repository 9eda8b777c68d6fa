package com.n4.framework.view.util;

/**
 * A class of listener that will be notify on event changed on N4SimpleListUIDataAdapter
 * @param <T>
 */
public interface N4SimpleListUIDataAdapterListener<T> {
    /**
     * Read getItemList() here; the adapter replaces that list on each update.
     */
    void onUpdateUI(N4SimpleListUIDataAdapter<T> dataAdapter);
}
