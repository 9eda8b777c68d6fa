package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/*
 * What a phone number may be used for.
 */
public enum PhoneUseFor implements N4EnumObject {

  /**
   * Phone holds a DataEnumSet of these, so several can apply together.
   */
  EVERYTHING, CALL, SMS, WHATSAPP;

}
