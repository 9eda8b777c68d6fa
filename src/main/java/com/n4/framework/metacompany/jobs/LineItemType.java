/*
 * Kinds of order line item: resources, escrow and account transfers, voucher recharge, credit
 * requests, returns, repairs, reservations and production entries.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.N4EnumObject;

public enum LineItemType
  implements N4EnumObject
{
  RESOURCE, 
  
  /**
   * Deprecated constants stay declared; removing one would shift the ordinal of every constant
   * after it.
   */
  @Deprecated
  EXTRA_CHARGES, 
  
  @Deprecated
  LABEL, 
  
  ESCROW_INCOMING, 
  
  ESCROW_OUTGOING, 
  
  ACCOUNT_INCOMING, 
  
  ACCOUNT_OUTGOING, 
  
  SALES_VOUCHER_RECHARGE, 
  
  @Deprecated
  REPLACEMENT_CREDIT, 
  
  @Deprecated
  REPLACEMENT_DEBIT, 
  
  @Deprecated
  REPAIR_CREDIT, 
  
  @Deprecated
  REPAIR_DEBIT, 
  
  @Deprecated
  RETURN_CREDIT, 
  
  CREDIT_REQUEST, 
  
  REPLACEMENT, 
  
  REPAIR, 
  
  RETURN, 
  
  REFUND, 
  
  CANCEL, 
  
  TIME_RESERVATION, 
  
  QUANTITY_RESERVATION, 
  
  PRODUCTION_JOBITEM, 
  
  PRODUCTION_STEP, 
  
  PRODUCTION_MILESTONE, 
  
  PRODUCTION_REIMBURSABLE;
}
