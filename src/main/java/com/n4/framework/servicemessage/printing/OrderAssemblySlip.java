/*
 * Carries the content of an order assembly slip: an assembly location name, two kinds of group
 * lists, several text fields and a list of delivery address lines. Every field except
 * assemblyLocationName has a boolean flag. Each setter turns its flag on, the full constructor
 * takes the flags from the caller, and clear turns them all off. toString reads those flags to
 * decide which fields to print, so a field counts as present by its flag, not by whether its value
 * is null. The addTo methods create list fields on first use, and the size and iterator accessors
 * check them for null.
 */
package com.n4.framework.servicemessage.printing;

import java.io.Serializable;
import java.util.List;

public class OrderAssemblySlip implements Serializable {

	/**
	 * The only field with no presence flag; toString always prints it, as null when unset.
	 */
	private String assemblyLocationName;

	private List<OrderAssemblySlipGroup> groups;

  /**
   * True once setGroups has run or the constructor was given true; clear sets it back to false. It
   * does not depend on whether groups is null.
   */
  private boolean isSet_groups;

	/**
	 * Groups that carry their own nested OrderAssemblySlipGroup lists, kept beside the flat groups
	 * list.
	 */
	private List<OrderAssemblySlipWithSubGroups> withSubGroups;

  private boolean isSet_withSubGroups;

	private String headline;

  private boolean isSet_headline;

	private String customerName;

  private boolean isSet_customerName;

	private String numberAndDate;

  private boolean isSet_numberAndDate;

	private String staff;

  private boolean isSet_staff;

	private String timeRange;

  private boolean isSet_timeRange;

	private String timeRangeHeader;

  private boolean isSet_timeRangeHeader;

	private String serviceArea;

  private boolean isSet_serviceArea;

	/**
	 * Delivery address as a list of strings, filled one entry at a time by addToDeliveryAddress or
	 * replaced whole by setDeliveryAddress.
	 */
	private List<String> deliveryAddress;

  private boolean isSet_deliveryAddress;


	public OrderAssemblySlip() {
	}

	/**
	 * Takes every value and flag as given without checking that they agree; a non-null value
	 * passed with a false flag is stored but left out of toString.
	 */
	public OrderAssemblySlip(
		String assemblyLocationName,
		List<OrderAssemblySlipGroup> groups,
		boolean isSet_groups,
		List<OrderAssemblySlipWithSubGroups> withSubGroups,
		boolean isSet_withSubGroups,
		String headline,
		boolean isSet_headline,
		String customerName,
		boolean isSet_customerName,
		String numberAndDate,
		boolean isSet_numberAndDate,
		String staff,
		boolean isSet_staff,
		String timeRange,
		boolean isSet_timeRange,
		String timeRangeHeader,
		boolean isSet_timeRangeHeader,
		String serviceArea,
		boolean isSet_serviceArea,
		List<String> deliveryAddress,
		boolean isSet_deliveryAddress) {
		this();
		this.assemblyLocationName = assemblyLocationName;
		this.groups = groups;
		this.isSet_groups = isSet_groups;
		this.withSubGroups = withSubGroups;
		this.isSet_withSubGroups = isSet_withSubGroups;
		this.headline = headline;
		this.isSet_headline = isSet_headline;
		this.customerName = customerName;
		this.isSet_customerName = isSet_customerName;
		this.numberAndDate = numberAndDate;
		this.isSet_numberAndDate = isSet_numberAndDate;
		this.staff = staff;
		this.isSet_staff = isSet_staff;
		this.timeRange = timeRange;
		this.isSet_timeRange = isSet_timeRange;
		this.timeRangeHeader = timeRangeHeader;
		this.isSet_timeRangeHeader = isSet_timeRangeHeader;
		this.serviceArea = serviceArea;
		this.isSet_serviceArea = isSet_serviceArea;
		this.deliveryAddress = deliveryAddress;
		this.isSet_deliveryAddress = isSet_deliveryAddress;
	}

	/**
	 * Nulls every value and clears every flag, leaving the object as a no-argument instance would
	 * be, so toString afterwards gives OrderAssemblySlip(assemblyLocationName:null).
	 */
	public void clear() {
		assemblyLocationName = null;
		groups = null;
		this.isSet_groups = false;
		withSubGroups = null;
		this.isSet_withSubGroups = false;
		headline = null;
		this.isSet_headline = false;
		customerName = null;
		this.isSet_customerName = false;
		numberAndDate = null;
		this.isSet_numberAndDate = false;
		staff = null;
		this.isSet_staff = false;
		timeRange = null;
		this.isSet_timeRange = false;
		timeRangeHeader = null;
		this.isSet_timeRangeHeader = false;
		serviceArea = null;
		this.isSet_serviceArea = false;
		deliveryAddress = null;
		this.isSet_deliveryAddress = false;
	}

