/*
 * Describes a shipping origin: an earliest delivery time slot, a lowest price, a minimum count of
 * unsupported line items, and a reference to a ServiceLocation. The class follows the same pattern
 * as ShippingOption but has no default flag, service or type. The object can be built empty,
 * through a convenience constructor, from a map of initial data, or through the framework's clone
 * path. Setters call checkImmutable and then checkAndSetChangedValue under the property keys that
 * also name the map entries and the NFON fields. The earliest delivery time slot is the only field
 * that is cloned through cloneCopy and registered with checkForObserving.
 */
package com.n4.framework.metacompany.shipping;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ShippingOrigin extends SimpleDataObject implements SupportsNFON {
  private static final long            serialVersionUID                          = 20191210190125466L;
  protected static final String        PROPERTY_EARLIESTDELIVERYTIMESLOT         = "earliestDeliveryTimeSlot";
  protected static final String        PROPERTY_LOWESTPRICE                      = "lowestPrice";
  protected static final String        PROPERTY_MINNUMBEROFUNSUPPORTEDLINEITEMS = "minNumberOfUnsupportedLineItems";
  /**
   * Each key does three jobs: it is the map entry read by the constructor, the name given to
   * checkProperty and checkAndSetChangedValue, and the NFON output field name.
   */
  protected static final String        PROPERTY_SERVICELOCATION                  = "serviceLocation";

  @NFON_READ
  private TimeSpan                     m_earliestDeliveryTimeSlot;

  @NFON_READ
  private Money                        m_lowestPrice;

  @NFON_READ
  private Long                         m_minNumberOfUnsupportedLineItems;

  @NFON_READ
  private PDORef<ServiceLocation>      m_serviceLocation;

  /**
   * Default ShippingOrigin Constructor
   */
  public ShippingOrigin() {
    // Default
  }

  /**
   * Convenience ShippingOrigin constructor
   *
   * @param lowestPrice
   * @param minNumberOfUnsupportedLineItems
   * @param serviceLocation
   */
  public ShippingOrigin(Money lowestPrice, Long minNumberOfUnsupportedLineItems, PDORef<ServiceLocation> serviceLocation) {
    // The time slot cannot be passed to this constructor, so it stays null. A null argument is
    // skipped, and null is the previous value handed to checkProperty for the others.
    if (lowestPrice != null) {
      m_lowestPrice = checkProperty(PROPERTY_LOWESTPRICE, m_lowestPrice, lowestPrice);
    }
    if (minNumberOfUnsupportedLineItems != null) {
      m_minNumberOfUnsupportedLineItems = checkProperty(PROPERTY_MINNUMBEROFUNSUPPORTEDLINEITEMS,
          m_minNumberOfUnsupportedLineItems, minNumberOfUnsupportedLineItems);
    }
    if (serviceLocation != null) {
      m_serviceLocation = checkProperty(PROPERTY_SERVICELOCATION, m_serviceLocation, serviceLocation);
    }
  }

  @Override
  protected N4Object _createClone(int level) {
    return new ShippingOrigin(this, level);
  }

  protected ShippingOrigin(ShippingOrigin original, int level) {
    super(original, level);
    // Only the time slot goes through cloneCopy at the given level. The price, the count and the
    // location reference are assigned by reference and so are shared with the original.
    m_earliestDeliveryTimeSlot = checkProperty(PROPERTY_EARLIESTDELIVERYTIMESLOT, null,
        cloneCopy(original.m_earliestDeliveryTimeSlot, level));
    m_lowestPrice = original.m_lowestPrice;
    m_minNumberOfUnsupportedLineItems = original.m_minNumberOfUnsupportedLineItems;
    m_serviceLocation = original.m_serviceLocation;
  }

  @SuppressWarnings("unchecked")
  public ShippingOrigin(Map<String, Object> initialData) {
    super(initialData);
    // An empty map, including one left empty by the superclass, returns after super and leaves all
    // four fields null.
    if (initialData.isEmpty()) {
      return;
    }

    // Entries are removed as they are read, so the map afterwards holds only keys that were not
    // consumed here. A value of the wrong type fails its cast with a ClassCastException.
    Object value = initialData.remove(PROPERTY_EARLIESTDELIVERYTIMESLOT);
    if (value != null) {
      m_earliestDeliveryTimeSlot = checkProperty(PROPERTY_EARLIESTDELIVERYTIMESLOT, null, (TimeSpan) value);
    }

    value = initialData.remove(PROPERTY_LOWESTPRICE);
    if (value != null) {
      m_lowestPrice = checkProperty(PROPERTY_LOWESTPRICE, null, (Money) value);
    }

    value = initialData.remove(PROPERTY_MINNUMBEROFUNSUPPORTEDLINEITEMS);
    if (value != null) {
      m_minNumberOfUnsupportedLineItems = checkProperty(PROPERTY_MINNUMBEROFUNSUPPORTEDLINEITEMS, null, (Long) value);
    }

    value = initialData.remove(PROPERTY_SERVICELOCATION);
    if (value != null) {
      // The cast to PDORef<ServiceLocation> is unchecked, so a reference of a different generic
      // type is not detected here.
      m_serviceLocation = checkProperty(PROPERTY_SERVICELOCATION, null, (PDORef<ServiceLocation>) value);
    }
  }

  // ---------------------------------------------------------------------------
  // EQUALS
  // ---------------------------------------------------------------------------
  @Override
  public boolean strictEquals(Object other) {
    if (this == other) {
      return true;
    }

    // instanceof also accepts subclasses, which are then compared on the fields declared here and
    // in the superclass.
    if ((other == null) || !(other instanceof ShippingOrigin)) {
      return false;
    }

    return attributesEquals((ShippingOrigin) other, true);
  }

  @Override
  public boolean looseEquals(Object other) {
    if (this == other) {
      return true;
    }

    if ((other == null) || !(other instanceof ShippingOrigin)) {
      return false;
    }

    return attributesEquals((ShippingOrigin) other, false);
  }

  /**
   * Compares the time slot, price, count and location in that order, then the superclass
   * attributes. The first mismatch returns false, and the strict flag decides how CompareHelper
   * compares each pair.
   */
  protected boolean attributesEquals(ShippingOrigin other, boolean strict) {
    if (!CompareHelper.strictOrLooseEquals(m_earliestDeliveryTimeSlot, other.m_earliestDeliveryTimeSlot, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_lowestPrice, other.m_lowestPrice, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_minNumberOfUnsupportedLineItems, other.m_minNumberOfUnsupportedLineItems,
        strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_serviceLocation, other.m_serviceLocation, strict)) {
      return false;
    }

    if (!super.attributesEquals(other, strict)) {
      return false;
    }

    return true;
  }

  // ---------------------------------------------------------------------------
  // Setter/Getter
  // ---------------------------------------------------------------------------

  /**
   * Sets the earliestDeliveryTimeSlot
   *
   * @param earliestDeliveryTimeSlot The earliestDeliveryTimeSlot to set
   */
  public void setEarliestDeliveryTimeSlot(TimeSpan earliestDeliveryTimeSlot) {
    checkImmutable();
    // The old value, the new value and a lambda that writes the field are handed to
    // checkAndSetChangedValue after checkImmutable has run.
    checkAndSetChangedValue(PROPERTY_EARLIESTDELIVERYTIMESLOT, m_earliestDeliveryTimeSlot, earliestDeliveryTimeSlot,
        p -> m_earliestDeliveryTimeSlot = p);
  }

  /**
   * Gets the earliestDeliveryTimeSlot
   *
   * @return earliestDeliveryTimeSlot
   */
  public TimeSpan getEarliestDeliveryTimeSlot() {
    return m_earliestDeliveryTimeSlot;
  }

  /**
   * Sets the lowestPrice
   *
   * @param lowestPrice The lowestPrice to set
   */
  public void setLowestPrice(Money lowestPrice) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_LOWESTPRICE, m_lowestPrice, lowestPrice, p -> m_lowestPrice = p);
  }

  /**
   * Gets the lowestPrice
   *
   * @return lowestPrice
   */
  public Money getLowestPrice() {
    return m_lowestPrice;
  }

  /**
   * Sets the minNumberOfUnsupportedLineItems
   *
   * @param minNumberOfUnsupportedLineItems The minNumberOfUnsupportedLineItems to set
   */
  public void setMinNumberOfUnsupportedLineItems(Long minNumberOfUnsupportedLineItems) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_MINNUMBEROFUNSUPPORTEDLINEITEMS, m_minNumberOfUnsupportedLineItems,
        minNumberOfUnsupportedLineItems, p -> m_minNumberOfUnsupportedLineItems = p);
  }

  /**
   * Gets the minNumberOfUnsupportedLineItems
   *
   * @return minNumberOfUnsupportedLineItems
   */
  public Long getMinNumberOfUnsupportedLineItems() {
    return m_minNumberOfUnsupportedLineItems;
  }

  /**
   * Sets the serviceLocation
   *
   * @param serviceLocation The serviceLocation to set
   */
  public void setServiceLocation(PDORef<ServiceLocation> serviceLocation) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SERVICELOCATION, m_serviceLocation, serviceLocation, p -> m_serviceLocation = p);
  }

  /**
   * Gets the serviceLocation
   *
   * @return serviceLocation
   */
  public PDORef<ServiceLocation> getServiceLocation() {
    return m_serviceLocation;
  }

  // ---------------------------------------------------------------------------
  // called by the Framework - no need to manually use it
  // ---------------------------------------------------------------------------
  @Override
  protected void observingChanged(boolean observing) {
    // The time slot is reported to checkForObserving before the superclass call. The other fields
    // of this class are not passed.
    checkForObserving(observing, PROPERTY_EARLIESTDELIVERYTIMESLOT, m_earliestDeliveryTimeSlot);

    super.observingChanged(observing);
  }

  // ---------------------------------------------------------------------------
  // NFON serialization
  // ---------------------------------------------------------------------------
  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
    // Null fields are omitted from the output. This class's fields come before those written by
    // the superclass.
    if (m_earliestDeliveryTimeSlot != null) {
      serializer.serializeValue(PROPERTY_EARLIESTDELIVERYTIMESLOT, m_earliestDeliveryTimeSlot);
    }
    if (m_lowestPrice != null) {
      serializer.serializeValue(PROPERTY_LOWESTPRICE, m_lowestPrice);
    }
    if (m_minNumberOfUnsupportedLineItems != null) {
      serializer.serializeValue(PROPERTY_MINNUMBEROFUNSUPPORTEDLINEITEMS, m_minNumberOfUnsupportedLineItems);
    }
    if (m_serviceLocation != null) {
      serializer.serializeValue(PROPERTY_SERVICELOCATION, m_serviceLocation);
    }
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException {
    // The "@type" tag is written first, ahead of every field value.
    serializer.serializeValue("@type", "n4.metacompany.shipping.ShippingOrigin");
    serializeToNFON(serializer);
  }
}
