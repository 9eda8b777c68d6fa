/*
 * Describes one shipping choice: its earliest delivery time slot, whether it is the default, the
 * lowest price, a minimum count of unsupported line items, a reference to a shipping service, and
 * a ShippingOptionType. The object is built through the default constructor, a convenience
 * constructor, a map of initial data, or the framework's clone path. Setters call checkImmutable
 * and then checkAndSetChangedValue under the same keys that are used for map input and NFON
 * output. The earliest delivery time slot gets special handling in two places: it is copied
 * through cloneCopy during cloning, and it is passed to checkForObserving when observing changes.
 * The other five fields are assigned or shared directly.
 */
package com.n4.framework.metacompany.shipping;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ShippingOption extends SimpleDataObject implements SupportsNFON {
  private static final long      serialVersionUID                          = 20191210190125464L;
  /**
   * These strings act at once as map keys, change-tracking property names and NFON field names, so
   * each must stay identical across all three uses.
   */
  protected static final String  PROPERTY_EARLIESTDELIVERYTIMESLOT         = "earliestDeliveryTimeSlot";
  protected static final String  PROPERTY_ISDEFAULTOPTION                  = "isDefaultOption";
  protected static final String  PROPERTY_LOWESTPRICE                      = "lowestPrice";
  protected static final String  PROPERTY_MINNUMBEROFUNSUPPORTEDLINEITEMS = "minNumberOfUnsupportedLineItems";
  protected static final String  PROPERTY_SERVICE                          = "service";
  protected static final String  PROPERTY_TYPE                             = "type";

  @NFON_READ
  private TimeSpan               m_earliestDeliveryTimeSlot;

  @NFON_READ
  private Boolean                m_isDefaultOption;

  @NFON_READ
  private Money                  m_lowestPrice;

  @NFON_READ
  private Long                   m_minNumberOfUnsupportedLineItems;

  @NFON_READ
  private PDORef<? extends AbstractShippingService> m_service;

  @NFON_READ
  private ShippingOptionType     m_type;

  /**
   * Default ShippingOption Constructor
   */
  public ShippingOption() {
    // Default
  }

  /**
   * Convenience ShippingOption constructor
   *
   * @param isDefaultOption
   * @param lowestPrice
   * @param minNumberOfUnsupportedLineItems
   * @param service
   * @param type
   */
  public ShippingOption(Boolean isDefaultOption, Money lowestPrice, Long minNumberOfUnsupportedLineItems,
      PDORef<? extends AbstractShippingService> service, ShippingOptionType type) {
    // This constructor has no parameter for the earliest delivery time slot, so that field stays
    // null here. Each null argument is skipped. The current field, still null at this point, is
    // passed to checkProperty as the previous value.
    if (isDefaultOption != null) {
      m_isDefaultOption = checkProperty(PROPERTY_ISDEFAULTOPTION, m_isDefaultOption, isDefaultOption);
    }
    if (lowestPrice != null) {
      m_lowestPrice = checkProperty(PROPERTY_LOWESTPRICE, m_lowestPrice, lowestPrice);
    }
    if (minNumberOfUnsupportedLineItems != null) {
      m_minNumberOfUnsupportedLineItems = checkProperty(PROPERTY_MINNUMBEROFUNSUPPORTEDLINEITEMS,
          m_minNumberOfUnsupportedLineItems, minNumberOfUnsupportedLineItems);
    }
    if (service != null) {
      m_service = checkProperty(PROPERTY_SERVICE, m_service, service);
    }
    if (type != null) {
      m_type = checkProperty(PROPERTY_TYPE, m_type, type);
    }
  }

  @Override
  protected N4Object _createClone(int level) {
    return new ShippingOption(this, level);
  }

  protected ShippingOption(ShippingOption original, int level) {
    super(original, level);
    // The time slot is the only field that goes through cloneCopy with the clone level. The other
    // five are copied by reference, so the clone shares their instances with the original.
    m_earliestDeliveryTimeSlot = checkProperty(PROPERTY_EARLIESTDELIVERYTIMESLOT, null,
        cloneCopy(original.m_earliestDeliveryTimeSlot, level));
    m_isDefaultOption = original.m_isDefaultOption;
    m_lowestPrice = original.m_lowestPrice;
    m_minNumberOfUnsupportedLineItems = original.m_minNumberOfUnsupportedLineItems;
    m_service = original.m_service;
    m_type = original.m_type;
  }

  @SuppressWarnings("unchecked")
  public ShippingOption(Map<String, Object> initialData) {
    super(initialData);
    // With an empty map the constructor returns after the superclass has run, leaving every field
    // null.
    if (initialData.isEmpty()) {
      return;
    }

    // Each entry is removed from the map as it is read. After this constructor runs, the map holds
    // only keys that neither this class nor the superclass has taken.
    Object value = initialData.remove(PROPERTY_EARLIESTDELIVERYTIMESLOT);
    if (value != null) {
      m_earliestDeliveryTimeSlot = checkProperty(PROPERTY_EARLIESTDELIVERYTIMESLOT, null, (TimeSpan) value);
    }

    value = initialData.remove(PROPERTY_ISDEFAULTOPTION);
    if (value != null) {
      // An entry with a value of the wrong type, for example a String under "isDefaultOption",
      // fails the cast with a ClassCastException.
      m_isDefaultOption = checkProperty(PROPERTY_ISDEFAULTOPTION, null, (Boolean) value);
    }

    value = initialData.remove(PROPERTY_LOWESTPRICE);
    if (value != null) {
      m_lowestPrice = checkProperty(PROPERTY_LOWESTPRICE, null, (Money) value);
    }

    value = initialData.remove(PROPERTY_MINNUMBEROFUNSUPPORTEDLINEITEMS);
    if (value != null) {
      m_minNumberOfUnsupportedLineItems = checkProperty(PROPERTY_MINNUMBEROFUNSUPPORTEDLINEITEMS, null, (Long) value);
    }

    value = initialData.remove(PROPERTY_SERVICE);
    if (value != null) {
      // The cast to a PDORef of a shipping service is unchecked. That is why the constructor
      // carries @SuppressWarnings, and a mismatch in the generic type is not caught here.
      m_service = checkProperty(PROPERTY_SERVICE, null, (PDORef<? extends AbstractShippingService>) value);
    }

    value = initialData.remove(PROPERTY_TYPE);
    if (value != null) {
      m_type = checkProperty(PROPERTY_TYPE, null, (ShippingOptionType) value);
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

    // Because instanceof accepts subclasses, a subclass instance passes this check and is compared
    // only on the attributes known here.
    if ((other == null) || !(other instanceof ShippingOption)) {
      return false;
    }

    return attributesEquals((ShippingOption) other, true);
  }

  @Override
  public boolean looseEquals(Object other) {
    if (this == other) {
      return true;
    }

    if ((other == null) || !(other instanceof ShippingOption)) {
      return false;
    }

    return attributesEquals((ShippingOption) other, false);
  }

  /**
   * Six fields are compared in declaration order, followed by the superclass attributes. The
   * strict flag is passed to every comparison, and the first mismatch ends the check with false.
   */
  protected boolean attributesEquals(ShippingOption other, boolean strict) {
    if (!CompareHelper.strictOrLooseEquals(m_earliestDeliveryTimeSlot, other.m_earliestDeliveryTimeSlot, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_isDefaultOption, other.m_isDefaultOption, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_lowestPrice, other.m_lowestPrice, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_minNumberOfUnsupportedLineItems, other.m_minNumberOfUnsupportedLineItems,
        strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_service, other.m_service, strict)) {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict)) {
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
   * Sets the isDefaultOption
   *
   * @param isDefaultOption The isDefaultOption to set
   */
  public void setIsDefaultOption(Boolean isDefaultOption) {
    checkImmutable();
    // Every setter follows the same pattern: checkImmutable runs first, then
    // checkAndSetChangedValue receives the property key, the old value, the new value and a lambda
    // that writes the field.
    checkAndSetChangedValue(PROPERTY_ISDEFAULTOPTION, m_isDefaultOption, isDefaultOption, p -> m_isDefaultOption = p);
  }

  /**
   * Gets the isDefaultOption
   *
   * @return isDefaultOption
   */
  public Boolean getIsDefaultOption() {
    return m_isDefaultOption;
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
   * Sets the service
   *
   * @param service The service to set
   */
  public void setService(PDORef<? extends AbstractShippingService> service) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SERVICE, m_service, service, p -> m_service = p);
  }

  /**
   * Gets the service
   *
   * @return service
   */
  public PDORef<? extends AbstractShippingService> getService() {
    return m_service;
  }

  /**
   * Sets the type
   *
   * @param type The type to set
   */
  public void setType(ShippingOptionType type) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, p -> m_type = p);
  }

  /**
   * Gets the type
   * 
   * @return type
   */
  public ShippingOptionType getType() {
    return m_type;
  }

  // ---------------------------------------------------------------------------
  // called by the Framework - no need to manually use it
  // ---------------------------------------------------------------------------
  @Override
  protected void observingChanged(boolean observing) {
    // Only the time slot is handed to checkForObserving, before the superclass reacts to the
    // change in observing state. The other fields of this class are not passed.
    checkForObserving(observing, PROPERTY_EARLIESTDELIVERYTIMESLOT, m_earliestDeliveryTimeSlot);

    super.observingChanged(observing);
  }

  // ---------------------------------------------------------------------------
  // NFON serialization
  // ---------------------------------------------------------------------------
  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
    // Fields that are null produce no output. The remaining fields are written in a fixed order
    // that matches the constants, and the superclass's fields follow after them.
    if (m_earliestDeliveryTimeSlot != null) {
      serializer.serializeValue(PROPERTY_EARLIESTDELIVERYTIMESLOT, m_earliestDeliveryTimeSlot);
    }
    if (m_isDefaultOption != null) {
      serializer.serializeValue(PROPERTY_ISDEFAULTOPTION, m_isDefaultOption);
    }
    if (m_lowestPrice != null) {
      serializer.serializeValue(PROPERTY_LOWESTPRICE, m_lowestPrice);
    }
    if (m_minNumberOfUnsupportedLineItems != null) {
      serializer.serializeValue(PROPERTY_MINNUMBEROFUNSUPPORTEDLINEITEMS, m_minNumberOfUnsupportedLineItems);
    }
    if (m_service != null) {
      serializer.serializeValue(PROPERTY_SERVICE, m_service);
    }
    if (m_type != null) {
      serializer.serializeValue(PROPERTY_TYPE, m_type);
    }
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException {
    // The "@type" tag always precedes the field values that serializeToNFON writes.
    serializer.serializeValue("@type", "n4.metacompany.shipping.ShippingOption");
    serializeToNFON(serializer);
  }
}