	public String getAssemblyLocationName() {
		return assemblyLocationName;
	}

	/**
	 * Sets the value only; this field has no flag to update.
	 */
	public void setAssemblyLocationName(String assemblyLocationName) {
		this.assemblyLocationName = assemblyLocationName;
	}

	/**
	 * Reports 0 for a null list, so an unset list and an empty one look the same here.
	 */
	public int getGroupsSize() {
		return (groups == null) ? 0 : groups.size();
	}

	/**
	 * Returns null, not an empty iterator, when the list does not exist, so loops over it must
	 * check first.
	 */
	public java.util.Iterator<OrderAssemblySlipGroup> getGroupsIterator() {
		return (groups == null) ? null : groups.iterator();
	}

	/**
	 * Creates an ArrayList on the first call and then appends; the ArrayList accepts null elements
	 * and keeps duplicates.
	 */
	public void addToGroups(OrderAssemblySlipGroup elem) {
		if (groups == null) {
			groups = new java.util.ArrayList<OrderAssemblySlipGroup>();
		}
		groups.add(elem);
	}

	/**
	 * Returns the stored list itself, so changes made through it show up in this object.
	 */
	public java.util.List<OrderAssemblySlipGroup> getGroups() {
		return groups;
	}

	/**
	 * Keeps the caller's list by reference rather than copying it, and marks the field as set even
	 * when the list passed is null.
	 */
	public void setGroups(java.util.List<OrderAssemblySlipGroup> groups) {
		this.groups = groups;
    this.isSet_groups = true;
	}

	public int getWithSubGroupsSize() {
		return (withSubGroups == null) ? 0 : withSubGroups.size();
	}

	public java.util.Iterator<OrderAssemblySlipWithSubGroups> getWithSubGroupsIterator() {
		return (withSubGroups == null) ? null : withSubGroups.iterator();
	}

	/**
	 * Same creation on first use as addToGroups, applied to the withSubGroups list.
	 */
	public void addToWithSubGroups(OrderAssemblySlipWithSubGroups elem) {
		if (withSubGroups == null) {
			withSubGroups = new java.util.ArrayList<OrderAssemblySlipWithSubGroups>();
		}
		withSubGroups.add(elem);
	}

	public java.util.List<OrderAssemblySlipWithSubGroups> getWithSubGroups() {
		return withSubGroups;
	}

	public void setWithSubGroups(java.util.List<OrderAssemblySlipWithSubGroups> withSubGroups) {
		this.withSubGroups = withSubGroups;
    this.isSet_withSubGroups = true;
	}

	public String getHeadline() {
		return headline;
	}

	/**
	 * Marks headline as set even for a null argument, so toString then prints headline:null.
	 */
	public void setHeadline(String headline) {
		this.headline = headline;
    this.isSet_headline = true;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
    this.isSet_customerName = true;
	}

	public String getNumberAndDate() {
		return numberAndDate;
	}

	public void setNumberAndDate(String numberAndDate) {
		this.numberAndDate = numberAndDate;
    this.isSet_numberAndDate = true;
	}

	public String getStaff() {
		return staff;
	}

	public void setStaff(String staff) {
		this.staff = staff;
    this.isSet_staff = true;
	}

	public String getTimeRange() {
		return timeRange;
	}

	public void setTimeRange(String timeRange) {
		this.timeRange = timeRange;
    this.isSet_timeRange = true;
	}

	public String getTimeRangeHeader() {
		return timeRangeHeader;
	}

	public void setTimeRangeHeader(String timeRangeHeader) {
		this.timeRangeHeader = timeRangeHeader;
    this.isSet_timeRangeHeader = true;
	}

	public String getServiceArea() {
		return serviceArea;
	}

	public void setServiceArea(String serviceArea) {
		this.serviceArea = serviceArea;
    this.isSet_serviceArea = true;
	}

	/**
	 * Counts address lines, giving 0 when no list exists.
	 */
	public int getDeliveryAddressSize() {
		return (deliveryAddress == null) ? 0 : deliveryAddress.size();
	}

	public java.util.Iterator<String> getDeliveryAddressIterator() {
		return (deliveryAddress == null) ? null : deliveryAddress.iterator();
	}

