/*
 * Serializable value holder for one selected option of a line item: a name, a
 * Quantity_UnitOfMeasure and a Money unit price. LineItemData keeps these in its options list and
 * prints them through this class's toString.
 */
package com.n4.framework.servicemessage.customerdisplay;

import eu.quavaro.thrift.commands.Money;
import eu.quavaro.thrift.commands.Quantity_UnitOfMeasure;

import java.io.Serializable;

public class OptionData implements Serializable {

  public OptionData() {
  }

  /**
   * Takes all three values as given, nulls included; nothing here relates the quantity to the
   * price.
   */
  public OptionData(String name, Quantity_UnitOfMeasure quantity, Money pricePerUnit) {
    this();
    this.name = name;
    this.quantity = quantity;
    this.pricePerUnit = pricePerUnit;
  }

  private String name;

  private Quantity_UnitOfMeasure quantity;

  private Money pricePerUnit;

  /**
   * Nulls all three fields, matching a freshly built empty OptionData.
   */
  public void clear() {
    this.name = null;
    this.quantity = null;
    this.pricePerUnit = null;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Quantity_UnitOfMeasure getQuantity() {
    return quantity;
  }

  public void setQuantity(Quantity_UnitOfMeasure quantity) {
    this.quantity = quantity;
  }

  public Money getPricePerUnit() {
    return pricePerUnit;
  }

  public void setPricePerUnit(Money pricePerUnit) {
    this.pricePerUnit = pricePerUnit;
  }

  /**
   * Prints every field, writing null for an unset one; quantity and price use their own toString.
   * An option named Extra with nothing else set prints OptionData(name:Extra, quantity:null,
   * pricePerUnit:null).
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("OptionData(");
    sb.append("name:");
    if (this.name == null) {
      sb.append("null");
    } else {
      sb.append(this.name);
    }
    sb.append(", ");
    sb.append("quantity:");
    if (this.quantity == null) {
      sb.append("null");
    } else {
      sb.append(this.quantity);
    }
    sb.append(", ");
    sb.append("pricePerUnit:");
    if (this.pricePerUnit == null) {
      sb.append("null");
    } else {
      sb.append(this.pricePerUnit);
    }
    sb.append(")");
    return sb.toString();
  }

}
