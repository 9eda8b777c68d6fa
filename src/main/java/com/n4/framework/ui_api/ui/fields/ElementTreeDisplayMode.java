/*
 * Display choices for an element in a tree: the single item, its full path, an emphasised value,
 * or supplemental data shown with the value or with the path.
 */
package com.n4.framework.ui_api.ui.fields;

public enum ElementTreeDisplayMode {
    SINGLE_ITEM,
    FULL_PATH,
    EMPHASISE_VALUE,
    SUPPLEMENTAL_WITH_VALUE,
    SUPPLEMENTAL_WITH_PATH
}
