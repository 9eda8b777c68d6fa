/*
 * Kinds of address alias as framework enum values, with OTHER covering the rest.
 */
package com.n4.framework.metacompany.common;

import com.n4.framework.lang.N4EnumObject;

public enum AddressAliasesType implements N4EnumObject {
    EMAIL,
    PHONE,
    FACEBOOK,
    TWITTER,
    YELP,
    GOOGLE_MY_BUSINESS,
    OTHER;
}
