/*
 * Enumerates payment methods as N4EnumObject constants; declaration order fixes each constant's
 * ordinal().
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

public enum PaymentMethod implements N4EnumObject {

  CASH,
  CREDIT_CARD,
  DEBIT_CARD,
  ELV,
  DIRECT_DEBIT,
  BANK_TRANSFER,
  PAYPAL,
  GOOGLE_PAY,
  AMAZON_PAYMENTS,
  MPASS,
  CHECK,
  PREPAID_ACCOUNT,
  ACCOUNT,
  SALES_VOUCHER
}
