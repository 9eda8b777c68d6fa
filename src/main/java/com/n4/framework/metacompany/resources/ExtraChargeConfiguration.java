/*
 * Data object describing an extra charge: its type, a price per quantity, whether that price is
 * gross, a quantity, and a reference to a resource. Values arrive through the all-values
 * constructor, a property map or a copy in a given copy mode; the first two pass each value
 * through checkProperty, while the copy takes the source's references directly. Setters first
 * require a mutable object and then go through checkAndSetChangedValue. Output is NFON with
 * non-null fields written before the inherited ones, plus display info and a display object built
 * by named JSON transformations, and references typed as ExtraChargeConfigurationDORef.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class ExtraChargeConfiguration extends IdentifiableDataObject implements SupportsNFON
{
  private static final long serialVersionUID = 202004290843240403L;

  protected static final String PROPERTY_EXTRACHARGETYPE  = "extraChargeType";
  protected static final String PROPERTY_PRICEISGROSS     = "priceIsGross";
  protected static final String PROPERTY_PRICEPERQUANTITY = "pricePerQuantity";
  protected static final String PROPERTY_QUANTITY         = "quantity";
  protected static final String PROPERTY_RESOURCE         = "resource";

  @NFON_READ
  private ExtraChargeType             m_extraChargeType;

  /**
   * Boxed, so null means the flag was never set, which differs from false; a null flag is also
   * skipped during NFON output.
   */
  @NFON_READ
  private Boolean                     m_priceIsGross;

  @NFON_READ
  private Money                       m_pricePerQuantity;

  @NFON_READ
  private Quantity<?>                 m_quantity;

  @NFON_READ
  private PDORef<? extends Resource> m_resource;


  /** build a new DO */
  public ExtraChargeConfiguration()
  {
  }


  /** build a new DO with the given values */
  public ExtraChargeConfiguration(ExtraChargeType extraChargeType, Boolean priceIsGross, Money pricePerQuantity, Quantity<?> quantity,
      PDORef<? extends Resource> resource)
  {
    // Each null argument is skipped, leaving that field null; each field is still null when passed
    // as the old value, so checkProperty is given null as the previous value.
    if(extraChargeType != null)
    {
      this.m_extraChargeType = checkProperty(PROPERTY_EXTRACHARGETYPE, this.m_extraChargeType, extraChargeType);
    }
    if(priceIsGross != null)
    {
      this.m_priceIsGross = checkProperty(PROPERTY_PRICEISGROSS, this.m_priceIsGross, priceIsGross);
    }
    if(pricePerQuantity != null)
    {
      this.m_pricePerQuantity = checkProperty(PROPERTY_PRICEPERQUANTITY, this.m_pricePerQuantity, pricePerQuantity);
    }
    if(quantity != null)
    {
      this.m_quantity = checkProperty(PROPERTY_QUANTITY, this.m_quantity, quantity);
    }
    if(resource != null)
    {
      this.m_resource = checkProperty(PROPERTY_RESOURCE, this.m_resource, resource);
    }
  }

  /** copy constructor */
  protected ExtraChargeConfiguration(ExtraChargeConfiguration src, int copyMode)
  {
    super(src, copyMode);
    // All five fields are shared with the source, not cloned, so copy and source point at the same
    // Money, Quantity and reference objects; copyMode reaches only the superclass part.
    this.m_extraChargeType = src.m_extraChargeType;
    this.m_priceIsGross = src.m_priceIsGross;
    this.m_pricePerQuantity = src.m_pricePerQuantity;
    this.m_quantity = src.m_quantity;
    this.m_resource = src.m_resource;
  }

  /** {@inheritDoc} */
  @Override
  protected N4Object _createClone(int copyMode)
  {
    return new ExtraChargeConfiguration(this, copyMode);
  }

  public ExtraChargeConfiguration(Map<String, Object> props)
  {
    super(props);
    Object v;
    // An empty map has no keys to read, so every field stays null.
    if(props.isEmpty()) return;
    // Keys are removed from the caller's map as they are read; a missing or null entry leaves the
    // field null, and a value of the wrong type makes its cast throw ClassCastException. The
    // Quantity and PDORef casts are unchecked, so their type parameters are not verified here.
    v = props.remove(PROPERTY_EXTRACHARGETYPE);
    if(v != null)
    {
      this.m_extraChargeType = checkProperty(PROPERTY_EXTRACHARGETYPE, null, (ExtraChargeType)v);
    }
    v = props.remove(PROPERTY_PRICEISGROSS);
    if(v != null)
    {
      this.m_priceIsGross = checkProperty(PROPERTY_PRICEISGROSS, null, (Boolean)v);
    }
    v = props.remove(PROPERTY_PRICEPERQUANTITY);
    if(v != null)
    {
      this.m_pricePerQuantity = checkProperty(PROPERTY_PRICEPERQUANTITY, null, (Money)v);
    }
    v = props.remove(PROPERTY_QUANTITY);
    if(v != null)
    {
      this.m_quantity = checkProperty(PROPERTY_QUANTITY, null, (Quantity<?>)v);
    }
    v = props.remove(PROPERTY_RESOURCE);
    if(v != null)
    {
      this.m_resource = checkProperty(PROPERTY_RESOURCE, null, (PDORef<? extends Resource>)v);
    }
  }

  /** {@inheritDoc} */
  @Override
  public boolean strictEquals(Object obj)
  {
    if(this == obj) { return true; }
    // Matches this class and its subclasses; null and other types are never equal.
    if(obj != null && obj instanceof ExtraChargeConfiguration)
    {
      return attributesEquals((ExtraChargeConfiguration)obj, true);
    }
    return false;
  }

  /** compares the attributes strictly or loosely */
  protected boolean attributesEquals(ExtraChargeConfiguration other, boolean strict)
  {
    // Compares the five fields in declaration order and returns false at the first mismatch; the
    // superclass comparison runs only when all match, and strict selects strict or loose
    // comparison for each.
    if(!CompareHelper.strictOrLooseEquals(m_extraChargeType, other.m_extraChargeType, strict)) { return false; }
    if(!CompareHelper.strictOrLooseEquals(m_priceIsGross, other.m_priceIsGross, strict)) { return false; }
    if(!CompareHelper.strictOrLooseEquals(m_pricePerQuantity, other.m_pricePerQuantity, strict)) { return false; }
    if(!CompareHelper.strictOrLooseEquals(m_quantity, other.m_quantity, strict)) { return false; }
    if(!CompareHelper.strictOrLooseEquals(m_resource, other.m_resource, strict)) { return false; }
    return super.attributesEquals(other, strict);
  }

  /**
   * setter for extraChargeType
   *
   * @param extraChargeType
   */
  public void setExtraChargeType(ExtraChargeType extraChargeType)
  {
    // The field is written only after checkImmutable returns; checkAndSetChangedValue receives the
    // old value, the new value and the lambda that stores into the field.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_EXTRACHARGETYPE, this.m_extraChargeType, extraChargeType, v -> this.m_extraChargeType = v);
  }

  /**
   * getter for extraChargeType
   *
   * @return
   */
  public ExtraChargeType getExtraChargeType()
  {
    return m_extraChargeType;
  }

  /**
   * setter for priceIsGross
   *
   * @param priceIsGross if true, the extra charge price is interpreted as a gross value
   */
  public void setPriceIsGross(Boolean priceIsGross)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PRICEISGROSS, this.m_priceIsGross, priceIsGross, v -> this.m_priceIsGross = v);
  }

  /**
   * getter for priceIsGross
   *
   * @return if true, the extra charge price is interpreted as a gross value
   */
  public Boolean getPriceIsGross()
  {
    return m_priceIsGross;
  }

  /**
   * setter for pricePerQuantity
   *
   * @param pricePerQuantity
   */
  public void setPricePerQuantity(Money pricePerQuantity)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PRICEPERQUANTITY, this.m_pricePerQuantity, pricePerQuantity, v -> this.m_pricePerQuantity = v);
  }

  /**
   * getter for pricePerQuantity
   *
   * @return
   */
  public Money getPricePerQuantity()
  {
    return m_pricePerQuantity;
  }

  /**
   * setter for quantity
   *
   * @param quantity
   */
  public void setQuantity(Quantity<?> quantity)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_QUANTITY, this.m_quantity, quantity, v -> this.m_quantity = v);
  }

  /**
   * getter for quantity
   *
   * @return
   */
  public Quantity<?> getQuantity()
  {
    return m_quantity;
  }

  /**
   * setter for resource
   *
   * @param resource
   */
  public void setResource(PDORef<? extends Resource> resource)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_RESOURCE, this.m_resource, resource, v -> this.m_resource = v);
  }

  /**
   * getter for resource
   *
   * @return
   */
  public PDORef<? extends Resource> getResource()
  {
    return m_resource;
  }

  /** {@inheritDoc} */
  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    // Display info and the display object come from two separate named transformations of this
    // object, so either can change without affecting the other.
    return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.ExtraChargeConfiguration##DisplayInfo", this, true, null);
  }

  @Override
  public DisplayObject _createDisplayObject()
  {
    // Public, unlike _createDisplayInfo, and the result is cast to DisplayObject.
    return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.ExtraChargeConfiguration##DisplayObject", this, true, null);
  }

  /** {@inheritDoc} */
  @Override
  public IDORef<? extends PersistableDataObject, ExtraChargeConfiguration> getDOReference(boolean reduced)
  {
    return _getDOReference(ExtraChargeConfigurationDORef.class, reduced);
  }

  /** typed variant of getDOReference */
  public ExtraChargeConfigurationDORef getExtraChargeConfigurationDOReference(boolean reduced)
  {
    // Same lookup as getDOReference, cast to the concrete reference class.
    return (ExtraChargeConfigurationDORef)_getDOReference(ExtraChargeConfigurationDORef.class, reduced);
  }

  /** {@inheritDoc} */
  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
  {
    // Fields are written in declaration order, each only when non-null, and the inherited
    // properties follow all five.
    ExtraChargeType extraChargeType = this.m_extraChargeType;
    if(extraChargeType != null) serializer.serializeValue(PROPERTY_EXTRACHARGETYPE, extraChargeType);
    Boolean priceIsGross = this.m_priceIsGross;
    if(priceIsGross != null) serializer.serializeValue(PROPERTY_PRICEISGROSS, priceIsGross);
    Money pricePerQuantity = this.m_pricePerQuantity;
    if(pricePerQuantity != null) serializer.serializeValue(PROPERTY_PRICEPERQUANTITY, pricePerQuantity);
    Quantity<?> quantity = this.m_quantity;
    if(quantity != null) serializer.serializeValue(PROPERTY_QUANTITY, quantity);
    PDORef<? extends Resource> resource = this.m_resource;
    if(resource != null) serializer.serializeValue(PROPERTY_RESOURCE, resource);
    super.serializeToNFON(serializer);
  }

  /** {@inheritDoc} */
  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
  {
    // The "@type" entry always precedes the properties written by serializeToNFON.
    serializer.serializeValue("@type", "n4.metacompany.resources.ExtraChargeConfiguration");
    serializeToNFON(serializer);
  }

  /** {@inheritDoc} */
  @Override
  protected String getTypeShortName()
  {
    return "resources_extrachargeconfiguration";
  }
}
