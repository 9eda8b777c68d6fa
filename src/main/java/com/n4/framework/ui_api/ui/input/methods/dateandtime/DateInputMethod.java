package com.n4.framework.ui_api.ui.input.methods.dateandtime;

import com.n4.framework.model.common.Date;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;

public class DateInputMethod implements InputMethod<Date> {

    /**
     * Specifies how the input is split into segments, and the types and orders of segments (year, month, day).
     */
    public DateInputMode mode = DateInputMode.DEFAULT;
    public boolean showMonthsAsText = true; // switches between displaying the date as 07/07/2012 and 07/july/2012
    public boolean showDayOfWeekInfo = true; // "Sat" in front of 07/07/2012

    /**
     * Keeps every default: DEFAULT mode, months shown as text, weekday shown.
     */
    public DateInputMethod() {}

    /**
     * Only the mode changes here; showMonthsAsText and showDayOfWeekInfo keep their true defaults.
     */
    public DateInputMethod(DateInputMode inputMode) {
        this.mode = inputMode;
    }

}
