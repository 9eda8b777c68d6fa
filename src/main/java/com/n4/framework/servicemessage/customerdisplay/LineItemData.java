/*
 * Serializable value holder for one order line: id, name, image URI, quantity, unit price, total,
 * and optional lists of OptionData and DiscountData. Each list has an isSet flag. setOptions and
 * setDiscount switch their flag on, the full constructor takes both flags as arguments, and clear
 * switches them off. toString reads these flags to decide whether to print each list. List
 * references go in and out without copying.
 */
package com.n4.framework.servicemessage.customerdisplay;

import eu.quavaro.thrift.commands.Money;
import eu.quavaro.thrift.commands.Quantity_UnitOfMeasure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LineItemData implements Serializable {

  public LineItemData() {
  }

  /**
   * The flags are taken as given, not derived from the lists. A non-null options list passed with
   * isSet_options false stays out of toString, and isSetOptions reports false.
   */
  public LineItemData(String lineItemID, String name, String imageURI, Quantity_UnitOfMeasure quantity, Money pricePerUnit, Money totalAmount, List<OptionData> options, boolean isSet_options, List<DiscountData> discount, boolean isSet_discount) {
    this();
    this.lineItemID = lineItemID;
    this.name = name;
    this.imageURI = imageURI;
    this.quantity = quantity;
    this.pricePerUnit = pricePerUnit;
    this.totalAmount = totalAmount;
    this.options = options;
    this.isSet_options = isSet_options;
    this.discount = discount;
    this.isSet_discount = isSet_discount;
  }

  private String lineItemID;

  private String name;

  private String imageURI;

  private Quantity_UnitOfMeasure quantity;

  private Money pricePerUnit;

  private Money totalAmount;

  private List<OptionData> options;
  /**
   * Only setOptions, the full constructor and clear change this flag, so an item filled through
   * addToOptions alone keeps it false.
   */
  private boolean isSet_options;

  private List<DiscountData> discount;
  private boolean isSet_discount;

  /**
   * Returns every field to its no-argument-constructor state, including both isSet flags.
   */
  public void clear() {
    this.lineItemID = null;
    this.name = null;
    this.imageURI = null;
    this.quantity = null;
    this.pricePerUnit = null;
    this.totalAmount = null;
    this.options = null;
    this.isSet_options = false;
    this.discount = null;
    this.isSet_discount = false;
  }

  public String getLineItemID() {
    return lineItemID;
  }

  public void setLineItemID(String lineItemID) {
    this.lineItemID = lineItemID;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getImageURI() {
    return imageURI;
  }

  public void setImageURI(String imageURI) {
    this.imageURI = imageURI;
  }

  public Quantity_UnitOfMeasure getQuantity() {
    return quantity;
  }

  public void setQuantity(Quantity_UnitOfMeasure quantity) {
    this.quantity = quantity;
  }

  public Money getPricePerUnit() {
    return pricePerUnit;
  }

  public void setPricePerUnit(Money pricePerUnit) {
    this.pricePerUnit = pricePerUnit;
  }

  public Money getTotalAmount() {
    return totalAmount;
  }

  public void setTotalAmount(Money totalAmount) {
    this.totalAmount = totalAmount;
  }

  /**
   * Treats a null list as empty, giving 0 before any option is added and again after clear.
   */
  public int getOptionsSize() {
    return (this.options == null) ? 0 : this.options.size();
  }

  /**
   * Unlike getOptionsSize, this does not treat null as empty: it returns null when no list is
   * held, so check before iterating.
   */
  public Iterator<OptionData> getOptionsIterator() {
    return (this.options == null) ? null : this.options.iterator();
  }

  /**
   * Creates an ArrayList on first use. If a list came in through setOptions or the constructor,
   * the element is appended to that same caller-held list.
   */
  public void addToOptions(OptionData elem) {
    if (this.options == null) {
      this.options = new ArrayList<OptionData>();
    }
    this.options.add(elem);
  }

  /**
   * Returns the stored list itself, so changes made through it show up in this item.
   */
  public List<OptionData> getOptions() {
    return this.options;
  }

  /**
   * Stores the reference as given and sets the flag even for null, in which case toString prints
   * options:null.
   */
  public void setOptions(List<OptionData> options) {
    this.options = options;
    this.isSet_options = true;
  }

  public int getDiscountSize() {
    return (this.discount == null) ? 0 : this.discount.size();
  }

  public Iterator<DiscountData> getDiscountIterator() {
    return (this.discount == null) ? null : this.discount.iterator();
  }

  /**
   * Lazily creates its list just as addToOptions does, and likewise leaves isSet_discount
   * unchanged.
   */
  public void addToDiscount(DiscountData elem) {
    if (this.discount == null) {
      this.discount = new ArrayList<DiscountData>();
    }
    this.discount.add(elem);
  }

  public List<DiscountData> getDiscount() {
    return this.discount;
  }

  /**
   * Stores the reference as given and sets the flag even for null, just as setOptions does.
   */
  public void setDiscount(List<DiscountData> discount) {
    this.discount = discount;
    this.isSet_discount = true;
  }

  public boolean isSetOptions() {
    return this.isSet_options;
  }

  public boolean isSetDiscount() {
    return this.isSet_discount;
  }

  /**
   * The six scalar fields are always printed; the two lists are printed only when their flags are
   * set. For example, an item with lineItemID L1 and one discount set through setDiscount ends
   * with totalAmount:null, discount:[DiscountData(name:Coupon, discountAmount:null)]) and has no
   * options entry.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("LineItemData(");
    sb.append("lineItemID:");
    if (this.lineItemID == null) {
      sb.append("null");
    } else {
      sb.append(this.lineItemID);
    }
    sb.append(", ");
    sb.append("name:");
    if (this.name == null) {
      sb.append("null");
    } else {
      sb.append(this.name);
    }
    sb.append(", ");
    sb.append("imageURI:");
    if (this.imageURI == null) {
      sb.append("null");
    } else {
      sb.append(this.imageURI);
    }
    sb.append(", ");
    sb.append("quantity:");
    if (this.quantity == null) {
      sb.append("null");
    } else {
      sb.append(this.quantity);
    }
    sb.append(", ");
    sb.append("pricePerUnit:");
    if (this.pricePerUnit == null) {
      sb.append("null");
    } else {
      sb.append(this.pricePerUnit);
    }
    sb.append(", ");
    sb.append("totalAmount:");
    if (this.totalAmount == null) {
      sb.append("null");
    } else {
      sb.append(this.totalAmount);
    }
    if (this.isSet_options) {
      sb.append(", ");
      sb.append("options:");
      if (this.options == null) {
        sb.append("null");
      } else {
        sb.append(this.options);
      }
    }
    if (this.isSet_discount) {
      sb.append(", ");
      sb.append("discount:");
      if (this.discount == null) {
        sb.append("null");
      } else {
        sb.append(this.discount);
      }
    }
    sb.append(")");
    return sb.toString();
  }

}
