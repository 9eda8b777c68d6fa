package com.n4.framework.graph.taxrules;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * @see #TaxRuleValue()
 * @see #TaxRuleValue(Map)
 */
@SuppressWarnings({ "PMD.FinalFieldCouldBeStatic", "PMD.LongVariable", "PMD.AvoidPrintStackTrace", "PMD.ShortMethodName" })
public class TaxRuleValue extends SimpleDataObject implements SupportsNFON
{
  protected static final String PROPERTY_DERIVED = "derived";
  protected static final String PROPERTY_TAX = "tax";
  private static final long serialVersionUID = 20170622175522855L;

  /**
   * The platform-default values for this class.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

  // Boolean.FALSE is immutable, so it can be stored directly. Validity in TaxRuleOptions needs a
  // Supplier instead.
  static
  {
    s_platformDefaultValues.put(PROPERTY_DERIVED, Boolean.FALSE);
  }
  // Only derived has a platform default. tax has none and stays null until it is set.
  private final void _setupPropertyDefaults()
  {
    m_derived = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_DERIVED);
  }

  /**
   * Indicates whether the value should be derived from attribute {@link #getTax()}.
   */
  @NFON_READ
  private Boolean m_derived;
  
  @NFON_READ
  private PDORef<Tax> m_tax;

  /**
   * Default constructor.
   */
  public TaxRuleValue()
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
  protected TaxRuleValue(TaxRuleValue other, int cloneMode)
  {
    // Fields are copied as references without applying the cloneMode, so the copy and the source
    // share one PDORef to the tax.
    super(other, cloneMode);

    // Copy values from other
    // Copy the derived
    m_derived = other.m_derived;
    // Copy the reference
    m_tax = other.m_tax;
  }

  /** {@inheritDoc} */
  @Override
  protected N4Object _createClone(int cloneMode)
  {
    return new TaxRuleValue(this, cloneMode);
  }

  /**
   * Creating from properties.
   * 
   * @param properties
   *          The properties used for this object. If "derived" is not
   *          specified, its platform default value is set; a missing "tax"
   *          stays <code>null</code>.
   */
  @SuppressWarnings({ "unchecked" })
  public TaxRuleValue(Map<String, Object> properties)
  {
    super(properties);

    // An empty map gives derived = FALSE and tax = null.
    if (properties.isEmpty())
    {
      _setupPropertyDefaults();
      return;
    }

    Object val;

    // A missing or null "derived" gets the default even when the map has other entries. The key is
    // removed from the caller's map.
    val = properties.remove(PROPERTY_DERIVED);
    if (val != null)
    {
      m_derived = checkProperty(PROPERTY_DERIVED, null, ((Boolean) val));
    } else
    {
      m_derived = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_DERIVED);
    }

    // A missing or null "tax" leaves m_tax null. No default is applied here.
    val = properties.remove(PROPERTY_TAX);
    if (val != null)
    {
      // Unchecked cast: the Tax type argument of PDORef is not verified at runtime.
      m_tax = checkProperty(PROPERTY_TAX, null, ((PDORef<Tax>) val));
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
    else if (((other == null) || !(other instanceof TaxRuleValue)))
    {
      return false;
    }
    return attributesEquals((TaxRuleValue) other, true);
  }

  /** {@inheritDoc} */
  @Override
  public boolean looseEquals(Object other)
  {
    if (this == other)
    {
      return true;
    }
    else if (((other == null) || !(other instanceof TaxRuleValue)))
    {
      return false;
    }
    return attributesEquals((TaxRuleValue) other, false);
  }

  /**
   * Compare only the attributes of this instance with an other with the given equality view. Be aware that instances of
   * subclasses must not considered to be equal. This rules out the general concept of equality which demands symmetry,
   * i.e., for two objects a and b of the same type, a.equals(b) must return the same result as b.equals(a). Symmetry is
   * not possible if equality is considered across different classes.
   * 
   * @param other
   *          The other object (not <code>null</code> and exactly of type {@link TaxRuleValue}).
   * @param strictEqualityView
   *          Set to <code>true</code> for the strict view of equality, or to <code>false</code> for the loose (business)
   *          view of equality.
   * @return <code>true</code> when both are equal according to the selected view, otherwise <code>false</code>.
   */
  protected boolean attributesEquals(TaxRuleValue other, boolean strictEqualityView)
  {
    // Compare this objects properties
    if (!CompareHelper.strictOrLooseEquals(m_derived, other.m_derived, strictEqualityView))
    {
      // derived is compared before tax. Both must match before the parent's attributes are
      // compared.
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_tax, other.m_tax, strictEqualityView))
    {
      return false;
    }
    // Compare parent properties
    return super.attributesEquals(other, strictEqualityView);
  }

  /**
   * Indicates whether the value should be derived from attribute {@link #getTax()}.
   *
   * @param derived
   *          the attribute to set.
   */
  public void setDerived(Boolean derived)
  {
    // null is accepted here. Serialization then omits "derived", and rebuilding through the map
    // constructor turns the missing key into FALSE, so null does not survive that round trip.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DERIVED, m_derived, derived, v -> m_derived = v);
  }

  /**
   * Indicates whether the value should be derived from attribute {@link #getTax()}.
   *
   * @return the derived attribute.
   */
  public Boolean getDerived()
  {
    return m_derived;
  }
  
  /**
   * Reference to a tax.
   *
   * @param ref
   *          The reference to set.
   */
  public void setTax(PDORef<Tax> ref)
  {
    // Immutability is checked before the new ref is written through the lambda.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TAX, m_tax, ref, v -> m_tax = v);
  }

  /**
   * Reference to a tax.
   *
   * @return The reference.
   */
  public PDORef<Tax> getTax()
  {
    return m_tax;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws IOException
  {
    // Null fields are omitted, and derived is written before tax and before the parent's fields.
    if (m_derived != null)
    {
      api.serializeValue(PROPERTY_DERIVED, m_derived);
    }
    if (m_tax != null)
    {
      api.serializeValue(PROPERTY_TAX, m_tax);
    }
    super.serializeToNFON(api);
  }

  /** {@inheritDoc} */
  @Override
  public void toNFON(NFONSerializerAPI api) throws IOException
  {
    // Serialize the constant type for reference
    api.serializeValue("@type", "n4.graph.taxrules.TaxRuleValue");
    // Let this type serialize itself
    serializeToNFON(api);
  }
}
