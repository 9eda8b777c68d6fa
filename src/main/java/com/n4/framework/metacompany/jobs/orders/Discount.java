/*
 * Adds a discount type to the price adjustment kept by the superclass, and converts it between
 * Java objects, plain maps and NFON output. The type can be set only by the constructors, the map
 * or cloning, since there is no setter, and it may stay null. Equality and serialization handle
 * the type first and then defer to PriceAdjustment.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class Discount extends PriceAdjustment implements SupportsNFON
{
  /**
   * The type of the discount, how it was applied
   */
  protected static final String PROPERTY_TYPE = "type";

  @NFON_READ
  private DiscountType m_type;
  private static final long serialVersionUID = 20170223154953476L;

  public Discount()
  {
  }

  public Discount(DiscountType type, DataSet<PriceAdjustmentApplication> applications)
  {
    // The applications go to the PriceAdjustment constructor; the other public constructors use
    // its no-argument form.
    super(applications);
    if (type != null)
    {
      this.m_type = this.checkProperty(PROPERTY_TYPE, this.m_type, type);
    }
  }

  public Discount(DiscountType type)
  {
    if (type != null)
    {
      this.m_type = this.checkProperty(PROPERTY_TYPE, this.m_type, type);
    }
  }

  protected Discount(Discount source, int cloneMode)
  {
    super(source, cloneMode);
    // Inherited state is copied by the superclass clone constructor; the type is assigned
    // directly.
    this.m_type = source.m_type;
  }

  @Override
  protected N4Object _createClone(int cloneMode)
  {
    return new Discount(this, cloneMode);
  }

  public Discount(Map<String, Object> map)
  {
    super(map);
    // With an empty map there is nothing to read, so the type stays null.
    if (map.isEmpty())
    {
    }
    else
    {
      Object typeValue = map.remove(PROPERTY_TYPE);
      if (typeValue != null)
      {
        // A value of another type fails the cast with ClassCastException; remove has already taken
        // the key out of the caller's map.
        this.m_type = this.checkProperty(PROPERTY_TYPE, null, (DiscountType) typeValue);
      }
    }
  }

  @Override
  public boolean strictEquals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if ((o == null) || !(o instanceof Discount))
    {
      return false;
    }
    return this.attributesEquals((Discount) o, true);
  }

  @Override
  public boolean looseEquals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if ((o == null) || !(o instanceof Discount))
    {
      return false;
    }
    return this.attributesEquals((Discount) o, false);
  }

  protected boolean attributesEquals(Discount o, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_type, o.m_type, strict))
    {
      return false;
    }
    return super.attributesEquals(o, strict);
  }

  public DiscountType getType()
  {
    return this.m_type;
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI api) throws IOException
  {
    DiscountType typeValue = this.m_type;
    if (typeValue != null)
    {
      // Left out when null, then the superclass writes its own fields.
      api.serializeValue(PROPERTY_TYPE, typeValue);
    }
    super.serializeToNFON(api);
  }

  @Override
  public void toNFON(NFONSerializerAPI api) throws IOException
  {
    api.serializeValue("@type", "n4.metacompany.jobs.orders.Discount");
    this.serializeToNFON(api);
  }
}
