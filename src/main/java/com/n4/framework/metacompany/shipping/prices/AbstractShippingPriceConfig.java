/*
 * A base class for shipping price configurations. It holds three goods-amount thresholds as Money
 * and a list of ShippingSurcharges, and supplies the constructor, equality, observation and NFON
 * code that subclasses build on. The surcharge list is final and assigned in every constructor,
 * either as a new ContentDataList owned by this object, as a clone, or as the decoded list. There
 * is no setter for it, so callers change it in place through getSurcharges. Subclass constructors
 * call one of these constructors first, and subclass equality and serialization finish by calling
 * the versions here.
 */
package com.n4.framework.metacompany.shipping.prices;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class AbstractShippingPriceConfig extends SimpleDataObject implements SupportsNFON{

  protected static final String PROPERTY_FREESHIPPINGGOODSAMOUNT = "freeShippingGoodsAmount";
  protected static final String PROPERTY_MAXGOODSAMOUNT = "maxGoodsAmount";
  protected static final String PROPERTY_MINGOODSAMOUNT = "minGoodsAmount";
  protected static final String PROPERTY_SURCHARGES = "surcharges";

  @NFON_READ
  private Money m_freeShippingGoodsAmount;

  @NFON_READ
  private Money m_maxGoodsAmount;

  @NFON_READ
  private Money m_minGoodsAmount;

  /**
   * Because the field is final, every constructor path must assign it exactly once.
   * serializeToNFON writes it without a null check, unlike the Money fields.
   */
  @NFON_READ
  private final ContentDataList<ShippingSurcharges> m_surcharges;

  private static final long serialVersionUID = 20190129124625533L;

  public AbstractShippingPriceConfig() {
    _setupPropertyDefaults();
    // Each instance gets its own empty list, created with this object passed as owner.
    m_surcharges = new ContentDataList<>(this);
  }

  public AbstractShippingPriceConfig(DataList<ShippingSurcharges> surcharges) {
    _setupPropertyDefaults();
    m_surcharges = new ContentDataList<>(this);
    // A null argument behaves like an empty list. The entries are pushed into the owned list
    // rather than keeping the caller's list object, so later additions to or removals from the
    // argument are not seen here.
    if(surcharges != null) {
      this.m_surcharges.pushAll(surcharges);
    }
  }

  protected AbstractShippingPriceConfig(AbstractShippingPriceConfig original, int depth)
  {
    super(original, depth);

    // The Money thresholds are shared by reference. The surcharge list goes through cloneCopy with
    // the given depth, so the clone does not hold the original's list object.
    m_freeShippingGoodsAmount = original.m_freeShippingGoodsAmount;
    m_maxGoodsAmount = original.m_maxGoodsAmount;
    m_minGoodsAmount = original.m_minGoodsAmount;
    m_surcharges = checkProperty(PROPERTY_SURCHARGES, null, N4Object.cloneCopy(original.m_surcharges, depth));
  }

  /*
   * NFON en- & decoding constructor.
   */
  public AbstractShippingPriceConfig(Map<String, Object> state)
  {
    super(state);

    // An empty map builds the object the same way as the no-argument constructor. The early return
    // still has to assign the final list on this path.
    if (state.isEmpty()) {
      _setupPropertyDefaults();
      m_surcharges = new ContentDataList<>(this);
      return;
    }

    // Keys are removed as they are read. A value that is not Money fails at the cast with
    // ClassCastException.
    Object freeShippingGoodsAmount = state.remove(PROPERTY_FREESHIPPINGGOODSAMOUNT);
    if(freeShippingGoodsAmount != null) {
      m_freeShippingGoodsAmount = checkProperty(PROPERTY_FREESHIPPINGGOODSAMOUNT, null, (Money)freeShippingGoodsAmount);
    }

    Object maxGoodsAmount = state.remove(PROPERTY_MAXGOODSAMOUNT);
    if(maxGoodsAmount != null) {
      m_maxGoodsAmount = checkProperty(PROPERTY_MAXGOODSAMOUNT, null, (Money)maxGoodsAmount);
    }

    Object minGoodsAmount = state.remove(PROPERTY_MINGOODSAMOUNT);
    if(minGoodsAmount != null) {
      m_minGoodsAmount = checkProperty(PROPERTY_MINGOODSAMOUNT, null, (Money)minGoodsAmount);
    }

    Object surcharges = state.remove(PROPERTY_SURCHARGES);
    if(surcharges != null) {
      // The decoded value must in the end be a ContentDataList, or the outer cast throws
      // ClassCastException. It is used as the owned list directly.
      m_surcharges = (ContentDataList<ShippingSurcharges>)checkProperty(PROPERTY_SURCHARGES, null, (DataList<ShippingSurcharges>)surcharges);
    }
    else {
      // An absent key gives an empty owned list, so getSurcharges returns a list on this path as
      // well.
      m_surcharges = new ContentDataList<>(this);
    }
  }


  @Override
  public boolean strictEquals(Object other)
  {
    if(this == other) {
      return true;
    }
    if(other == null) {
      return false;
    }

    if(other instanceof AbstractShippingPriceConfig) {
      return attributesEquals((AbstractShippingPriceConfig)other, true);
    }
    return false;
  }


  @Override
  public boolean looseEquals(Object other)
  {
    if(this == other) {
      return true;
    }
    if(other == null) {
      return false;
    }

    if(other instanceof AbstractShippingPriceConfig) {
      return attributesEquals((AbstractShippingPriceConfig)other, false);
    }
    return false;
  }


  /**
   * Fields are checked in declaration order, and the first mismatch returns false. The surcharge
   * lists are compared as whole values with the same strict flag.
   */
  protected boolean attributesEquals(AbstractShippingPriceConfig other, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_freeShippingGoodsAmount, other.m_freeShippingGoodsAmount, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_maxGoodsAmount, other.m_maxGoodsAmount, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_minGoodsAmount, other.m_minGoodsAmount, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_surcharges, other.m_surcharges, strict)) {
      return false;
    }
    return super.attributesEquals(other, strict);
  }


  public void setFreeShippingGoodsAmount(Money freeShippingGoodsAmount)
  {
    // The immutability check comes first, then checkAndSetChangedValue gets the old and new value
    // and writes through the lambda. The same pattern holds for the other two thresholds.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_FREESHIPPINGGOODSAMOUNT, m_freeShippingGoodsAmount, freeShippingGoodsAmount, (value) -> { m_freeShippingGoodsAmount = value; });
  }


  public Money getFreeShippingGoodsAmount()
  {
    return m_freeShippingGoodsAmount;
  }


  public void setMaxGoodsAmount(Money maxGoodsAmount)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_MAXGOODSAMOUNT, m_maxGoodsAmount, maxGoodsAmount, (value) -> { m_maxGoodsAmount = value; });
  }


  public Money getMaxGoodsAmount()
  {
    return m_maxGoodsAmount;
  }


  public void setMinGoodsAmount(Money minGoodsAmount)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_MINGOODSAMOUNT, m_minGoodsAmount, minGoodsAmount, (value) -> { m_minGoodsAmount = value; });
  }


  public Money getMinGoodsAmount()
  {
    return m_minGoodsAmount;
  }


  /**
   * Returns the live owned list, not a copy, so changes made through it change this object's
   * surcharges.
   */
  public DataList<ShippingSurcharges> getSurcharges()
  {
    return m_surcharges;
  }


  @Override
  protected void observingChanged(boolean observing)
  {
    // Only the surcharge list is registered with checkForObserving. The Money thresholds are not.
    checkForObserving(observing, PROPERTY_SURCHARGES, m_surcharges);

    super.observingChanged(observing);
  }


  @Override
  protected void serializeToNFON(NFONSerializerAPI out)
    throws IOException
  {
    if (m_freeShippingGoodsAmount != null) {
      out.serializeValue(PROPERTY_FREESHIPPINGGOODSAMOUNT, m_freeShippingGoodsAmount);
    }
    if (m_maxGoodsAmount != null) {
      out.serializeValue(PROPERTY_MAXGOODSAMOUNT, m_maxGoodsAmount);
    }
    if (m_minGoodsAmount != null) {
      out.serializeValue(PROPERTY_MINGOODSAMOUNT, m_minGoodsAmount);
    }

    // The list is written even when empty, so data written here always carries the surcharges key.
    out.serializeValue(PROPERTY_SURCHARGES, m_surcharges);

    super.serializeToNFON(out);
  }

  /**
   * Sets nothing. It is called by the no-argument and list constructors, and by the state
   * constructor only for an empty map. The clone constructor does not call it.
   */
  private final void _setupPropertyDefaults()
  {
  }
}
