package com.n4.framework.metacompany.conversations;

import com.n4.framework.lang.N4EnumObject;

/**
 * The constants carry no fields, and the private constructor holds no state.
 */
public enum VotePrivacyType implements N4EnumObject {
  ALL_PUBLIC,



  ALL_PRIVATE,



  VOTER_CHOICE;



  private VotePrivacyType() {

  }
}
