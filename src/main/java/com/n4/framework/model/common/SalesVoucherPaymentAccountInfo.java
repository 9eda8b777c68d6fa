/*
 * Adds one optional property, a PDORef to a SalesVoucher, to PaymentAccountInfo. The reference can
 * be filled from a property map or a setter, and the clone constructor copies it. attributesEquals
 * compares it before the superclass attributes. serializeToNFON writes it before the superclass
 * fields when it is not null. getDOReference returns a SalesVoucherPaymentAccountInfoDORef.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Payment account of a payment made with a sales voucher (a gift card or voucher): the voucher
 * paid with. The reference is null when unset.
 */
public class SalesVoucherPaymentAccountInfo extends PaymentAccountInfo implements SupportsNFON
{
  protected static final String PROPERTY_SALESVOUCHER = "salesVoucher";

  @NFON_READ private PDORef<SalesVoucher> m_salesVoucher;

  public SalesVoucherPaymentAccountInfo()
  {
    super();
  }

  /**
   * The voucher reference is shared with the source.
   */
  protected SalesVoucherPaymentAccountInfo(SalesVoucherPaymentAccountInfo object, int cloneDepth)
  {
    super(object, cloneDepth);
    m_salesVoucher = object.m_salesVoucher;
  }

  @Override
  protected N4Object _createClone(int cloneDepth)
  {
    return new SalesVoucherPaymentAccountInfo(this, cloneDepth);
  }

  /**
   * Builds the object from a property map. The key read here is removed from dataMap; an absent or
   * null key leaves the reference null.
   */
  @SuppressWarnings("unchecked")
  public SalesVoucherPaymentAccountInfo(Map<String,Object> dataMap)
  {
    super(dataMap);
    // An empty map skips the lookup; the result is the same, since removing from an empty map
    // finds nothing.
    if (dataMap.isEmpty())
    {
      return;
    }
    // The cast to PDORef<SalesVoucher> cannot check the type argument at run time, which is why
    // unchecked warnings are suppressed; a value that is not a PDORef fails with
    // ClassCastException.
    Object salesVoucher = dataMap.remove(PROPERTY_SALESVOUCHER);
    if (salesVoucher != null)
    {
      m_salesVoucher = checkProperty(PROPERTY_SALESVOUCHER, (PDORef<SalesVoucher>)null, (PDORef<SalesVoucher>)salesVoucher);
    }
  }

  @Override
  public boolean strictEquals(Object object)
  {
    if (this == object)
    {
      return true;
    }
    // Null or any other type returns false; a subclass instance passes the instanceof test.
    if (object != null && object instanceof SalesVoucherPaymentAccountInfo)
    {
      return attributesEquals((SalesVoucherPaymentAccountInfo)object, true);
    }
    else
    {
      return false;
    }
  }

  protected boolean attributesEquals(SalesVoucherPaymentAccountInfo otherObject, boolean strict)
  {
    // The voucher reference is compared first, and a mismatch returns false before the superclass
    // attributes are checked.
    if (!CompareHelper.strictOrLooseEquals(m_salesVoucher, otherObject.m_salesVoucher, strict))
    {
      return false;
    }
    return super.attributesEquals(otherObject, strict);
  }

  /**
   * Sets the salesVoucher property.
   */
  public void setSalesVoucher(PDORef<SalesVoucher> salesVoucher)
  {
    // checkImmutable comes first; the field is then written only through the lambda handed to
    // checkAndSetChangedValue with the old value.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SALESVOUCHER, m_salesVoucher, salesVoucher, (aSalesVoucher) -> m_salesVoucher = aSalesVoucher);
  }
  /**
   * Returns the salesVoucher property.
   */
  public PDORef<SalesVoucher> getSalesVoucher() { return m_salesVoucher; }

  @Override
  protected String getTypeShortName()
  {
    return "voucherpaymentaccountinfo";
  }

  @Override
  public IDORef<? extends PersistableDataObject, SalesVoucherPaymentAccountInfo> getDOReference(boolean reduced)
  {
    return _getDOReference(SalesVoucherPaymentAccountInfoDORef.class, reduced);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
  {
    // A null reference is left out of the output instead of being written as null.
    if (m_salesVoucher != null)
    {
      serializer.serializeValue(PROPERTY_SALESVOUCHER, m_salesVoucher);
    }
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
  {
    // The type tag goes out before the fields written by serializeToNFON.
    serializer.serializeValue("@type", "n4.model.common.SalesVoucherPaymentAccountInfo");
    serializeToNFON(serializer);
  }

  private static final long serialVersionUID = 201810251108502925L;
}
