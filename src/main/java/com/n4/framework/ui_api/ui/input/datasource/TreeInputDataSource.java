package com.n4.framework.ui_api.ui.input.datasource;

/**
 * Options are nested, so a value's position is a path of child indexes.
 */
public interface TreeInputDataSource<T> {

    int getNumberOfOptionsForNode(InputOption<T> node);
    InputOption<T> getOptionFor(InputOption<T> node, int childIndex);

    int[] getPathForValue(T value); // Returns path of child indexes, e.g. [0, 1, 0] for grandchild option 1 of child option 0 of root.

}
