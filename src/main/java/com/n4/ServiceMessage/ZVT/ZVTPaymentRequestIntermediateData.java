/*
 * Carries an optional status code and an optional list of message strings, each with a presence
 * flag. Messages can be assigned whole through setMessages, which marks them present. They can
 * also be appended one at a time through addToMessages, which creates the list on first use but
 * leaves the flag unchanged. toString prints only the fields whose flag is set.
 */
package com.n4.ServiceMessage.ZVT;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ZVTPaymentRequestIntermediateData implements Serializable {
  private short statusCode;
  private boolean isSet_statusCode;
  private List<String> messages;
  private boolean isSet_messages;

  public ZVTPaymentRequestIntermediateData() {
  }

  public void clear() {
    this.isSet_statusCode = false;

    this.statusCode = 0;

    this.messages = null;

    this.isSet_messages = false;

  }

  public short getStatusCode() {
    return this.statusCode;
  }

  public void setStatusCode(short statusCode) {
    this.statusCode = statusCode;
    this.isSet_statusCode = true;
  }

  public int getMessagesSize() {
    return (this.messages == null) ? 0 : this.messages.size();
  }

  /**
   * Returns null rather than an empty iterator when no list exists, so callers must check before
   * iterating; getMessagesSize returns 0 in the same case.
   */
  public Iterator<String> getMessagesIterator() {
    return (this.messages == null) ? null : this.messages.iterator();
  }

  /**
   * Appending does not raise isSet_messages, so a list built only through this method is left out
   * of toString and isSetMessages stays false.
   */
  public void addToMessages(String elem) {
    if (this.messages == null) {
      this.messages = new ArrayList<String>();
    }
    this.messages.add(elem);
  }

  public List<String> getMessages() {
    return this.messages;
  }

  public void setMessages(List<String> messages) {
    this.messages = messages;
    this.isSet_messages = true;
  }

  public boolean isSetStatusCode() {
    return this.isSet_statusCode;
  }

  public boolean isSetMessages() {
    return this.isSet_messages;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ZVTPaymentRequestIntermediateData(");
    // Tracks whether anything has been written yet so the separator goes only between fields; with
    // neither field set the output is ZVTPaymentRequestIntermediateData().
    boolean first = true;

    if (this.isSet_statusCode) {
      sb.append("statusCode:");
      sb.append(this.statusCode);
      first = false;
    }
    if (this.isSet_messages) {
      if (!first)
        sb.append(", ");
      sb.append("messages:");
      if (this.messages == null) {
        sb.append("null");
      } else {
        sb.append(this.messages);
      }
    }
    sb.append(")");
    return sb.toString();
  }

}
