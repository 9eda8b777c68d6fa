/*
 * Holds payment term options, at present one validity value, with defaults, cloning, equality,
 * change observation and NFON reading and writing. A static table maps each property name to a
 * Supplier of its platform default. The default constructor, and an NFON map lacking validity,
 * draw from that table through _getPlatformDefaultAndUpdateState. Setters go through
 * checkImmutable and checkAndSetChangedValue, and observingChanged hands the validity to
 * checkForObserving. A new property follows the same route through the table, both constructors,
 * attributesEquals, observingChanged and serializeToNFON.
 */
package com.n4.framework.metacompany.terms;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Validity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Options definition for the PaymentTerm.<br>
 * 
 */
public class PaymentTermOptions extends SimpleDataObject implements SupportsNFON
{
  private static final long serialVersionUID = 20170622175524228L;

  protected static final String PROPERTY_VALIDITY = "validity";

  private static final Map<String, Object> s_platformDefaultValues;
  static
  {
    // Keyed by property name; the Supplier builds a new Validity on each get call.
    s_platformDefaultValues = new HashMap<String, Object>();
    s_platformDefaultValues.put(PROPERTY_VALIDITY, new Supplier<Validity>()
    {
      @Override
      public Validity get()
      {
        return new Validity();
      }
    });
  }

  private final void _setupPropertyDefaults()
  {
    m_validity = (Validity) _getPlatformDefaultAndUpdateState(PROPERTY_VALIDITY);
  }

  /**
   * Default constructor<br>
   */
  public PaymentTermOptions()
  {
    super();
    _setupPropertyDefaults();
  }

  protected PaymentTermOptions(PaymentTermOptions options, int cloneDepth)
  {
    super(options, cloneDepth);
    // Copies validity with N4Object.cloneCopy at the given depth, then passes it through
    // checkProperty with null as the old value, the same pattern as the map constructor.
    m_validity = checkProperty(PROPERTY_VALIDITY, null, N4Object.cloneCopy(options.m_validity, cloneDepth));
  }

  @Override
  protected N4Object _createClone(int cloneDepth)
  {
    return new PaymentTermOptions(this, cloneDepth);
  }

  public PaymentTermOptions(Map<String, Object> nfonData)
  {
    super(nfonData);
    // An empty map gives the same state as the default constructor.
    if (nfonData.isEmpty())
    {
      _setupPropertyDefaults();
      return;
    }
    // The key is removed from the caller's map; if it is absent, validity takes the platform
    // default rather than staying null.
    Object nfonValidity = nfonData.remove(PROPERTY_VALIDITY);
    if (nfonValidity != null)
    {
      m_validity = checkProperty(PROPERTY_VALIDITY, null, (Validity) nfonValidity);
    }
    else
    {
      m_validity = (Validity) _getPlatformDefaultAndUpdateState(PROPERTY_VALIDITY);
    }
  }

  @Override
  public boolean strictEquals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o != null && o instanceof PaymentTermOptions)
    {
      return attributesEquals((PaymentTermOptions) o, true);
    }
    else
    {
      return false;
    }
  }

  @Override
  public boolean looseEquals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o != null && o instanceof PaymentTermOptions)
    {
      return attributesEquals((PaymentTermOptions) o, false);
    }
    else
    {
      return false;
    }
  }

  protected boolean attributesEquals(PaymentTermOptions o, boolean strictEquals)
  {
    // The first difference returns false before the base class is asked.
    if (!CompareHelper.strictOrLooseEquals(m_validity, o.m_validity, strictEquals))
    {
      return false;
    }
    return super.attributesEquals(o, strictEquals);
  }

  public void setValidity(Validity value)
  {
    checkImmutable();
    // The field changes only through the lambda that checkAndSetChangedValue is given.
    checkAndSetChangedValue(PROPERTY_VALIDITY, m_validity, value, (newValue) -> this.m_validity = newValue);
  }

  public Validity getValidity()
  {
    return m_validity;
  }

  /**
   * Validity
   */
  @NFON_READ
  private Validity m_validity;

  @Override
  protected void observingChanged(boolean observing)
  {
    checkForObserving(observing, PROPERTY_VALIDITY, m_validity);
    super.observingChanged(observing);
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException
  {
    if (m_validity != null)
    {
      nfon.serializeValue("validity", m_validity);
    }
    super.serializeToNFON(nfon);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException
  {
    nfon.serializeValue("@type", "n4.metacompany.terms.PaymentTermOptions");
    serializeToNFON(nfon);
  }
}
