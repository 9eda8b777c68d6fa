/*
 * Serializable holder for one reported update: its type, its version and an optional installation
 * deadline. Whether the deadline is present is tracked by a separate flag rather than by null.
 * setDeadlineForInstallation raises the flag, clear lowers it, and toString prints the deadline
 * only while the flag is up.
 */
package com.n4.framework.servicemessage.softwareupdate;

import eu.quavaro.thrift.commands.DateTime;

import java.io.Serializable;

public class UpdateInformation
  implements Serializable
{
  private SoftwareUpdateType type;
  private String version;
  private DateTime deadlineForInstallation;
  private boolean isSet_deadlineForInstallation;

  public UpdateInformation()
  {
  }

  /**
   * The flag is stored as given, not derived from the deadline, so a non-null deadline passed with
   * false stays hidden from toString and isSetDeadlineForInstallation.
   */
  public UpdateInformation(SoftwareUpdateType type, String version, DateTime deadlineForInstallation, boolean isSet_deadlineForInstallation)
  {
    this();
    this.type = type;
    this.version = version;
    this.deadlineForInstallation = deadlineForInstallation;
    this.isSet_deadlineForInstallation = isSet_deadlineForInstallation;
  }

  /**
   * Resets the flag along with the fields, so a cleared object prints as
   * "UpdateInformation(type:null, version:null)".
   */
  public void clear()
  {
    this.type = null;

    this.version = null;

    this.deadlineForInstallation = null;
    this.isSet_deadlineForInstallation = false; }

  public SoftwareUpdateType getType() { return this.type; }

  public void setType(SoftwareUpdateType type) {
    this.type = type; }

  public String getVersion() {
    return this.version; }

  public void setVersion(String version) {
    this.version = version; }

  public DateTime getDeadlineForInstallation() {
    return this.deadlineForInstallation; }

  /**
   * Even a null argument raises the flag, after which toString prints
   * "deadlineForInstallation:null".
   */
  public void setDeadlineForInstallation(DateTime deadlineForInstallation) {
    this.deadlineForInstallation = deadlineForInstallation;
    this.isSet_deadlineForInstallation = true; }

  public boolean isSetDeadlineForInstallation() {
    return this.isSet_deadlineForInstallation;
  }

  public String toString()
  {
    StringBuilder sb = new StringBuilder("UpdateInformation(");
    sb.append("type:");
    if (this.type == null) {
      sb.append("null");
    } else {
      sb.append(this.type);
    }
    sb.append(", ");
    sb.append("version:");
    if (this.version == null) {
      sb.append("null");
    } else {
      sb.append(this.version);
    }
    // When the flag is false, the whole deadline section, including its leading comma, is left
    // out.
    if (this.isSet_deadlineForInstallation) {
      sb.append(", ");
      sb.append("deadlineForInstallation:");
      if (this.deadlineForInstallation == null) {
        sb.append("null");
      } else {
        sb.append(this.deadlineForInstallation);
      }
    }

    sb.append(")");
    return sb.toString();
  }
}
