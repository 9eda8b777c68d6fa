/*
 * Serializable value holder pairing a device connection type with the identifier of the caller;
 * both are plain mutable fields that may be null, are set through the constructor or setters, and
 * are reset together by clear.
 */
package com.n4.framework.servicemessage;

import java.io.Serializable;

public class NFServiceRequest implements Serializable {
  private NFDeviceConnectionType connectionType;
  private NFDeviceIdentifier caller;
  
  public NFServiceRequest() {
  }
  
  public NFServiceRequest(NFDeviceConnectionType connectionType, NFDeviceIdentifier caller) {
    // Runs the no-argument constructor first, which leaves both fields null until they are
    // assigned below.
    this();
    this.connectionType = connectionType;
    this.caller = caller;
  }

  /** Resets all members to their default (unset) state. */
  public void clear() {
    this.connectionType = null;
    this.caller = null;
  }

  public NFDeviceConnectionType getConnectionType() {
    return this.connectionType;
  }
  
  public void setConnectionType(final NFDeviceConnectionType connectionType) {
    this.connectionType = connectionType;
  }

  public NFDeviceIdentifier getCaller() {
    return this.caller;
  }
  
  public void setCaller(final NFDeviceIdentifier caller) {
    this.caller = caller;
  }
  
  @Override
  public String toString() {
    // Null fields print as the word null, e.g. an empty request gives
    // "NFServiceRequest(connectionType:null, caller:null)".
    final StringBuilder builder = new StringBuilder("NFServiceRequest(");
    
    builder.append("connectionType:");
    if (connectionType == null) {
      builder.append("null");
    } else {
        builder.append(this.connectionType);
    }
    builder.append(", ");
    
    builder.append("caller:");
    if (caller == null) {
      builder.append("null");
    } else {
      builder.append(this.caller);
    }
    builder.append(")");
    
    return builder.toString();
  }
}
