/*
 * Exposes the assignment state of an object: who assigned it, to whom, when, and whether it was
 * accepted, rejected or reassigned.
 */
package com.n4.framework.metacompany.common;

import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;

public interface HasAssignment {
    public Boolean getHasReassigned();
    public DateTime getAssignedOn();

    public DateTime getAssignmentAcceptedOn();
    public DateTime getAssignmentRejectedOn();

    /**
     * Only status, approval flag and assignee have setters here; dates, assigner and the
     * reassignment flag are read-only through this interface.
     */
    public AssignmentStatus getAssignmentStatus();
    public void setAssignmentStatus(AssignmentStatus assignmentStatus);

    public Boolean getApprovalForApproveAssignment();
    public void setApprovalForApproveAssignment(Boolean newValue);

    public ContactRef getAssignedBy();
    public ContactRef getAssignedTo();
    public void setAssignedTo(ContactRef contact);
}
