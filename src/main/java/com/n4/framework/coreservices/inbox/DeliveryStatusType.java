/*
 * Enumerates three delivery status values, OUTBOX, SENT and RECEIVED, as an N4EnumObject.
 */
package com.n4.framework.coreservices.inbox;

import com.n4.framework.lang.N4EnumObject;

public enum DeliveryStatusType implements N4EnumObject
{
	OUTBOX,	
	SENT,	
	RECEIVED;
}
