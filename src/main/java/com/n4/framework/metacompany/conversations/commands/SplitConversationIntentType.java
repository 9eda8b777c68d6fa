package com.n4.framework.metacompany.conversations.commands;

import com.n4.framework.lang.N4EnumObject;

/**
 * This enum defines different split conversation purposes when calling split.
 */
public enum SplitConversationIntentType implements N4EnumObject {
  FORWARD,



  /**
   * Last constant. The private constructor adds no per-constant state.
   */
  REPLY;



  private SplitConversationIntentType() {

  }
}
