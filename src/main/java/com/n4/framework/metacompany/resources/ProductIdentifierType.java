package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

/**
 * Type of product identifiers.
 */
public enum ProductIdentifierType implements N4EnumObject {
   /**
    * Universal Product Code (UPC-A and UPC-E)
    */
   UPC,
   /**
    * European Article Number
    */
   EAN,
   /**
    * International Standard Book Number
    */
   ISBN,
   /**
    * Amazon Standard Identification Number
    */
   ASIN,
   /**
    * Moving or inserting a constant shifts ordinal() of every later one, and renaming one changes
    * its name().
    */
   GCID,
   /**
    * Japan Article Number
    */
   JAN,
   /**
    * Global Trade Item Number
    */
   GTIN,
   /**
    * Fulfillment Network Stock-keeping Unit
    */
   FNSKU,
   /**
    * Generic
    */
   GENERIC
}
