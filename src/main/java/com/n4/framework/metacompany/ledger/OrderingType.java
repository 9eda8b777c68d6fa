package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

/**
 * OrderingType denotes the medium by which an order was created.
 */
public enum OrderingType implements N4EnumObject
{
   /**
    * The order was placed in person.
    */
   POS,

   /**
    * The order was placed by telephone.
    */
   MOTO,

   /**
    * The order was placed electronically.
    */
   ONLINE
}
