/*
 * Input method for Date values whose only state is valueFilter, a public Date-to-Boolean function
 * left null until assigned.
 */
package com.n4.framework.ui_api.ui.input.methods.dateandtime;

import com.n4.framework.model.common.Date;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;

import java.util.function.Function;

public class CalendarInputMethod implements InputMethod<Date> {

    public Function<Date, Boolean> valueFilter;

}
