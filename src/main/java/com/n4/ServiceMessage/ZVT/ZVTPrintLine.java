/*
 * Represents one line of printout: its text plus an integer attributes value that counts as
 * present only after setAttributes or the full constructor raises its flag. clear() resets the
 * text, the value and the flag. toString adds the attributes only when the flag is set, so a line
 * without them prints as ZVTPrintLine(text:Total).
 */
package com.n4.ServiceMessage.ZVT;

import java.io.Serializable;

public class ZVTPrintLine implements Serializable {
  private String text;
  private int attributes;
  private boolean isSet_attributes;

  public ZVTPrintLine() {
  }

  public ZVTPrintLine(String text, int attributes, boolean isSet_attributes) {
    this();
    this.text = text;
    this.attributes = attributes;
    this.isSet_attributes = isSet_attributes;
  }

  public void clear() {
    this.text = null;

    this.isSet_attributes = false;

    this.attributes = 0;

  }

  public String getText() {
    return this.text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public int getAttributes() {
    return this.attributes;
  }

  /**
   * Even a value of 0 marks the attributes present, so it is printed as attributes:0.
   */
  public void setAttributes(int attributes) {
    this.attributes = attributes;
    this.isSet_attributes = true;
  }

  public boolean isSetAttributes() {
    return this.isSet_attributes;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ZVTPrintLine(");

    sb.append("text:");
    if (this.text == null) {
      sb.append("null");
    } else {
      sb.append(this.text);
    }
    if (this.isSet_attributes) {
      sb.append(", ");
      sb.append("attributes:");
      sb.append(this.attributes);
    }

    sb.append(")");
    return sb.toString();
  }

}
