package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A product identifier
 *
 */
public class ProductIdentifier extends SimpleDataObject implements SupportsNFON {

   // -----------------------------------------------------------------------
   protected static final String  PROPERTY_TYPE        = "type";
   protected static final String  PROPERTY_VALUE       = "value";

   /**
    * Changing this number makes Java serialization reject ProductIdentifier instances serialized
    * under the old value.
    */
   private static final long  serialVersionUID = 20170622175523936L;

   @NFON_READ private ProductIdentifierType m_type;
   @NFON_READ private String m_value;

   // -----------------------------------------------------------------------
   /**
    * Constructs new ProductIdentifier
    */
   public ProductIdentifier() {
   }

   /**
    * Constructs new ProductIdentifier
    * @param type The type.
    * @param value The value.
    */
   public ProductIdentifier(ProductIdentifierType type, String value) {
      // A null argument is skipped and leaves the field null. That matches the no-argument
      // constructor and the map constructor when a key is missing.
      if (type != null) {
         m_type = checkProperty(PROPERTY_TYPE, m_type, type);
      }
      if (value != null) {
         m_value = checkProperty(PROPERTY_VALUE, m_value, value);
      }
   }

   /**
    * Constructs new ProductIdentifier as a (deep) copy of the given one.
    *
    * @param template  is the original.
    * @param cloneMode specifies the way of cloning.
    */
   protected ProductIdentifier(ProductIdentifier template, int cloneMode) {
       // The superclass copies its own state first. Sharing the references below is a full copy,
       // because enum constants are singletons and String is immutable.
       super(template, cloneMode);
      m_type = template.m_type;
      m_value = template.m_value;
   }

   /**
    * Creates and returns a (deep) copy of this object.
    *
    * @param cloneMode specifies the way of cloning.
    * @return a clone of this object.
    */
   @Override
   protected N4Object _createClone(int cloneMode) {
      // Subclasses need their own override. Otherwise clone() produces a plain ProductIdentifier.
      return new ProductIdentifier(this, cloneMode);
   }

   /**
    * Constructs new ProductIdentifier based on the given (property) map.<br>
    * The map could be changed by the constructor.
    *
    * @param propertyMap is the (property) map.
    */
   public ProductIdentifier(Map<String, Object> propertyMap) {
      // The superclass reads the map first. If nothing is left afterwards, both fields stay null.
      super(propertyMap);
      if (propertyMap.isEmpty()) {
         return;
      }

      // Each entry is removed as it is consumed. A value of the wrong type fails here with
      // ClassCastException.
      Object typeObj = propertyMap.remove(PROPERTY_TYPE);
      if (typeObj != null) {
         // The old value passed is null because the field has not been assigned yet.
         m_type = checkProperty(PROPERTY_TYPE, null, (ProductIdentifierType) typeObj);
      }
      Object valueObj = propertyMap.remove(PROPERTY_VALUE);
      if (valueObj != null) {
         m_value = checkProperty(PROPERTY_VALUE, null, (String) valueObj);
      }
   }

   // -----------------------------------------------------------------------
   /**
    * Checks whether this object is strictly equal to the given one.
    *
    * Tests the own attributes of the given object using the strict-equal operator, and the
    * super class attributes using the super class's attributesEquals.
    *
    * @param other is the other object.
    * @return true, if strictly equal, and false otherwise.
    */
   @Override
   public boolean strictEquals(final Object other) {
      if (this == other) {
         return true;
      }
      // instanceof also accepts subclass instances. Only the attributes declared here and in the
      // superclass are compared.
      if (other == null || !(other instanceof ProductIdentifier)) {
         return false;
      }

      return attributesEquals((ProductIdentifier) other, true);
   }

   /**
    * Checks whether this equals the given one.
    *
    * Tests the own attributes of the given object using the equivalence-operator, and the
    * super class attributes using the super class's attributesEquals.
    *
    * @param other is the other object.
    * @return true, if equivalent, and false otherwise.
    */
   @Override
   public boolean looseEquals(final Object other) {
      if (this == other) {
         return true;
      }
      if (other == null || !(other instanceof ProductIdentifier)) {
         return false;
      }

      return attributesEquals((ProductIdentifier) other, false);
   }

   /**
    * Checks the equality of the own attributes.
    *
    * Tests the own attributes of the given object using strict or loose comparison, and the
    * super class attributes using the super class's attributesEquals.
    *
    * @param other is the other object.
    * @param isStrict is true, if strict semantics is used, and false otherwise.
    * @return true, if equivalent, and false otherwise.
    */
   protected boolean attributesEquals(final ProductIdentifier other, final boolean isStrict) {
      // Own fields are compared before the superclass's, and the first mismatch returns false.
      if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, isStrict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_value, other.m_value, isStrict)) {
         return false;
      }
      return super.attributesEquals(other, isStrict);
   }

   // -----------------------------------------------------------------------
   /**
    * Sets type.
    *
    * @param type is the type.
    */
   public void setType(ProductIdentifierType type) {
      checkImmutable();
      // The field is written only through this callback, never assigned directly.
      checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, (assertValueObj) -> {this.m_type = assertValueObj;});
   }

   /**
    * @return the type.
    */
   public ProductIdentifierType getType() {
      return m_type;
   }

   /**
    * Sets value.
    *
    * @param value is the value.
    */
   public void setValue(String value) {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_VALUE, m_value, value, (assertValueObj) -> {this.m_value = assertValueObj;});
   }

   /**
    * @return the value.
    */
   public String getValue() {
      return m_value;
   }

   // -----------------------------------------------------------------------
   /**
    * Serializes the properties of this object.
    *
    * @param api is the interface for serialization.
    * @throws IOException on serialization errors.
    */
   @Override
   protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
      // Null properties are left out rather than written as null. The map constructor turns a
      // missing key back into null.
      if (m_type != null) {
         api.serializeValue(PROPERTY_TYPE, m_type);
      }
      if (m_value != null) {
         api.serializeValue(PROPERTY_VALUE, m_value);
      }
      super.serializeToNFON(api);
   }

   /**
    * Serializes this object.
    *
    * @param api is the interface for serialization.
    * @throws IOException on serialization errors.
    */
   @Override
   public void toNFON(NFONSerializerAPI api) throws IOException {
      // The type tag is written before any property.
      api.serializeValue("@type", "n4.metacompany.resources.ProductIdentifier");
      serializeToNFON(api);
   }

   // -----------------------------------------------------------------------
}
