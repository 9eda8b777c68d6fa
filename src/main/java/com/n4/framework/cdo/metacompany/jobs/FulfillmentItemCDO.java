/*
 * Holds the state of one fulfilled item as a data object: flags and amounts that may be null, a
 * reference to its line item, two lists of discount snapshots, and a list of nested items of the
 * same type for options. An object is built empty, cloned, or filled from a property map. After
 * that, scalar values change only through the setters, while the three lists are final and are
 * edited through the references the getters return. Equality, observation and NFON output each
 * walk the same properties, so a new property has to be added to the constructors,
 * attributesEquals, observingChanged and serializeToNFON together.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.DiscountApplicationSnapshot;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Include line item's mutable data and other usable information.
 */
public class FulfillmentItemCDO extends CustomDataObject implements SupportsNFON
{
  private static final long serialVersionUID = 20171114154323323L;

  /**
   * These keys are used both to read the deserialization map and to name properties in change and
   * observation calls. serializeToNFON writes the same names as literal strings, so a renamed key
   * must be changed there too.
   */
  protected static final String PROPERTY_ACCOUNTED = "accounted";
  protected static final String PROPERTY_FULFILLEDQUANTITY = "fulfilledQuantity";
  protected static final String PROPERTY_GROSSAMOUNT = "grossAmount";
  protected static final String PROPERTY_ITEMDISCOUNTS = "itemDiscounts";
  protected static final String PROPERTY_LINEITEMCDO = "lineItemCDO";
  protected static final String PROPERTY_OPTIONS = "options";
  protected static final String PROPERTY_ORDERDISCOUNTS = "orderDiscounts";

  /**
   * All seven fields carry NFON_READ. The scalar ones start as null and stay null until a setter
   * or the map supplies a value.
   */
  @NFON_READ
  private Boolean m_accounted;

  @NFON_READ
  private Quantity<?> m_fulfilledQuantity;

  @NFON_READ
  private Money m_grossAmount;

  /**
   * Final with no setter, so callers add or remove discounts on the list returned by
   * getItemDiscounts.
   */
  @NFON_READ
  private final DataList<DiscountApplicationSnapshot> m_itemDiscounts;

  @NFON_READ
  private LineItemCDO m_lineItemCDO;

  /**
   * Nested items of this same class. The list is final and has no setter, so options are reached
   * and edited only through getOptions.
   */
  @NFON_READ
  private final DataList<FulfillmentItemCDO> m_options;

  @NFON_READ
  private final DataList<DiscountApplicationSnapshot> m_orderDiscounts;

  /**
   * Create a new empty object.
   */
  public FulfillmentItemCDO()
  {
    // Set defaults
    _setupPropertyDefaults();
    // The three lists must be assigned here because they are final; the map constructor repeats
    // this when it receives an empty map.
    m_itemDiscounts = new DataList<>();
    m_options = new DataList<>();
    m_orderDiscounts = new DataList<>();
  }

  /**
   * Instantiate a clone of an existing object.
   */
  protected FulfillmentItemCDO(final FulfillmentItemCDO source, final int cloneType)
  {
    // The superclass copies its own state first. Boolean, Quantity and Money values are taken over
    // as the same references, while the discount lists, line item and options are passed through
    // cloneCopy with the same cloneType.
    super(source, cloneType);
    m_accounted = source.m_accounted;
    m_fulfilledQuantity = source.m_fulfilledQuantity;
    m_grossAmount = source.m_grossAmount;
    m_itemDiscounts = N4Object.cloneCopy(source.m_itemDiscounts, cloneType);
    m_lineItemCDO = N4Object.cloneCopy(source.m_lineItemCDO, cloneType);
    m_options = N4Object.cloneCopy(source.m_options, cloneType);
    m_orderDiscounts = N4Object.cloneCopy(source.m_orderDiscounts, cloneType);
  }

  @Override
  protected N4Object _createClone(int cloneType)
  {
    // Always builds a FulfillmentItemCDO, even when called on a subclass, so a subclass must
    // override this for its clones to keep their own type.
    return new FulfillmentItemCDO(this, cloneType);
  }

