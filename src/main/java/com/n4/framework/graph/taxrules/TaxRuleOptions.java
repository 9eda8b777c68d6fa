package com.n4.framework.graph.taxrules;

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
 * @see #TaxRuleOptions()
 * @see #TaxRuleOptions(Map)
 */
@SuppressWarnings({ "PMD.FinalFieldCouldBeStatic", "PMD.LongVariable", "PMD.AvoidPrintStackTrace", "PMD.ShortMethodName" })
public class TaxRuleOptions extends SimpleDataObject implements SupportsNFON
{
  protected static final String PROPERTY_VALIDITY = "validity";
  private static final long serialVersionUID = 20170622175522851L;

  /**
   * The platform-default values for this class.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

  // The default is a Supplier, and each get() returns a new Validity, so the static map never
  // holds a Validity instance itself.
  static
  {
    s_platformDefaultValues.put(PROPERTY_VALIDITY, new Supplier<Validity>() {
      @Override
      public Validity get()
      {
        return new Validity();
      }
    });
  }
  // Shared by the no-arg constructor and the empty-map path, so both start from the same default
  // validity.
  private final void _setupPropertyDefaults()
  {
    m_validity = (Validity) _getPlatformDefaultAndUpdateState(PROPERTY_VALIDITY);
  }

  /**
   * Validity
   */
  @NFON_READ
  private Validity m_validity;

  /**
   * Default constructor.
   */
  public TaxRuleOptions()
  {
    _setupPropertyDefaults();
  }
  
  /**
   * Copy constructor.
   * The copy-constructor should be used via _createClone() only so that derived classes can reliable override it.
   *
   * @param other
   *          The other object.
   * @param cloneMode
   *          The semantics for the copy.
   */
  protected TaxRuleOptions(TaxRuleOptions other, int cloneMode)
  {
    // Unlike TaxRuleTarget and TaxRuleValue, validity is copied through cloneCopy with the given
    // cloneMode instead of being shared. checkProperty gets null as the old value because nothing
    // is set yet.
    super(other, cloneMode);

    // Copy values from other
    m_validity = checkProperty(PROPERTY_VALIDITY, null, N4Object.cloneCopy(other.m_validity, cloneMode));
  }

  /** {@inheritDoc} */
  @Override
  protected N4Object _createClone(int cloneMode)
  {
    return new TaxRuleOptions(this, cloneMode);
  }

  /**
   * Creating from properties.
   * 
   * @param properties
   *          The properties used for this object. If a property is not
   *          specified, its platform default value is set.
   */
  @SuppressWarnings({ "unchecked" })
  public TaxRuleOptions(Map<String, Object> properties)
  {
    super(properties);

    // With an empty map only the defaults apply. A non-empty map without "validity" also gets the
    // default below, so validity is defaulted on every construction path.
    if (properties.isEmpty())
    {
      _setupPropertyDefaults();
      return;
    }

    Object val;

    // Removes the key from the caller's map. A null entry is treated like a missing one and falls
    // through to the default.
    val = properties.remove(PROPERTY_VALIDITY);
    if(val != null)
    {
      m_validity = checkProperty(PROPERTY_VALIDITY, null, ((Validity) val));
    }
    else
    {
      m_validity = (Validity) _getPlatformDefaultAndUpdateState(PROPERTY_VALIDITY);
    }  
  }

  /**{@inheritDoc}
   */
  @Override
  public boolean strictEquals(Object other)
  {
    if (this == other)
    {
      return true;
    }
    else if (((other == null) || !(other instanceof TaxRuleOptions)))
    {
      return false;
    }
    // Both views use the same type check; only the flag passed to attributesEquals differs.
    return attributesEquals((TaxRuleOptions) other, true);
  }

  /** {@inheritDoc} */
  @Override
  public boolean looseEquals(Object other)
  {
    if (this == other)
    {
      return true;
    }
    else if (((other == null) || !(other instanceof TaxRuleOptions)))
    {
      return false;
    }
    return attributesEquals((TaxRuleOptions) other, false);
  }

  /**
   * Compare only the attributes of this instance with an other with the given equality view. Be aware that instances of
   * subclasses must not considered to be equal. This rules out the general concept of equality which demands symmetry,
   * i.e., for two objects a and b of the same type, a.equals(b) must return the same result as b.equals(a). Symmetry is
   * not possible if equality is considered across different classes.
   * 
   * @param other
   *          The other object (not <code>null</code> and exactly of type {@link TaxRuleOptions}).
   * @param strictEqualityView
   *          Set to <code>true</code> for the strict view of equality, or to <code>false</code> for the loose (business)
   *          view of equality.
   * @return <code>true</code> when both are equal according to the selected view, otherwise <code>false</code>.
   */
  protected boolean attributesEquals(TaxRuleOptions other, boolean strictEqualityView)
  {
    // Compare this objects properties
    if(!CompareHelper.strictOrLooseEquals(m_validity, other.m_validity, strictEqualityView))
    {
      return false;
    }
    // Compare parent properties
    return super.attributesEquals(other, strictEqualityView);
  }

  /**
   * @param validity
   *          the validity to set
   */
  public void setValidity(Validity validity)
  {
    // The immutability check precedes checkAndSetChangedValue, which writes the new value through
    // the lambda.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_VALIDITY, m_validity, validity, v -> m_validity = v);
  }

  /**
   * @return the validity
   */
  public Validity getValidity()
  {
    return m_validity;
  }


  /**{@inheritDoc}
   */
  @Override
  protected void observingChanged(boolean enable)
  {
    // The own property is handled before delegating to the parent.
    checkForObserving(enable, PROPERTY_VALIDITY, m_validity);
    super.observingChanged(enable);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws IOException
  {
    // A null validity is omitted, and the parent's fields follow this one.
    if (m_validity != null)
    {
      api.serializeValue(PROPERTY_VALIDITY, m_validity);
    }
    super.serializeToNFON(api);
  }

  /** {@inheritDoc} */
  @Override
  public void toNFON(NFONSerializerAPI api) throws IOException
  {
    // Serialize the constant type for reference
    api.serializeValue("@type", "n4.graph.taxrules.TaxRuleOptions");
    // Let this type serialize itself
    serializeToNFON(api);
  }
}
