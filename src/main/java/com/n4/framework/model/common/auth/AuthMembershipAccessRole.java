package com.n4.framework.model.common.auth;

import com.n4.framework.lang.N4EnumObject;

/** 
 * Enum defining specialty rights for the AuthAccessRights for specific cases<br>
 * &nbsp; &nbsp; OWNERSHIP -> Ownership of Item<br>
 * &nbsp; &nbsp; MANAGEMENT -> Management Rights<br>
 * &nbsp; &nbsp; LEGAL -> Legal Rights<br>
 */
public enum AuthMembershipAccessRole implements N4EnumObject {
    /**
     * AuthAccessRights holds these in a DataEnumSet, so one rights object carries any combination.
     */
    OWNERSHIP,
    MANAGEMENT,
    LEGAL;
}
