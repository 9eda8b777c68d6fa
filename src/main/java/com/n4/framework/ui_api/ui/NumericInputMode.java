package com.n4.framework.ui_api.ui;

/**
 * Declaration of different numeric input modes
 */
public enum NumericInputMode {
    DEFAULT,
    FIXED,
    ACCOUNTING
}
