/*
 * Adds stepping to the option before or after a given one, plus flags telling whether the lower or
 * upper end is bounded.
 */
package com.n4.framework.ui_api.ui.input.datasource;

public interface AxisBasedFlatInputDataSource<T> extends FlatInputDataSource<T> {

    InputOption<T> getPreviousOption(InputOption<T> option);
    InputOption<T> getNextOption(InputOption<T> option);
    boolean hasLowerBound();
    boolean hasUpperBound();

}
