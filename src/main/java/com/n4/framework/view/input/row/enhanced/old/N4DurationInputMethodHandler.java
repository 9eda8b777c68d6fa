/*
 * Callback contract for a start/end duration picker: it supplies the starting dates, reports
 * whether each is preselected, and receives the chosen range.
 */
package com.n4.framework.view.input.row.enhanced.old;

import com.n4.framework.view.input.N4InputMethodHandler;

import java.util.Date;

public interface N4DurationInputMethodHandler extends N4InputMethodHandler {
    public Date getDurationInputStartDate();
    public Date getDurationInputEndDate();
    public boolean isDurationInpuStartDatePreselected();
    public boolean isDurationInputEndDatePreselected();

    /**
     * Receives the start and end dates chosen in the picker.
     */
    public void onDurationInputAction(Date startDate, Date endDate);

}
