package com.n4.framework.ui_api.ui.input.datasource;

/**
 * A single-level set of options that is looked up by value rather than by position.
 */
public interface FlatInputDataSource<T> {

    /**
     *  The contract of this method is that of returning the nearest option
     *  that has a value less than or equal to the given one.
     */
    InputOption<T> getNearestOptionLessThanOrEqualTo(T value);

}
