package com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay;

import com.n4.framework.lang.N4EnumObject;

/**
 * The availability status for a customer display action.
 *
 */
public enum CustomerDisplayActionStatusType implements N4EnumObject{

    /**
     * Reordering these constants changes each one's ordinal().
     */
    DRAFT,

    ACTIVE,

    PAUSED,

    ARCHIVED;
}
