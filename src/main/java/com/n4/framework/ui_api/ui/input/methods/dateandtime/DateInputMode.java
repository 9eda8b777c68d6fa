/*
 * Orderings of the year, month and day segments, plus a DEFAULT choice.
 */
package com.n4.framework.ui_api.ui.input.methods.dateandtime;

public enum DateInputMode {

    DEFAULT,

    YEAR_MONTH_DAY, // ISO:8601
    YEAR_DAY_MONTH,

    DAY_MONTH_YEAR,
    MONTH_DAY_YEAR

}
