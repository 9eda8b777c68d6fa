/*
 * Size choices for a collection section; CollectionSection defaults to REGULAR.
 */
package com.n4.framework.ui_api.ui.sections.collection;

public enum CollectionSectionSize {
    REGULAR,
    LARGE
}
