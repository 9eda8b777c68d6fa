package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * Severity of a ticket. NORMAL is the platform default of Ticket.
 */
public enum Severity implements N4EnumObject
{
	NORMAL
}
