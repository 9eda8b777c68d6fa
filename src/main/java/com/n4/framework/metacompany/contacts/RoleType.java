/*
 * Enumerates a contact role as staff, supplier or customer.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.lang.N4EnumObject;

public enum RoleType implements N4EnumObject {
    STAFF,
    SUPPLIER,
    CUSTOMER;
}
