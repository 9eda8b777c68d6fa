package com.n4.framework.ui_api.ui.headerandfooter.header;

/**
 * Specifies the vertical size of a header.
 */
public enum HeaderSize {
    /** Standard N4 size. */
    REGULAR,
    /** Noticeably larger than the standard N4 header height. */
    LARGE,
    /** Dynamically sized header. */
    FLEXIBLE,
}
