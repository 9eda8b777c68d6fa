package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

/**
 * Defines types to determine the status of a transaction.
 */
public enum TransactionProcessingStatusType  implements N4EnumObject  {

  /**
   * Declaration order fixes each constant's ordinal; reordering changes ordinal() values.
   */
  PENDING, 
  
  BOOKED, 
  
  IN_PROCESS, 
  
  PLANNED, 
  
  IN_IMPORT, 
  
  IN_BATCH_PROCESS, 
  
  ON_HOLD, 
  
  CANCELLED, 
  
  CHANGING, 
  
  OBSOLETE
}
