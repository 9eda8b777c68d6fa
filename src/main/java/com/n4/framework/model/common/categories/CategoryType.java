/*
 * Lists the category kinds as constants of an enum that implements N4EnumObject. The constants
 * hold no data and define no methods, so nothing here links one kind to another; the several
 * RESOURCE_FEATURE constants, for example, are separate peers with no declared parent.
 */
package com.n4.framework.model.common.categories;

import com.n4.framework.lang.N4EnumObject;

public enum CategoryType implements N4EnumObject {

    INCOME_EXPENSE,

    ACCESSIBILITY,

    ASSET,

    BUSINESS_TYPE,

    NECESSITIES,

    CUSTOMER_SUPPLIER,

    DEMOGRAPHICS,

    EMPLOYEE,

    PROJECT_TASK,

    ORDER,

    PRODUCT_COMMODITY,

    SERVICE,

    DOCUMENT,

    RESOURCE,

    LOG_ENTRY,

    MESSAGE,

    MOUNTPOINT,

    MOUNTPOINT_SUBTYPE,

    EVENT,

    BRAND,

    RESOURCE_CATEGORY,

    RESOURCE_FEATURE,

    RESOURCE_FEATURE_SPECIFICATIONS,

    RESOURCE_FEATURE_INGREDIENTS,

    RESOURCE_FEATURE_MAINTENANCE,

    RESOURCE_FEATURE_SHIPPING_AND_HANDLING,

    RESOURCE_FEATURE_AWARDS_AND_ACCOLADES,

    RESOURCE_FEATURE_GROUP,

    RESOURCE_TYPE,

    RESOURCE_MAIN_TYPE,

    RESOURCE_BROWSE_TYPE,

    TAG,

    TAX,

    PROCESSING_SLOT,


    LINE_ITEM_GROUP,


    FEATURE_SUBGROUP,


    ORDER_GROUP,

    PICKUP_AREA;
}
