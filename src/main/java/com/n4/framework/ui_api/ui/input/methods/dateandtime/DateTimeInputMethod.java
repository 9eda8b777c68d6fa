/*
 * Input method for DateTime values carrying a minute step; the no-argument constructor sets it to
 * 5, while the other stores the given value unchanged.
 */
package com.n4.framework.ui_api.ui.input.methods.dateandtime;

import com.n4.framework.model.common.DateTime;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;

public class DateTimeInputMethod implements InputMethod<DateTime> {

    public int minuteStepAmount;

    public DateTimeInputMethod() {
        minuteStepAmount = 5; // Default step of five minutes.
    }

    public DateTimeInputMethod(int minuteStepAmount) {
        this.minuteStepAmount = minuteStepAmount;
    }

}
