/*
 * Holds one system configuration record as plain fields that can be built in one call, changed
 * through setters and serialized as a whole. Every field except isSlaveNode is paired with a
 * boolean flag that records whether a value was assigned. Each setter writes the value and raises
 * its flag, clear lowers all flags and restores defaults, and toString prints only flagged fields.
 * The flags let a reader tell an explicitly assigned false, 0 or null apart from a field that was
 * never given a value.
 */
package com.n4.framework.servicemessage.networkconfiguration;

import java.io.Serializable;

/**
 * Implements Serializable, so the flags are written along with the values. A deserialized copy
 * keeps the same set and unset state the original had.
 */
public class SystemConfiguration implements Serializable {
  /**
   * Has no companion flag, so it counts as always present: toString prints it unconditionally, and
   * no isSet method exists for it.
   */
  private boolean isSlaveNode;
  private String timeZone;
  /**
   * Each __isset_ field belongs to the value field declared just above it and starts false. Only
   * the matching setter, the full constructor or clear changes it.
   */
  private boolean __isset_timeZone;
  private String regDomain;
  private boolean __isset_regDomain;
  private boolean useStation;
  private boolean __isset_useStation;
  private boolean useCorp;
  private boolean __isset_useCorp;
  private boolean useGuest;
  private boolean __isset_useGuest;
  private boolean useDevel;
  private boolean __isset_useDevel;
  private boolean useMesh;
  private boolean __isset_useMesh;
  private int fallbackChannel;
  private boolean __isset_fallbackChannel;
  private boolean lock24ghz;
  private boolean __isset_lock24ghz;
  private int limitTxpower;
  private boolean __isset_limitTxpower;

  /**
   * Leaves every value at its Java default and every flag false, so a fresh object reports all
   * optional fields as unset.
   */
  public SystemConfiguration() {
  }

  /**
   * Copies each value and its flag exactly as given, without deriving the flag from the value.
   * Passing a value together with false as its flag stores the value, but isSet checks and
   * toString then treat the field as unset.
   */
  public SystemConfiguration(boolean isSlaveNode, String timeZone ,boolean __isset_timeZone, String regDomain ,boolean __isset_regDomain, boolean useStation ,boolean __isset_useStation, boolean useCorp ,boolean __isset_useCorp, boolean useGuest ,boolean __isset_useGuest, boolean useDevel ,boolean __isset_useDevel, boolean useMesh ,boolean __isset_useMesh, int fallbackChannel ,boolean __isset_fallbackChannel, boolean lock24ghz ,boolean __isset_lock24ghz, int limitTxpower ,boolean __isset_limitTxpower)
  {
    // Runs the empty constructor first. It does nothing, so every field's final state comes from
    // the assignments below.
    this();
    this.isSlaveNode=isSlaveNode;
    this.timeZone=timeZone;
    this.__isset_timeZone=__isset_timeZone;
    this.regDomain=regDomain;
    this.__isset_regDomain=__isset_regDomain;
    this.useStation=useStation;
    this.__isset_useStation=__isset_useStation;
    this.useCorp=useCorp;
    this.__isset_useCorp=__isset_useCorp;
    this.useGuest=useGuest;
    this.__isset_useGuest=__isset_useGuest;
    this.useDevel=useDevel;
    this.__isset_useDevel=__isset_useDevel;
    this.useMesh=useMesh;
    this.__isset_useMesh=__isset_useMesh;
    this.fallbackChannel=fallbackChannel;
    this.__isset_fallbackChannel=__isset_fallbackChannel;
    this.lock24ghz=lock24ghz;
    this.__isset_lock24ghz=__isset_lock24ghz;
    this.limitTxpower=limitTxpower;
    this.__isset_limitTxpower=__isset_limitTxpower;
  }

  /**
   * Returns the object to the state a new SystemConfiguration has: values go to false, null or 0,
   * and every flag goes to false. Afterwards toString prints only isSlaveNode:false.
   */
  public void clear() {
    this.isSlaveNode = false;
    this.timeZone = null;
    this.__isset_timeZone = false;
    this.regDomain = null;
    this.__isset_regDomain = false;
    this.__isset_useStation = false;
    this.useStation = false;
    this.__isset_useCorp = false;
    this.useCorp = false;
    this.__isset_useGuest = false;
    this.useGuest = false;
    this.__isset_useDevel = false;
    this.useDevel = false;
    this.__isset_useMesh = false;
    this.useMesh = false;
    this.__isset_fallbackChannel = false;
    this.fallbackChannel = 0;
    this.__isset_lock24ghz = false;
    this.lock24ghz = false;
    this.__isset_limitTxpower = false;
    this.limitTxpower = 0;
  }

  public boolean isIsSlaveNode() {
    return this.isSlaveNode;
  }

  /**
   * Writes only the value, since isSlaveNode has no flag to raise.
   */
  public void setIsSlaveNode(boolean isSlaveNode) {
    this.isSlaveNode = isSlaveNode;
  }

  public String getTimeZone() {
    return this.timeZone;
  }

  /**
   * Marks the field as set even when timeZone is null. isSetTimeZone() then returns true, and
   * toString prints timeZone:null.
   */
  public void setTimeZone(String timeZone) {
    this.timeZone = timeZone;
    this.__isset_timeZone = true;
  }

  public String getRegDomain() {
    return this.regDomain;
  }

  public void setRegDomain(String regDomain) {
    this.regDomain = regDomain;
    this.__isset_regDomain = true;
  }

  public boolean isUseStation() {
    return this.useStation;
  }

