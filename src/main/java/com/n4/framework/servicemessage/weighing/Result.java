/*
 * Serializable weighing outcome: measured quantity, ErrorCode, a stability flag and an optional
 * price whose presence is tracked by isSet_price. WeighingServiceClient delivers it through its
 * ClientActionCallback<Result>. setPrice raises the price flag, clear resets every field including
 * stable, and toString appends the price only while the flag is set.
 */
package com.n4.framework.servicemessage.weighing;

import eu.quavaro.thrift.commands.Money;
import eu.quavaro.thrift.commands.Quantity_UnitOfMass;

import java.io.Serializable;

public class Result
  implements Serializable
{
  private Quantity_UnitOfMass quantity;
  private ErrorCode error;
  private boolean stable;
  private Money price;
  private boolean isSet_price;

  public Result()
  {
  }

  /**
   * isSet_price is stored as given, so it can be false even when price is non-null, and the price
   * is then omitted from toString.
   */
  public Result(Quantity_UnitOfMass quantity, ErrorCode error, boolean stable, Money price, boolean isSet_price)
  {
    this();
    this.quantity = quantity;
    this.error = error;
    this.stable = stable;
    this.price = price;
    this.isSet_price = isSet_price;
  }

  /**
   * stable returns to false and the price flag drops, matching a freshly built object.
   */
  public void clear()
  {
    this.quantity = null;

    this.error = null;

    this.stable = false;

    this.price = null;
    this.isSet_price = false; }

  public Quantity_UnitOfMass getQuantity() {
    return this.quantity; }

  public void setQuantity(Quantity_UnitOfMass quantity) {
    this.quantity = quantity; }

  public ErrorCode getError() {
    return this.error; }

  public void setError(ErrorCode error) {
    this.error = error; }

  public boolean isStable() {
    return this.stable; }

  public void setStable(boolean stable) {
    this.stable = stable; }

  public Money getPrice() {
    return this.price; }

  /**
   * Setting the price raises the flag even for null, and toString then prints "price:null".
   */
  public void setPrice(Money price) {
    this.price = price;
    this.isSet_price = true; }

  public boolean isSetPrice() {
    return this.isSet_price;
  }

  public String toString()
  {
    StringBuilder sb = new StringBuilder("Result(");
    sb.append("quantity:");
    if (this.quantity == null) {
      sb.append("null");
    } else {
      sb.append(this.quantity);
    }
    sb.append(", ");
    sb.append("error:");
    if (this.error == null) {
      sb.append("null");
    } else {
      sb.append(this.error);
    }
    sb.append(", ");
    sb.append("stable:");
    // stable is a primitive, so it is always printed, e.g. "Result(quantity:null, error:ERR_NONE,
    // stable:false)" when no price is set.
    sb.append(this.stable);
    if (this.isSet_price) {
      sb.append(", ");
      sb.append("price:");
      if (this.price == null) {
        sb.append("null");
      } else {
        sb.append(this.price);
      }
    }

    sb.append(")");
    return sb.toString();
  }
}
