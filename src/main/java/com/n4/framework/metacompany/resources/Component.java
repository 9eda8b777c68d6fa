/*
 * Data object for a component holding a name, a reference to a companion resource, and physical
 * and shipping dimensions. It is built empty, from a name, from a property map, or as a copy in a
 * given copy mode, and the name, map and copy paths route values through checkProperty. Setters
 * first require a mutable object and then go through checkAndSetChangedValue, while the two
 * dimension fields are also handed to the observing mechanism. For output it writes its non-null
 * fields to NFON ahead of the inherited ones, builds display info through a named JSON
 * transformation, and hands out references typed as ComponentDORef.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.PhysicalDimensions;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class Component extends IdentifiableDataObject implements SupportsNFON
{
  private static final long serialVersionUID = 20170622175523889L;

  protected static final String PROPERTY_COMPANIONREFERENCE = "companionReference";
  protected static final String PROPERTY_NAME               = "name";
  protected static final String PROPERTY_PHYSICALDIMENSIONS = "physicalDimensions";
  protected static final String PROPERTY_SHIPPINGDIMENSIONS = "shippingDimensions";

  /**
   * Has no setter; it is assigned only by the map constructor and the copy constructor.
   */
  @NFON_READ
  private IDORef<? extends Resource, Component> m_companionReference;

  @NFON_READ
  private String             m_name;

  @NFON_READ
  private PhysicalDimensions m_physicalDimensions;

  @NFON_READ
  private PhysicalDimensions m_shippingDimensions;


  /** build a new DO */
  public Component()
  {
  }


  /** build a new DO with the given name */
  public Component(String name)
  {
    // A null name skips checkProperty and leaves m_name null; m_name is still null here, so null
    // is the old value passed in.
    if(name != null)
    {
      m_name = checkProperty(PROPERTY_NAME, m_name, name);
    }
  }

  /** copy constructor */
  protected Component(Component src, int copyMode)
  {
    super(src, copyMode);
    // The companion reference and name are shared with the source, while the two dimension objects
    // are cloned with cloneCopy in the same copyMode and then passed through checkProperty with no
    // previous value.
    this.m_companionReference = src.m_companionReference;
    this.m_name = src.m_name;
    this.m_physicalDimensions = checkProperty(PROPERTY_PHYSICALDIMENSIONS, null, N4Object.cloneCopy(src.m_physicalDimensions, copyMode));
    this.m_shippingDimensions = checkProperty(PROPERTY_SHIPPINGDIMENSIONS, null, N4Object.cloneCopy(src.m_shippingDimensions, copyMode));
  }

  /** {@inheritDoc} */
  @Override
  protected N4Object _createClone(int copyMode)
  {
    return new Component(this, copyMode);
  }

  public Component(Map<String, Object> props)
  {
    super(props);
    Object v;
    // With an empty map there are no keys to read, so all four fields stay null.
    if(props.isEmpty()) return;
    // Each key is removed rather than read, so the caller's map loses the entries this class
    // consumes; a missing or null value leaves the field null, and a value of the wrong type makes
    // its cast throw ClassCastException.
    v = props.remove(PROPERTY_COMPANIONREFERENCE);
    if(v != null)
    {
      this.m_companionReference = checkProperty(PROPERTY_COMPANIONREFERENCE, null, (IDORef<? extends Resource, Component>)v);
    }
    v = props.remove(PROPERTY_NAME);
    if(v != null)
    {
      this.m_name = checkProperty(PROPERTY_NAME, null, (String)v);
    }
    v = props.remove(PROPERTY_PHYSICALDIMENSIONS);
    if(v != null)
    {
      this.m_physicalDimensions = checkProperty(PROPERTY_PHYSICALDIMENSIONS, null, (PhysicalDimensions)v);
    }
    v = props.remove(PROPERTY_SHIPPINGDIMENSIONS);
    if(v != null)
    {
      this.m_shippingDimensions = checkProperty(PROPERTY_SHIPPINGDIMENSIONS, null, (PhysicalDimensions)v);
    }
  }

  /** {@inheritDoc} */
  @Override
  public boolean strictEquals(Object obj)
  {
    if(this == obj) { return true; }
    // Any Component or subclass instance is compared field by field; null and other types give
    // false.
    if(obj != null && obj instanceof Component)
    {
      return attributesEquals((Component)obj, true);
    }
    return false;
  }

  /** compares the attributes strictly or loosely */
  protected boolean attributesEquals(Component other, boolean strict)
  {
    // Own fields are compared first and the first mismatch returns false; the superclass
    // comparison decides the result only when all four match.
    if(!CompareHelper.strictOrLooseEquals(m_companionReference, other.m_companionReference, strict)) { return false; }
    if(!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) { return false; }
    if(!CompareHelper.strictOrLooseEquals(m_physicalDimensions, other.m_physicalDimensions, strict)) { return false; }
    if(!CompareHelper.strictOrLooseEquals(m_shippingDimensions, other.m_shippingDimensions, strict)) { return false; }
    return super.attributesEquals(other, strict);
  }

  /**
   * getter for companionReference
   *
   * @return
   */
  public IDORef<? extends Resource, Component> getCompanionReference()
  {
    return m_companionReference;
  }

  /**
   * setter for name
   *
   * @param name
   */
  public void setName(String name)
  {
    // checkImmutable runs first, so m_name is written only after it returns normally; the lambda
    // is the only code here that stores into the field.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_NAME, this.m_name, name, v -> this.m_name = v);
  }

  /**
   * getter for name
   *
   * @return
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * setter for physicalDimensions
   *
   * @param physicalDimensions
   */
  public void setPhysicalDimensions(PhysicalDimensions physicalDimensions)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PHYSICALDIMENSIONS, this.m_physicalDimensions, physicalDimensions, v -> this.m_physicalDimensions = v);
  }

  /**
   * getter for physicalDimensions
   *
   * @return
   */
  public PhysicalDimensions getPhysicalDimensions()
  {
    return m_physicalDimensions;
  }

  /**
   * setter for shippingDimensions
   *
   * @param shippingDimensions
   */
  public void setShippingDimensions(PhysicalDimensions shippingDimensions)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SHIPPINGDIMENSIONS, this.m_shippingDimensions, shippingDimensions, v -> this.m_shippingDimensions = v);
  }

  /**
   * getter for shippingDimensions
   *
   * @return
   */
  public PhysicalDimensions getShippingDimensions()
  {
    return m_shippingDimensions;
  }

  /** {@inheritDoc} */
  @Override
  protected void observingChanged(boolean newState)
  {
    // Only the two PhysicalDimensions fields are passed on with the new state; name and companion
    // reference are not, and the superclass runs last.
    checkForObserving(newState, PROPERTY_PHYSICALDIMENSIONS, m_physicalDimensions);
    checkForObserving(newState, PROPERTY_SHIPPINGDIMENSIONS, m_shippingDimensions);
    super.observingChanged(newState);
  }

  /** {@inheritDoc} */
  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.Component##DisplayInfo", this, true, null);
  }

  /** {@inheritDoc} */
  @Override
  public IDORef<? extends PersistableDataObject, Component> getDOReference(boolean reduced)
  {
    return _getDOReference(ComponentDORef.class, reduced);
  }

  /** typed variant of getDOReference */
  public ComponentDORef getComponentDOReference(boolean reduced)
  {
    // Same lookup as getDOReference, cast to ComponentDORef so callers need no cast of their own.
    return (ComponentDORef)_getDOReference(ComponentDORef.class, reduced);
  }

  /** {@inheritDoc} */
  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
  {
    // Each field is read once into a local and written only when non-null, so absent fields are
    // omitted rather than written as null; this class's fields precede the inherited ones.
    IDORef<? extends Resource, Component> companionReference = this.m_companionReference;
    if(companionReference != null) serializer.serializeValue(PROPERTY_COMPANIONREFERENCE, companionReference);
    String name = this.m_name;
    if(name != null) serializer.serializeValue(PROPERTY_NAME, name);
    PhysicalDimensions physicalDimensions = this.m_physicalDimensions;
    if(physicalDimensions != null) serializer.serializeValue(PROPERTY_PHYSICALDIMENSIONS, physicalDimensions);
    PhysicalDimensions shippingDimensions = this.m_shippingDimensions;
    if(shippingDimensions != null) serializer.serializeValue(PROPERTY_SHIPPINGDIMENSIONS, shippingDimensions);
    super.serializeToNFON(serializer);
  }

  /** {@inheritDoc} */
  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
  {
    // The "@type" entry is written before any property, then serializeToNFON writes the fields.
    serializer.serializeValue("@type", "n4.metacompany.resources.Component");
    serializeToNFON(serializer);
  }

  /** {@inheritDoc} */
  @Override
  protected String getTypeShortName()
  {
    return "resources_component";
  }
}
