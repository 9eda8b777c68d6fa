/*
 * Supplies N4ColStateHelper with two arrays that correspond by index: the possible column counts
 * and the state key for each count.
 */
package com.n4.framework.view.content;

public interface N4ColStateHelperAPI {

    public int[] getPossibleSortedColumns();
    public long[] getPossibleSortedColumnsStateKeys();
}
