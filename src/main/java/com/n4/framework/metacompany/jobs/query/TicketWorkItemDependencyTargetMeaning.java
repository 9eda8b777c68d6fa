/*
 * Defines seven N4EnumObject constants: TICKET, then DEPENDING_ON and DEPENDENCY_FOR, each also
 * with START and COMPLETION variants.
 */
package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.lang.N4EnumObject;

public enum TicketWorkItemDependencyTargetMeaning implements N4EnumObject {
   TICKET,
   DEPENDING_ON,
   DEPENDING_ON_START,
   DEPENDING_ON_COMPLETION,
   DEPENDENCY_FOR,
   DEPENDENCY_FOR_START,
   DEPENDENCY_FOR_COMPLETION;
}
