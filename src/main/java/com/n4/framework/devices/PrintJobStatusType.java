package com.n4.framework.devices;

import com.n4.framework.lang.N4EnumObject;

/**
 * <pre>
 *
 * Possible status of a printjob
 *
 * </pre>
 */
public enum PrintJobStatusType
    implements N4EnumObject
{

  /**
   * Declaration order fixes ordinals, so only append new constants.
   */
  QUEUED,

  IN_PROGRESS,

  DONE,

  ERROR,

  SUBMITTED,

  EXPIRED
}
