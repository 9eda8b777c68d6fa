package com.n4.framework.model.common.auth;

import com.n4.framework.lang.N4EnumObject;

/** 
 * Common enum used to express a common granular access level for an IndividualContact to data.<br>
 * &nbsp; &nbsp; OWNER -> Highest access level, has access to all data<br>
 * &nbsp; &nbsp; ADMIN -> Is the giver of rights and shares access to other users<br>
 * &nbsp; &nbsp; MANAGER -> Access to all data but cannot share rights<br>
 * &nbsp; &nbsp; USER -> Basic access to data<br>
 * &nbsp; &nbsp; LIMITED_USER -> Restricted Access based on Policies, Roles or Process<br>
 * &nbsp; &nbsp; GUEST -> Guest User<br>
 */
public enum AuthMembershipAccessLevel implements N4EnumObject {
    /**
     * OWNER is the value AuthAccessRights uses as its platform default access level when none is
     * given.
     */
    OWNER,
    ADMIN,
    MANAGER,
    USER,
    LIMITED_USER,
    GUEST;
}
