package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

/**
 * A type of funds movement between two MoneyContainers.
 */ 
public enum MoneyTransferType implements N4EnumObject
{
   /**
    * Used when there is only one MoneyTransfer without a successor.
    */ 
   SINGLE,
   /**
    * Used for the initial MoneyTransfer of a series of transfers.
    */ 
   ORIGIN,
   /**
    * Used for all MoneyTransfers appended to the Origin.
    */ 
   CONTINUATION
}
