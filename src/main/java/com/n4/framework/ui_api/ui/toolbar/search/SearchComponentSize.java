package com.n4.framework.ui_api.ui.toolbar.search;

/**
 * Width options for the search field. FILL is SearchComponent's default.
 */
public enum SearchComponentSize {
    FILL,       // fill as much space as possible
    M,          // medium size
    L,          // large size
    XL          // extra large size
}
