/*
 * Rating scale choices: unipolar or bipolar.
 */
package com.n4.framework.ui_api.ui.fields;

public enum RatingMode {
    UNIPOLAR,
    BIPOLAR
}
