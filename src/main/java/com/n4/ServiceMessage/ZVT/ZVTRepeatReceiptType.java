/*
 * Lists the receipt kinds a repeat-receipt request can name, each bound to a fixed integer code
 * from 1 to 6 that getValue returns and findByValue maps back.
 */
package com.n4.ServiceMessage.ZVT;

public enum ZVTRepeatReceiptType {
  LastReceipt(1),

  PaymentReceiptMerchant(2),

  PaymentReceiptCustomer(3),

  EndOfDay(4),

  Journal(5),

  Reconciliation(6),
  ;

  private final int m_value;

  private ZVTRepeatReceiptType(int value) {
    m_value = value;
  }

  public int getValue() {
    return m_value;
  }

  /**
   * Any code outside 1 to 6, such as 0 or 7, yields null rather than an exception, so callers must
   * check the result.
   */
  public static ZVTRepeatReceiptType findByValue(int value) {
    switch (value) {
      case 1:
        return LastReceipt;
      case 2:
        return PaymentReceiptMerchant;
      case 3:
        return PaymentReceiptCustomer;
      case 4:
        return EndOfDay;
      case 5:
        return Journal;
      case 6:
        return Reconciliation;
      default:
        return null;
    }
  }

}
