package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * Can be used for different purpose e.g. to reflect urgency of orders.
 * Mapping to the use case is at the user's choice.
 */

public enum Priority implements N4EnumObject {
	/** For important, security related **/
	IMPORTANT,
	/** For normal priority **/
	NORMAL,
	/** For lower priority or backlog issues (e.g. low battery of node etc) **/
	BACKLOG
}
