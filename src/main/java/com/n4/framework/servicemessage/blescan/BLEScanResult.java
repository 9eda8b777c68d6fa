/*
 * Holds one Bluetooth LE scan result: a MAC address, a flag, an RSSI value and a manufacturer,
 * each paired with a boolean that records whether it was assigned. Setters store the value and
 * mark it as set, clear() undoes both, and toString prints only the fields that are marked. The
 * class is Serializable, so instances can be written out along with their set-markers.
 */
package com.n4.framework.servicemessage.blescan;

import java.io.Serializable;

public class BLEScanResult implements Serializable {
  private String MACAddress;
  /**
   * Each isSet_ companion separates "never assigned" from a value that equals the default, such as
   * an rssi of 0 versus no rssi at all.
   */
  private boolean isSet_MACAddress;
  private int flag;
  private boolean isSet_flag;
  private int rssi;
  private boolean isSet_rssi;
  private String manufacturer;
  private boolean isSet_manufacturer;

  public BLEScanResult() {
  }

  /**
   * Values and set-markers are stored exactly as given and are not derived from each other, so a
   * caller can supply a value while marking it unset, which hides it from toString.
   */
  public BLEScanResult(String MACAddress, boolean isSet_MACAddress, int flag,
                       boolean isSet_flag, int rssi, boolean isSet_rssi,
                       String manufacturer, boolean isSet_manufacturer) {
    this();
    this.MACAddress = MACAddress;
    this.isSet_MACAddress = isSet_MACAddress;
    this.flag = flag;
    this.isSet_flag = isSet_flag;
    this.rssi = rssi;
    this.isSet_rssi = isSet_rssi;
    this.manufacturer = manufacturer;
    this.isSet_manufacturer = isSet_manufacturer;
  }

  /**
   * Restores the state of the no-argument constructor: null strings, zero ints and every marker
   * false.
   */
  public void clear() {
    this.MACAddress = null;
    this.isSet_MACAddress = false;
    this.isSet_flag = false;
    this.flag = 0;
    this.isSet_rssi = false;
    this.rssi = 0;
    this.manufacturer = null;
    this.isSet_manufacturer = false;
  }

  public String getMACAddress() {
    return this.MACAddress;
  }

  /**
   * The field is marked set even when the argument is null; toString then prints
   * "MACAddress:null".
   */
  public void setMACAddress(String MACAddress) {
    this.MACAddress = MACAddress;
    this.isSet_MACAddress = true;
  }

  public int getFlag() {
    return this.flag;
  }

  public void setFlag(int flag) {
    this.flag = flag;
    this.isSet_flag = true;
  }

  public int getRssi() {
    return this.rssi;
  }

  public void setRssi(int rssi) {
    this.rssi = rssi;
    this.isSet_rssi = true;
  }

  public String getManufacturer() {
    return this.manufacturer;
  }

  public void setManufacturer(String manufacturer) {
    this.manufacturer = manufacturer;
    this.isSet_manufacturer = true;
  }

  public boolean isSetMACAddress() { return this.isSet_MACAddress; }

  public boolean isSetFlag() { return this.isSet_flag; }

  public boolean isSetRssi() { return this.isSet_rssi; }

  public boolean isSetManufacturer() { return this.isSet_manufacturer; }

  /**
   * Set fields appear in a fixed order, separated by ", ". For example, with only flag 3 and rssi
   * -42 set, the result is "BLEScanResult(flag:3, rssi:-42)", and with nothing set it is
   * "BLEScanResult()".
   */
  public String toString () {
    StringBuilder str = new StringBuilder("BLEScanResult(");
    // first records whether any field has been written yet, so that a separator goes only between
    // fields.
    boolean first = true;
    if (this.isSet_MACAddress) {
      first = false;
      str.append("MACAddress:");

      if (this.MACAddress == null) {
        str.append("null");
      }
      else {
        str.append(this.MACAddress);
      }
    }
    if (this.isSet_flag) {
      if (!first) {
        str.append(", ");
      }
      first = false;
      str.append("flag:");
      str.append(this.flag);
    }
    if (this.isSet_rssi) {
      if (!first) {
        str.append(", ");
      }
      first = false;
      str.append("rssi:");
      str.append(this.rssi);
    }
    if (this.isSet_manufacturer) {
      if (!first) {
        str.append(", ");
      }
      str.append("manufacturer:");

      if (this.manufacturer == null) {
        str.append("null");
      }
      else {
        str.append(this.manufacturer);
      }
    }
    str.append(")");
    return str.toString();
  }

}
