/*
 * Carries the outcome of a service-mode request: a device status code, a transaction ID, and two
 * optional parts, intermediate payment data and print data, each paired with a presence flag. The
 * flag, not the value, decides whether toString shows a part, so a part set to null is printed as
 * null while an unset part is left out. Setters for the optional parts raise their flag, and only
 * clear() or the constructor can lower it again.
 */
package com.n4.ServiceMessage.ZVT;

import java.io.Serializable;

public class ZVTServiceModeRequestResult implements Serializable {
  private ZVTDeviceStatusCode statusCode;
  private int transactionID;
  private ZVTPaymentRequestIntermediateData intermediate;
  private ZVTPrintRequestData printout;

  public ZVTServiceModeRequestResult(ZVTDeviceStatusCode statusCode, int transactionID,
      ZVTPaymentRequestIntermediateData intermediate, boolean isSet_intermediate,
      ZVTPrintRequestData printout, boolean isSet_printout) {
    // The no-arg constructor has an empty body, so every field holds its Java default until the
    // assignments below run.
    this();
    this.statusCode = statusCode;
    this.transactionID = transactionID;
    this.intermediate = intermediate;
    // The flag is taken as passed, not derived from the value, so (null, true) prints
    // intermediate:null and (data, false) hides data that getIntermediate still returns.
    this.isSet_intermediate = isSet_intermediate;
    this.printout = printout;
    this.isSet_printout = isSet_printout;
  }

  public ZVTServiceModeRequestResult() {
  }

  public void clear() {
    this.statusCode = null;
    // After clear() the object matches a freshly built empty one, and toString then gives
    // ZVTServiceModeRequestResult(statusCode:null, transactionID:0).
    this.transactionID = 0;
    this.intermediate = null;
    this.isSet_intermediate = false;
    this.printout = null;
    this.isSet_printout = false;
  }

  public ZVTDeviceStatusCode getStatusCode() { return this.statusCode; }

  public void setStatusCode(ZVTDeviceStatusCode statusCode) { this.statusCode = statusCode; }

  public int getTransactionID() { return this.transactionID; }

  public void setTransactionID(int transactionID) { this.transactionID = transactionID; }

  public ZVTPaymentRequestIntermediateData getIntermediate() { return this.intermediate; }

  public void setIntermediate(ZVTPaymentRequestIntermediateData intermediate) { this.intermediate = intermediate; this.isSet_intermediate = true; }

  public boolean isSetIntermediate() { return this.isSet_intermediate; }

  private boolean isSet_intermediate;

  public ZVTPrintRequestData getPrintout() { return this.printout; }

  public void setPrintout(ZVTPrintRequestData printout) { this.printout = printout; this.isSet_printout = true; }

  public boolean isSetPrintout() { return this.isSet_printout; }

  private boolean isSet_printout;

  @Override
  public String toString() {
    StringBuilder s = new StringBuilder("ZVTServiceModeRequestResult(");
      s.append("statusCode:");
      if (this.statusCode == null) {
        s.append("null");
      } else {
        s.append(this.statusCode);
      }

      s.append(", ");
      s.append("transactionID:");
      s.append(this.transactionID);
      if (isSet_intermediate) {
        s.append(", ");
        s.append("intermediate:");
        if (this.intermediate == null) {
          s.append("null");
        } else {
          s.append(this.intermediate);
        }
      }
      if (isSet_printout) {
        s.append(", ");
        s.append("printout:");
        if (this.printout == null) {
          s.append("null");
        } else {
          s.append(this.printout);
        }
      }
    s.append(")");
    return s.toString();
  }
}
