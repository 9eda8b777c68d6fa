/*
 * Serializable value holder for one discount on a line item: a name and a Money amount, with
 * accessors, a reset and a readable toString.
 */
package com.n4.framework.servicemessage.customerdisplay;

import eu.quavaro.thrift.commands.Money;

import java.io.Serializable;

public class DiscountData implements Serializable {

  public DiscountData() {
  }

  public DiscountData(String name, Money discountAmount) {
    this();
    this.name = name;
    this.discountAmount = discountAmount;
  }

  private String name;

  private Money discountAmount;

  /**
   * Sets both fields back to null, which matches the state the no-argument constructor leaves.
   */
  public void clear() {
    this.name = null;
    this.discountAmount = null;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Money getDiscountAmount() {
    return discountAmount;
  }

  public void setDiscountAmount(Money discountAmount) {
    this.discountAmount = discountAmount;
  }

  /**
   * Writes null for an unset field. For example, name Coupon with no amount prints
   * DiscountData(name:Coupon, discountAmount:null).
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("DiscountData(");
    sb.append("name:");
    if (this.name == null) {
      sb.append("null");
    } else {
      sb.append(this.name);
    }
    sb.append(", ");
    sb.append("discountAmount:");
    if (this.discountAmount == null) {
      sb.append("null");
    } else {
      sb.append(this.discountAmount);
    }
    sb.append(")");
    return sb.toString();
  }

}
