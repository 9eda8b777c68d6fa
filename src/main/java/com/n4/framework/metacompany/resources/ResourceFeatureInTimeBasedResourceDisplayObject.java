/*
 * A serializable display record describing one resource together with one of its features: the
 * resource's name, identity image reference, class type, category name, quantity unit and price
 * per unit, plus a feature reference, that feature's value and a scale type. It is filled either
 * through the setters or from a key-value map, after the superclass has read the same map. The map
 * constructor removes each key it consumes, so the caller's map loses those entries. toNFON writes
 * a "@type" tag and then calls serializeToNFON, which writes every non-null field under the key
 * the map constructor reads and finally hands over to the superclass.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

/**
 * Data object for a ResourceFeatureInTimeBasedResourceDisplayObject
 *
 */

@SuppressWarnings( {"UnusedDeclaration", "unchecked"} )
public class ResourceFeatureInTimeBasedResourceDisplayObject extends DisplayObject
{
  private static final long serialVersionUID = 20190123111146946L;
  
  // Each field's NFON key is its name without the "m_" prefix, and the same key is used in the map
  // constructor and in serializeToNFON; renaming one side alone breaks round trips.
  @NFON_READ
  private String m_resourceName;
  @NFON_READ
  private PDORef<Document> m_resourceIdentityImage;
  @NFON_READ
  private ResourceClassType m_resourceClassType;
  @NFON_READ
  private String m_resourceCategoryName;
  @NFON_READ
  private Quantity<?> m_resourceQuantityUnit;
  @NFON_READ
  private Money m_resourcePricePerUnit;
  // The wildcard allows a reference to any AbstractFeature subtype; the map constructor assigns it
  // through an unchecked cast.
  @NFON_READ
  private PDORef<? extends AbstractFeature> m_feature;
  @NFON_READ
  private AbstractFeatureValue m_featureValue;
  @NFON_READ
  private ScaleType m_scaleType;
  
  public ResourceFeatureInTimeBasedResourceDisplayObject()
  {
    super();
  }

  // The values map must not be null, because isEmpty is called on it. An empty map returns right
  // after the superclass constructor. A key that is missing or mapped to null leaves its field
  // null, and a value of the wrong type fails with ClassCastException at its cast.
  public ResourceFeatureInTimeBasedResourceDisplayObject(Map<String,Object> values)
  {
    super(values);
    
    if(values.isEmpty())
    {
      return;
    }
    
    Object objectValue;
    
    // remove rather than get, so this key is taken out of the map once this object has used it.
    objectValue = values.remove("resourceName");
    if(objectValue != null)
    {
      m_resourceName = (String) objectValue;
    }
    objectValue = values.remove("resourceIdentityImage");
    if(objectValue != null)
    {
      // The raw PDORef cast checks only the outer class; the Document type argument is erased and
      // is not verified here.
      m_resourceIdentityImage = (PDORef) objectValue;
    }
    objectValue = values.remove("resourceClassType");
    if(objectValue != null)
    {
      m_resourceClassType = (ResourceClassType) objectValue;
    }
    objectValue = values.remove("resourceCategoryName");
    if(objectValue != null)
    {
      m_resourceCategoryName = (String) objectValue;
    }
    objectValue = values.remove("resourceQuantityUnit");
    if(objectValue != null)
    {
      m_resourceQuantityUnit = (Quantity<?>) objectValue;
    }
    objectValue = values.remove("resourcePricePerUnit");
    if(objectValue != null)
    {
      m_resourcePricePerUnit = (Money) objectValue;
    }
    objectValue = values.remove("feature");
    if(objectValue != null)
    {
      m_feature = (PDORef<? extends AbstractFeature>) objectValue;
    }
    objectValue = values.remove("featureValue");
    if(objectValue != null)
    {
      m_featureValue = (AbstractFeatureValue) objectValue;
    }
    objectValue = values.remove("scaleType");
    if(objectValue != null)
    {
      m_scaleType = (ScaleType) objectValue;
    }
  }

  
  // Setters store the argument as given with no validation; passing null means the field is later
  // left out of NFON output.
  public void setResourceName(String resourceName)
  {
    this.m_resourceName = resourceName;
  }
  
