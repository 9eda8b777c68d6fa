package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Holds gross and net amounts of a price.
 * <table border="1">
 * <tr><td><b>Type</b></td><td><b>n4.metacompany.jobs.orders.PriceAmount</b></td></tr>
 * <tr><td colspan="2"><h3>Properties</h3></td></tr>
 * <tr><td><b>Property Name</b></td><td><b>Property Type</b></td><td><b>Description</b></td></tr>
 * <tr><td>grossAmount</td><td>{@link Money}</td><td>Gross amount.</td></tr>
 * <tr><td>netAmount</td><td>{@link Money}</td><td>Net amount.</td></tr>
 * </table>
 */
public class PriceAmount extends ValueObject implements SupportsNFON
{
  protected static final String PROPERTY_GROSSAMOUNT = "grossAmount";
  protected static final String PROPERTY_NETAMOUNT = "netAmount";
  /**
   * Changing this value makes previously serialized instances fail to deserialize under Java
   * serialization.
   */
  private static final long serialVersionUID = 20170223154953516L;

  /**
   * Construct but leave values unassigned.
   */
  public PriceAmount()
  { }

  /**
   * Construct with fields (no required).
   *
   * @param argGrossAmount {@link Money} Gross amount.
   * @param argNetAmount {@link Money} Net amount.
   */
  public PriceAmount(
      Money argGrossAmount,
      Money argNetAmount)
  {
    // The Money arguments are stored without checkProperty or cloning, so the caller's instances
    // are shared. A null argument leaves that amount unassigned.
    if (null != argGrossAmount)
    { m_grossAmount = argGrossAmount; }

    if (null != argNetAmount)
    { m_netAmount = argNetAmount; }
  }

  /**
   * Each recognised key is removed from argAttributes, so the caller's map is changed. A value of
   * the wrong type raises ClassCastException at its cast. An empty map leaves both amounts
   * unassigned.
   */
  public PriceAmount(Map<String, Object> argAttributes)
  {
    super(argAttributes);

    if (argAttributes.isEmpty())
    { return; }

    Object obj;

    obj = argAttributes.remove(PROPERTY_GROSSAMOUNT);
    if (null != obj)
    { m_grossAmount = (Money) obj; }

    obj = argAttributes.remove(PROPERTY_NETAMOUNT);
    if (null != obj)
    { m_netAmount = (Money) obj; }
  }

  @Override
  public boolean strictEquals(Object obj)
  {
    if (this == obj)
    { return true; }

    if ((null == obj) || !(obj instanceof PriceAmount))
    { return false; }

    return attributesEquals((PriceAmount) obj, true);
  }

  /**
   * Same checks as strictEquals, but nested amounts are compared loosely.
   */
  @Override
  public boolean looseEquals(Object obj)
  {
    if (this == obj)
    { return true; }

    if ((null == obj) || !(obj instanceof PriceAmount))
    { return false; }

    return attributesEquals((PriceAmount) obj, false);
  }

  /**
   * A new property must be compared here, or amounts differing only in it will compare equal.
   */
  protected boolean attributesEquals(PriceAmount obj, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_grossAmount, obj.m_grossAmount, strict))
    { return false; }

    if (!CompareHelper.strictOrLooseEquals(m_netAmount, obj.m_netAmount, strict))
    { return false; }

    return super.attributesEquals(obj, strict);
  }

  /**
   * Get gross amount.
   *
   * @return Inner {@link Money} Value Object, or null if not assigned.
   */
  public Money getGrossAmount()
  { return m_grossAmount; }

  /**
   * Get net amount.
   *
   * @return Inner {@link Money} Value Object, or null if not assigned.
   */
  public Money getNetAmount()
  { return m_netAmount; }

  /**
   * Null amounts are omitted from the output, and superclass properties follow last.
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI argSerializer) throws IOException
  {
    if (null != m_grossAmount)
    { argSerializer.serializeValue(PROPERTY_GROSSAMOUNT, m_grossAmount); }

    if (null != m_netAmount)
    { argSerializer.serializeValue(PROPERTY_NETAMOUNT, m_netAmount); }

    super.serializeToNFON(argSerializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI argSerializer) throws IOException
  {
    argSerializer.serializeValue("@type", "n4.metacompany.jobs.orders.PriceAmount");
    serializeToNFON(argSerializer);
  }

  @NFON_READ
  private Money m_grossAmount;

  @NFON_READ
  private Money m_netAmount;

}
