/*
 * Three status values for a campaign: DRAFT, ACTIVE and ARCHIVED.
 */
package com.n4.framework.metacompany.marketing.campaigns;

import com.n4.framework.lang.N4EnumObject;

public enum MarketingCampaignStatusType implements N4EnumObject {
	DRAFT,
	
	ACTIVE,
	
	ARCHIVED,
	
}
