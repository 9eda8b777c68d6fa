/*
 * Carries the parameters of a reversal request. Receipt number, password and transaction type are
 * plain fields. Amount and currency are optional, each with a flag that its setter raises. The
 * constructor copies values and flags as given, and clear() resets everything to null, zero or
 * false. toString always prints the three plain fields but adds amount and currency only when
 * flagged, so a reversal with an amount set to 0 differs from one with no amount.
 */
package com.n4.ServiceMessage.ZVT;

import java.io.Serializable;

import n4.metacompany.ledger.PaymentRequestTransactionType;

public class ZVTReversalRequestData implements Serializable {
  private String receiptNumber;
  private String password;
  private PaymentRequestTransactionType transactionType;
  private long amount;
  /**
   * Lets a reversal leave the amount unspecified; getAmount still returns 0 in that case, so
   * isSetAmount must be checked first.
   */
  private boolean isSet_amount;
  private int currency;
  private boolean isSet_currency;

  public ZVTReversalRequestData() {
  }

  public ZVTReversalRequestData(String receiptNumber, String password, PaymentRequestTransactionType transactionType, long amount, boolean isSet_amount, int currency, boolean isSet_currency) {
    this();
    this.receiptNumber = receiptNumber;
    this.password = password;
    this.transactionType = transactionType;
    this.amount = amount;
    this.isSet_amount = isSet_amount;
    this.currency = currency;
    this.isSet_currency = isSet_currency;
  }

  public void clear() {
    this.receiptNumber = null;

    this.password = null;

    this.transactionType = null;

    this.isSet_amount = false;

    this.amount = 0;

    this.isSet_currency = false;

    this.currency = 0;

  }

  public String getReceiptNumber() {
    return this.receiptNumber;
  }

  public void setReceiptNumber(String receiptNumber) {
    this.receiptNumber = receiptNumber;
  }

  public String getPassword() {
    return this.password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public PaymentRequestTransactionType getTransactionType() {
    return this.transactionType;
  }

  public void setTransactionType(PaymentRequestTransactionType transactionType) {
    this.transactionType = transactionType;
  }

  public long getAmount() {
    return this.amount;
  }

  public void setAmount(long amount) {
    this.amount = amount;
    this.isSet_amount = true;
  }

  public int getCurrency() {
    return this.currency;
  }

  /**
   * Marks the currency present; when both are set it is printed after the amount, for example
   * amount:250, currency:5.
   */
  public void setCurrency(int currency) {
    this.currency = currency;
    this.isSet_currency = true;
  }

  public boolean isSetAmount() {
    return this.isSet_amount;
  }

  public boolean isSetCurrency() {
    return this.isSet_currency;
  }

  @Override
  public String toString() {
    // With only receipt number R1 set, the output reads ZVTReversalRequestData(receiptNumber:R1,
    // password:null, transactionType:null).
    StringBuilder sb = new StringBuilder("ZVTReversalRequestData(");

    sb.append("receiptNumber:");
    if (this.receiptNumber == null) {
      sb.append("null");
    } else {
      sb.append(this.receiptNumber);
    }
    sb.append(", ");
    sb.append("password:");
    if (this.password == null) {
      sb.append("null");
    } else {
      sb.append(this.password);
    }
    sb.append(", ");
    sb.append("transactionType:");
    if (this.transactionType == null) {
      sb.append("null");
    } else {
      sb.append(this.transactionType);
    }
    if (this.isSet_amount) {
      sb.append(", ");
      sb.append("amount:");
      sb.append(this.amount);
    }
    if (this.isSet_currency) {
      sb.append(", ");
      sb.append("currency:");
      sb.append(this.currency);
    }

    sb.append(")");
    return sb.toString();
  }

}