  /**
   * Deserializing from a property map without type information, only.
   */
  public FulfillmentItemCDO(Map<String, Object> map)
  {
    // The superclass receives the map before any key below is removed, so it still sees this
    // class's keys.
    super(map);

    // An empty map gives the same state as the no-argument constructor.
    if(map.isEmpty())
    {
      // Set defaults
      _setupPropertyDefaults();
      m_itemDiscounts = new DataList<>();
      m_options = new DataList<>();
      m_orderDiscounts = new DataList<>();
    }
    else
    {
      // Each key is taken out with remove, so none of this class's seven keys are left in the
      // caller's map afterwards. A missing or null entry leaves the scalar field null. A value of
      // the wrong type throws ClassCastException at the cast.
      Object valueAccounted = map.remove(PROPERTY_ACCOUNTED);
      if (valueAccounted != null)
      {
        m_accounted = checkProperty(PROPERTY_ACCOUNTED, null, (Boolean)valueAccounted);
      }

      Object valueFulfilledQuantity = map.remove(PROPERTY_FULFILLEDQUANTITY);
      if (valueFulfilledQuantity != null)
      {
        m_fulfilledQuantity = checkProperty(PROPERTY_FULFILLEDQUANTITY, null, (Quantity<?>)valueFulfilledQuantity);
      }

      Object valueGrossAmount = map.remove(PROPERTY_GROSSAMOUNT);
      if (valueGrossAmount != null)
      {
        m_grossAmount = checkProperty(PROPERTY_GROSSAMOUNT, null, (Money)valueGrossAmount);
      }

      Object valueItemDiscounts = map.remove(PROPERTY_ITEMDISCOUNTS);
      // A list property that is absent falls back to a new empty list. The cast checks only that
      // the value is a DataList; its element types are not verified at this point.
      m_itemDiscounts = valueItemDiscounts != null ? checkProperty(PROPERTY_ITEMDISCOUNTS, null, (DataList<DiscountApplicationSnapshot>)valueItemDiscounts) : new DataList<>();

      Object valueLineItemCDO = map.remove(PROPERTY_LINEITEMCDO);
      if (valueLineItemCDO != null)
      {
        m_lineItemCDO = checkProperty(PROPERTY_LINEITEMCDO, null, (LineItemCDO)valueLineItemCDO);
      }

      Object valueOptions = map.remove(PROPERTY_OPTIONS);
      m_options = valueOptions != null ? checkProperty(PROPERTY_OPTIONS, null, (DataList<FulfillmentItemCDO>)valueOptions) : new DataList<>();

      Object valueOrderDiscounts = map.remove(PROPERTY_ORDERDISCOUNTS);
      m_orderDiscounts = valueOrderDiscounts != null ? checkProperty(PROPERTY_ORDERDISCOUNTS, null, (DataList<DiscountApplicationSnapshot>)valueOrderDiscounts) : new DataList<>();
    }
  }

  public Boolean getAccounted()
  {
    return m_accounted;
  }

  public Quantity<?> getFulfilledQuantity()
  {
    return m_fulfilledQuantity;
  }

  public Money getGrossAmount()
  {
    return m_grossAmount;
  }

  public DataList<DiscountApplicationSnapshot> getItemDiscounts()
  {
    return m_itemDiscounts;
  }

  public LineItemCDO getLineItemCDO()
  {
    return m_lineItemCDO;
  }

  public DataList<FulfillmentItemCDO> getOptions()
  {
    return m_options;
  }

  public DataList<DiscountApplicationSnapshot> getOrderDiscounts()
  {
    return m_orderDiscounts;
  }

  /**
   * Only the properties that hold lists or another data object go to checkForObserving, one call
   * each, before the superclass runs its own version. The Boolean, Quantity and Money fields are
   * not included.
   */
  @Override
  protected void observingChanged(final boolean activate)
  {
    checkForObserving(activate, PROPERTY_ITEMDISCOUNTS, m_itemDiscounts);
    checkForObserving(activate, PROPERTY_LINEITEMCDO, m_lineItemCDO);
    checkForObserving(activate, PROPERTY_OPTIONS, m_options);
    checkForObserving(activate, PROPERTY_ORDERDISCOUNTS, m_orderDiscounts);
    super.observingChanged(activate);
  }

  /**
   * Each setter passes the property name and the old value to checkAndSetChangedValue. The lambda
   * performs the actual field write, so the assignment is left to that helper.
   */
  public void setAccounted(final Boolean value)
  {
    checkAndSetChangedValue(PROPERTY_ACCOUNTED, m_accounted, value, v-> m_accounted = v);
  }

