/*
 * Holds a name and a per-unit price as a mutable, serializable pair. Neither field has an isSet
 * flag, so null is the only marker of an absent value, and clear() sets both back to null.
 */
package com.n4.framework.servicemessage.customerdisplay;

import eu.quavaro.thrift.commands.Money;

public class VariantData implements java.io.Serializable {
  private String name;
  private Money pricePerUnit;

  public VariantData() {
  }

  public VariantData(String name, Money pricePerUnit) {
    this();
    this.name = name;
    this.pricePerUnit = pricePerUnit;
  }

  public void clear() {
    this.name = null;
    this.pricePerUnit = null;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Money getPricePerUnit() {
    return this.pricePerUnit;
  }

  public void setPricePerUnit(Money pricePerUnit) {
    this.pricePerUnit = pricePerUnit;
  }

  /**
   * Both fields are printed unconditionally, with "null" for an absent one, so after clear() the
   * result is "VariantData(name:null, pricePerUnit:null)".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("VariantData(");

    sb.append("name:");
    if (this.name == null) {
      sb.append("null");
    } else {
      sb.append(this.name);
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
