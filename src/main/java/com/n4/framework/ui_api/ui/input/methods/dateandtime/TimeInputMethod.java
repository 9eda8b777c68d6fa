/*
 * Input method for Time values holding a mode plus minute and second step sizes. The no-argument
 * constructor picks HOURS_AND_MINUTES with steps of 5 and 1; the three-argument constructor stores
 * its arguments unchanged.
 */
package com.n4.framework.ui_api.ui.input.methods.dateandtime;

import com.n4.framework.model.common.Time;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;

public class TimeInputMethod implements InputMethod<Time> {

    public TimeInputMode mode;
    public int minuteStepAmount;
    public int secondStepAmount;

    public TimeInputMethod() {
        this.mode = TimeInputMode.HOURS_AND_MINUTES;
        this.minuteStepAmount = 5;
        this.secondStepAmount = 1;
    }

    public TimeInputMethod(TimeInputMode mode, int minuteStepAmount, int secondStepAmount) {
        this.mode = mode;
        this.minuteStepAmount = minuteStepAmount;
        this.secondStepAmount = secondStepAmount;
    }

}
