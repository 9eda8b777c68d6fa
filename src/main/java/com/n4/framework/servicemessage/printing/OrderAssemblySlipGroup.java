/*
 * Holds one group of text lines on an assembly slip, with an optional headline. Only the headline
 * has a presence flag: setHeadline and the constructor set it, clear resets it, and toString
 * prints the headline only when the flag is true. The lines always appear in toString, as null
 * when absent.
 */
package com.n4.framework.servicemessage.printing;

import java.io.Serializable;
import java.util.List;

public class OrderAssemblySlipGroup implements Serializable {

	private List<String> lines;

	private String headline;

  private boolean isSet_headline;


	public OrderAssemblySlipGroup() {
	}

	public OrderAssemblySlipGroup(
		List<String> lines,
		String headline,
		boolean isSet_headline) {
		this();
		this.lines = lines;
		this.headline = headline;
		this.isSet_headline = isSet_headline;
	}

	public void clear() {
		lines = null;
		headline = null;
		this.isSet_headline = false;
	}

	public int getLinesSize() {
		return (lines == null) ? 0 : lines.size();
	}

	public java.util.Iterator<String> getLinesIterator() {
		return (lines == null) ? null : lines.iterator();
	}

	/**
	 * Creates the ArrayList on the first call, so lines can be built one at a time without calling
	 * setLines.
	 */
	public void addToLines(String elem) {
		if (lines == null) {
			lines = new java.util.ArrayList<String>();
		}
		lines.add(elem);
	}

	public java.util.List<String> getLines() {
		return lines;
	}

	/**
	 * No flag is tied to lines, so this only replaces the reference.
	 */
	public void setLines(java.util.List<String> lines) {
		this.lines = lines;
	}

	public String getHeadline() {
		return headline;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
    this.isSet_headline = true;
	}

  public boolean isSetHeadline() {
    return  isSet_headline;
  }

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("OrderAssemblySlipGroup(");
		sb.append("lines:");
		if (lines == null) {
			sb.append("null");
		} else {
			sb.append(lines);
		}
    if (this.isSet_headline) {
      sb.append(", ");
      sb.append("headline:");
      if (headline == null) {
        sb.append("null");
      } else {
        sb.append(headline);
      }
    }
		sb.append(")");
		return sb.toString();
	}

}
