/*
 * Holds the three values shared by purchasing list entries (required quantity, purchase unit and
 * price per purchase unit) and the common plumbing for them. Values arrive through a quantity
 * constructor, a map constructor that consumes matching keys, a copy constructor used for cloning,
 * or setters that go through checkAndSetChangedValue. Subclasses compare and write their own
 * fields first, then call attributesEquals and serializeToNFON here.
 */
package com.n4.framework.metacompany.jobs.purchasing;

import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

/**
 * This class represents an entry in a PurchasingList.<br>
 * <br>
 * It captures
 * <ul>
 * <li>the quantity which is required,</li>
 * <li>the quantity that represents a purchase unit, and</li> 
 * <li>the price of the purchase unit.</li>
 * </ul>
 */
public abstract class AbstractPurchasingListElement extends SimpleDataObject implements SupportsNFON {

  private static final long serialVersionUID = 20190611181020987L;

  /**
   * These keys are shared by the map constructor, the setters' checkAndSetChangedValue calls and
   * the NFON output, so renaming one changes all three.
   */
  protected static final String PROPERTY_PRICEPERPURCHASEUNIT = "pricePerPurchaseUnit";
  protected static final String PROPERTY_PURCHASEUNIT = "purchaseUnit";
  protected static final String PROPERTY_QUANTITY = "quantity";

  @com.n4.framework.NFON_READ
  private Money m_pricePerPurchaseUnit;
  @com.n4.framework.NFON_READ
  private Quantity<?> m_purchaseUnit;
  @com.n4.framework.NFON_READ
  private Quantity<?> m_quantity;

  public AbstractPurchasingListElement() {
    super();
  }

  /**
   * A null quantity is skipped and the field stays null; otherwise checkProperty gets the name,
   * the current value (still null here) and the new value, and its result is stored.
   */
  public AbstractPurchasingListElement(Quantity<?> quantity) {
    super();

    if (quantity != null) {
      this.m_quantity = checkProperty(PROPERTY_QUANTITY, this.m_quantity, quantity);     
    }
  }

  /**
   * This constructor is used for cloning.
   */
  @SuppressWarnings("unchecked")
  protected AbstractPurchasingListElement(AbstractPurchasingListElement copy, int mode) {
    // The mode is only forwarded to the parent; the fields are assigned by reference, so clone and
    // source share the same Money and Quantity objects.
    super(copy, mode);

    this.m_pricePerPurchaseUnit = copy.m_pricePerPurchaseUnit;
    this.m_purchaseUnit = copy.m_purchaseUnit;
    this.m_quantity = copy.m_quantity;
  }

  /**
   * Takes its keys out of the map with remove, so the caller's map loses them, and subclasses read
   * only what is left. A null value is ignored, and a value of the wrong type fails the cast with
   * ClassCastException.
   */
  public AbstractPurchasingListElement(Map<String, Object> makeCopyOfThis) {
    super(makeCopyOfThis);

    if (makeCopyOfThis.isEmpty())
      return;

    Object pricePerPurchaseUnit = makeCopyOfThis.remove(PROPERTY_PRICEPERPURCHASEUNIT);
    if (pricePerPurchaseUnit != null)
      this.m_pricePerPurchaseUnit = checkProperty(PROPERTY_PRICEPERPURCHASEUNIT, this.m_pricePerPurchaseUnit, (Money)pricePerPurchaseUnit);

    Object purchaseUnit = makeCopyOfThis.remove(PROPERTY_PURCHASEUNIT);
    if (purchaseUnit != null)
      this.m_purchaseUnit = checkProperty(PROPERTY_PURCHASEUNIT, this.m_purchaseUnit, (Quantity<?>)purchaseUnit);

    Object quantity = makeCopyOfThis.remove(PROPERTY_QUANTITY);
    if (quantity != null)
      this.m_quantity = checkProperty(PROPERTY_QUANTITY, this.m_quantity, (Quantity<?>)quantity);

  }

  @Override
  public boolean strictEquals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj != null && obj instanceof AbstractPurchasingListElement) {
      return attributesEquals((AbstractPurchasingListElement) obj, true);
    }

    return false;
  }

  @Override
  public boolean looseEquals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj != null && obj instanceof AbstractPurchasingListElement) {
      return attributesEquals((AbstractPurchasingListElement) obj, false);
    }

    return false;
  }

  /**
   * Checks price, purchase unit and quantity in that order and returns false at the first
   * mismatch; strictOrLoose is true from strictEquals and false from looseEquals. The parent
   * decides only if all three match.
   */
  protected boolean attributesEquals(AbstractPurchasingListElement obj, boolean strictOrLoose) {

    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_pricePerPurchaseUnit, obj.m_pricePerPurchaseUnit, strictOrLoose)) {
      return false;
    }

    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_purchaseUnit, obj.m_purchaseUnit, strictOrLoose)) {
      return false;
    }

    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_quantity, obj.m_quantity, strictOrLoose)) {
      return false;
    }

    return super.attributesEquals(obj, strictOrLoose);
  }

  /**
   * Sets the price per purchase unit.
   */
  public void setPricePerPurchaseUnit(Money pricePerPurchaseUnit) {
    // The guard runs before anything is recorded; the field is written only inside the callback
    // handed to checkAndSetChangedValue with the old and new value.
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_PRICEPERPURCHASEUNIT, this.m_pricePerPurchaseUnit, pricePerPurchaseUnit, (value) -> {
      this.m_pricePerPurchaseUnit = value;
    });
  }

  /**
   * Gets the price per purchase unit.
   */
  public Money getPricePerPurchaseUnit() {
    return m_pricePerPurchaseUnit;
  }
  
  /**
   * Sets the purchase unit.
   */
  public void setPurchaseUnit(Quantity<?> purchaseUnit) {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_PURCHASEUNIT, this.m_purchaseUnit, purchaseUnit, (value) -> {
      this.m_purchaseUnit = value;
    });
  }

  /**
   * Gets the purchase unit.
   */
  public Quantity<?> getPurchaseUnit() {
    return m_purchaseUnit;
  }
  
  /**
   * Sets the quantity which shall be purchased.
   */
  public void setQuantity(Quantity<?> quantity) {
    this.checkImmutable();
    checkAndSetChangedValue(PROPERTY_QUANTITY, this.m_quantity, quantity, (value) -> {
      this.m_quantity = value;
    });
  }

  /**
   * Gets the quantity which shall be purchased.
   */
  public Quantity<?> getQuantity() {
    return m_quantity;
  }

  /**
   * Null fields are left out rather than written as null, and the parent's fields are written
   * last.
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI nfb) throws IOException {

    Money pricePerPurchaseUnit = m_pricePerPurchaseUnit;
    if (pricePerPurchaseUnit != null) {
      nfb.serializeValue(PROPERTY_PRICEPERPURCHASEUNIT, pricePerPurchaseUnit);
    }

    Quantity<?> purchaseUnit = m_purchaseUnit;
    if (purchaseUnit != null) {
      nfb.serializeValue(PROPERTY_PURCHASEUNIT, purchaseUnit);
    }

    Quantity<?> quantity = m_quantity;
    if (quantity != null) {
      nfb.serializeValue(PROPERTY_QUANTITY, quantity);
    }

    super.serializeToNFON(nfb);
  }
}
