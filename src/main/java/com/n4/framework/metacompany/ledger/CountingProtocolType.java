/*
 * Five constants implementing N4EnumObject: INITIAL, FINISH, LATE, IN_BETWEEN, UNSPECIFIED.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

public enum CountingProtocolType implements N4EnumObject {
INITIAL,
FINISH,
LATE,
IN_BETWEEN,
UNSPECIFIED;

}
