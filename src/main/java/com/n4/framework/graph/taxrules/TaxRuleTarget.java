package com.n4.framework.graph.taxrules;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * @see #TaxRuleTarget()
 * @see #TaxRuleTarget(Map)
 */
@SuppressWarnings({ "PMD.FinalFieldCouldBeStatic", "PMD.LongVariable", "PMD.AvoidPrintStackTrace", "PMD.ShortMethodName" })
public class TaxRuleTarget extends SimpleDataObject implements SupportsNFON
{
  // These keys name the properties both in the constructor map and in the serialized output, so
  // changing one affects both.
  protected static final String PROPERTY_REF = "ref";
  protected static final String PROPERTY_TYPE = "type";
  private static final long serialVersionUID = 20170622175522853L;

  /**
   * Reference to another resource.
   */
  @NFON_READ
  private PDORef<? extends PersistableDataObject> m_ref;
  
  @NFON_READ
  private TaxRuleTargetType m_type;
  
  /**
   * Default constructor.
   */
  public TaxRuleTarget()
  {
  }

  /**
   * Creates a target of the given type.
   * @param type
   */
  public TaxRuleTarget(final TaxRuleTargetType type)
  {
    // A null type leaves m_type null. Otherwise the type goes through checkProperty with the
    // current value, which is still null.
    if (type != null)
    {
      m_type = checkProperty(PROPERTY_TYPE, m_type, type);
    }
    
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
  protected TaxRuleTarget(TaxRuleTarget other, int cloneMode)
  {
    // Neither field is cloned and the cloneMode is not applied to them, so the copy shares the
    // same PDORef as the source.
    super(other, cloneMode);

    // Copy values from other
    // Copy the reference
    m_ref = other.m_ref;
    // Sharing an enum constant is harmless because each constant exists only once.
    m_type = other.m_type;
  }

  /** {@inheritDoc} */
  @Override
  protected N4Object _createClone(int cloneMode)
  {
    return new TaxRuleTarget(this, cloneMode);
  }

  /**
   * Creating from properties.
   * 
   * @param properties
   *          The properties used for this object. If a property is not
   *          specified, no default value is set, thus <code>null</code> is
   *          valid.
   */
  @SuppressWarnings({ "unchecked" })
  public TaxRuleTarget(Map<String, Object> properties)
  {
    super(properties);

    // An empty map sets no defaults, so ref and type both stay null.
    if (properties.isEmpty())
    {
      return;
    }

    Object val;

    // Keys are removed from the caller's map, and null entries count as absent.
    val = properties.remove(PROPERTY_REF);
    if(val != null)
    {
      // Unchecked cast: the PDORef type argument is not verified at runtime.
      m_ref = checkProperty(PROPERTY_REF, null, ((PDORef<? extends PersistableDataObject>) val));
    }
    val = properties.remove(PROPERTY_TYPE);
    if(val != null)
    {
      m_type = checkProperty(PROPERTY_TYPE, null, ((TaxRuleTargetType) val));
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
    else if (((other == null) || !(other instanceof TaxRuleTarget)))
    {
      return false;
    }
    return attributesEquals((TaxRuleTarget) other, true);
  }

  /** {@inheritDoc} */
  @Override
  public boolean looseEquals(Object other)
  {
    if (this == other)
    {
      return true;
    }
    else if (((other == null) || !(other instanceof TaxRuleTarget)))
    {
      return false;
    }
    return attributesEquals((TaxRuleTarget) other, false);
  }

  /**
   * Compare only the attributes of this instance with an other with the given equality view. Be aware that instances of
   * subclasses must not considered to be equal. This rules out the general concept of equality which demands symmetry,
   * i.e., for two objects a and b of the same type, a.equals(b) must return the same result as b.equals(a). Symmetry is
   * not possible if equality is considered across different classes.
   * 
   * @param other
   *          The other object (not <code>null</code> and exactly of type {@link TaxRuleTarget}).
   * @param strictEqualityView
   *          Set to <code>true</code> for the strict view of equality, or to <code>false</code> for the loose (business)
   *          view of equality.
   * @return <code>true</code> when both are equal according to the selected view, otherwise <code>false</code>.
   */
  protected boolean attributesEquals(TaxRuleTarget other, boolean strictEqualityView)
  {
    // Compare this objects properties
    if (!CompareHelper.strictOrLooseEquals(m_ref, other.m_ref, strictEqualityView))
    {
      // Ref and type must both match under the chosen view before the parent's attributes are
      // compared.
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strictEqualityView))
    {
      return false;
    }
    // Compare parent properties
    return super.attributesEquals(other, strictEqualityView);
  }

  /**
   * Sets the reference to another resource. 
   * 
   * @param ref
   *          The reference to set.
   */
  public void setRef(PDORef<? extends PersistableDataObject> ref)
  {
    // Immutability is checked before the new ref is written through the lambda.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_REF, m_ref, ref, v -> m_ref = v);
  }

  /**
   * Returns the reference to another resource.
   * 
   * @return The reference.
   */
  public PDORef<? extends PersistableDataObject> getRef()
  {
    return m_ref;
  }

  
  /**
   * @param type
   *          the type to set
   */
  public void setType(TaxRuleTargetType type)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, v -> m_type = v);
  }

  /**
   * @return the type
   */
  public TaxRuleTargetType getType()
  {
    return m_type;
  }


  /**
   * {@inheritDoc}
   */
  @Override
  protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws IOException
  {
    // Null fields are omitted, own fields come before the parent's, and ref is written before
    // type.
    if (m_ref != null)
    {
      api.serializeValue(PROPERTY_REF, m_ref);
    }
    if (m_type != null)
    {
      api.serializeValue(PROPERTY_TYPE, m_type);
    }
    super.serializeToNFON(api);
  }

  /** {@inheritDoc} */
  @Override
  public void toNFON(NFONSerializerAPI api) throws IOException
  {
    // Serialize the constant type for reference
    api.serializeValue("@type", "n4.graph.taxrules.TaxRuleTarget");
    // Let this type serialize itself
    serializeToNFON(api);
  }
}
