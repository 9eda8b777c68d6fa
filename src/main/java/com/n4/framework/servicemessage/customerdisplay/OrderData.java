/*
 * Holds one order's figures as a mutable, serializable bean: a sequence number, an order ID, a
 * total amount with a flag saying whether it is gross, and three optional amounts (tax, loyalty
 * points, savings). Each optional amount has a private boolean beside it. Its setter sets that
 * boolean to true, clear() resets it, and the full constructor stores it as passed. Callers read
 * isSetX() to tell an amount that was never given from one that was set to null. toString() reads
 * the same flags to choose which optional amounts it prints.
 */
package com.n4.framework.servicemessage.customerdisplay;

import eu.quavaro.thrift.commands.Money;

public class OrderData implements java.io.Serializable {
  private long sequenceID;
  private String orderID;
  private Money totalAmount;
  private boolean totalAmountIsGross;
  private Money totalTaxAmount;
  private boolean isSet_totalTaxAmount;
  private Money loyaltyPoints;
  private boolean isSet_loyaltyPoints;
  private Money savings;
  private boolean isSet_savings;

  public OrderData() {
  }

  /**
   * Stores each isSet flag exactly as passed instead of deriving it from the matching value. For
   * example, passing a null tax amount with isSet_totalTaxAmount true makes isSetTotalTaxAmount()
   * return true, while a non-null amount passed with false is left out of toString().
   */
  public OrderData(long sequenceID, String orderID, Money totalAmount, boolean totalAmountIsGross, Money totalTaxAmount, boolean isSet_totalTaxAmount, Money loyaltyPoints, boolean isSet_loyaltyPoints, Money savings, boolean isSet_savings) {
    this();
    this.sequenceID = sequenceID;
    this.orderID = orderID;
    this.totalAmount = totalAmount;
    this.totalAmountIsGross = totalAmountIsGross;
    this.totalTaxAmount = totalTaxAmount;
    this.isSet_totalTaxAmount = isSet_totalTaxAmount;
    this.loyaltyPoints = loyaltyPoints;
    this.isSet_loyaltyPoints = isSet_loyaltyPoints;
    this.savings = savings;
    this.isSet_savings = isSet_savings;
  }

  /**
   * Returns every field to the no-argument constructor's state, with sequenceID 0 and all flags
   * false, so a reused instance prints no optional amounts afterwards.
   */
  public void clear() {
    this.sequenceID = 0L;
    this.orderID = null;
    this.totalAmount = null;
    this.totalAmountIsGross = false;
    this.totalTaxAmount = null;
    this.isSet_totalTaxAmount = false;
    this.loyaltyPoints = null;
    this.isSet_loyaltyPoints = false;
    this.savings = null;
    this.isSet_savings = false;
  }

  public long getSequenceID() {
    return this.sequenceID;
  }

  public void setSequenceID(long sequenceID) {
    this.sequenceID = sequenceID;
  }

  public String getOrderID() {
    return this.orderID;
  }

  public void setOrderID(String orderID) {
    this.orderID = orderID;
  }

  public Money getTotalAmount() {
    return this.totalAmount;
  }

  public void setTotalAmount(Money totalAmount) {
    this.totalAmount = totalAmount;
  }

  public boolean isTotalAmountIsGross() {
    return this.totalAmountIsGross;
  }

  public void setTotalAmountIsGross(boolean totalAmountIsGross) {
    this.totalAmountIsGross = totalAmountIsGross;
  }

  public Money getTotalTaxAmount() {
    return this.totalTaxAmount;
  }

  public void setTotalTaxAmount(Money totalTaxAmount) {
    this.totalTaxAmount = totalTaxAmount;
    // The flag is raised whatever value is passed, null included, and on this instance only
    // clear() lowers it again.
    this.isSet_totalTaxAmount = true;
  }

  public Money getLoyaltyPoints() {
    return this.loyaltyPoints;
  }

  public void setLoyaltyPoints(Money loyaltyPoints) {
    this.loyaltyPoints = loyaltyPoints;
    this.isSet_loyaltyPoints = true;
  }

  public Money getSavings() {
    return this.savings;
  }

  public void setSavings(Money savings) {
    this.savings = savings;
    this.isSet_savings = true;
  }

  public boolean isSetTotalTaxAmount() {
    return this.isSet_totalTaxAmount;
  }

  public boolean isSetLoyaltyPoints() {
    return this.isSet_loyaltyPoints;
  }

  public boolean isSetSavings() {
    return this.isSet_savings;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("OrderData(");

    sb.append("sequenceID:");
    sb.append(this.sequenceID);
    sb.append(", ");

    sb.append("orderID:");
    if (this.orderID == null) {
      sb.append("null");
    } else {
      sb.append(this.orderID);
    }
    sb.append(", ");

    sb.append("totalAmount:");
    if (this.totalAmount == null) {
      sb.append("null");
    } else {
      sb.append(this.totalAmount);
    }
    sb.append(", ");

    // No separator follows the gross flag because each optional block below writes its own leading
    // ", ". With only tax set the text ends in "totalAmountIsGross:true, totalTaxAmount:...)".
    // With none set it ends in "totalAmountIsGross:false)". A flagged amount that holds null still
    // prints as "null".
    sb.append("totalAmountIsGross:");
    sb.append(this.totalAmountIsGross);

    if (this.isSet_totalTaxAmount) {
      sb.append(", ");
      sb.append("totalTaxAmount:");
      if (this.totalTaxAmount == null) {
        sb.append("null");
      } else {
        sb.append(this.totalTaxAmount);
      }
    }

    if (this.isSet_loyaltyPoints) {
      sb.append(", ");
      sb.append("loyaltyPoints:");
      if (this.loyaltyPoints == null) {
        sb.append("null");
      } else {
        sb.append(this.loyaltyPoints);
      }
    }

    if (this.isSet_savings) {
      sb.append(", ");
      sb.append("savings:");
      if (this.savings == null) {
        sb.append("null");
      } else {
        sb.append(this.savings);
      }
    }

    sb.append(")");
    return sb.toString();
  }
}
