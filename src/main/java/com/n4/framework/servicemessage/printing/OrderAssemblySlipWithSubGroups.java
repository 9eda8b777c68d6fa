/*
 * Holds a list of OrderAssemblySlipGroup entries under an optional headline, adding one more level
 * of nesting inside OrderAssemblySlip. Only the headline has a presence flag, which setHeadline
 * sets and clear resets. The groups field is always printed by toString.
 */
package com.n4.framework.servicemessage.printing;

import java.io.Serializable;
import java.util.List;

public class OrderAssemblySlipWithSubGroups implements Serializable {

	private List<OrderAssemblySlipGroup> groups;

	private String headline;

  private boolean isSet_headline;


	public OrderAssemblySlipWithSubGroups() {
	}

	public OrderAssemblySlipWithSubGroups(
		List<OrderAssemblySlipGroup> groups,
		String headline,
		boolean isSet_headline) {
		this();
		this.groups = groups;
		this.headline = headline;
		this.isSet_headline = isSet_headline;
	}

	public void clear() {
		groups = null;
		headline = null;
		this.isSet_headline = false;
	}

	public int getGroupsSize() {
		return (groups == null) ? 0 : groups.size();
	}

	/**
	 * Returns null when no list exists, even though getGroupsSize reports 0 in that case.
	 */
	public java.util.Iterator<OrderAssemblySlipGroup> getGroupsIterator() {
		return (groups == null) ? null : groups.iterator();
	}

	public void addToGroups(OrderAssemblySlipGroup elem) {
		if (groups == null) {
			groups = new java.util.ArrayList<OrderAssemblySlipGroup>();
		}
		groups.add(elem);
	}

	public java.util.List<OrderAssemblySlipGroup> getGroups() {
		return groups;
	}

	/**
	 * Replaces the list reference without copying it and changes no flag.
	 */
	public void setGroups(java.util.List<OrderAssemblySlipGroup> groups) {
		this.groups = groups;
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

	/**
	 * Nested groups print through their own toString; for one group holding the line x with no
	 * headline flag, the result is
	 * OrderAssemblySlipWithSubGroups(groups:[OrderAssemblySlipGroup(lines:[x])]).
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("OrderAssemblySlipWithSubGroups(");
		sb.append("groups:");
		if (groups == null) {
			sb.append("null");
		} else {
			sb.append(groups);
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
