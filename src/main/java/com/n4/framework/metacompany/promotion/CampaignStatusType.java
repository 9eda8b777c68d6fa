/*
 * Enumerates the four states a campaign can take, from draft through archived.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.lang.N4EnumObject;

public enum CampaignStatusType
    implements N4EnumObject
{
    DRAFT,
    ACTIVE,
    ON_HOLD,
    ARCHIVED;
}
