/*
 * Holds one offered delivery window as a serializable data object: a shipping service reference,
 * notification and preparation start times, a price, the time span itself and the line items the
 * window can carry. It can be built empty, as a clone, or from a property map that is consumed key
 * by key, and each path assigns the line item list with this object as its owner. Setters go
 * through the base class immutability check and change tracking. Equality compares every property
 * strictly or loosely, and NFON output writes a type tag and then each set property, this class's
 * before the base class's.
 */
package com.n4.framework.metacompany.shipping;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A value object with no identity of its own: equality is defined purely by the six properties
 * plus the base class attributes.
 */
public class DeliverySlot extends SimpleDataObject implements SupportsNFON
{
  /**
   * Null until set; compared and serialized like the other properties, but not passed to
   * checkForObserving.
   */
  @NFON_READ
  private PDORef<? extends AbstractShippingService> m_service;

  @NFON_READ
  private DateTime m_notificationTime;

  @NFON_READ
  private DateTime m_preparationStartTime;

  @NFON_READ
  private Money m_price;

  @NFON_READ
  private TimeSpan m_slot;

  /**
   * Final and without a setter, so callers change the supported line items through the list
   * returned by getSupportedLineItems.
   */
  @NFON_READ
  private final ContentDataList<ShippingLineItemInfo> m_supportedLineItems;


  /**
   * Keys shared by the property map constructor, change tracking, observing and NFON output; the
   * map constructor looks up exactly these names.
   */
  protected static final String PROPERTY_NOTIFICATIONTIME = "notificationTime";
  protected static final String PROPERTY_PREPARATIONSTARTTIME = "preparationStartTime";
  protected static final String PROPERTY_PRICE = "price";
  protected static final String PROPERTY_SERVICE = "service";
  protected static final String PROPERTY_SLOT = "slot";
  protected static final String PROPERTY_SUPPORTEDLINEITEMS = "supportedLineItems";

  private static final long serialVersionUID = 20191210190125448L;

  public DeliverySlot()
  {
    _setupPropertyDefaults();

    // Created after _setupPropertyDefaults, with this object passed as the list's owner.
    m_supportedLineItems = new ContentDataList<>(this);
  }


  /**
   * Copy constructor used by _createClone: price and service reference are shared with the source,
   * while the two times, the slot and the line item list go through cloneCopy with the given
   * flags.
   */
  protected DeliverySlot(DeliverySlot object, int cloneFlags)
  {
    super(object, cloneFlags);
    m_notificationTime = checkProperty(PROPERTY_NOTIFICATIONTIME, null, N4Object.cloneCopy(object.m_notificationTime, cloneFlags));
    m_preparationStartTime = checkProperty(PROPERTY_PREPARATIONSTARTTIME, null, N4Object.cloneCopy(object.m_preparationStartTime, cloneFlags));
    m_price = object.m_price;
    m_service = object.m_service;
    m_slot = checkProperty(PROPERTY_SLOT, null, N4Object.cloneCopy(object.m_slot, cloneFlags));
    m_supportedLineItems = checkProperty(PROPERTY_SUPPORTEDLINEITEMS, null, N4Object.cloneCopy(object.m_supportedLineItems, cloneFlags));
  }


  @Override
  protected N4Object _createClone(int cloneFlags)
  {
    return new DeliverySlot(this, cloneFlags);
  }


  public DeliverySlot(Map<String, Object> properties)
  {
    // The base class receives the same map first, before this class removes its own keys.
    super(properties);

    // An empty map gives the same state as the no-argument constructor.
    if (properties.isEmpty())
    {
      _setupPropertyDefaults();

      m_supportedLineItems = new ContentDataList<>(this);
      return;
    }

    Object removed;

    // Each key is removed from the caller's map, so afterwards the map holds only entries this
    // class did not consume; an absent or null value leaves the field null.
    removed = properties.remove(PROPERTY_NOTIFICATIONTIME);
    if (removed != null) m_notificationTime = checkProperty(PROPERTY_NOTIFICATIONTIME, null, (DateTime) removed);

    removed = properties.remove(PROPERTY_PREPARATIONSTARTTIME);
    if (removed != null) m_preparationStartTime = checkProperty(PROPERTY_PREPARATIONSTARTTIME, null, (DateTime) removed);

    removed = properties.remove(PROPERTY_PRICE);
    if (removed != null) m_price = checkProperty(PROPERTY_PRICE, null, (Money) removed);

    removed = properties.remove(PROPERTY_SERVICE);
    if (removed != null) m_service = checkProperty(PROPERTY_SERVICE, null, (PDORef<? extends AbstractShippingService>) removed);

    removed = properties.remove(PROPERTY_SLOT);
    if (removed != null) m_slot = checkProperty(PROPERTY_SLOT, null, (TimeSpan) removed);

    removed = properties.remove(PROPERTY_SUPPORTEDLINEITEMS);
    // Only the list has a fallback: a missing entry yields a fresh empty list owned by this object
    // instead of null.
    m_supportedLineItems = removed != null ? (ContentDataList<ShippingLineItemInfo>) checkProperty(PROPERTY_SUPPORTEDLINEITEMS, null, (DataList<ShippingLineItemInfo>) removed) : new ContentDataList<>(this);
  }


