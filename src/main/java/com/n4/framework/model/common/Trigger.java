package com.n4.framework.model.common;

/**
 * What starts something, such as a remote call: a StatusTrigger (a value reaching a condition), a
 * TimeTrigger (a fixed date and time) or a RelativeTimeTrigger (a time of day).
 */
public interface Trigger {
}