  public String getResourceName()
  {
    return m_resourceName;
  }

  public void setResourceIdentityImage(PDORef<Document> resourceIdentityImage)
  {
    this.m_resourceIdentityImage = resourceIdentityImage;
  }
  
  public PDORef<Document> getResourceIdentityImage()
  {
    return m_resourceIdentityImage;
  }

  public void setResourceClassType(ResourceClassType resourceClassType)
  {
    this.m_resourceClassType = resourceClassType;
  }
  
  public ResourceClassType getResourceClassType()
  {
    return m_resourceClassType;
  }

  public void setResourceCategoryName(String resourceCategoryName)
  {
    this.m_resourceCategoryName = resourceCategoryName;
  }
  
  public String getResourceCategoryName()
  {
    return m_resourceCategoryName;
  }

  public void setResourceQuantityUnit(Quantity<?> resourceQuantityUnit)
  {
    this.m_resourceQuantityUnit = resourceQuantityUnit;
  }
  
  public Quantity<?> getResourceQuantityUnit()
  {
    return m_resourceQuantityUnit;
  }

  public void setResourcePricePerUnit(Money resourcePricePerUnit)
  {
    this.m_resourcePricePerUnit = resourcePricePerUnit;
  }
  
  public Money getResourcePricePerUnit()
  {
    return m_resourcePricePerUnit;
  }

  public void setFeature(PDORef<? extends AbstractFeature> feature)
  {
    this.m_feature = feature;
  }
  
  public PDORef<? extends AbstractFeature> getFeature()
  {
    return m_feature;
  }

  public void setFeatureValue(AbstractFeatureValue featureValue)
  {
    this.m_featureValue = featureValue;
  }
  
  public AbstractFeatureValue getFeatureValue()
  {
    return m_featureValue;
  }

  public void setScaleType(ScaleType scaleType)
  {
    this.m_scaleType = scaleType;
  }
  
  public ScaleType getScaleType()
  {
    return m_scaleType;
  }

    
  // Each field is read once into a local, so the null test and the write use the same value. Null
  // fields produce no key at all, so reading the output back through the map constructor leaves
  // them null. For example, with only resourceName set to "Drill", this writes just "resourceName"
  // before the superclass fields. This class's fields are written before the superclass's.
  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
    String resourceName = m_resourceName;
    if(resourceName != null)
    {
      serializer.serializeValue("resourceName", resourceName);
    }
    PDORef<Document> resourceIdentityImage = m_resourceIdentityImage;
    if(resourceIdentityImage != null)
    {
      serializer.serializeValue("resourceIdentityImage", resourceIdentityImage);
    }
    ResourceClassType resourceClassType = m_resourceClassType;
    if(resourceClassType != null)
    {
      serializer.serializeValue("resourceClassType", resourceClassType);
    }
    String resourceCategoryName = m_resourceCategoryName;
    if(resourceCategoryName != null)
    {
      serializer.serializeValue("resourceCategoryName", resourceCategoryName);
    }
    Quantity<?> resourceQuantityUnit = m_resourceQuantityUnit;
    if(resourceQuantityUnit != null)
    {
      serializer.serializeValue("resourceQuantityUnit", resourceQuantityUnit);
    }
    Money resourcePricePerUnit = m_resourcePricePerUnit;
    if(resourcePricePerUnit != null)
    {
      serializer.serializeValue("resourcePricePerUnit", resourcePricePerUnit);
    }
    PDORef<? extends AbstractFeature> feature = m_feature;
    if(feature != null)
    {
      serializer.serializeValue("feature", feature);
    }
    AbstractFeatureValue featureValue = m_featureValue;
    if(featureValue != null)
    {
      serializer.serializeValue("featureValue", featureValue);
    }
    ScaleType scaleType = m_scaleType;
    if(scaleType != null)
    {
      serializer.serializeValue("scaleType", scaleType);
    }
    super.serializeToNFON(serializer);
  }
  
  // The "@type" entry is written before any field, then all fields follow through serializeToNFON.
  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
    serializer.serializeValue("@type", "n4.metacompany.resources.ResourceFeatureInTimeBasedResourceDisplayObject");
    serializeToNFON(serializer);
  }
}
