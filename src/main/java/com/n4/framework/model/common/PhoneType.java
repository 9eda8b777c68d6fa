/*
 * Enumerates the phone kinds stored in Phone's phoneType property; declaration order fixes each
 * constant's ordinal().
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

public enum PhoneType implements N4EnumObject {

  MOBILE,
  FIXED_LINE,
  VOIP_LINE,
  VIRTUAL_LINE,
  SAT,
  FAX_LINE,
  MAIN,
  MAIN_FAX,
  HOTLINE,
  WORK_MOBILE,
  DIRECT_LINE,
  DIRECT_EXTENSION,
  DIRECT_FAX,
  PERSONAL_MOBILE,
  HOME_PHONE,
  HOME_FAX,
  PAGER,
  NOT_QUALIFIED;
}
