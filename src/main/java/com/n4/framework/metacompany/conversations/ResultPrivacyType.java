/*
 * Enumerates four result-visibility settings, used as the privacy value of PollResult.
 */
package com.n4.framework.metacompany.conversations;

import com.n4.framework.lang.N4EnumObject;

public enum ResultPrivacyType implements N4EnumObject {
  PRIVATE,



  PUBLIC_WINNER,



  PUBLIC_BEFORE_VOTE,



  PUBLIC_AFTER_VOTE;



  private ResultPrivacyType() {

  }
}
