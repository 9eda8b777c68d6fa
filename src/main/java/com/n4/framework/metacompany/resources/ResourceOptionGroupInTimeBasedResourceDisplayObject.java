/*
 * Carries the nullable fields of a resource option group as shown within a time-based resource,
 * and converts between a decoded key/value map and NFON output. Construction from a map lets the
 * superclass read first, then takes each of this class's keys out of the map, storing non-null
 * values after an unchecked cast. Serialization is the reverse: toNFON writes a type tag,
 * serializeToNFON writes each set field under the key the constructor consumes, then the
 * superclass adds its own. The fields, keys and order match
 * ResourceOptionGroupInServiceDisplayObject; only the type tag and serialVersionUID differ.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

/**
 * A display object representing a resource option group in a time based resource
 */
public class ResourceOptionGroupInTimeBasedResourceDisplayObject extends DisplayObject
{
  /**
   * Fixed Java serialization version; altering it breaks deserialization of instances already
   * stored under this value.
   */
  private static final long serialVersionUID = 20190117144733902L;
	
  /**
   * All fields below are nullable; a null field counts as unset and is not written by
   * serializeToNFON.
   */
  @NFON_READ
  private String       m_resourceName;
  @NFON_READ
  private PDORef<Document>       m_resourceIdentityImage;
  @NFON_READ
  private ResourceClassType       m_resourceClassType;
  @NFON_READ
  private String       m_resourceCategoryName;
  @NFON_READ
  private Quantity<?>       m_resourceQuantityUnit;
  @NFON_READ
  private Money       m_resourcePricePerUnit;
  @NFON_READ
  private OptionGroupType       m_groupType;
  @NFON_READ
  private IDORef<? extends Resource, ResourceOptionGroup>       m_template;
  /**
   * Boxed so that unset stays distinct from false; code that unboxes a null from these getters
   * throws NullPointerException.
   */
  @NFON_READ
  private Boolean       m_multiSelectionAllowed;
  @NFON_READ
  private Boolean       m_selectionRequired;
  @NFON_READ
  private DataList<ResourceOptionDisplayObject>       m_options;

  /**
   * All fields start null and are set later through the setters.
   */
  public ResourceOptionGroupInTimeBasedResourceDisplayObject() {}

  public ResourceOptionGroupInTimeBasedResourceDisplayObject(Map<String, Object> map)
  {
    // The superclass reads the map while it still holds every key, including those this class
    // removes below.
    super(map);
    // If nothing remains after the superclass call, there is nothing to read and every field stays
    // null.
    if( map.isEmpty() )
      return;

    {
      // Removing each key leaves the map with only unclaimed entries and requires a mutable map;
      // an absent or null value leaves the field null, and a mistyped value throws
      // ClassCastException.
      Object obj = map.remove("resourceName");
      if( obj != null )
        m_resourceName = (String)obj;
    }
    {
      // Type arguments are erased, so only the PDORef type itself is checked here.
      Object obj = map.remove("resourceIdentityImage");
      if( obj != null )
        m_resourceIdentityImage = (PDORef<Document>)obj;
    }
    {
      Object obj = map.remove("resourceClassType");
      if( obj != null )
        m_resourceClassType = (ResourceClassType)obj;
    }
    {
      Object obj = map.remove("resourceCategoryName");
      if( obj != null )
        m_resourceCategoryName = (String)obj;
    }
    {
      Object obj = map.remove("resourceQuantityUnit");
      if( obj != null )
        m_resourceQuantityUnit = (Quantity<?>)obj;
    }
    {
      Object obj = map.remove("resourcePricePerUnit");
      if( obj != null )
        m_resourcePricePerUnit = (Money)obj;
    }
    {
      Object obj = map.remove("groupType");
      if( obj != null )
        m_groupType = (OptionGroupType)obj;
    }
    {
      // Only IDORef is checked at runtime; mismatched type arguments surface later, where the
      // reference is used.
      Object obj = map.remove("template");
      if( obj != null )
        m_template = (IDORef<? extends Resource, ResourceOptionGroup>)obj;
    }
    {
      Object obj = map.remove("multiSelectionAllowed");
      if( obj != null )
        m_multiSelectionAllowed = (Boolean)obj;
    }
    {
      Object obj = map.remove("selectionRequired");
      if( obj != null )
        m_selectionRequired = (Boolean)obj;
    }
    {
      // The cast does not inspect list elements, so wrongly typed entries fail only when read.
      Object obj = map.remove("options");
      if( obj != null )
        m_options = (DataList<ResourceOptionDisplayObject>)obj;
    }

  }