  public void setFulfilledQuantity(final Quantity<?> value)
  {
    checkAndSetChangedValue(PROPERTY_FULFILLEDQUANTITY, m_fulfilledQuantity, value, v-> m_fulfilledQuantity = v);
  }

  public void setGrossAmount(final Money value)
  {
    checkAndSetChangedValue(PROPERTY_GROSSAMOUNT, m_grossAmount, value, v-> m_grossAmount = v);
  }

  public void setLineItemCDO(final LineItemCDO value)
  {
    checkAndSetChangedValue(PROPERTY_LINEITEMCDO, m_lineItemCDO, value, v-> m_lineItemCDO = v);
  }

  /**
   * Fields are compared in declaration order, and the method returns false at the first
   * difference. The superclass comparison runs only when all seven match, and strict selects the
   * mode CompareHelper uses for each pair.
   */
  protected boolean attributesEquals(FulfillmentItemCDO other, boolean strict)
  {
    if(!CompareHelper.strictOrLooseEquals(m_accounted, other.m_accounted, strict)) return false;
    if(!CompareHelper.strictOrLooseEquals(m_fulfilledQuantity, other.m_fulfilledQuantity, strict)) return false;
    if(!CompareHelper.strictOrLooseEquals(m_grossAmount, other.m_grossAmount, strict)) return false;
    if(!CompareHelper.strictOrLooseEquals(m_itemDiscounts, other.m_itemDiscounts, strict)) return false;
    if(!CompareHelper.strictOrLooseEquals(m_lineItemCDO, other.m_lineItemCDO, strict)) return false;
    if(!CompareHelper.strictOrLooseEquals(m_options, other.m_options, strict)) return false;
    if(!CompareHelper.strictOrLooseEquals(m_orderDiscounts, other.m_orderDiscounts, strict)) return false;
    return super.attributesEquals(other, strict);
  }

  /**
   * The type test uses instanceof rather than an exact class match, so subclass instances are
   * accepted as well.
   */
  @Override
  public boolean looseEquals(Object obj)
  {
    if(this == obj) return true;
    if(obj == null) return false;
    if(!(obj instanceof FulfillmentItemCDO)) return false;
    return attributesEquals((FulfillmentItemCDO)obj, false);
  }

  @Override
  public boolean strictEquals(Object obj)
  {
    if(this == obj) return true;
    if(obj == null) return false;
    if(!(obj instanceof FulfillmentItemCDO)) return false;
    return attributesEquals((FulfillmentItemCDO)obj, true);
  }

  @Override
  public void toNFON(NFONSerializerAPI ser) throws IOException
  {
    // The type tag is written first, then every property through serializeToNFON. A subclass that
    // calls serializeToNFON directly gets the properties without this tag.
    ser.serializeValue("@type", "n4.cdo.metacompany.jobs.FulfillmentItemCDO");
    serializeToNFON(ser);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI ser) throws IOException
  {
    // Each scalar is read into a local and written only when non-null, so an unset field is absent
    // from the output rather than written as null. The three lists are written every time, even
    // when empty.
    Boolean accounted = m_accounted;
    if(accounted != null)
    {
      ser.serializeValue("accounted", accounted);
    }
    Quantity<?> fulfilledQuantity = m_fulfilledQuantity;
    if(fulfilledQuantity != null)
    {
      ser.serializeValue("fulfilledQuantity", fulfilledQuantity);
    }
    Money grossAmount = m_grossAmount;
    if(grossAmount != null)
    {
      ser.serializeValue("grossAmount", grossAmount);
    }
    ser.serializeValue("itemDiscounts", m_itemDiscounts);
    LineItemCDO lineItemCDO = m_lineItemCDO;
    if(lineItemCDO != null)
    {
      ser.serializeValue("lineItemCDO", lineItemCDO);
    }
    ser.serializeValue("options", m_options);
    ser.serializeValue("orderDiscounts", m_orderDiscounts);
    // Superclass properties are written after this class's own.
    super.serializeToNFON(ser);
  }

  /**
   * Has no body, so neither constructor that calls it sets any default; scalar fields remain null.
   */
  private final void _setupPropertyDefaults()
  {
  }
}
