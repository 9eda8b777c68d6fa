/*
 * Defines three N4EnumObject constants in a fixed declaration order.
 */
package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.lang.N4EnumObject;

public enum TicketTargetMeaning implements N4EnumObject {
   RECORDED_AT,
   OBJECT_OF,
   MC_LOCATION;
}
