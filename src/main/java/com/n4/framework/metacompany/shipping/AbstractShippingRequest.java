/*
 * Holds a shipping request, made of a destination address, line items, an order time and gross and
 * net totals, as a data object. It can be built from arguments, from a property map or from
 * another instance, compared strictly or loosely, and written out in NFON form. On construction
 * each field is set through checkProperty, and each setter goes through checkAndSetChangedValue;
 * both are keyed by the PROPERTY_ names. Those same names are the keys read from the map and
 * written by the serializer. The line items list is assigned once per instance and never replaced,
 * so callers change it through getLineItems.
 */
package com.n4.framework.metacompany.shipping;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class AbstractShippingRequest extends SimpleDataObject  implements SupportsNFON {
  /**
   * Property names serve as the map keys read by the map constructor and the keys written by
   * serializeToNFON. They are also the names given to checkProperty, checkAndSetChangedValue and
   * checkForObserving, so renaming one changes all of these at once.
   */
  protected static final String PROPERTY_DESTINATION = "destination";
  protected static final String PROPERTY_LINEITEMS = "lineItems";
  protected static final String PROPERTY_ORDERDATETIME = "orderDateTime";
  protected static final String PROPERTY_TOTALGROSSAMOUNT = "totalGrossAmount";
  protected static final String PROPERTY_TOTALNETAMOUNT = "totalNetAmount";

  private static final long serialVersionUID = 20190219103122550L;

  @NFON_READ
  private Address m_destination;
  @NFON_READ
  private final ContentDataList<ShippingLineItemInfo> m_lineItems;
  @NFON_READ
  private DateTime m_orderDateTime;
  @NFON_READ
  private Money m_totalGrossAmount;
  @NFON_READ
  private Money m_totalNetAmount;

  public AbstractShippingRequest() {
    _setupPropertyDefaults();
    m_lineItems = new ContentDataList<ShippingLineItemInfo>(this);
  }

  /**
   * Null arguments are skipped, so the matching field stays null. The given line items are pushed
   * into a new list owned by this object rather than kept as the caller's list.
   */
  public AbstractShippingRequest(Address destination, DataList<ShippingLineItemInfo> lineItems, DateTime orderDateTime, Money totalGrossAmount, Money totalNetAmount) {
    _setupPropertyDefaults();
    m_lineItems = new ContentDataList<ShippingLineItemInfo>(this);

    if(destination != null) {
      // The current value passed here is still null, since nothing has been assigned to the field
      // yet.
      m_destination = checkProperty(PROPERTY_DESTINATION, m_destination, destination);
    }
    if(lineItems != null) {
      m_lineItems.pushAll(lineItems);
    }
    if(orderDateTime != null) {
      m_orderDateTime = checkProperty(PROPERTY_ORDERDATETIME, m_orderDateTime, orderDateTime);
    }
    if(totalGrossAmount != null) {
      m_totalGrossAmount = checkProperty(PROPERTY_TOTALGROSSAMOUNT, m_totalGrossAmount, totalGrossAmount);
    }
    if(totalNetAmount != null) {
      m_totalNetAmount = checkProperty(PROPERTY_TOTALNETAMOUNT, m_totalNetAmount, totalNetAmount);
    }
  }

  /**
   * Works like the constructor above but always starts with an empty line items list.
   */
  public AbstractShippingRequest(Address destination, DateTime orderDateTime, Money totalGrossAmount, Money totalNetAmount) {
    _setupPropertyDefaults();
    m_lineItems = new ContentDataList<ShippingLineItemInfo>(this);

    if(destination != null) {
      m_destination = checkProperty(PROPERTY_DESTINATION, m_destination, destination);
    }
    if(orderDateTime != null) {
      m_orderDateTime = checkProperty(PROPERTY_ORDERDATETIME, m_orderDateTime, orderDateTime);
    }
    if(totalGrossAmount != null) {
      m_totalGrossAmount = checkProperty(PROPERTY_TOTALGROSSAMOUNT, m_totalGrossAmount, totalGrossAmount);
    }
    if(totalNetAmount != null) {
      m_totalNetAmount = checkProperty(PROPERTY_TOTALNETAMOUNT, m_totalNetAmount, totalNetAmount);
    }
  }

  /**
   * Used by _createClone. The flags go to the superclass and to each cloneCopy call.
   */
  protected AbstractShippingRequest(AbstractShippingRequest src, int flags) {
    super(src, flags);
    m_destination = checkProperty(PROPERTY_DESTINATION, null, N4Object.cloneCopy(src.m_destination, flags));
    m_lineItems = checkProperty(PROPERTY_LINEITEMS, null, N4Object.cloneCopy(src.m_lineItems, flags));
    m_orderDateTime = checkProperty(PROPERTY_ORDERDATETIME, null, N4Object.cloneCopy(src.m_orderDateTime, flags));
    // The two Money totals are taken from the source directly rather than through cloneCopy and
    // checkProperty, so both instances refer to the same Money objects.
    m_totalGrossAmount = src.m_totalGrossAmount;
    m_totalNetAmount = src.m_totalNetAmount;
  }

  @Override
  protected N4Object _createClone(int flags) {
    return new AbstractShippingRequest(this, flags);
  }

  /**
   * Super(setMap) runs first and sees the full map. Each known key is then read with remove, so
   * the caller's map loses those entries and any other keys stay in it. An empty map gives the
   * same state as the no-argument constructor.
   */
  public AbstractShippingRequest(Map<String, Object> setMap) {
    super(setMap);
    if (setMap.isEmpty()) {
      _setupPropertyDefaults();
      m_lineItems = new ContentDataList<ShippingLineItemInfo>(this);
      return;
    }

    // Unlike the empty-map path, this path does not call _setupPropertyDefaults.
    Object destination = setMap.remove(PROPERTY_DESTINATION);
    if(destination != null) {
      m_destination = checkProperty(PROPERTY_DESTINATION, null, (Address)destination);
    }
    Object lineItems = setMap.remove(PROPERTY_LINEITEMS);
    // When the map holds a line items value, the result of checkProperty is cast to
    // ContentDataList and stored. Without one, a fresh empty list owned by this object is created.
    if(lineItems != null) {
      m_lineItems = (ContentDataList<ShippingLineItemInfo>)checkProperty(PROPERTY_LINEITEMS, null, (DataList<ShippingLineItemInfo>)lineItems);
    } else {
      m_lineItems = new ContentDataList<ShippingLineItemInfo>(this);
    }
    Object orderDateTime = setMap.remove(PROPERTY_ORDERDATETIME);
    if(orderDateTime != null) {
      m_orderDateTime = checkProperty(PROPERTY_ORDERDATETIME, null, (DateTime)orderDateTime);
    }
    Object totalGrossAmount = setMap.remove(PROPERTY_TOTALGROSSAMOUNT);
    if(totalGrossAmount != null) {
      m_totalGrossAmount = checkProperty(PROPERTY_TOTALGROSSAMOUNT, null, (Money)totalGrossAmount);
    }
    Object totalNetAmount = setMap.remove(PROPERTY_TOTALNETAMOUNT);
    if(totalNetAmount != null) {
      m_totalNetAmount = checkProperty(PROPERTY_TOTALNETAMOUNT, null, (Money)totalNetAmount);
    }
  }

  @Override
  public boolean strictEquals(Object anObject) {
    if (this == anObject) return true;
    // Any subclass instance passes this test, and the comparison then runs this object's
    // attributesEquals.
    if (anObject == null || !(anObject instanceof AbstractShippingRequest)) return false;
    return attributesEquals((AbstractShippingRequest) anObject, true);
  }

  @Override
  public boolean looseEquals(Object anObject) {
    if (this == anObject) return true;
    if (anObject == null || !(anObject instanceof AbstractShippingRequest)) return false;
    return attributesEquals((AbstractShippingRequest) anObject, false);
  }

  /**
   * Compares field by field and stops at the first mismatch. strict selects strict or loose
   * comparison for each field and for the superclass attributes.
   */
  protected boolean attributesEquals(AbstractShippingRequest anObject, boolean strict) {
    if (!CompareHelper.strictOrLooseEquals(m_destination, anObject.m_destination, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_lineItems, anObject.m_lineItems, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_orderDateTime, anObject.m_orderDateTime, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_totalGrossAmount, anObject.m_totalGrossAmount, strict)) return false;
    if (!CompareHelper.strictOrLooseEquals(m_totalNetAmount, anObject.m_totalNetAmount, strict)) return false;

    // Superclass attributes are compared only after all five fields of this class have matched.
    return super.attributesEquals(anObject, strict);
  }

  /**
   * the address where the articles have to be delivered
   */
  public void setDestination(Address value) {
    // CheckImmutable is called before the value reaches checkAndSetChangedValue. The lambda is the
    // only write path for the field after construction.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DESTINATION, m_destination, value, v -> m_destination = v);
  }
  public Address getDestination() {
    return m_destination;
  }
  /**
   * Returns the live list rather than a copy, so edits by callers change this request directly.
   */
  public DataList<ShippingLineItemInfo> getLineItems() {
    return m_lineItems;
  }
  public void setOrderDateTime(DateTime value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_ORDERDATETIME, m_orderDateTime, value, v -> m_orderDateTime = v);
  }
  public DateTime getOrderDateTime() {
    return m_orderDateTime;
  }
  public void setTotalGrossAmount(Money value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TOTALGROSSAMOUNT, m_totalGrossAmount, value, v -> m_totalGrossAmount = v);
  }
  public Money getTotalGrossAmount() {
    return m_totalGrossAmount;
  }
  public void setTotalNetAmount(Money value) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TOTALNETAMOUNT, m_totalNetAmount, value, v -> m_totalNetAmount = v);
  }
  public Money getTotalNetAmount() {
    return m_totalNetAmount;
  }

  @Override
  protected void observingChanged(boolean yesno) {
    // The two Money totals are not passed to checkForObserving. Only these three properties are
    // registered here.
    checkForObserving(yesno, PROPERTY_DESTINATION, m_destination);
    checkForObserving(yesno, PROPERTY_LINEITEMS, m_lineItems);
    checkForObserving(yesno, PROPERTY_ORDERDATETIME, m_orderDateTime);
    super.observingChanged(yesno);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
    // Null fields are left out of the output, so a reader sees a missing key rather than a null
    // value. Line items are always written, since that field is assigned in every constructor.
    if (m_destination != null) {
      serializer.serializeValue(PROPERTY_DESTINATION, m_destination);
    }
    serializer.serializeValue(PROPERTY_LINEITEMS, m_lineItems);
    if (m_orderDateTime != null) {
      serializer.serializeValue(PROPERTY_ORDERDATETIME, m_orderDateTime);
    }
    if (m_totalGrossAmount != null) {
      serializer.serializeValue(PROPERTY_TOTALGROSSAMOUNT, m_totalGrossAmount);
    }
    if (m_totalNetAmount != null) {
      serializer.serializeValue(PROPERTY_TOTALNETAMOUNT, m_totalNetAmount);
    }
    // Superclass properties are written after this class's own properties.
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException {
    // The type tag is written before any property, and then serializeToNFON adds the fields.
    serializer.serializeValue("@type", "n4.metacompany.shipping.AbstractShippingRequest");
    serializeToNFON(serializer);
  }

  /**
   * Empty hook. Every constructor that calls it does so before creating the line items list.
   */
  private final void _setupPropertyDefaults() {
  }
}
