package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

/**
 * The direction in which money is being transferred between MoneyContainers.
 */ 
public enum MoneyTransferDirection implements N4EnumObject
{
   /**
    * Reordering these constants changes their ordinal() values.
    */
   INCOMING,
   OUTGOING
}
