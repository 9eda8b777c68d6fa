/*
 * Three labels for what a time span is filled with.
 */
package n4.applications.enforePOS.service.controller.shiftplanning;

public enum N4TimeSpanEntryType {
    NOTHING_ASSIGNED, STANDARD_AVAILABLE_TIME, TIME_LOG_ENTY
}
