package com.n4.framework.ui_api.ui.headerandfooter.footer;

/**
 * Specifies the vertical size of a Footer.
 */
public enum FooterSize {
    /** Standard N4 size. */
    REGULAR,
    /** Noticeably larger than the standard N4 footer height. */
    LARGE,
    /** Dynamically sized footer. */
    FLEXIBLE,
}
