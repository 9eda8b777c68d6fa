/*
 * Four status constants for the banner action; their declaration order fixes each ordinal value.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner;

import com.n4.framework.lang.N4EnumObject;

/**
 * Enum {@code OPRBannerActionStatusType}.
 */
public enum OPRBannerActionStatusType implements N4EnumObject {
    DRAFT,
    ACTIVE,
    PAUSED,
    ARCHIVED
}
