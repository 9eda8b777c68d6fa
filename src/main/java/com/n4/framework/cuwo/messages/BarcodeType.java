/*
 * Lists the barcode symbologies that a BarcodeScanned message can report as its type.
 */
package com.n4.framework.cuwo.messages;

import com.n4.framework.lang.N4EnumObject;

public enum BarcodeType implements N4EnumObject
{
  EAN13,
  EAN8,
  EAN5,
  EAN2,
  UPCE,
  QRCODE,
  CODE128,
  CODE39,
  CODE93,
  CODABAR,
  DATAMATRIX,
  ITF,
  PDF417,
  DATABAR,
  DATABAR_EXPANDED,
  INTERLEAVED2_5;
}
