/*
 * Holds a name, a starting per-unit price and an optional image URI as a mutable, serializable
 * bean. Only imageURI has a flag: setImageURI() raises it, clear() lowers it, and the full
 * constructor stores whatever flag it is given, so the flag and the string are not tied to each
 * other. toString() always prints name and pricePerUnitFrom, and it prints imageURI only when the
 * flag is on.
 */
package com.n4.framework.servicemessage.customerdisplay;

import eu.quavaro.thrift.commands.Money;

public class VariantRootData implements java.io.Serializable {
  private String name;
  private Money pricePerUnitFrom;
  private String imageURI;
  private boolean isSet_imageURI;

  public VariantRootData() {
  }

  public VariantRootData(String name, Money pricePerUnitFrom, String imageURI, boolean isSet_imageURI) {
    this();
    this.name = name;
    this.pricePerUnitFrom = pricePerUnitFrom;
    this.imageURI = imageURI;
    this.isSet_imageURI = isSet_imageURI;
  }

  public void clear() {
    this.name = null;
    this.pricePerUnitFrom = null;
    this.imageURI = null;
    this.isSet_imageURI = false;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Money getPricePerUnitFrom() {
    return this.pricePerUnitFrom;
  }

  public void setPricePerUnitFrom(Money pricePerUnitFrom) {
    this.pricePerUnitFrom = pricePerUnitFrom;
  }

  public String getImageURI() {
    return this.imageURI;
  }

  /**
   * Passing null still marks the URI as set, so toString() then shows "imageURI:null" instead of
   * leaving it out.
   */
  public void setImageURI(String imageURI) {
    this.imageURI = imageURI;
    this.isSet_imageURI = true;
  }

  public boolean isSetImageURI() {
    return this.isSet_imageURI;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("VariantRootData(");

    sb.append("name:");
    if (this.name == null) {
      sb.append("null");
    } else {
      sb.append(this.name);
    }
    sb.append(", ");

    sb.append("pricePerUnitFrom:");
    if (this.pricePerUnitFrom == null) {
      sb.append("null");
    } else {
      sb.append(this.pricePerUnitFrom);
    }

    // The separator is written inside the block, so with the flag off the text ends right after
    // the price, e.g. "VariantRootData(name:A, pricePerUnitFrom:...)".
    if (this.isSet_imageURI) {
      sb.append(", ");
      sb.append("imageURI:");
      if (this.imageURI == null) {
        sb.append("null");
      } else {
        sb.append(this.imageURI);
      }
    }
    sb.append(")");
    return sb.toString();
  }
}
