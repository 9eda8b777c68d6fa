/*
 * Plain holder pairing a switcher controller with a timestamp captured at construction; both
 * fields are public and writable.
 */
package n4.applications.enforePOS.service.controller.shiftplanning;

import com.n4.framework.model.common.DateTime;

/**
 * 
 * Context for N4ShiftPlanningViewSwitcherController.
 *
 */
public class N4ShiftPlanningSwitcherContext
{
    public N4ShiftPlanningViewSwitcherController controller;
    public DateTime now;

    public N4ShiftPlanningSwitcherContext()
    {
        this.now = new DateTime();
    }
}
