/*
 * Enumerates the four promotion status values as an N4EnumObject.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.lang.N4EnumObject;

public enum PromotionStatusType implements N4EnumObject {
    DRAFT,
    SCHEDULED,
    ACTIVE,
    ARCHIVED
}
