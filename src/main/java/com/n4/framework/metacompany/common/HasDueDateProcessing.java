/*
 * Gives an object a due date that can be read and set.
 */
package com.n4.framework.metacompany.common;

import com.n4.framework.model.common.DateTime;

public interface HasDueDateProcessing {
    public DateTime getDueDate();
    public void setDueDate(DateTime dueDate);
}
