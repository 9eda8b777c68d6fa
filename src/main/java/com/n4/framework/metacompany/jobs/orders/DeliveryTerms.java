/*
 * Pairs an optional delivery type with a list of payment options, and converts them between Java
 * objects, plain maps and NFON output. The payment option list is final and assigned by every
 * constructor, while the delivery type may stay null. The map constructor removes each key it
 * reads, clone construction passes the list through cloneCopy, and serialization writes a type
 * tag, then the fields, then the superclass fields.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class DeliveryTerms extends SimpleDataObject implements SupportsNFON
{
  /**
   * How the ordered products should be delivered
   */
  protected static final String PROPERTY_DELIVERYTYPE = "deliveryType";

  @NFON_READ
  private DeliveryType m_deliveryType;

  /**
   * Payment options for this order
   */
  protected static final String PROPERTY_PAYMENTOPTIONS = "paymentOptions";

  /**
   * Exposed through getPaymentOptions, which returns this list itself; there is no setter.
   */
  @NFON_READ
  private final ContentDataList<PaymentOption> m_paymentOptions;
  private static final long serialVersionUID = 20170622175523472L;

  public DeliveryTerms()
  {
    this._setupPropertyDefaults();
    this.m_paymentOptions = new ContentDataList<>(this);
  }

  public DeliveryTerms(DeliveryType deliveryType)
  {
    this._setupPropertyDefaults();
    this.m_paymentOptions = new ContentDataList<>(this);
    if (deliveryType != null)
    {
      // A null argument leaves the delivery type unset rather than passing null to checkProperty.
      this.m_deliveryType = this.checkProperty(PROPERTY_DELIVERYTYPE, this.m_deliveryType, deliveryType);
    }
  }

  protected DeliveryTerms(DeliveryTerms source, int cloneMode)
  {
    super(source, cloneMode);
    // The delivery type is assigned as is; only the list goes through cloneCopy with the given
    // cloneMode.
    this.m_deliveryType = source.m_deliveryType;
    this.m_paymentOptions = this.checkProperty(PROPERTY_PAYMENTOPTIONS, null,
        N4Object.cloneCopy(source.m_paymentOptions, cloneMode));
  }

  @Override
  protected N4Object _createClone(int cloneMode)
  {
    return new DeliveryTerms(this, cloneMode);
  }

  public DeliveryTerms(Map<String, Object> map)
  {
    super(map);
    // Checked after super(map); an empty map gives the no-argument state with an empty payment
    // option list.
    if (map.isEmpty())
    {
      this._setupPropertyDefaults();
      this.m_paymentOptions = new ContentDataList<>(this);
    }
    else
    {
      // remove consumes the key from the caller's map; a value of the wrong type fails the cast
      // with ClassCastException.
      Object deliveryTypeValue = map.remove(PROPERTY_DELIVERYTYPE);
      if (deliveryTypeValue != null)
      {
        this.m_deliveryType = this.checkProperty(PROPERTY_DELIVERYTYPE, null, (DeliveryType) deliveryTypeValue);
      }
      Object paymentOptionsValue = map.remove(PROPERTY_PAYMENTOPTIONS);
      // The checked DataList is cast back to ContentDataList, so checkProperty must return a
      // ContentDataList or construction throws ClassCastException; a missing key gives a new empty
      // list.
      this.m_paymentOptions = (paymentOptionsValue != null
          ? (ContentDataList<PaymentOption>) this.checkProperty(PROPERTY_PAYMENTOPTIONS, null,
              (DataList<PaymentOption>) paymentOptionsValue)
          : new ContentDataList<>(this));
    }
  }

  @Override
  public boolean strictEquals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if ((o == null) || !(o instanceof DeliveryTerms))
    {
      return false;
    }
    return this.attributesEquals((DeliveryTerms) o, true);
  }

  @Override
  public boolean looseEquals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if ((o == null) || !(o instanceof DeliveryTerms))
    {
      return false;
    }
    return this.attributesEquals((DeliveryTerms) o, false);
  }

  protected boolean attributesEquals(DeliveryTerms o, boolean strict)
  {
    // Delivery type, then payment options, then superclass attributes; the first mismatch returns
    // false.
    if (!CompareHelper.strictOrLooseEquals(this.m_deliveryType, o.m_deliveryType, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_paymentOptions, o.m_paymentOptions, strict))
    {
      return false;
    }
    return super.attributesEquals(o, strict);
  }

  public void setDeliveryType(DeliveryType deliveryType)
  {
    this.checkImmutable();
    // The field is assigned only within the callback, so whether it changes is up to
    // checkAndSetChangedValue.
    this.checkAndSetChangedValue(PROPERTY_DELIVERYTYPE, this.m_deliveryType, deliveryType, (value) ->
    {
      this.m_deliveryType = value;
    });
  }

  public DeliveryType getDeliveryType()
  {
    return this.m_deliveryType;
  }

  public DataList<PaymentOption> getPaymentOptions()
  {
    return this.m_paymentOptions;
  }

  @Override
  protected void observingChanged(boolean observing)
  {
    // Only the payment option list is handed to checkForObserving; the delivery type is not.
    this.checkForObserving(observing, PROPERTY_PAYMENTOPTIONS, this.m_paymentOptions);
    super.observingChanged(observing);
  }

  private final void _setupPropertyDefaults()
  {
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI api) throws IOException
  {
    DeliveryType deliveryTypeValue = this.m_deliveryType;
    if (deliveryTypeValue != null)
    {
      // Left out when null, whereas the payment option list below is always written, even when
      // empty.
      api.serializeValue(PROPERTY_DELIVERYTYPE, deliveryTypeValue);
    }
    api.serializeValue(PROPERTY_PAYMENTOPTIONS, this.m_paymentOptions);
    super.serializeToNFON(api);
  }

  @Override
  public void toNFON(NFONSerializerAPI api) throws IOException
  {
    // The type tag comes first, before serializeToNFON writes the fields.
    api.serializeValue("@type", "n4.metacompany.jobs.orders.DeliveryTerms");
    this.serializeToNFON(api);
  }
}