	public void addToDeliveryAddress(String elem) {
		if (deliveryAddress == null) {
			deliveryAddress = new java.util.ArrayList<String>();
		}
		deliveryAddress.add(elem);
	}

	public java.util.List<String> getDeliveryAddress() {
		return deliveryAddress;
	}

	/**
	 * Stores the list by reference and sets the flag, so passing null still makes toString print
	 * deliveryAddress:null.
	 */
	public void setDeliveryAddress(java.util.List<String> deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
    this.isSet_deliveryAddress = true;
	}

  /**
   * Each isSet accessor reports only its flag, not whether the value is non-null; for example,
   * constructing with a headline and isSet_headline false makes isSetHeadline return false.
   */
  public boolean isSetGroups() {
    return  isSet_groups;
  }

  public boolean isSetWithSubGroups() {
    return  isSet_withSubGroups;
  }

  public boolean isSetHeadline() {
    return  isSet_headline;
  }

  public boolean isSetCustomerName() {
    return  isSet_customerName;
  }

  public boolean isSetNumberAndDate() {
    return  isSet_numberAndDate;
  }

  public boolean isSetStaff() {
    return  isSet_staff;
  }

  public boolean isSetTimeRange() {
    return  isSet_timeRange;
  }

  public boolean isSetTimeRangeHeader() {
    return  isSet_timeRangeHeader;
  }

  public boolean isSetServiceArea() {
    return  isSet_serviceArea;
  }

  public boolean isSetDeliveryAddress() {
    return  isSet_deliveryAddress;
  }

	/**
	 * Builds the text with assemblyLocationName first, then each flagged field in declaration
	 * order, each preceded by a comma; for example, after only setHeadline("A") the result is
	 * OrderAssemblySlip(assemblyLocationName:null, headline:A).
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("OrderAssemblySlip(");
		sb.append("assemblyLocationName:");
		if (assemblyLocationName == null) {
			sb.append("null");
		} else {
			sb.append(assemblyLocationName);
		}
    // Lists are appended through the list's own toString, which for an ArrayList prints elements
    // in brackets separated by commas.
    if (this.isSet_groups) {
      sb.append(", ");
      sb.append("groups:");
      if (groups == null) {
        sb.append("null");
      } else {
        sb.append(groups);
      }
    }
    if (this.isSet_withSubGroups) {
      sb.append(", ");
      sb.append("withSubGroups:");
      if (withSubGroups == null) {
        sb.append("null");
      } else {
        sb.append(withSubGroups);
      }
    }
    // A flagged but null headline still prints, as headline:null, because the flag alone decides
    // whether it appears.
    if (this.isSet_headline) {
      sb.append(", ");
      sb.append("headline:");
      if (headline == null) {
        sb.append("null");
      } else {
        sb.append(headline);
      }
    }
    if (this.isSet_customerName) {
      sb.append(", ");
      sb.append("customerName:");
      if (customerName == null) {
        sb.append("null");
      } else {
        sb.append(customerName);
      }
    }
    if (this.isSet_numberAndDate) {
      sb.append(", ");
      sb.append("numberAndDate:");
      if (numberAndDate == null) {
        sb.append("null");
      } else {
        sb.append(numberAndDate);
      }
    }
    if (this.isSet_staff) {
      sb.append(", ");
      sb.append("staff:");
      if (staff == null) {
        sb.append("null");
      } else {
        sb.append(staff);
      }
    }
    if (this.isSet_timeRange) {
      sb.append(", ");
      sb.append("timeRange:");
      if (timeRange == null) {
        sb.append("null");
      } else {
        sb.append(timeRange);
      }
    }
    if (this.isSet_timeRangeHeader) {
      sb.append(", ");
      sb.append("timeRangeHeader:");
      if (timeRangeHeader == null) {
        sb.append("null");
      } else {
        sb.append(timeRangeHeader);
      }
    }
    if (this.isSet_serviceArea) {
      sb.append(", ");
      sb.append("serviceArea:");
      if (serviceArea == null) {
        sb.append("null");
      } else {
        sb.append(serviceArea);
      }
    }
    // Last optional field; the closing parenthesis follows however many flags were set.
    if (this.isSet_deliveryAddress) {
      sb.append(", ");
      sb.append("deliveryAddress:");
      if (deliveryAddress == null) {
        sb.append("null");
      } else {
        sb.append(deliveryAddress);
      }
    }
		sb.append(")");
		return sb.toString();
	}

}
