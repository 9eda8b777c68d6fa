/*
 * Wraps an ordered list of print lines for a print request. The list may be null: the size
 * accessor then returns 0, the iterator accessor returns null, and addToPrintout creates an
 * ArrayList on the first append. No presence flag exists here, so toString always prints the list,
 * as printout:null when it is absent.
 */
package com.n4.ServiceMessage.ZVT;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ZVTPrintRequestData implements Serializable {
  private List<ZVTPrintLine> printout;

  public ZVTPrintRequestData() {
  }

  /**
   * Keeps the given list itself, so later additions through addToPrintout also appear in the
   * caller's list.
   */
  public ZVTPrintRequestData(List<ZVTPrintLine> printout) {
    this();
    this.printout = printout;
  }

  public void clear() {
    this.printout = null;

  }

  public int getPrintoutSize() {
    return (this.printout == null) ? 0 : this.printout.size();
  }

  public Iterator<ZVTPrintLine> getPrintoutIterator() {
    return (this.printout == null) ? null : this.printout.iterator();
  }

  public void addToPrintout(ZVTPrintLine elem) {
    if (this.printout == null) {
      this.printout = new ArrayList<ZVTPrintLine>();
    }
    this.printout.add(elem);
  }

  public List<ZVTPrintLine> getPrintout() {
    return this.printout;
  }

  public void setPrintout(List<ZVTPrintLine> printout) {
    this.printout = printout;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ZVTPrintRequestData(");

    sb.append("printout:");
    if (this.printout == null) {
      sb.append("null");
    } else {
      sb.append(this.printout);
    }

    sb.append(")");
    return sb.toString();
  }

}
