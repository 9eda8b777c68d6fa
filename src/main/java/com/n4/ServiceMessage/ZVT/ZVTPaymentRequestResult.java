/*
 * Bundles the outcome of a payment request. A device status code and a transaction ID are always
 * present. Optional intermediate, signature and final data objects are each paired with a flag
 * that their setter raises. clear() returns every field to null, zero or false. toString prints
 * the status code and transaction ID in every case and nests the toString output of each optional
 * part whose flag is set, so a set intermediate part appears with its own field list inside.
 */
package com.n4.ServiceMessage.ZVT;

import java.io.Serializable;

public class ZVTPaymentRequestResult implements Serializable {
  private ZVTDeviceStatusCode statusCode;
  private int transactionID;
  private ZVTPaymentRequestIntermediateData intermediate;
  private boolean isSet_intermediate;
  private ZVTPaymentRequestSignatureData signature;
  private boolean isSet_signature;
  private ZVTPaymentRequestFinalData finalData;
  private boolean isSet_finalData;

  public ZVTPaymentRequestResult() {
  }

  /**
   * Stores arguments and flags unchecked; passing a non-null part with its flag false hides it
   * from toString and from the isSet checks.
   */
  public ZVTPaymentRequestResult(ZVTDeviceStatusCode statusCode, int transactionID, ZVTPaymentRequestIntermediateData intermediate, boolean isSet_intermediate, ZVTPaymentRequestSignatureData signature, boolean isSet_signature, ZVTPaymentRequestFinalData finalData, boolean isSet_finalData) {
    this();
    this.statusCode = statusCode;
    this.transactionID = transactionID;
    this.intermediate = intermediate;
    this.isSet_intermediate = isSet_intermediate;
    this.signature = signature;
    this.isSet_signature = isSet_signature;
    this.finalData = finalData;
    this.isSet_finalData = isSet_finalData;
  }

  /**
   * Drops the references to the nested parts without clearing those objects, so parts obtained
   * earlier through the getters keep their contents.
   */
  public void clear() {
    this.statusCode = null;

    this.transactionID = 0;

    this.intermediate = null;

    this.isSet_intermediate = false;

    this.signature = null;

    this.isSet_signature = false;

    this.finalData = null;

    this.isSet_finalData = false;

  }

  public ZVTDeviceStatusCode getStatusCode() {
    return this.statusCode;
  }

  public void setStatusCode(ZVTDeviceStatusCode statusCode) {
    this.statusCode = statusCode;
  }

  public int getTransactionID() {
    return this.transactionID;
  }

  public void setTransactionID(int transactionID) {
    this.transactionID = transactionID;
  }

  public ZVTPaymentRequestIntermediateData getIntermediate() {
    return this.intermediate;
  }

  /**
   * Setting null still marks the part as present; toString then prints intermediate:null rather
   * than omitting it.
   */
  public void setIntermediate(ZVTPaymentRequestIntermediateData intermediate) {
    this.intermediate = intermediate;
    this.isSet_intermediate = true;
  }

  public ZVTPaymentRequestSignatureData getSignature() {
    return this.signature;
  }

  public void setSignature(ZVTPaymentRequestSignatureData signature) {
    this.signature = signature;
    this.isSet_signature = true;
  }

  public ZVTPaymentRequestFinalData getFinalData() {
    return this.finalData;
  }

  public void setFinalData(ZVTPaymentRequestFinalData finalData) {
    this.finalData = finalData;
    this.isSet_finalData = true;
  }

  public boolean isSetIntermediate() {
    return this.isSet_intermediate;
  }

  public boolean isSetSignature() {
    return this.isSet_signature;
  }

  public boolean isSetFinalData() {
    return this.isSet_finalData;
  }

  @Override
  public String toString() {
    // With statusCode S, transactionID 7 and only finalData set, the output reads
    // ZVTPaymentRequestResult(statusCode:S, transactionID:7, finalData: followed by the final
    // data's own string and a closing parenthesis.
    StringBuilder sb = new StringBuilder("ZVTPaymentRequestResult(");

    sb.append("statusCode:");
    if (this.statusCode == null) {
      sb.append("null");
    } else {
      sb.append(this.statusCode);
    }
    sb.append(", ");
    sb.append("transactionID:");
    sb.append(this.transactionID);
    if (this.isSet_intermediate) {
      sb.append(", ");
      sb.append("intermediate:");
      if (this.intermediate == null) {
        sb.append("null");
      } else {
        sb.append(this.intermediate);
      }
    }
    if (this.isSet_signature) {
      sb.append(", ");
      sb.append("signature:");
      if (this.signature == null) {
        sb.append("null");
      } else {
        sb.append(this.signature);
      }
    }
    if (this.isSet_finalData) {
      sb.append(", ");
      sb.append("finalData:");
      if (this.finalData == null) {
        sb.append("null");
      } else {
        sb.append(this.finalData);
      }
    }

    sb.append(")");
    return sb.toString();
  }

}
