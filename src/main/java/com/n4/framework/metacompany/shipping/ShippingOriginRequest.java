/*
 * A shipping request type that adds no fields of its own. Construction, cloning, equality and NFON
 * output all pass through to AbstractShippingRequest, and the class contributes only its own type.
 * Cloning runs from _createClone into the depth-aware copy constructor. Equality first requires
 * the other object to be a ShippingOriginRequest and then compares the inherited attributes.
 * toNFON writes the type tag before the inherited properties.
 */
package com.n4.framework.metacompany.shipping;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

public class ShippingOriginRequest extends AbstractShippingRequest
    implements SupportsNFON
{
  private static final long serialVersionUID = 20190219103122575L;

  public ShippingOriginRequest() { }

  public ShippingOriginRequest(
    Address pickup
  , DataList<ShippingLineItemInfo> items
  , DateTime pickupDate
  , Money goodsValue
  , Money maxPrice
  )
  {
    super(pickup, items, pickupDate, goodsValue, maxPrice);
  }

  /**
   * Unlike the first constructor, this one takes no line items, so the superclass constructor
   * decides what the item list starts as.
   */
  public ShippingOriginRequest(
    Address pickup
  , DateTime pickupDate
  , Money goodsValue
  , Money maxPrice
  )
  {
    super(pickup, pickupDate, goodsValue, maxPrice);
  }

  /**
   * Called by _createClone. The depth is handed through unchanged, so the superclass controls how
   * deeply inherited values are copied.
   */
  protected ShippingOriginRequest(ShippingOriginRequest original, int depth)
  {
    super(original, depth);
  }

  @Override
  protected N4Object _createClone(int depth)
  {
    return new ShippingOriginRequest(this, depth);
  }

  /*
   * NFON en- & decoding constructor.
   */
  public ShippingOriginRequest(Map<String, Object> state)
  {
    super(state);
  }

  @Override
  public boolean strictEquals(Object other)
  {
    if(this == other) return true;

    if(other == null) return false;

    // A ShippingRequest is rejected here even though it shares the base class, because it is a
    // sibling type and not a subclass.
    if(other instanceof ShippingOriginRequest) {
      return attributesEquals((ShippingOriginRequest)other, true);
    }
    return false;
  }

  @Override
  public boolean looseEquals(Object other)
  {
    if(this == other) return true;

    if(other == null) return false;

    if(other instanceof ShippingOriginRequest) {
      return attributesEquals((ShippingOriginRequest)other, false);
    }
    return false;
  }

  protected boolean attributesEquals(ShippingOriginRequest other, boolean strict)
  {
    return super.attributesEquals(other, strict);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI out)
    throws IOException
  {
    super.serializeToNFON(out);
  }

  @Override
  public void toNFON(NFONSerializerAPI out)
      throws IOException
  {
    // The tag goes out first, and serializeToNFON then adds the inherited properties after it.
    out.serializeValue("@type", "n4.metacompany.shipping.ShippingOriginRequest");
    serializeToNFON(out);
  }
}
