/*
 * Defines a fixed set of permission constants as an enum that implements N4EnumObject; the
 * constants have only their names and declaration order, with no fields or behaviour.
 */
package com.n4.framework.model.common.auth;

import com.n4.framework.lang.N4EnumObject;

public enum AuthPermission implements N4EnumObject {

    NONE_P,

    READ_P,

    WRITE_P,

    CREATE_P,

    SERVER_INTERN_P,

    CHANGE_PASSWORD_P,

    CHANGE_ORG_PERMISSIONS_P,

    ACCEPT_ACCESS_RIGHTS_P,

    CREATE_ORGANIZATION_P,

    CONVERSATION_READ_P,

    DOCUMENT_READ_P,

    EVENT_READ_P,

    EVENT_PARTICIPANTS_WRITE_P,

    EVENT_WRITE_P,

    SITES_PRIVATE_READ_P,

    LIMITED_USER_P,

    ORG_FILE_WRITE_P,
    GUEST_NETWORK_USE_P,
    MANAGE_ACCOUNT_P;
}
