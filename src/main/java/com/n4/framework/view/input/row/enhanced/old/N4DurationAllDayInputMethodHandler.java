/*
 * Callback contract for the all-day range picker: it supplies the starting range, reports whether
 * each end is preselected, and receives the new range after every change.
 */
package com.n4.framework.view.input.row.enhanced.old;

import com.n4.framework.view.input.N4InputMethodHandler;

import java.util.Date;

public interface N4DurationAllDayInputMethodHandler extends N4InputMethodHandler {
    public Date getDurationAllDayInputStartDate();
    public Date getDurationAllDayInputEndDate();
    public boolean isDurationAllDayInputStartDatePreselected();
    public boolean isDurationAllDayInputEndDatePreselected();

    /**
     * Called with the start and end dates after either row changes.
     */
    public void onDurationAllDayInputAction(Date startDate, Date endDate);

}
