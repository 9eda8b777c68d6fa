/*
 * Chooses whether time input includes seconds alongside hours and minutes.
 */
package com.n4.framework.ui_api.ui.input.methods.dateandtime;

public enum TimeInputMode {

    HOURS_AND_MINUTES,
    HOURS_MINUTES_AND_SECONDS

}
