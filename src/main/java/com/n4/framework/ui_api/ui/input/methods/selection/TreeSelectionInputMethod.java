/*
 * Selection input over a tree data source paired with a tree display mode; the two-argument
 * constructor sets both, while the no-argument one leaves them null for later assignment.
 */
package com.n4.framework.ui_api.ui.input.methods.selection;

import com.n4.framework.ui_api.ui.input.datasource.TreeInputDataSource;

public class TreeSelectionInputMethod<T> implements SelectionInputMethod<T> {

    public TreeInputDataSource<T> selectableValues;
    public TreeSelectionInputDisplayMode displayMode;

    public TreeSelectionInputMethod() {}

    public TreeSelectionInputMethod(TreeInputDataSource<T> selectableValues, TreeSelectionInputDisplayMode displayMode) {
        this.selectableValues = selectableValues;
        this.displayMode = displayMode;
    }

}
