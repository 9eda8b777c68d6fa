package com.n4.framework.ui_api.ui.grids.header;

/**
 * Carries only the delegate that supplies the title and previous/next paging.
 */
public class GridHeader {
    /** sets/gets the header delegate to the grid */
    public GridHeaderDelegate delegate;
}
