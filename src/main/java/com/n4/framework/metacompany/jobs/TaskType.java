package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

/**
 * Type of a <em>Task</em>.
 */
public enum TaskType implements N4EnumObject {

  /**
   * TaskDisplayObject holds one of these values as its type field.
   */
  TASK,

  MILESTONE,

  TODO
}
