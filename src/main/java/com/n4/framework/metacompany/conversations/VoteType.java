package com.n4.framework.metacompany.conversations;

import com.n4.framework.lang.N4EnumObject;

/**
 * Used as the keys of PollOptionResult's vote counts and as VoteItem's choice.
 */
public enum VoteType implements N4EnumObject {
  YES,



  MAYBE,



  DONT_KNOW,



  NO,



  ABSTAIN,



  NOT_ANSWERED;



  private VoteType() {

  }
}
