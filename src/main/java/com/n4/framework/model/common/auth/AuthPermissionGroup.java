/*
 * Declares the permission group constants as an N4EnumObject enum; each constant is a bare name
 * with no fields, methods or per-constant behaviour.
 */
package com.n4.framework.model.common.auth;

import com.n4.framework.lang.N4EnumObject;

public enum AuthPermissionGroup implements N4EnumObject {

    AUTH,

    N4_REFERENCE_PERMISSIONS,

    N4_NONE,

    CONVERSATION_READ,

    DOCUMENT_READ,

    EVENT,

    EVENT_READ,

    SITE,

    SITE_PRIVATE_READ,

    LIMITED_USER,

    GUEST_NETWORK_USE,
    MANAGE_ACCOUNT,


    INTERN,

    READ_ALL,

    N4_TOKEN_SCOPE,

    ALL;
}
