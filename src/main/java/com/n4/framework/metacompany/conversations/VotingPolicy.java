package com.n4.framework.metacompany.conversations;

import com.n4.framework.lang.N4EnumObject;

/**
 * The constants carry no fields, and the private constructor holds no state.
 */
public enum VotingPolicy implements N4EnumObject {
  POLL_PARTICIPANTS,



  CONTEXT_PARTICIPANTS,



  PUBLIC;



  private VotingPolicy() {

  }
}
