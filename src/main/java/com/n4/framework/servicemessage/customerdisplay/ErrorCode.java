/*
 * Maps customer display error kinds to fixed int codes 0 through 7, and back again through
 * findByValue.
 */
package com.n4.framework.servicemessage.customerdisplay;

public enum ErrorCode {

  ERR_NONE(0),
  ERR_INTERNAL(1),
  ERR_ORDER_OUTOFSYNC(2),
  ERR_ORDER_ID_MISSING(3),
  ERR_LINEITEM_ID_MISSING(4),
  ERR_INVALID_AMOUNT(5),
  ERR_INVALID_QUANTITY(6),
  ERR_INVALID_PAYMENTTYPE(7);

  private final int value;

  private ErrorCode(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Reverse of getValue. Any int outside 0 to 7, such as 8 or -1, yields null rather than an
   * exception, so callers must check the result.
   */
  public static ErrorCode findByValue(int value) { 
    switch (value) {
      case 0:
        return ERR_NONE;
      case 1:
        return ERR_INTERNAL;
      case 2:
        return ERR_ORDER_OUTOFSYNC;
      case 3:
        return ERR_ORDER_ID_MISSING;
      case 4:
        return ERR_LINEITEM_ID_MISSING;
      case 5:
        return ERR_INVALID_AMOUNT;
      case 6:
        return ERR_INVALID_QUANTITY;
      case 7:
        return ERR_INVALID_PAYMENTTYPE;
      default:
        return null;
    }
  }
}
