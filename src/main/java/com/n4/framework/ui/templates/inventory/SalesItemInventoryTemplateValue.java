package com.n4.framework.ui.templates.inventory;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Eight properties describing a sales item for an inventory template. All of them start null
 * except variantsCount, which every constructor other than the copy constructor sets to 0L.
 */
public class SalesItemInventoryTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
   /**
    * The propertyId constant for the brand property.
    */
   protected static final String PROPERTY_BRAND = "brand";

   /**
    * The propertyId constant for the classType property.
    */
   protected static final String PROPERTY_CLASSTYPE = "classType";

   /**
    * The propertyId constant for the identityImage property.
    */
   protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";

   /**
    * The propertyId constant for the inventoryCurrentStockQuantity property.
    */
   protected static final String PROPERTY_INVENTORYCURRENTSTOCKQUANTITY = "inventoryCurrentStockQuantity";

   /**
    * The propertyId constant for the inventoryCurrentStockValue property.
    */
   protected static final String PROPERTY_INVENTORYCURRENTSTOCKVALUE = "inventoryCurrentStockValue";

   /**
    * The propertyId constant for the inventorySalableStockQuantity property.
    */
   protected static final String PROPERTY_INVENTORYSALABLESTOCKQUANTITY = "inventorySalableStockQuantity";

   /**
    * The propertyId constant for the name property.
    */
   protected static final String PROPERTY_NAME = "name";

   /**
    * The propertyId constant for the variantsCount property.
    */
   protected static final String PROPERTY_VARIANTSCOUNT = "variantsCount";

   /**
    * The serialVersionUID.
    */
   private static final long serialVersionUID = 20171025213427515L;

   /**
    * The brand property value.
    */
   @NFON_READ
   private PDORef<? extends AbstractCategory> m_brand;

   /**
    * The classType property value.
    */
   @NFON_READ
   private ResourceClassType m_classType;

   /**
    * The identityImage property value.
    */
   @NFON_READ
   private PDORef<Document> m_identityImage;

   /**
    * The inventoryCurrentStockQuantity property value.
    */
   @NFON_READ
   private Quantity<?> m_inventoryCurrentStockQuantity;

   /**
    * The inventoryCurrentStockValue property value.
    */
   @NFON_READ
   private Money m_inventoryCurrentStockValue;

   /**
    * The inventorySalableStockQuantity property value.
    */
   @NFON_READ
   private Quantity<?> m_inventorySalableStockQuantity;

   /**
    * The name property value.
    */
   @NFON_READ
   private String m_name;

   /**
    * The variantsCount property value.
    */
   @NFON_READ
   private Long m_variantsCount;

   /**
    * Sets up the property default values.
    */
   private final void _setupPropertyDefaults()
   {
      // This is called by the no-argument and three-argument constructors and by the map
      // constructor on an empty map. The map constructor's else branch repeats 0L, so a changed
      // default has to be changed there too.
      m_variantsCount = 0L;
   }

   /**
    * Creates a new instance of SalesItemInventoryTemplateValue.
    */
   public SalesItemInventoryTemplateValue()
   {
      _setupPropertyDefaults();
   }

   /**
    * Creates a new instance of SalesItemInventoryTemplateValue.
    *
    * @param classType The classType
    * @param identityImage The identityImage
    * @param name The name
    */
   public SalesItemInventoryTemplateValue(ResourceClassType classType, PDORef<Document> identityImage, String name)
   {
      super();

      // The defaults go first. None of the three arguments touches variantsCount, so it stays at
      // 0L.
      _setupPropertyDefaults();

      // Null arguments skip checkProperty and leave the field null.
      if(classType != null)
      {
         m_classType = checkProperty(PROPERTY_CLASSTYPE, m_classType, classType);
      }

      if(identityImage != null)
      {
         m_identityImage = checkProperty(PROPERTY_IDENTITYIMAGE, m_identityImage, identityImage);
      }

      if(name != null)
      {
         m_name = checkProperty(PROPERTY_NAME, m_name, name);
      }
   }

   /**
    * Creates a new instance of SalesItemInventoryTemplateValue.
    * 
    * @param salesItemInventoryTemplateValue The SalesItemInventoryTemplateValue to copy.
    * @param cloneId The cloneId.
    */
   protected SalesItemInventoryTemplateValue(SalesItemInventoryTemplateValue salesItemInventoryTemplateValue, int cloneId)
   {
      // The copy constructor does not call _setupPropertyDefaults, so variantsCount is copied as
      // it stands, including a null set through setVariantsCount. The PDORef, Quantity and Money
      // fields are shared by reference with the source, not duplicated.
      super(salesItemInventoryTemplateValue, cloneId);

      m_brand = salesItemInventoryTemplateValue.m_brand;
      m_classType = salesItemInventoryTemplateValue.m_classType;
      m_identityImage = salesItemInventoryTemplateValue.m_identityImage;
      m_inventoryCurrentStockQuantity = salesItemInventoryTemplateValue.m_inventoryCurrentStockQuantity;
      m_inventoryCurrentStockValue = salesItemInventoryTemplateValue.m_inventoryCurrentStockValue;
      m_inventorySalableStockQuantity = salesItemInventoryTemplateValue.m_inventorySalableStockQuantity;
      m_name = salesItemInventoryTemplateValue.m_name;
      m_variantsCount = salesItemInventoryTemplateValue.m_variantsCount;
   }

   /**
    * Creates a new instance of SalesItemInventoryTemplateValue.
    *
    * @param map The property value map.  Any properties defined in the map will be removed from the map after the instance variables have been 
    *            successfully populated.
    */
   public SalesItemInventoryTemplateValue(Map<String, Object> map)
   {
      super(map);

      // With nothing left after super(map), only the defaults apply: variantsCount is 0L and every
      // other field is null.
      if(map.isEmpty())
      {
         _setupPropertyDefaults();

         return;
      }

      // Keys are removed whether or not their values are null, so handled entries never stay
      // behind for the caller.
      Object brand = map.remove(PROPERTY_BRAND);

      if(brand != null)
      {
         // The generic casts here are unchecked. Because of erasure, a PDORef or Quantity with
         // another type argument passes this line and only fails where its target is used with the
         // wrong type. The plain casts, such as Money or String, do throw ClassCastException here
         // on a wrong type.
         m_brand = (PDORef<? extends AbstractCategory>) brand;
      }

      Object classType = map.remove(PROPERTY_CLASSTYPE);

      if(classType != null)
      {
         m_classType = (ResourceClassType) classType;
      }

      Object identityImage = map.remove(PROPERTY_IDENTITYIMAGE);

      if(identityImage != null)
      {
         m_identityImage = (PDORef<Document>) identityImage;
      }

      Object inventoryCurrentStockQuantity = map.remove(PROPERTY_INVENTORYCURRENTSTOCKQUANTITY);

      if(inventoryCurrentStockQuantity != null)
      {
         m_inventoryCurrentStockQuantity = (Quantity<?>) inventoryCurrentStockQuantity;
      }

      Object inventoryCurrentStockValue = map.remove(PROPERTY_INVENTORYCURRENTSTOCKVALUE);

      if(inventoryCurrentStockValue != null)
      {
         m_inventoryCurrentStockValue = (Money) inventoryCurrentStockValue;
      }

      Object inventorySalableStockQuantity = map.remove(PROPERTY_INVENTORYSALABLESTOCKQUANTITY);

      if(inventorySalableStockQuantity != null)
      {
         m_inventorySalableStockQuantity = (Quantity<?>) inventorySalableStockQuantity;
      }

      Object name = map.remove(PROPERTY_NAME);

      if(name != null)
      {
         m_name = (String) name;
      }

      // The value must be a Long. An Integer such as 3 fails the cast even though the number would
      // fit.
      Object variantsCount = map.remove(PROPERTY_VARIANTSCOUNT);

      if(variantsCount != null)
      {
         m_variantsCount = (Long) variantsCount;
      }
      else
      {
         // A missing or null count becomes 0L, the same value _setupPropertyDefaults gives, so a
         // non-empty map without this key still yields a zero count.
         m_variantsCount = 0L;
      }
   }

   /**
    * Sets the brand property value.
    *
    * @param brand The brand property value to set.
    */
   public void setBrand(PDORef<? extends AbstractCategory> brand)
   {
      if(!CompareHelper.strictOrLooseEquals(m_brand, brand, true))
      {
         m_brand = brand;
      }
   }

   /**
    * Gets the brand property value.
    *
    * @return The value.
    */
   public PDORef<? extends AbstractCategory> getBrand()
   {
      return m_brand;
   }

   /**
    * Sets the classType property value.
    *
    * @param classType The classType property value to set.
    */
   public void setClassType(ResourceClassType classType)
   {
      if(!CompareHelper.strictOrLooseEquals(m_classType, classType, true))
      {
         m_classType = classType;
      }
   }

   /**
    * Gets the classType property value.
    *
    * @return The value.
    */
   public ResourceClassType getClassType()
   {
      return m_classType;
   }

   /**
    * Sets the identityImage property value.
    *
    * @param identityImage The identityImage property value to set.
    */
   public void setIdentityImage(PDORef<Document> identityImage)
   {
      if(!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true))
      {
         m_identityImage = identityImage;
      }
   }

   /**
    * Gets the identityImage property value.
    *
    * @return The value.
    */
   public PDORef<Document> getIdentityImage()
   {
      return m_identityImage;
   }

   /**
    * Sets the inventoryCurrentStockQuantity property value.
    *
    * @param inventoryCurrentStockQuantity The inventoryCurrentStockQuantity property value to set.
    */
   public void setInventoryCurrentStockQuantity(Quantity<?> inventoryCurrentStockQuantity)
   {
      if(!CompareHelper.strictOrLooseEquals(m_inventoryCurrentStockQuantity, inventoryCurrentStockQuantity, true))
      {
         m_inventoryCurrentStockQuantity = inventoryCurrentStockQuantity;
      }
   }

   /**
    * Gets the inventoryCurrentStockQuantity property value.
    *
    * @return The value.
    */
   public Quantity<?> getInventoryCurrentStockQuantity()
   {
      return m_inventoryCurrentStockQuantity;
   }

   /**
    * Sets the inventoryCurrentStockValue property value.
    *
    * @param inventoryCurrentStockValue The inventoryCurrentStockValue property value to set.
    */
   public void setInventoryCurrentStockValue(Money inventoryCurrentStockValue)
   {
      if(!CompareHelper.strictOrLooseEquals(m_inventoryCurrentStockValue, inventoryCurrentStockValue, true))
      {
         m_inventoryCurrentStockValue = inventoryCurrentStockValue;
      }
   }

   /**
    * Gets the inventoryCurrentStockValue property value.
    *
    * @return The value.
    */
   public Money getInventoryCurrentStockValue()
   {
      return m_inventoryCurrentStockValue;
   }

   /**
    * Sets the inventorySalableStockQuantity property value.
    *
    * @param inventorySalableStockQuantity The inventorySalableStockQuantity property value to set.
    */
   public void setInventorySalableStockQuantity(Quantity<?> inventorySalableStockQuantity)
   {
      if(!CompareHelper.strictOrLooseEquals(m_inventorySalableStockQuantity, inventorySalableStockQuantity, true))
      {
         m_inventorySalableStockQuantity = inventorySalableStockQuantity;
      }
   }

   /**
    * Gets the inventorySalableStockQuantity property value.
    *
    * @return The value.
    */
   public Quantity<?> getInventorySalableStockQuantity()
   {
      return m_inventorySalableStockQuantity;
   }

   /**
    * Sets the name property value.
    *
    * @param name The name property value to set.
    */
   public void setName(String name)
   {
      if(!CompareHelper.strictOrLooseEquals(m_name, name, true))
      {
         m_name = name;
      }
   }

   /**
    * Gets the name property value.
    *
    * @return The value.
    */
   public String getName()
   {
      return m_name;
   }

   /**
    * Sets the variantsCount property value.
    *
    * @param variantsCount The variantsCount property value to set.
    */
   public void setVariantsCount(Long variantsCount)
   {
      // Null is accepted and replaces the 0L default. serializeToNFON then skips it, and reading
      // back through the map constructor gives 0L. A null count therefore does not survive a round
      // trip: set null, write nothing, read 0.
      if(!CompareHelper.strictOrLooseEquals(m_variantsCount, variantsCount, true))
      {
         m_variantsCount = variantsCount;
      }
   }

   /**
    * Gets the variantsCount property value.
    *
    * @return The value.
    */
   public Long getVariantsCount()
   {
      return m_variantsCount;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected N4Object _createClone(int cloneId)
   {
      return new SalesItemInventoryTemplateValue(this, cloneId);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException
   {
      PDORef<? extends AbstractCategory> brand = m_brand;

      if(brand != null)
      {
         nfonSerializer.serializeValue(PROPERTY_BRAND, brand);
      }

      ResourceClassType classType = m_classType;

      if(classType != null)
      {
         nfonSerializer.serializeValue(PROPERTY_CLASSTYPE, classType);
      }

      PDORef<Document> identityImage = m_identityImage;

      if(identityImage != null)
      {
         nfonSerializer.serializeValue(PROPERTY_IDENTITYIMAGE, identityImage);
      }

      Quantity<?> inventoryCurrentStockQuantity = m_inventoryCurrentStockQuantity;

      if(inventoryCurrentStockQuantity != null)
      {
         nfonSerializer.serializeValue(PROPERTY_INVENTORYCURRENTSTOCKQUANTITY, inventoryCurrentStockQuantity);
      }

      Money inventoryCurrentStockValue = m_inventoryCurrentStockValue;

      if(inventoryCurrentStockValue != null)
      {
         nfonSerializer.serializeValue(PROPERTY_INVENTORYCURRENTSTOCKVALUE, inventoryCurrentStockValue);
      }

      Quantity<?> inventorySalableStockQuantity = m_inventorySalableStockQuantity;

      if(inventorySalableStockQuantity != null)
      {
         nfonSerializer.serializeValue(PROPERTY_INVENTORYSALABLESTOCKQUANTITY, inventorySalableStockQuantity);
      }

      String name = m_name;

      if(name != null)
      {
         nfonSerializer.serializeValue(PROPERTY_NAME, name);
      }

      // This check is needed because the setter can store null despite the default. A count of 0
      // is still written.
      Long variantsCount = m_variantsCount;

      if(variantsCount != null)
      {
         nfonSerializer.serializeValue(PROPERTY_VARIANTSCOUNT, variantsCount);
      }

      // The base class properties follow all eight of this class's.
      super.serializeToNFON(nfonSerializer);
   }

   /**
    * This method is required by the SupportsNFON interface.
    *
    * @param nfonSerializer The NFON serializer.
    *
    * @exception IOException An error occurred while serializing the object.
    */
   @Override
   public void toNFON(NFONSerializerAPI nfonSerializer) throws IOException
   {
      // The type tag is a fixed literal written before any property. It lacks the com.n4.framework
      // package prefix and does not follow a rename of the class.
      nfonSerializer.serializeValue("@type", "n4.ui.templates.inventory.SalesItemInventoryTemplateValue");

      serializeToNFON(nfonSerializer);
   }
}

/* EOF */
