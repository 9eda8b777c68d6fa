package com.n4.framework.ui.controller.barcode;

/**
 * Mode for barcode handling 
 */
public enum N4BarcodeMode {
   /**
    * No limitation for barcodes 
    */
   ALL,
   /**
    * Only for customer cards
    */
   CUSTOMER_CARD,
   /**
    * Only Products (e.g no giftcard or customer card) 
    */
   PRODUCTS_ONLY,
   /**
    * For printed giftcard barcodes and customer card
    */
   GIFTCARD_AND_CUSTOMER_CARD,
   /**
    * For pre-printed giftcard barcodes
    */
   PRE_PRINTED_GIFTCARD
}
