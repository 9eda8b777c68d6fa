package com.n4.framework.metacompany.documents;

import com.n4.framework.lang.N4EnumObject;

/**
 * Values of DocumentAvailabilityStatus.status. READ_WRITE is the platform default there.
 */
public enum DocumentAvailabilityStatusType implements N4EnumObject
{
  /**
   * Data is damaged
   */
  BROKEN,
  /**
   * Data is exclusive checked out
   */
  CHECKED_OUT,
  /**
   * Data (transmission) is locked
   */
  LOCKED,
  /**
   * Data is not ready for access
   */
  PROCESSING,
  /**
   * Data is readable
   */
  READ_ONLY,
  /**
   * Data is readable and changeable
   */
  READ_WRITE,
  /**
   * Uploading of data is in progress
   */
  UPLOADING;
}
