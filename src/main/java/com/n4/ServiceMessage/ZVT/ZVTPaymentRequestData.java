/*
 * Holds the parameters of one payment request as a serializable bean. Transaction type, amount and
 * currency are plain fields. Reference number, tip amount, tip request flag, cashback amount and
 * card type each carry a companion flag that records whether a setter assigned them. The setters
 * for those optional fields raise their flag, and clear() returns every field and flag to its
 * default. toString always prints the plain fields but prints an optional field only when its flag
 * is true. The flag, not the value, decides presence, so a tip set to zero is reported while an
 * unset tip is not.
 */
package com.n4.ServiceMessage.ZVT;

import java.io.Serializable;

import n4.metacompany.ledger.PaymentRequestTransactionType;

public class ZVTPaymentRequestData implements Serializable {
  private PaymentRequestTransactionType transactionType;
  private long amount;
  private int currency;
  private String referenceNumber;
  /**
   * Becomes true once a reference number is given through the setter or the full constructor; a
   * null reference with this flag true still counts as set and prints as null.
   */
  private boolean isSet_referenceNumber;
  private long tipAmount;
  private boolean isSet_tipAmount;
  private boolean requestTip;
  private boolean isSet_requestTip;
  private long cashbackAmount;
  private boolean isSet_cashbackAmount;
  private ZVTCardType cardType;
  private boolean isSet_cardType;

  public ZVTPaymentRequestData() {
  }

  /**
   * Copies each argument as given, flags included, so a caller can mark a field set without a
   * meaningful value or leave a value unmarked; nothing ties a flag to its value.
   */
  public ZVTPaymentRequestData(PaymentRequestTransactionType transactionType, long amount, int currency, String referenceNumber, boolean isSet_referenceNumber, long tipAmount, boolean isSet_tipAmount, boolean requestTip, boolean isSet_requestTip, long cashbackAmount, boolean isSet_cashbackAmount, ZVTCardType cardType, boolean isSet_cardType) {
    this();
    this.transactionType = transactionType;
    this.amount = amount;
    this.currency = currency;
    this.referenceNumber = referenceNumber;
    this.isSet_referenceNumber = isSet_referenceNumber;
    this.tipAmount = tipAmount;
    this.isSet_tipAmount = isSet_tipAmount;
    this.requestTip = requestTip;
    this.isSet_requestTip = isSet_requestTip;
    this.cashbackAmount = cashbackAmount;
    this.isSet_cashbackAmount = isSet_cashbackAmount;
    this.cardType = cardType;
    this.isSet_cardType = isSet_cardType;
  }

  /**
   * Resets to the state of a new instance: references to null, numbers to zero and every presence
   * flag to false, so toString then shows only transactionType, amount and currency.
   */
  public void clear() {
    this.transactionType = null;

    this.amount = 0;

    this.currency = 0;

    this.referenceNumber = null;

    this.isSet_referenceNumber = false;

    this.isSet_tipAmount = false;

    this.tipAmount = 0;

    this.isSet_requestTip = false;

    this.requestTip = false;

    this.isSet_cashbackAmount = false;

    this.cashbackAmount = 0;

    this.cardType = null;

    this.isSet_cardType = false;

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

  /**
   * The mandatory fields have no presence flag, so an amount that was never set cannot be told
   * apart from an explicit 0.
   */
  public void setAmount(long amount) {
    this.amount = amount;
  }

  public int getCurrency() {
    return this.currency;
  }

  public void setCurrency(int currency) {
    this.currency = currency;
  }

  public String getReferenceNumber() {
    return this.referenceNumber;
  }

  public void setReferenceNumber(String referenceNumber) {
    this.referenceNumber = referenceNumber;
    this.isSet_referenceNumber = true;
  }

  public long getTipAmount() {
    return this.tipAmount;
  }

  /**
   * Marks the tip present even for 0, which toString then prints as tipAmount:0.
   */
  public void setTipAmount(long tipAmount) {
    this.tipAmount = tipAmount;
    this.isSet_tipAmount = true;
  }

  public boolean isRequestTip() {
    return this.requestTip;
  }

  public void setRequestTip(boolean requestTip) {
    this.requestTip = requestTip;
    this.isSet_requestTip = true;
  }

  public long getCashbackAmount() {
    return this.cashbackAmount;
  }

  public void setCashbackAmount(long cashbackAmount) {
    this.cashbackAmount = cashbackAmount;
    this.isSet_cashbackAmount = true;
  }

  public ZVTCardType getCardType() {
    return this.cardType;
  }

  public void setCardType(ZVTCardType cardType) {
    this.cardType = cardType;
    this.isSet_cardType = true;
  }

  public boolean isSetReferenceNumber() {
    return this.isSet_referenceNumber;
  }

  public boolean isSetTipAmount() {
    return this.isSet_tipAmount;
  }

  public boolean isSetRequestTip() {
    return this.isSet_requestTip;
  }

  public boolean isSetCashbackAmount() {
    return this.isSet_cashbackAmount;
  }

  public boolean isSetCardType() {
    return this.isSet_cardType;
  }

  @Override
  public String toString() {
    // For amount 1000, currency 5 and only the tip set to 50, the result is
    // ZVTPaymentRequestData(transactionType:<type>, amount:1000, currency:5, tipAmount:50).
    StringBuilder sb = new StringBuilder("ZVTPaymentRequestData(");

    sb.append("transactionType:");
    if (this.transactionType == null) {
      sb.append("null");
    } else {
      sb.append(this.transactionType);
    }
    sb.append(", ");
    sb.append("amount:");
    sb.append(this.amount);
    sb.append(", ");
    sb.append("currency:");
    sb.append(this.currency);
    // Each optional field writes its own leading separator, so the output has no trailing comma
    // whatever subset is set.
    if (this.isSet_referenceNumber) {
      sb.append(", ");
      sb.append("referenceNumber:");
      if (this.referenceNumber == null) {
        sb.append("null");
      } else {
        sb.append(this.referenceNumber);
      }
    }
    if (this.isSet_tipAmount) {
      sb.append(", ");
      sb.append("tipAmount:");
      sb.append(this.tipAmount);
    }
    if (this.isSet_requestTip) {
      sb.append(", ");
      sb.append("requestTip:");
      sb.append(this.requestTip);
    }
    if (this.isSet_cashbackAmount) {
      sb.append(", ");
      sb.append("cashbackAmount:");
      sb.append(this.cashbackAmount);
    }
    if (this.isSet_cardType) {
      sb.append(", ");
      sb.append("cardType:");
      if (this.cardType == null) {
        sb.append("null");
      } else {
        sb.append(this.cardType);
      }
    }

    sb.append(")");
    return sb.toString();
  }

}
