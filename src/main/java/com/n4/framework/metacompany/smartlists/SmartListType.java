/*
 * The two kinds of smart list: USER_LIST and AUTO_LIST.
 */
package com.n4.framework.metacompany.smartlists;

import com.n4.framework.lang.N4EnumObject;

public enum SmartListType
  implements N4EnumObject
{
  USER_LIST,
  AUTO_LIST,
}
