/*
 * Resource reference that adds one owned set of FeatureRequiringValueWithConstraints entries to
 * AbstractResourceRef. The field is final, so every constructor assigns it exactly once: an empty
 * set owned by this object, a cloneCopy of another instance's set, or a set taken from a value
 * map. Each non-empty set passes through checkProperty. The set takes part in strict equality and
 * observation changes, and it is always written to NFON before the base class fields.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class ResourceTypeRef extends AbstractResourceRef implements SupportsNFON
{
  private static final long serialVersionUID = 20170613144326545L;

  /**
   * This key is used for the map lookup, checkProperty and checkForObserving; the NFON write
   * spells the key out as a literal.
   */
  protected static final String PROPERTY_DEPENDINGFEATURESREQUIRINGVALUESFORINSTANTIATION = "dependingFeaturesRequiringValuesForInstantiation";
  @NFON_READ
  private final ContentDataSet<FeatureRequiringValueWithConstraints> m_dependingFeaturesRequiringValuesForInstantiation;

  public ResourceTypeRef()
  {
    super();
    _setupPropertyDefaults();
    m_dependingFeaturesRequiringValuesForInstantiation = new ContentDataSet<FeatureRequiringValueWithConstraints>(this);
  }

  public ResourceTypeRef(PDORef<? extends PersistableDataObject> baseRef)
  {
    super(baseRef);
    _setupPropertyDefaults();
    m_dependingFeaturesRequiringValuesForInstantiation = new ContentDataSet<FeatureRequiringValueWithConstraints>(this);
  }

  protected ResourceTypeRef(ResourceTypeRef other, int cloneLevel)
  {
    super(other, cloneLevel);
    // The other instance's set is copied at the given clone level and passed through
    // checkProperty. No default-setup call is made here, unlike the other constructors.
    m_dependingFeaturesRequiringValuesForInstantiation = checkProperty(PROPERTY_DEPENDINGFEATURESREQUIRINGVALUESFORINSTANTIATION, null, N4Object.cloneCopy(other.m_dependingFeaturesRequiringValuesForInstantiation, cloneLevel));
  }

  protected N4Object _createClone(int cloneLevel)
  {
    return new ResourceTypeRef(this, cloneLevel);
  }

  /**
   * Both branches must assign the final field. The empty-map branch mirrors the no-argument
   * constructor, and a missing or null key gets a fresh empty set owned by this object.
   */
  public ResourceTypeRef(Map<String,Object> values)
  {
    super(values);
    if (values.isEmpty())
    {
      _setupPropertyDefaults();
      m_dependingFeaturesRequiringValuesForInstantiation = new ContentDataSet<FeatureRequiringValueWithConstraints>(this);
      return;
    }
    Object tmp;
    tmp = values.remove(PROPERTY_DEPENDINGFEATURESREQUIRINGVALUESFORINSTANTIATION);
    m_dependingFeaturesRequiringValuesForInstantiation =
      tmp != null
      ? (ContentDataSet<FeatureRequiringValueWithConstraints>)checkProperty(PROPERTY_DEPENDINGFEATURESREQUIRINGVALUESFORINSTANTIATION, null, (DataSet<FeatureRequiringValueWithConstraints>)tmp)
      : new ContentDataSet<FeatureRequiringValueWithConstraints>(this);
  }

  @Override
  public boolean strictEquals(Object other)
  {
    if (this == other)
    {
      return true;
    }
    // Subclass instances pass the instanceof test. Beyond that, whether two objects are equal
    // depends on attributesEquals.
    if (other == null || !(other instanceof ResourceTypeRef))
    {
      return false;
    }
    return attributesEquals((ResourceTypeRef)other, true);
  }

  /**
   * If the sets differ it returns false at once, and the superclass attributes are not compared.
   * The strict flag is passed on to both comparisons.
   */
  protected boolean attributesEquals(ResourceTypeRef other, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_dependingFeaturesRequiringValuesForInstantiation, other.m_dependingFeaturesRequiringValuesForInstantiation, strict))
    {
      return false;
    }
    return super.attributesEquals(other, strict);
  }

  /**
   * Returns the live set held by this object, not a copy, so changes made through it modify this
   * reference.
   */
  public DataSet<FeatureRequiringValueWithConstraints> getDependingFeaturesRequiringValuesForInstantiation()
  {
    return m_dependingFeaturesRequiringValuesForInstantiation;
  }

  @Override
  protected void observingChanged(boolean isObserving)
  {
    // The owned set is switched first, then the superclass handles its own properties.
    checkForObserving(isObserving, PROPERTY_DEPENDINGFEATURESREQUIRINGVALUESFORINSTANTIATION, m_dependingFeaturesRequiringValuesForInstantiation);
    super.observingChanged(isObserving);
  }

  protected DisplayInfo _createDisplayInfo()
  {
    // The display info is produced by the transform registered under this name for the current
    // object, then cast to DisplayInfo.
    return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.ResourceTypeRef##DisplayInfo", this, true, null);
  }

  public IDORef<? extends PersistableDataObject,ResourceTypeRef> getDOReference(boolean reduced)
  {
    // Both getters look up a ResourceTypeRefDORef and pass reduced through.
    return (IDORef<? extends PersistableDataObject,ResourceTypeRef>)(_getDOReference(ResourceTypeRefDORef.class, reduced));
  }

  /**
   * Same lookup as getDOReference, but returns the concrete ResourceTypeRefDORef, so callers need
   * no cast.
   */
  public ResourceTypeRefDORef getResourceTypeRefDOReference(boolean reduced)
  {
    return (ResourceTypeRefDORef)(_getDOReference(ResourceTypeRefDORef.class, reduced));
  }

  @Override
  protected String getTypeShortName()
  {
    return "resources_typeref";
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonApi)
    throws IOException
  {
    // Written without a null check, unlike the display classes, so an empty set still appears in
    // the output.
    nfonApi.serializeValue("dependingFeaturesRequiringValuesForInstantiation", m_dependingFeaturesRequiringValuesForInstantiation);
    super.serializeToNFON(nfonApi);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI nfonApi)
    throws IOException
  {
    nfonApi.serializeValue("@type", "n4.metacompany.resources.ResourceTypeRef");
    serializeToNFON(nfonApi);
  }

  /**
   * Called by each constructor except the copy constructor; its body is empty, so those calls set
   * nothing.
   */
  private final void _setupPropertyDefaults()
  {
  }
}
