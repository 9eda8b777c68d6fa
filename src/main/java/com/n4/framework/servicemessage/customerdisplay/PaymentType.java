/*
 * Lists the payment kinds with fixed integer codes 0 to 8, including the __NOT_SET and
 * __CountValues entries, and converts between a constant and its code.
 */
package com.n4.framework.servicemessage.customerdisplay;

public enum PaymentType {

  __NOT_SET(0), CASH(1), CREDITCARD(2), MANUAL_CREDITCARD(3), INVOICE(4), CHECK(5), CUSTOMERCARD(6), GIFTCARD(7), __CountValues(8);
  private final int value;

  private PaymentType(final int value) {
    this.value = value;
  }

  public int getValue() {
    return this.value;
  }

  /**
   * This is the inverse of getValue for codes 0 to 8. Any other code, such as -1 or 9, returns
   * null, so callers must check the result before using it.
   */
  public static PaymentType findByValue(final int value) {
    switch (value) {
      case 0:
        return __NOT_SET;
      case 1:
        return CASH;
      case 2:
        return CREDITCARD;
      case 3:
        return MANUAL_CREDITCARD;
      case 4:
        return INVOICE;
      case 5:
        return CHECK;
      case 6:
        return CUSTOMERCARD;
      case 7:
        return GIFTCARD;
      case 8:
        return __CountValues;
      default:
        return null;
    }
  }
}
