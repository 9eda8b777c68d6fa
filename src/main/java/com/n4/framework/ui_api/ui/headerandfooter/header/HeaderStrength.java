package com.n4.framework.ui_api.ui.headerandfooter.header;

/**
 * Specifies the visual strength of a header.
 */
public enum HeaderStrength {
    /** The standard N4 strength. */
    NORMAL,
    /** A slightly reduced visual strength. */
    DEEMPHASISED,
    /** A noticeably higher visual strength. */
    EMPHASISED,
    /** A far higher visual strength. */
    HEAVY,
}
