/*
 * Holds the final data of a status request: a byte result code, an optional firmware version and
 * an optional list of receipt print lines. The two optional fields each have a presence flag that
 * toString consults. The receipt can be set whole through setReceipt or built line by line through
 * addToReceipt, which creates the list on first use.
 */
package com.n4.ServiceMessage.ZVT;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ZVTStatusRequestFinalData implements Serializable {
  private byte resultCode;
  private String firmwareVersion;
  private boolean isSet_firmwareVersion;
  private List<ZVTPrintLine> receipt;
  private boolean isSet_receipt;

  public ZVTStatusRequestFinalData(byte resultCode, String firmwareVersion, boolean isSet_firmwareVersion,
      List<ZVTPrintLine> receipt, boolean isSet_receipt) {
    this();
    this.resultCode = resultCode;
    this.firmwareVersion = firmwareVersion;
    this.isSet_firmwareVersion = isSet_firmwareVersion;
    this.receipt = receipt;
    this.isSet_receipt = isSet_receipt;
  }

  public ZVTStatusRequestFinalData() {
  }

  public void clear() {
    this.resultCode = 0;
    this.firmwareVersion = null;
    this.isSet_firmwareVersion = false;
    this.receipt = null;
    this.isSet_receipt = false;
  }

  public byte getResultCode() { return this.resultCode; }

  public void setResultCode(byte resultCode) { this.resultCode = resultCode; }

  public String getFirmwareVersion() { return this.firmwareVersion; }

  public void setFirmwareVersion(String firmwareVersion) { this.firmwareVersion = firmwareVersion; this.isSet_firmwareVersion = true; }

  public boolean isSetFirmwareVersion() { return this.isSet_firmwareVersion; }

  public int getReceiptSize() {
    // A null list and an empty one both report 0.
    return (this.receipt == null) ? 0 : this.receipt.size();
  }

  public Iterator<ZVTPrintLine> getReceiptIterator() {
    // Returns null, not an empty iterator, when no list exists, so callers must check before
    // iterating.
    return (this.receipt == null) ? null : this.receipt.iterator();
  }

  /**
   * Unlike setReceipt, this leaves isSet_receipt as it was, so toString does not show lines added
   * to an unflagged object.
   */
  public void addToReceipt(ZVTPrintLine elem) {
    if (this.receipt == null) {
      this.receipt = new ArrayList<ZVTPrintLine>();
    }
    this.receipt.add(elem);
  }

  public List<ZVTPrintLine> getReceipt() { return this.receipt; }

  /**
   * Stores the caller's list reference, so addToReceipt calls and the caller's own changes act on
   * the same list.
   */
  public void setReceipt(List<ZVTPrintLine> receipt) { this.receipt = receipt; this.isSet_receipt = true; }

  public boolean isSetReceipt() { return this.isSet_receipt; }

  @Override
  public String toString() {
    StringBuilder s = new StringBuilder("ZVTStatusRequestFinalData(");
      s.append("resultCode:");
      // append(byte) prints the signed decimal value, so a result code of (byte) 0xFF appears as
      // -1.
      s.append(this.resultCode);
      if (isSet_firmwareVersion) {
        s.append(", ");
        s.append("firmwareVersion:");
        if (this.firmwareVersion == null) {
          s.append("null");
        } else {
          s.append(this.firmwareVersion);
        }      }
      if (isSet_receipt) {
        s.append(", ");
        s.append("receipt:");
        if (this.receipt == null) {
          s.append("null");
        } else {
          s.append(this.receipt);
        }      }
    s.append(")");
    return s.toString();
  }
}
