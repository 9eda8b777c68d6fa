/*
 * Immutable holder for two scroll offset values and two boolean flags, passed together as a single
 * value. All fields are public and final and are set once in the constructor.
 */
package com.n4.framework.view.content;

public class N4ListUIAdapterContextInfo {

    public final int scrollOffset;
    public final int scrollOffsetCorrect;
    public final boolean createNewViews;
    public final boolean checkViewPortAfterLoadData;

    public N4ListUIAdapterContextInfo(int scrollOffset, int scrollOffsetCorrect, boolean createNewViews,
                                      boolean checkViewPortAfterLoadData) {
        this.scrollOffset = scrollOffset;
        this.scrollOffsetCorrect = scrollOffsetCorrect;
        this.createNewViews = createNewViews;
        this.checkViewPortAfterLoadData = checkViewPortAfterLoadData;
    }
}
