/*
 * Carries the outcome of a status request: a device status code, a transaction ID, optional
 * intermediate payment data and optional final data. The two optional parts are each paired with a
 * presence flag. Presence is tracked apart from the value, so isSetFinalData() can be true while
 * getFinalData() returns null. toString nests the final data's own toString; with statusCode null,
 * transactionID 5 and final data holding only resultCode 0, it gives
 * ZVTStatusRequestResult(statusCode:null, transactionID:5,
 * finalData:ZVTStatusRequestFinalData(resultCode:0)).
 */
package com.n4.ServiceMessage.ZVT;

import java.io.Serializable;

public class ZVTStatusRequestResult implements Serializable {
  private ZVTDeviceStatusCode statusCode;
  private int transactionID;
  private ZVTPaymentRequestIntermediateData intermediate;
  private ZVTStatusRequestFinalData finalData;

  public ZVTStatusRequestResult(ZVTDeviceStatusCode statusCode, int transactionID,
      ZVTPaymentRequestIntermediateData intermediate, boolean isSet_intermediate,
      ZVTStatusRequestFinalData finalData, boolean isSet_finalData) {
    this();
    this.statusCode = statusCode;
    this.transactionID = transactionID;
    this.intermediate = intermediate;
    this.isSet_intermediate = isSet_intermediate;
    this.finalData = finalData;
    // Flags come straight from the arguments, and nothing checks them against the values.
    this.isSet_finalData = isSet_finalData;
  }

  public ZVTStatusRequestResult() {
  }

  public void clear() {
    this.statusCode = null;
    this.transactionID = 0;
    this.intermediate = null;
    this.isSet_intermediate = false;
    this.finalData = null;
    this.isSet_finalData = false;
  }

  public ZVTDeviceStatusCode getStatusCode() { return this.statusCode; }

  /**
   * statusCode and transactionID have no presence flag, so toString always prints them, as null or
   * 0 when never set.
   */
  public void setStatusCode(ZVTDeviceStatusCode statusCode) { this.statusCode = statusCode; }

  public int getTransactionID() { return this.transactionID; }

  public void setTransactionID(int transactionID) { this.transactionID = transactionID; }

  public ZVTPaymentRequestIntermediateData getIntermediate() { return this.intermediate; }

  public void setIntermediate(ZVTPaymentRequestIntermediateData intermediate) { this.intermediate = intermediate; this.isSet_intermediate = true; }

  public boolean isSetIntermediate() { return this.isSet_intermediate; }

  private boolean isSet_intermediate;

  public ZVTStatusRequestFinalData getFinalData() { return this.finalData; }

  /**
   * Raises the flag even for a null argument, and passing null does not reset it.
   */
  public void setFinalData(ZVTStatusRequestFinalData finalData) { this.finalData = finalData; this.isSet_finalData = true; }

  public boolean isSetFinalData() { return this.isSet_finalData; }

  private boolean isSet_finalData;

  @Override
  public String toString() {
    StringBuilder s = new StringBuilder("ZVTStatusRequestResult(");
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
      // Output order is fixed: statusCode, transactionID, then each flagged optional part in turn.
      if (isSet_finalData) {
        s.append(", ");
        s.append("finalData:");
        if (this.finalData == null) {
          s.append("null");
        } else {
          s.append(this.finalData);
        }
      }
    s.append(")");
    return s.toString();
  }
}