  public void setUseStation(boolean useStation) {
    this.useStation = useStation;
    this.__isset_useStation = true;
  }

  public boolean isUseCorp() {
    return this.useCorp;
  }

  public void setUseCorp(boolean useCorp) {
    this.useCorp = useCorp;
    this.__isset_useCorp = true;
  }

  public boolean isUseGuest() {
    return this.useGuest;
  }

  public void setUseGuest(boolean useGuest) {
    this.useGuest = useGuest;
    this.__isset_useGuest = true;
  }

  public boolean isUseDevel() {
    return this.useDevel;
  }

  public void setUseDevel(boolean useDevel) {
    this.useDevel = useDevel;
    this.__isset_useDevel = true;
  }

  public boolean isUseMesh() {
    return this.useMesh;
  }

  public void setUseMesh(boolean useMesh) {
    this.useMesh = useMesh;
    this.__isset_useMesh = true;
  }

  public int getFallbackChannel() {
    return this.fallbackChannel;
  }

  /**
   * Zero is still recorded as assigned. After setFallbackChannel(0), getFallbackChannel() returns
   * 0 just as on a fresh object, but isSetFallbackChannel() becomes true.
   */
  public void setFallbackChannel(int fallbackChannel) {
    this.fallbackChannel = fallbackChannel;
    this.__isset_fallbackChannel = true;
  }

  public boolean isLock24ghz() {
    return this.lock24ghz;
  }

  public void setLock24ghz(boolean lock24ghz) {
    this.lock24ghz = lock24ghz;
    this.__isset_lock24ghz = true;
  }

  public int getLimitTxpower() {
    return this.limitTxpower;
  }

  public void setLimitTxpower(int limitTxpower) {
    this.limitTxpower = limitTxpower;
    this.__isset_limitTxpower = true;
  }

  // Returns true if field timeZone is set (has been assigned a value) and false otherwise
  public boolean isSetTimeZone() { return this.__isset_timeZone; }

  // Returns true if field regDomain is set (has been assigned a value) and false otherwise
  public boolean isSetRegDomain() { return this.__isset_regDomain; }

  // Returns true if field useStation is set (has been assigned a value) and false otherwise
  public boolean isSetUseStation() { return this.__isset_useStation; }

  // Returns true if field useCorp is set (has been assigned a value) and false otherwise
  public boolean isSetUseCorp() { return this.__isset_useCorp; }

  // Returns true if field useGuest is set (has been assigned a value) and false otherwise
  public boolean isSetUseGuest() { return this.__isset_useGuest; }

  // Returns true if field useDevel is set (has been assigned a value) and false otherwise
  public boolean isSetUseDevel() { return this.__isset_useDevel; }

  // Returns true if field useMesh is set (has been assigned a value) and false otherwise
  public boolean isSetUseMesh() { return this.__isset_useMesh; }

  // Returns true if field fallbackChannel is set (has been assigned a value) and false otherwise
  public boolean isSetFallbackChannel() { return this.__isset_fallbackChannel; }

  // Returns true if field lock24ghz is set (has been assigned a value) and false otherwise
  public boolean isSetLock24ghz() { return this.__isset_lock24ghz; }

  // Returns true if field limitTxpower is set (has been assigned a value) and false otherwise
  public boolean isSetLimitTxpower() { return this.__isset_limitTxpower; }

  /**
   * Builds the text in a fixed field order that does not depend on the order of setter calls. For
   * example, on a fresh object, calling setFallbackChannel(6) and then setUseMesh(true) gives
   * SystemConfiguration(isSlaveNode:false, useMesh:true, fallbackChannel:6).
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("SystemConfiguration(");
    builder.append("isSlaveNode:");
    builder.append(this.isSlaveNode);
    // Each optional field adds its leading separator only when its flag is set. Because
    // isSlaveNode is always written first, the output never has a leading or doubled comma.
    if (this.__isset_timeZone) {
      builder.append(", ");
      builder.append("timeZone:");
    // A string field that was set to null still appears, with the word null as its value.
    if (this.timeZone == null) {
      builder.append("null");
    } else {
      builder.append(this.timeZone);
    }
    }
    if (this.__isset_regDomain) {
      builder.append(", ");
      builder.append("regDomain:");
    if (this.regDomain == null) {
      builder.append("null");
    } else {
      builder.append(this.regDomain);
    }
    }
    if (this.__isset_useStation) {
      builder.append(", ");
      builder.append("useStation:");
    builder.append(this.useStation);
    }
    if (this.__isset_useCorp) {
      builder.append(", ");
      builder.append("useCorp:");
    builder.append(this.useCorp);
    }
    if (this.__isset_useGuest) {
      builder.append(", ");
      builder.append("useGuest:");
    builder.append(this.useGuest);
    }
    if (this.__isset_useDevel) {
      builder.append(", ");
      builder.append("useDevel:");
    builder.append(this.useDevel);
    }
    if (this.__isset_useMesh) {
      builder.append(", ");
      builder.append("useMesh:");
    builder.append(this.useMesh);
    }
    if (this.__isset_fallbackChannel) {
      builder.append(", ");
      builder.append("fallbackChannel:");
    builder.append(this.fallbackChannel);
    }
    if (this.__isset_lock24ghz) {
      builder.append(", ");
      builder.append("lock24ghz:");
    builder.append(this.lock24ghz);
    }
    if (this.__isset_limitTxpower) {
      builder.append(", ");
      builder.append("limitTxpower:");
    builder.append(this.limitTxpower);
    }
    // Closes the parenthesis opened in the StringBuilder's initial text.
    builder.append(")");
    return builder.toString();
  }
}
