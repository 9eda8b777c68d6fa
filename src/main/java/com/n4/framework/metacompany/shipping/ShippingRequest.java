/*
 * A shipping request that adds an earliest delivery date, a reference to a ServiceLocation used as
 * origin, and a ShippingType on top of AbstractShippingRequest. Values come in through the
 * constructors, the NFON state map or the setters. Each setter calls checkImmutable before
 * checkAndSetChangedValue writes the field under its PROPERTY_ name. The state constructor reads
 * its own keys after the superclass has read its keys. serializeToNFON writes the non-null added
 * fields before the inherited ones, and equality compares the three added fields before the
 * inherited attributes.
 */
package com.n4.framework.metacompany.shipping;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ShippingRequest extends AbstractShippingRequest
    implements SupportsNFON
{

  /**
   * These names serve as property keys for checkProperty, change handling and decoding.
   * serializeToNFON and the state constructor also use matching string literals, so renaming a
   * constant alone would make reading and writing disagree.
   */
  protected static final String PROPERTY_EARLIESTDELIVERYDATE = "earliestDeliveryDate";
  protected static final String PROPERTY_SHIPPINGORIGIN = "shippingOrigin";
  protected static final String PROPERTY_SHIPPINGTYPE = "shippingType";

  @NFON_READ
  private Date m_earliestDeliveryDate;
  @NFON_READ
  private PDORef<ServiceLocation> m_shippingOrigin;
  @NFON_READ
  private ShippingType m_shippingType;

  private static final long serialVersionUID = 20191210190125471L;

  public ShippingRequest() { }

  public ShippingRequest(
    PDORef<ServiceLocation> shippingOrigin
  , Address pickup
  , DataList<ShippingLineItemInfo> items
  , DateTime pickupDate
  , Money goodsValue
  , Money maxPrice
  )
  {
    super(pickup, items, pickupDate, goodsValue, maxPrice);
    // A null origin skips checkProperty and leaves the field null. The date and type are never set
    // by either constructor.
    if (shippingOrigin != null) {
      m_shippingOrigin = checkProperty(PROPERTY_SHIPPINGORIGIN, m_shippingOrigin, shippingOrigin);
    }

  }

  public ShippingRequest(
    PDORef<ServiceLocation> shippingOrigin
  , Address pickup
  , DateTime pickupDate
  , Money goodsValue
  , Money maxPrice
  )
  {
    super(pickup, pickupDate, goodsValue, maxPrice);
    if (shippingOrigin != null) {
      m_shippingOrigin = checkProperty(PROPERTY_SHIPPINGORIGIN, m_shippingOrigin, shippingOrigin);
    }
  }

  protected ShippingRequest(ShippingRequest original, int depth)
  {
    // Only the date is copied through cloneCopy with the depth. The origin reference and the enum
    // value are assigned by reference from the original.
    super(original, depth);
    m_earliestDeliveryDate = checkProperty(PROPERTY_EARLIESTDELIVERYDATE, null, N4Object.cloneCopy(original.m_earliestDeliveryDate, depth));
    m_shippingOrigin = original.m_shippingOrigin;
    m_shippingType = original.m_shippingType;
  }


  @Override
  protected N4Object _createClone(int depth)
  {
    return new ShippingRequest(this, depth);
  }


  /*
   * NFON en- & decoding constructor.
   */
  public ShippingRequest(Map<String, Object> state)
  {
    super(state);

    // With an empty map there is nothing to read, so all three added fields stay null.
    if (state.isEmpty()) { return; }

    // Each key is removed as it is read. A value of the wrong type fails at the cast with
    // ClassCastException, and a missing key leaves the field null.
    Object earliestDeliveryDate = state.remove("earliestDeliveryDate");
    if (earliestDeliveryDate != null) {
      m_earliestDeliveryDate = checkProperty(PROPERTY_EARLIESTDELIVERYDATE, null, (Date)earliestDeliveryDate);
    }
    Object shippingOrigin = state.remove(PROPERTY_SHIPPINGORIGIN);
    if(shippingOrigin != null) {
      m_shippingOrigin = checkProperty(PROPERTY_SHIPPINGORIGIN, null, (PDORef<ServiceLocation>)shippingOrigin);
    }
    Object shippingType = state.remove(PROPERTY_SHIPPINGTYPE);
    if(shippingType != null) {
      m_shippingType = checkProperty(PROPERTY_SHIPPINGTYPE, null, (ShippingType)shippingType);
    }

  }


  @SuppressWarnings("unchecked")
  @Override
  public boolean strictEquals(Object other)
  {
    if(this == other) return true;
    if(other == null) return false;

    if(other instanceof ShippingRequest) {
      return attributesEquals((ShippingRequest)other, true);
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean looseEquals(Object other)
  {
    if(this == other) return true;
    if(other == null) return false;

    if(other instanceof ShippingRequest) {
      return attributesEquals((ShippingRequest)other, false);
    }
    return false;
  }


  /**
   * The own fields are compared before the inherited ones, and the first mismatch returns false.
   * The strict flag chooses strict or loose comparison in CompareHelper for every field.
   */
  protected boolean attributesEquals(ShippingRequest other, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_earliestDeliveryDate, other.m_earliestDeliveryDate, strict)) { return false; }
    if (!CompareHelper.strictOrLooseEquals(m_shippingOrigin, other.m_shippingOrigin, strict)) { return false; }
    if (!CompareHelper.strictOrLooseEquals(m_shippingType, other.m_shippingType, strict)) { return false; }
    return super.attributesEquals(other, strict);
  }


  public void setEarliestDeliveryDate(Date earliestDeliveryDate)
  {
    // The immutability check runs before checkAndSetChangedValue, which receives the old and new
    // values and performs the write through the lambda.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_EARLIESTDELIVERYDATE, m_earliestDeliveryDate, earliestDeliveryDate, (value) -> { m_earliestDeliveryDate = value; });
  }


  public Date getEarliestDeliveryDate()
  {
    return m_earliestDeliveryDate;
  }


  public void setShippingOrigin(PDORef<ServiceLocation> shippingOrigin)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SHIPPINGORIGIN, m_shippingOrigin, shippingOrigin, (value) -> { m_shippingOrigin = value; });
  }


  public PDORef<ServiceLocation> getShippingOrigin()
  {
    return m_shippingOrigin;
  }

  public void setShippingType(ShippingType shippingType)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SHIPPINGTYPE, m_shippingType, shippingType, (value) -> { m_shippingType = value; });
  }


  public ShippingType getShippingType()
  {
    return m_shippingType;
  }


  @Override
  protected void observingChanged(boolean observing)
  {
    // Only the earliest delivery date is handed to checkForObserving. The origin and type are not
    // registered here.
    checkForObserving(observing, PROPERTY_EARLIESTDELIVERYDATE, m_earliestDeliveryDate);

    super.observingChanged(observing);
  }


  @Override
  protected void serializeToNFON(NFONSerializerAPI out)
    throws IOException
  {
    // Null fields are left out entirely, which matches the state constructor: it treats an absent
    // key as null.
    if (m_earliestDeliveryDate != null) {
      out.serializeValue("earliestDeliveryDate", m_earliestDeliveryDate);
    }
    if (m_shippingOrigin != null) {
      out.serializeValue("shippingOrigin", m_shippingOrigin);
    }
    if (m_shippingType != null) {
      out.serializeValue("shippingType", m_shippingType);
    }

    super.serializeToNFON(out);
  }
  
  
  @Override
  public void toNFON(NFONSerializerAPI out)
      throws IOException
  {
    out.serializeValue("@type", "n4.metacompany.shipping.ShippingRequest");
    serializeToNFON(out);
  }
}
