/*
 * Describes a request to reprint a receipt. A receipt type and a password are always present, and
 * a trace number is optional and paired with a presence flag that its setter raises. clear() nulls
 * all three and lowers the flag. toString always prints the type and the password and adds the
 * trace number only when it is flagged.
 */
package com.n4.ServiceMessage.ZVT;

import java.io.Serializable;

public class ZVTRepeatReceiptRequestData implements Serializable {
  private ZVTRepeatReceiptType type;
  private String password;
  private String traceNumber;
  private boolean isSet_traceNumber;

  public ZVTRepeatReceiptRequestData() {
  }

  /**
   * Stores the trace number and its flag independently, so a caller passing false hides a given
   * trace number from toString.
   */
  public ZVTRepeatReceiptRequestData(ZVTRepeatReceiptType type, String password, String traceNumber, boolean isSet_traceNumber) {
    this();
    this.type = type;
    this.password = password;
    this.traceNumber = traceNumber;
    this.isSet_traceNumber = isSet_traceNumber;
  }

  public void clear() {
    this.type = null;

    this.password = null;

    this.traceNumber = null;

    this.isSet_traceNumber = false;

  }

  public ZVTRepeatReceiptType getType() {
    return this.type;
  }

  public void setType(ZVTRepeatReceiptType type) {
    this.type = type;
  }

  public String getPassword() {
    return this.password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getTraceNumber() {
    return this.traceNumber;
  }

  /**
   * Marks presence even for null, which toString then renders as traceNumber:null.
   */
  public void setTraceNumber(String traceNumber) {
    this.traceNumber = traceNumber;
    this.isSet_traceNumber = true;
  }

  public boolean isSetTraceNumber() {
    return this.isSet_traceNumber;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ZVTRepeatReceiptRequestData(");

    sb.append("type:");
    if (this.type == null) {
      sb.append("null");
    } else {
      sb.append(this.type);
    }
    sb.append(", ");
    sb.append("password:");
    if (this.password == null) {
      sb.append("null");
    } else {
      sb.append(this.password);
    }
    if (this.isSet_traceNumber) {
      sb.append(", ");
      sb.append("traceNumber:");
      if (this.traceNumber == null) {
        sb.append("null");
      } else {
        sb.append(this.traceNumber);
      }
    }

    sb.append(")");
    return sb.toString();
  }

}
