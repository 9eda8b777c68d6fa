/*
 * Flat data source addressed by position, mapping values to indexes and indexes to options.
 */
package com.n4.framework.ui_api.ui.input.datasource;

public interface IndexBasedFlatInputDataSource<T> extends FlatInputDataSource<T> {

    int getNumberOfOptions();

    int getIndexForValue(T value);
    InputOption<T> getOptionFor(int index);

}
