/*
 * Pairs a business document class type with a MetaInfoOrigin, both optional, and supports cloning,
 * strict and loose comparison and NFON output. Both fields are copied by reference when cloning,
 * and there is no observingChanged override, unlike the contact and date pairs which clone and
 * observe their value. Comparison and serialization handle the origin before the value, then hand
 * over to the superclass.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class MetaInfoBusinessDocumentType extends SimpleDataObject
      implements SupportsNFON
{
   protected static final String PROPERTY_ORIGIN = "origin";
   protected static final String PROPERTY_VALUE = "value";

   private static final long serialVersionUID = 20170622175523204L;

   @NFON_READ
   private MetaInfoOrigin m_origin;
   @NFON_READ
   private N4BusinessDocumentClassType m_value;

   /**
    * Constructs a new instance with the default values.
    */
   public MetaInfoBusinessDocumentType()
   {
      super();
   }

   /**
    * Constructs a new instance with the given values.
    *
    * @param origin A value for the associated property.
    * @param value A value for the associated property.
    */
   public MetaInfoBusinessDocumentType(final MetaInfoOrigin origin,
                                       final N4BusinessDocumentClassType value)
   {
      super();
      // Null arguments bypass checkProperty and leave the field null, so passing two nulls matches
      // the no-argument constructor.
      if (origin != null) {
         m_origin = checkProperty(PROPERTY_ORIGIN, m_origin, origin);
      }
      if (value != null) {
         m_value = checkProperty(PROPERTY_VALUE, m_value, value);
      }
   }

   /**
    * Hidden cloning constructor.
    *
    * @param source The instance to clone from.
    * @param cloneMode The mode to use during cloning.
    */
   protected MetaInfoBusinessDocumentType(final MetaInfoBusinessDocumentType source, final int cloneMode)
   {
      super(source, cloneMode);
      // Neither field goes through cloneCopy, so the clone shares the same origin and value
      // objects with its source whatever cloneMode is given.
      m_origin = source.m_origin;
      m_value = source.m_value;
   }

   @Override
   protected N4Object _createClone(final int cloneMode)
   {
      return new MetaInfoBusinessDocumentType(this, cloneMode);
   }

   /**
    * Reconstructing constructor.
    *
    * @param properties The properties to reconstruct from.
    */
   public MetaInfoBusinessDocumentType(final Map<String, Object> properties)
   {
      super(properties);
      // An empty map leaves both fields null and returns right after the superclass has seen it.
      if (properties.isEmpty()) {
         return;
      }
      Object tmp;
      // Consumed keys are removed from the caller's map; a missing key or a null value leaves the
      // field null, and a value of another type fails the cast with a ClassCastException.
      if ((tmp = properties.remove(PROPERTY_ORIGIN)) != null) {
         m_origin = checkProperty(PROPERTY_ORIGIN,
                                  null,
                                  (MetaInfoOrigin) tmp);
      }
      if ((tmp = properties.remove(PROPERTY_VALUE)) != null) {
         m_value = checkProperty(PROPERTY_VALUE,
                                 null,
                                 (N4BusinessDocumentClassType) tmp);
      }
   }

   @Override
   public boolean strictEquals(final Object o)
   {
      if (this == o) {
         return true;
      }
      if (o == null
            || !(o instanceof MetaInfoBusinessDocumentType)) {
         return false;
      }
      // A null or a different type returns false and the same instance returns true without
      // comparing; otherwise only the strict flag separates this from looseEquals.
      return attributesEquals((MetaInfoBusinessDocumentType) o, true);
   }

   @Override
   public boolean looseEquals(final Object o)
   {
      if (this == o) {
         return true;
      }
      if (o == null
            || !(o instanceof MetaInfoBusinessDocumentType)) {
         return false;
      }
      return attributesEquals((MetaInfoBusinessDocumentType) o, false);
   }

   protected boolean attributesEquals(final MetaInfoBusinessDocumentType other,
      final boolean strict)
   {
      // Origin is compared first, then value, and the first mismatch ends the comparison before
      // the superclass attributes are checked.
      if (!CompareHelper.strictOrLooseEquals(m_origin,
                                             other.m_origin,
                                             strict)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_value,
                                             other.m_value,
                                             strict)) {
         return false;
      }
      return super.attributesEquals(other, strict);
   }

   /**
    * Sets a new value for the associated property.
    *
    * @param origin A value for the associated property.
    */
   public void setOrigin(final MetaInfoOrigin origin)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_ORIGIN,
                              m_origin,
                              origin,
                              value -> m_origin = value);
   }

   /**
    * @return The associated property value.
    */
   public MetaInfoOrigin getOrigin()
   {
      return m_origin;
   }

   /**
    * Sets a new value for the associated property.
    *
    * @param value A value for the associated property.
    */
   public void setValue(final N4BusinessDocumentClassType value)
   {
      checkImmutable();
      // The lambda parameter is named value1 because Java does not let a lambda parameter reuse
      // the name of the enclosing method's parameter value.
      checkAndSetChangedValue(PROPERTY_VALUE,
                              m_value,
                              value,
                              value1 -> m_value = value1);
   }

   /**
    * @return The associated property value.
    */
   public N4BusinessDocumentClassType getValue()
   {
      return m_value;
   }

   @Override
   protected void serializeToNFON(final NFONSerializerAPI api)
         throws IOException
   {
      // A null field is left out of the output entirely rather than written as null; a map lacking
      // that key makes the reconstructing constructor leave the field null.
      final MetaInfoOrigin origin = m_origin;
      if (origin != null) {
         api.serializeValue(PROPERTY_ORIGIN, origin);
      }
      final N4BusinessDocumentClassType value = m_value;
      if (value != null) {
         api.serializeValue(PROPERTY_VALUE, value);
      }
      super.serializeToNFON(api);
   }

   @Override
   public void toNFON(final NFONSerializerAPI api)
         throws IOException
   {
      // The type tag goes out first, followed by this class's properties and then the
      // superclass's.
      api.serializeValue("@type",
                         "n4.metacompany.documents.MetaInfoBusinessDocumentType");
      serializeToNFON(api);
   }

}
