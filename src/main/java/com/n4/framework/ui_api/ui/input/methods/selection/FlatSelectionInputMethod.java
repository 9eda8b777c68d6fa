/*
 * Selection input over a flat data source, combining the source, a display mode and a value
 * filter. The two-argument constructor sets source and mode but leaves valueFilter null, and the
 * no-argument constructor leaves all three null.
 */
package com.n4.framework.ui_api.ui.input.methods.selection;

import com.n4.framework.ui_api.ui.input.datasource.FlatInputDataSource;

import java.util.function.Function;

public class FlatSelectionInputMethod<T> implements SelectionInputMethod<T> {

    public Function<T, Boolean> valueFilter; // Accepts only certain values for selection.

    public FlatInputDataSource<T> selectableValues;
    public FlatSelectionInputDisplayMode displayMode;

    public FlatSelectionInputMethod() {}

    public FlatSelectionInputMethod(FlatInputDataSource<T> selectableValues, FlatSelectionInputDisplayMode displayMode) {
        this.selectableValues = selectableValues;
        this.displayMode = displayMode;
    }

}
