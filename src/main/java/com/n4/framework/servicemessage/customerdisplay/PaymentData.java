/*
 * Holds the figures of one payment: a payment type, five optional amounts (cash received,
 * requested change, cash back, charge amount, tip) and a total order amount that has no flag. Each
 * optional amount keeps a private boolean that its setter sets to true, clear() resets and the
 * full constructor takes as given, and the isSetX() methods return those flags. toString() always
 * prints paymentType and totalOrderAmount, and it prints an optional amount only when its flag is
 * on. Java serialization of an instance whose amounts are non-null needs Money to be serializable;
 * PaymentType, being an enum, always is.
 */
package com.n4.framework.servicemessage.customerdisplay;

import eu.quavaro.thrift.commands.Money;

public class PaymentData implements java.io.Serializable {

  private PaymentType paymentType;
  private Money cashReceived;
  private boolean isSet_cashReceived;
  private Money requestedChange;
  private boolean isSet_requestedChange;
  private Money cashBack;
  private boolean isSet_cashBack;
  private Money chargeAmount;
  private boolean isSet_chargeAmount;
  private Money tip;
  private boolean isSet_tip;
  /**
   * Unlike the five amounts above, this one has no isSet flag, so null is the only sign that it
   * was never given.
   */
  private Money totalOrderAmount;

  public PaymentData() {
  }

  /**
   * The flags come from the arguments, not from the amounts. For example, a non-null tip passed
   * with isSet_tip false makes isSetTip() return false and keeps the tip out of toString().
   */
  public PaymentData(PaymentType paymentType, Money cashReceived, boolean isSet_cashReceived, Money requestedChange, boolean isSet_requestedChange, Money cashBack, boolean isSet_cashBack, Money chargeAmount, boolean isSet_chargeAmount, Money tip, boolean isSet_tip, Money totalOrderAmount) {
    this();
    this.paymentType = paymentType;
    this.cashReceived = cashReceived;
    this.isSet_cashReceived = isSet_cashReceived;
    this.requestedChange = requestedChange;
    this.isSet_requestedChange = isSet_requestedChange;
    this.cashBack = cashBack;
    this.isSet_cashBack = isSet_cashBack;
    this.chargeAmount = chargeAmount;
    this.isSet_chargeAmount = isSet_chargeAmount;
    this.tip = tip;
    this.isSet_tip = isSet_tip;
    this.totalOrderAmount = totalOrderAmount;
  }

  /**
   * Leaves the same state as the no-argument constructor, with paymentType null, which toString()
   * prints as "paymentType:null".
   */
  public void clear() {
    this.paymentType = null;
    this.cashReceived = null;
    this.isSet_cashReceived = false;
    this.requestedChange = null;
    this.isSet_requestedChange = false;
    this.cashBack = null;
    this.isSet_cashBack = false;
    this.chargeAmount = null;
    this.isSet_chargeAmount = false;
    this.tip = null;
    this.isSet_tip = false;
    this.totalOrderAmount = null;
  }

  public PaymentType getPaymentType() {
    return this.paymentType;
  }

  public void setPaymentType(PaymentType paymentType) {
    this.paymentType = paymentType;
  }

  public Money getCashReceived() {
    return this.cashReceived;
  }

  public void setCashReceived(Money cashReceived) {
    this.cashReceived = cashReceived;
    this.isSet_cashReceived = true;
  }

  public Money getRequestedChange() {
    return this.requestedChange;
  }

  public void setRequestedChange(Money requestedChange) {
    this.requestedChange = requestedChange;
    this.isSet_requestedChange = true;
  }

  public Money getCashBack() {
    return this.cashBack;
  }

  public void setCashBack(Money cashBack) {
    this.cashBack = cashBack;
    this.isSet_cashBack = true;
  }

  public Money getChargeAmount() {
    return this.chargeAmount;
  }

  public void setChargeAmount(Money chargeAmount) {
    this.chargeAmount = chargeAmount;
    this.isSet_chargeAmount = true;
  }

  public Money getTip() {
    return this.tip;
  }

  public void setTip(Money tip) {
    this.tip = tip;
    this.isSet_tip = true;
  }

  public Money getTotalOrderAmount() {
    return this.totalOrderAmount;
  }

  public void setTotalOrderAmount(Money totalOrderAmount) {
    this.totalOrderAmount = totalOrderAmount;
  }

  public boolean isSetCashReceived() {
    return this.isSet_cashReceived;
  }

  public boolean isSetRequestedChange() {
    return this.isSet_requestedChange;
  }

  public boolean isSetCashBack() {
    return this.isSet_cashBack;
  }

  public boolean isSetChargeAmount() {
    return this.isSet_chargeAmount;
  }

  public boolean isSetTip() {
    return this.isSet_tip;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("PaymentData(");

    sb.append("paymentType:");
    if (this.paymentType == null) {
      sb.append("null");
    } else {
      sb.append(this.paymentType);
    }

    // Each optional block writes its own leading ", " so skipped amounts leave no doubled
    // separators. With only cash received and tip set, the text reads
    // "PaymentData(paymentType:CASH, cashReceived:..., tip:..., totalOrderAmount:...)", since the
    // enum prints its constant name.
    if (this.isSet_cashReceived) {
      sb.append(", ");
      sb.append("cashReceived:");
      if (this.cashReceived == null) {
        sb.append("null");
      } else {
        sb.append(this.cashReceived);
      }
    }

    if (this.isSet_requestedChange) {
      sb.append(", ");
      sb.append("requestedChange:");
      if (this.requestedChange == null) {
        sb.append("null");
      } else {
        sb.append(this.requestedChange);
      }
    }

    if (this.isSet_cashBack) {
      sb.append(", ");
      sb.append("cashBack:");
      if (this.cashBack == null) {
        sb.append("null");
      } else {
        sb.append(this.cashBack);
      }
    }

    if (this.isSet_chargeAmount) {
      sb.append(", ");
      sb.append("chargeAmount:");
      if (this.chargeAmount == null) {
        sb.append("null");
      } else {
        sb.append(this.chargeAmount);
      }
    }

    if (this.isSet_tip) {
      sb.append(", ");
      sb.append("tip:");
      if (this.tip == null) {
        sb.append("null");
      } else {
        sb.append(this.tip);
      }
    }

    // This last field is written unconditionally, separator included, so after clear() the result
    // is "PaymentData(paymentType:null, totalOrderAmount:null)".
    sb.append(", ");
    sb.append("totalOrderAmount:");
    if (this.totalOrderAmount == null) {
      sb.append("null");
    } else {
      sb.append(this.totalOrderAmount);
    }
    sb.append(")");
    return sb.toString();
  }
}