  @Override
  public boolean strictEquals(Object obj)
  {
    if (this == obj) return true;
    // A subclass instance also passes this test and is then compared on the DeliverySlot
    // properties only.
    if ((obj == null) || !(obj instanceof DeliverySlot)) return false;
    return attributesEquals((DeliverySlot) obj, true);
  }


  @Override
  public boolean looseEquals(Object obj)
  {
    if (this == obj) return true;
    if ((obj == null) || !(obj instanceof DeliverySlot)) return false;
    return attributesEquals((DeliverySlot) obj, false);
  }


  /**
   * Compares the six properties in a fixed order and returns false at the first mismatch, so base
   * class attributes are reached only when all six match; two slots differing only in price return
   * false before super is called.
   */
  protected boolean attributesEquals(DeliverySlot obj, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_notificationTime, obj.m_notificationTime, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_preparationStartTime, obj.m_preparationStartTime, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_price, obj.m_price, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_service, obj.m_service, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_slot, obj.m_slot, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_supportedLineItems, obj.m_supportedLineItems, strict)) return false;
    return super.attributesEquals(obj, strict);
  }


  public void setNotificationTime(DateTime notificationTime)
  {
    // The immutability check runs before any field is written.
    checkImmutable();
    // The field is written only through the lambda handed to checkAndSetChangedValue, together
    // with the property name and the old and new values.
    checkAndSetChangedValue(PROPERTY_NOTIFICATIONTIME, m_notificationTime, notificationTime, m_notificationTime -> this.m_notificationTime = m_notificationTime);
  }


  public DateTime getNotificationTime()
  {
    return m_notificationTime;
  }


  public void setPreparationStartTime(DateTime preparationStartTime)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PREPARATIONSTARTTIME, m_preparationStartTime, preparationStartTime, m_preparationStartTime -> this.m_preparationStartTime = m_preparationStartTime);
  }


  public DateTime getPreparationStartTime()
  {
    return m_preparationStartTime;
  }


  public void setPrice(Money price)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PRICE, m_price, price, m_price -> this.m_price = m_price);
  }


  public Money getPrice()
  {
    return m_price;
  }


  public void setService(PDORef<? extends AbstractShippingService> service)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SERVICE, m_service, service, m_service -> this.m_service = m_service);
  }


  public PDORef<? extends AbstractShippingService> getService()
  {
    return m_service;
  }


  public void setSlot(TimeSpan slot)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SLOT, m_slot, slot, m_slot -> this.m_slot = m_slot);
  }


  public TimeSpan getSlot()
  {
    return m_slot;
  }


  public DataList<ShippingLineItemInfo> getSupportedLineItems()
  {
    // Returns the live list, not a copy; edits through it change this slot.
    return m_supportedLineItems;
  }


  @Override
  protected void observingChanged(boolean observing)
  {
    // Only the two times, the slot and the line item list are passed here; price and service are
    // not.
    checkForObserving(observing, PROPERTY_NOTIFICATIONTIME, m_notificationTime);
    checkForObserving(observing, PROPERTY_PREPARATIONSTARTTIME, m_preparationStartTime);
    checkForObserving(observing, PROPERTY_SLOT, m_slot);
    checkForObserving(observing, PROPERTY_SUPPORTEDLINEITEMS, m_supportedLineItems);
    // The base class is notified after this class's properties.
    super.observingChanged(observing);
  }


  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI API) throws IOException
  {
    // Each field is read into a local once, so the null test and the write see the same value;
    // null properties are left out of the output.
    DateTime propertyNotificationTime = m_notificationTime;
    if (propertyNotificationTime != null) API.serializeValue(PROPERTY_NOTIFICATIONTIME, propertyNotificationTime);

    DateTime propertyPreparationStartTime = m_preparationStartTime;
    if (propertyPreparationStartTime != null) API.serializeValue(PROPERTY_PREPARATIONSTARTTIME, propertyPreparationStartTime);

    Money propertyPrice = m_price;
    if (propertyPrice != null) API.serializeValue(PROPERTY_PRICE, propertyPrice);

    PDORef<? extends AbstractShippingService> propertyService = m_service;
    if (propertyService != null) API.serializeValue(PROPERTY_SERVICE, propertyService);

    TimeSpan propertySlot = m_slot;
    if (propertySlot != null) API.serializeValue(PROPERTY_SLOT, propertySlot);

    // The line item list is written without a null test.
    API.serializeValue(PROPERTY_SUPPORTEDLINEITEMS, m_supportedLineItems);

    super.serializeToNFON(API);
  }


  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI API) throws IOException
  {
    // The type tag is written before any property.
    API.serializeValue("@type", "n4.metacompany.shipping.DeliverySlot");
    serializeToNFON(API);
  }


  /**
   * Empty; both the no-argument and the empty-map constructor call it before creating the line
   * item list.
   */
  private final void _setupPropertyDefaults()
  {
  }

}