  /**
   * Passing null clears the field and removes its key from serialized output.
   */
  public void setResourceName( String resourceName )
  {
    m_resourceName = resourceName;
  }

  public String getResourceName()
  {
     return m_resourceName;
  }
  public void setResourceIdentityImage( PDORef<Document> resourceIdentityImage )
  {
    m_resourceIdentityImage = resourceIdentityImage;
  }

  public PDORef<Document> getResourceIdentityImage()
  {
     return m_resourceIdentityImage;
  }
  public void setResourceClassType( ResourceClassType resourceClassType )
  {
    m_resourceClassType = resourceClassType;
  }

  public ResourceClassType getResourceClassType()
  {
     return m_resourceClassType;
  }
  public void setResourceCategoryName( String resourceCategoryName )
  {
    m_resourceCategoryName = resourceCategoryName;
  }

  public String getResourceCategoryName()
  {
     return m_resourceCategoryName;
  }
  public void setResourceQuantityUnit( Quantity<?> resourceQuantityUnit )
  {
    m_resourceQuantityUnit = resourceQuantityUnit;
  }

  public Quantity<?> getResourceQuantityUnit()
  {
     return m_resourceQuantityUnit;
  }
  public void setResourcePricePerUnit( Money resourcePricePerUnit )
  {
    m_resourcePricePerUnit = resourcePricePerUnit;
  }

  public Money getResourcePricePerUnit()
  {
     return m_resourcePricePerUnit;
  }
  public void setGroupType( OptionGroupType groupType )
  {
    m_groupType = groupType;
  }

  public OptionGroupType getGroupType()
  {
     return m_groupType;
  }
  public void setTemplate( IDORef<? extends Resource, ResourceOptionGroup> template )
  {
    m_template = template;
  }

  public IDORef<? extends Resource, ResourceOptionGroup> getTemplate()
  {
     return m_template;
  }
  public void setMultiSelectionAllowed( Boolean multiSelectionAllowed )
  {
    m_multiSelectionAllowed = multiSelectionAllowed;
  }

  public Boolean getMultiSelectionAllowed()
  {
     return m_multiSelectionAllowed;
  }
  public void setSelectionRequired( Boolean selectionRequired )
  {
    m_selectionRequired = selectionRequired;
  }

  public Boolean getSelectionRequired()
  {
     return m_selectionRequired;
  }
  public void setOptions( DataList<ResourceOptionDisplayObject> options )
  {
    m_options = options;
  }

  /**
   * Hands out the stored list itself; changes through it alter this object and what it serializes.
   */
  public DataList<ResourceOptionDisplayObject> getOptions()
  {
     return m_options;
  }

  /**
   * Emits non-null fields in a fixed order; for example, if only options and selectionRequired are
   * set, those two keys are written, then the superclass's.
   */
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
   throws IOException
  {
    if( m_resourceName != null )
     serializer.serializeValue("resourceName", m_resourceName);
    if( m_resourceIdentityImage != null )
     serializer.serializeValue("resourceIdentityImage", m_resourceIdentityImage);
    if( m_resourceClassType != null )
     serializer.serializeValue("resourceClassType", m_resourceClassType);
    if( m_resourceCategoryName != null )
     serializer.serializeValue("resourceCategoryName", m_resourceCategoryName);
    if( m_resourceQuantityUnit != null )
     serializer.serializeValue("resourceQuantityUnit", m_resourceQuantityUnit);
    if( m_resourcePricePerUnit != null )
     serializer.serializeValue("resourcePricePerUnit", m_resourcePricePerUnit);
    if( m_groupType != null )
     serializer.serializeValue("groupType", m_groupType);
    if( m_template != null )
     serializer.serializeValue("template", m_template);
    if( m_multiSelectionAllowed != null )
     serializer.serializeValue("multiSelectionAllowed", m_multiSelectionAllowed);
    if( m_selectionRequired != null )
     serializer.serializeValue("selectionRequired", m_selectionRequired);
    if( m_options != null )
     serializer.serializeValue("options", m_options);
    // The superclass writes its fields after this class's own.
    super.serializeToNFON(serializer);
  }
  public void toNFON(SupportsNFON.NFONSerializerAPI serializer)
   throws IOException
  {
    // The tag is a literal string, so renaming or moving the class does not change it.
    serializer.serializeValue("@type", "n4.metacompany.resources.ResourceOptionGroupInTimeBasedResourceDisplayObject");
    serializeToNFON(serializer);
  }

}
