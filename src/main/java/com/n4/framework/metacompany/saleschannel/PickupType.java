/*
 * Two ways a pickup can be arranged: ad hoc or scheduled.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.lang.N4EnumObject;

public enum PickupType implements N4EnumObject {

	AD_HOC,
	
	SCHEDULED
	
}
