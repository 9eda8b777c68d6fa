/*
 * Defines three N4EnumObject constants, sharing OBJECT_OF and MC_LOCATION with
 * TicketTargetMeaning.
 */
package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.lang.N4EnumObject;

public enum TicketWorkItemTargetMeaning implements N4EnumObject {
   TICKET,
   OBJECT_OF,
   MC_LOCATION;
}
