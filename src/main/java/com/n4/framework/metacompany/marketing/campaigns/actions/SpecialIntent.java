/*
 * Three intent values for a campaign action: NONE, ANNOUNCEMENT and REMINDER.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions;

import com.n4.framework.lang.N4EnumObject;

public enum SpecialIntent implements N4EnumObject {
	NONE,
	
	ANNOUNCEMENT,
	
	REMINDER,
	
}
