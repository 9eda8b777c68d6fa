/*
 * Lists the four kinds a ticket work item can have.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum TicketWorkItemType implements N4EnumObject
{
    INVESTIGATION,
    DOCUMENTATION,
    WORKING,
    MEETING
}
