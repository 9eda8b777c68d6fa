/*
 * Five marital or partnership statuses, exposed as an N4EnumObject.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.lang.N4EnumObject;

public enum PersonalRelationshipStatus
  implements N4EnumObject
{
  SINGLE, PARTNERSHIP, MARRIED, SEPARATED, DIVORCED;
}
