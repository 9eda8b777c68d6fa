/*
 * Kinds of family, social or business tie that a PersonalRelationship records.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.lang.N4EnumObject;

public enum PersonalRelationshipType
  implements N4EnumObject
{
  SPOUSE, FATHER, MOTHER, SON, DAUGHTER, BROTHER, SISTER, RELATIVE, FRIEND, BUSINESS_CONNECTION;
}
