package com.n4.framework.ui.templates.inventory;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Eleven optional string properties: a name, a size and three columns that each carry a title, a
 * value and an additional value. No field has a default, so every one starts null, and a null
 * field is left out of the NFON output.
 */
public class ResourceVariantInventoryTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
   /**
    * The propertyId constant for the column1AdditionalValue property.
    */
   protected static final String PROPERTY_COLUMN1ADDITIONALVALUE = "column1AdditionalValue";

   /**
    * The propertyId constant for the column1Title property.
    */
   protected static final String PROPERTY_COLUMN1TITLE = "column1Title";

   /**
    * The propertyId constant for the column1Value property.
    */
   protected static final String PROPERTY_COLUMN1VALUE = "column1Value";

   /**
    * The propertyId constant for the column2AdditionalValue property.
    */
   protected static final String PROPERTY_COLUMN2ADDITIONALVALUE = "column2AdditionalValue";

   /**
    * The propertyId constant for the column2Title property.
    */
   protected static final String PROPERTY_COLUMN2TITLE = "column2Title";

   /**
    * The propertyId constant for the column2Value property.
    */
   protected static final String PROPERTY_COLUMN2VALUE = "column2Value";

   /**
    * The propertyId constant for the column3AdditionalValue property.
    */
   protected static final String PROPERTY_COLUMN3ADDITIONALVALUE = "column3AdditionalValue";

   /**
    * The propertyId constant for the column3Title property.
    */
   protected static final String PROPERTY_COLUMN3TITLE = "column3Title";

   /**
    * The propertyId constant for the column3Value property.
    */
   protected static final String PROPERTY_COLUMN3VALUE = "column3Value";

   /**
    * The propertyId constant for the name property.
    */
   protected static final String PROPERTY_NAME = "name";

   /**
    * The propertyId constant for the size property.
    */
   protected static final String PROPERTY_SIZE = "size";

   /**
    * The serialVersionUID.
    */
   private static final long serialVersionUID = 20170405132224765L;

   /**
    * The column1AdditionalValue property value.
    */
   @NFON_READ
   private String m_column1AdditionalValue;

   /**
    * The column1Title property value.
    */
   @NFON_READ
   private String m_column1Title;

   /**
    * The column1Value property value.
    */
   @NFON_READ
   private String m_column1Value;

   /**
    * The column2AdditionalValue property value.
    */
   @NFON_READ
   private String m_column2AdditionalValue;

   /**
    * The column2Title property value.
    */
   @NFON_READ
   private String m_column2Title;

   /**
    * The column2Value property value.
    */
   @NFON_READ
   private String m_column2Value;

   /**
    * The column3AdditionalValue property value.
    */
   @NFON_READ
   private String m_column3AdditionalValue;

   /**
    * The column3Title property value.
    */
   @NFON_READ
   private String m_column3Title;

   /**
    * The column3Value property value.
    */
   @NFON_READ
   private String m_column3Value;

   /**
    * The name property value.
    */
   @NFON_READ
   private String m_name;

   /**
    * The size property value.
    */
   @NFON_READ
   private String m_size;

   /**
    * Creates a new instance of ResourceVariantInventoryTemplateValue.
    */
   public ResourceVariantInventoryTemplateValue()
   {
   }

   /**
    * Creates a new instance of ResourceVariantInventoryTemplateValue.
    *
    * @param name The name
    * @param size The size
    */
   public ResourceVariantInventoryTemplateValue(String name, String size)
   {
      // Only name and size can be given here. The column properties stay null until they are set
      // through their setters or read from a map.
      super();

      // A null argument skips checkProperty entirely, so the field keeps its null default instead
      // of being passed through the check.
      if(name != null)
      {
         m_name = checkProperty(PROPERTY_NAME, m_name, name);
      }

      if(size != null)
      {
         m_size = checkProperty(PROPERTY_SIZE, m_size, size);
      }
   }

   /**
    * Creates a new instance of ResourceVariantInventoryTemplateValue.
    * 
    * @param resourceVariantInventoryTemplateValue The ResourceVariantInventoryTemplateValue to copy.
    * @param cloneId The cloneId.
    */
   protected ResourceVariantInventoryTemplateValue(ResourceVariantInventoryTemplateValue resourceVariantInventoryTemplateValue, int cloneId)
   {
      // The base class copies its own state first. The fields below are plain reference copies,
      // which is enough because String is immutable.
      super(resourceVariantInventoryTemplateValue, cloneId);

      m_column1AdditionalValue = resourceVariantInventoryTemplateValue.m_column1AdditionalValue;
      m_column1Title = resourceVariantInventoryTemplateValue.m_column1Title;
      m_column1Value = resourceVariantInventoryTemplateValue.m_column1Value;
      m_column2AdditionalValue = resourceVariantInventoryTemplateValue.m_column2AdditionalValue;
      m_column2Title = resourceVariantInventoryTemplateValue.m_column2Title;
      m_column2Value = resourceVariantInventoryTemplateValue.m_column2Value;
      m_column3AdditionalValue = resourceVariantInventoryTemplateValue.m_column3AdditionalValue;
      m_column3Title = resourceVariantInventoryTemplateValue.m_column3Title;
      m_column3Value = resourceVariantInventoryTemplateValue.m_column3Value;
      m_name = resourceVariantInventoryTemplateValue.m_name;
      m_size = resourceVariantInventoryTemplateValue.m_size;
   }

   /**
    * Creates a new instance of ResourceVariantInventoryTemplateValue.
    *
    * @param map The property value map.  Any properties defined in the map will be removed from the map after the instance variables have been 
    *            successfully populated.
    */
   public ResourceVariantInventoryTemplateValue(Map<String, Object> map)
   {
      super(map);

      // This test runs after super(map) has been handed the map. When nothing is left, every field
      // here keeps its null default.
      if(map.isEmpty())
      {
         return;
      }

      // Each key is removed even when its value is null, so this class's keys never remain in the
      // map for the caller; keys it does not know are left untouched. A value that is not a String
      // fails the cast below with a ClassCastException after its key has already been removed.
      Object column1AdditionalValue = map.remove(PROPERTY_COLUMN1ADDITIONALVALUE);

      // A null or missing entry leaves the field null. No property of this class has a fallback
      // value.
      if(column1AdditionalValue != null)
      {
         m_column1AdditionalValue = (String) column1AdditionalValue;
      }

      Object column1Title = map.remove(PROPERTY_COLUMN1TITLE);

      if(column1Title != null)
      {
         m_column1Title = (String) column1Title;
      }

      Object column1Value = map.remove(PROPERTY_COLUMN1VALUE);

      if(column1Value != null)
      {
         m_column1Value = (String) column1Value;
      }

      Object column2AdditionalValue = map.remove(PROPERTY_COLUMN2ADDITIONALVALUE);

      if(column2AdditionalValue != null)
      {
         m_column2AdditionalValue = (String) column2AdditionalValue;
      }

      Object column2Title = map.remove(PROPERTY_COLUMN2TITLE);

      if(column2Title != null)
      {
         m_column2Title = (String) column2Title;
      }

      Object column2Value = map.remove(PROPERTY_COLUMN2VALUE);

      if(column2Value != null)
      {
         m_column2Value = (String) column2Value;
      }

      Object column3AdditionalValue = map.remove(PROPERTY_COLUMN3ADDITIONALVALUE);

      if(column3AdditionalValue != null)
      {
         m_column3AdditionalValue = (String) column3AdditionalValue;
      }

      Object column3Title = map.remove(PROPERTY_COLUMN3TITLE);

      if(column3Title != null)
      {
         m_column3Title = (String) column3Title;
      }

      Object column3Value = map.remove(PROPERTY_COLUMN3VALUE);

      if(column3Value != null)
      {
         m_column3Value = (String) column3Value;
      }

      Object name = map.remove(PROPERTY_NAME);

      if(name != null)
      {
         m_name = (String) name;
      }

      Object size = map.remove(PROPERTY_SIZE);

      if(size != null)
      {
         m_size = (String) size;
      }
   }

   /**
    * Sets the column1AdditionalValue property value.
    *
    * @param column1AdditionalValue The column1AdditionalValue property value to set.
    */
   public void setColumn1AdditionalValue(String column1AdditionalValue)
   {
      // The field is only reassigned when CompareHelper.strictOrLooseEquals reports a difference,
      // so a value it treats as equal keeps the stored instance. Passing null is allowed and
      // clears the property, which then drops out of the NFON output. The other setters follow the
      // same rule.
      if(!CompareHelper.strictOrLooseEquals(m_column1AdditionalValue, column1AdditionalValue, true))
      {
         m_column1AdditionalValue = column1AdditionalValue;
      }
   }

   /**
    * Gets the column1AdditionalValue property value.
    *
    * @return The value.
    */
   public String getColumn1AdditionalValue()
   {
      return m_column1AdditionalValue;
   }

   /**
    * Sets the column1Title property value.
    *
    * @param column1Title The column1Title property value to set.
    */
   public void setColumn1Title(String column1Title)
   {
      if(!CompareHelper.strictOrLooseEquals(m_column1Title, column1Title, true))
      {
         m_column1Title = column1Title;
      }
   }

   /**
    * Gets the column1Title property value.
    *
    * @return The value.
    */
   public String getColumn1Title()
   {
      return m_column1Title;
   }

   /**
    * Sets the column1Value property value.
    *
    * @param column1Value The column1Value property value to set.
    */
   public void setColumn1Value(String column1Value)
   {
      if(!CompareHelper.strictOrLooseEquals(m_column1Value, column1Value, true))
      {
         m_column1Value = column1Value;
      }
   }

   /**
    * Gets the column1Value property value.
    *
    * @return The value.
    */
   public String getColumn1Value()
   {
      return m_column1Value;
   }

   /**
    * Sets the column2AdditionalValue property value.
    *
    * @param column2AdditionalValue The column2AdditionalValue property value to set.
    */
   public void setColumn2AdditionalValue(String column2AdditionalValue)
   {
      if(!CompareHelper.strictOrLooseEquals(m_column2AdditionalValue, column2AdditionalValue, true))
      {
         m_column2AdditionalValue = column2AdditionalValue;
      }
   }

   /**
    * Gets the column2AdditionalValue property value.
    *
    * @return The value.
    */
   public String getColumn2AdditionalValue()
   {
      return m_column2AdditionalValue;
   }

   /**
    * Sets the column2Title property value.
    *
    * @param column2Title The column2Title property value to set.
    */
   public void setColumn2Title(String column2Title)
   {
      if(!CompareHelper.strictOrLooseEquals(m_column2Title, column2Title, true))
      {
         m_column2Title = column2Title;
      }
   }

   /**
    * Gets the column2Title property value.
    *
    * @return The value.
    */
   public String getColumn2Title()
   {
      return m_column2Title;
   }

   /**
    * Sets the column2Value property value.
    *
    * @param column2Value The column2Value property value to set.
    */
   public void setColumn2Value(String column2Value)
   {
      if(!CompareHelper.strictOrLooseEquals(m_column2Value, column2Value, true))
      {
         m_column2Value = column2Value;
      }
   }

   /**
    * Gets the column2Value property value.
    *
    * @return The value.
    */
   public String getColumn2Value()
   {
      return m_column2Value;
   }

   /**
    * Sets the column3AdditionalValue property value.
    *
    * @param column3AdditionalValue The column3AdditionalValue property value to set.
    */
   public void setColumn3AdditionalValue(String column3AdditionalValue)
   {
      if(!CompareHelper.strictOrLooseEquals(m_column3AdditionalValue, column3AdditionalValue, true))
      {
         m_column3AdditionalValue = column3AdditionalValue;
      }
   }

   /**
    * Gets the column3AdditionalValue property value.
    *
    * @return The value.
    */
   public String getColumn3AdditionalValue()
   {
      return m_column3AdditionalValue;
   }

   /**
    * Sets the column3Title property value.
    *
    * @param column3Title The column3Title property value to set.
    */
   public void setColumn3Title(String column3Title)
   {
      if(!CompareHelper.strictOrLooseEquals(m_column3Title, column3Title, true))
      {
         m_column3Title = column3Title;
      }
   }

   /**
    * Gets the column3Title property value.
    *
    * @return The value.
    */
   public String getColumn3Title()
   {
      return m_column3Title;
   }

   /**
    * Sets the column3Value property value.
    *
    * @param column3Value The column3Value property value to set.
    */
   public void setColumn3Value(String column3Value)
   {
      if(!CompareHelper.strictOrLooseEquals(m_column3Value, column3Value, true))
      {
         m_column3Value = column3Value;
      }
   }

   /**
    * Gets the column3Value property value.
    *
    * @return The value.
    */
   public String getColumn3Value()
   {
      return m_column3Value;
   }

   /**
    * Sets the name property value.
    *
    * @param name The name property value to set.
    */
   public void setName(String name)
   {
      // As with the column setters, null clears the name. The two-argument constructor is the only
      // place a name passes through checkProperty.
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
    * Sets the size property value.
    *
    * @param size The size property value to set.
    */
   public void setSize(String size)
   {
      if(!CompareHelper.strictOrLooseEquals(m_size, size, true))
      {
         m_size = size;
      }
   }

   /**
    * Gets the size property value.
    *
    * @return The value.
    */
   public String getSize()
   {
      return m_size;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected N4Object _createClone(int cloneId)
   {
      // Cloning goes through the copy constructor, so the cloneId reaches TemplateValue along with
      // this class's fields.
      return new ResourceVariantInventoryTemplateValue(this, cloneId);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException
   {
      // Properties are written in a fixed order: columns 1 to 3, then name and size. A null
      // property is skipped rather than written as null, so reading the output through the map
      // constructor gives back null for each skipped key.
      String column1AdditionalValue = m_column1AdditionalValue;

      if(column1AdditionalValue != null)
      {
         nfonSerializer.serializeValue(PROPERTY_COLUMN1ADDITIONALVALUE, column1AdditionalValue);
      }

      String column1Title = m_column1Title;

      if(column1Title != null)
      {
         nfonSerializer.serializeValue(PROPERTY_COLUMN1TITLE, column1Title);
      }

      String column1Value = m_column1Value;

      if(column1Value != null)
      {
         nfonSerializer.serializeValue(PROPERTY_COLUMN1VALUE, column1Value);
      }

      String column2AdditionalValue = m_column2AdditionalValue;

      if(column2AdditionalValue != null)
      {
         nfonSerializer.serializeValue(PROPERTY_COLUMN2ADDITIONALVALUE, column2AdditionalValue);
      }

      String column2Title = m_column2Title;

      if(column2Title != null)
      {
         nfonSerializer.serializeValue(PROPERTY_COLUMN2TITLE, column2Title);
      }

      String column2Value = m_column2Value;

      if(column2Value != null)
      {
         nfonSerializer.serializeValue(PROPERTY_COLUMN2VALUE, column2Value);
      }

      String column3AdditionalValue = m_column3AdditionalValue;

      if(column3AdditionalValue != null)
      {
         nfonSerializer.serializeValue(PROPERTY_COLUMN3ADDITIONALVALUE, column3AdditionalValue);
      }

      String column3Title = m_column3Title;

      if(column3Title != null)
      {
         nfonSerializer.serializeValue(PROPERTY_COLUMN3TITLE, column3Title);
      }

      String column3Value = m_column3Value;

      if(column3Value != null)
      {
         nfonSerializer.serializeValue(PROPERTY_COLUMN3VALUE, column3Value);
      }

      String name = m_name;

      if(name != null)
      {
         nfonSerializer.serializeValue(PROPERTY_NAME, name);
      }

      String size = m_size;

      if(size != null)
      {
         nfonSerializer.serializeValue(PROPERTY_SIZE, size);
      }

      // The base class properties come last, after every property declared here.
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
      // The type tag is a literal, not derived from the class, and it is written before any
      // property. Renaming or moving the class leaves it unchanged, and it does not carry the
      // com.n4.framework prefix of the package.
      nfonSerializer.serializeValue("@type", "n4.ui.templates.inventory.ResourceVariantInventoryTemplateValue");

      serializeToNFON(nfonSerializer);
   }
}

/* EOF */
