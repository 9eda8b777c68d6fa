/*
 * Pairs a DateTime with a MetaInfoOrigin, both optional, with cloning, strict and loose comparison
 * and NFON output. It follows the same flow as the contact-reference pair: the origin is shared
 * between clones, the DateTime is copied through cloneCopy with the caller's clone mode, and only
 * the DateTime is passed to checkForObserving when observation changes. In comparison and
 * serialization the origin comes before the value and the superclass comes last.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class MetaInfoDate extends SimpleDataObject
      implements SupportsNFON
{
   protected static final String PROPERTY_ORIGIN = "origin";
   protected static final String PROPERTY_VALUE = "value";

   private static final long serialVersionUID = 20181025110848687L;

   @NFON_READ
   private MetaInfoOrigin m_origin;
   @NFON_READ
   private DateTime m_value;

   /**
    * Constructs a new instance with the default values.
    */
   public MetaInfoDate()
   {
      super();
   }

   /**
    * Constructs a new instance with the given values.
    *
    * @param origin A value for the associated property.
    * @param value A value for the associated property.
    */
   public MetaInfoDate(final MetaInfoOrigin origin,
                       final DateTime value)
   {
      super();
      // Null arguments are skipped, leaving those fields null as in the no-argument constructor.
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
   protected MetaInfoDate(final MetaInfoDate source, final int cloneMode)
   {
      super(source, cloneMode);
      m_origin = source.m_origin;
      // The DateTime goes through cloneCopy with the same clone mode and then checkProperty,
      // whereas the origin reference is simply shared.
      m_value = checkProperty(PROPERTY_VALUE,
                              null,
                              N4Object.cloneCopy(source.m_value,
                                                 cloneMode));
   }

   @Override
   protected N4Object _createClone(final int cloneMode)
   {
      return new MetaInfoDate(this, cloneMode);
   }

   /**
    * Reconstructing constructor.
    *
    * @param properties The properties to reconstruct from.
    */
   public MetaInfoDate(final Map<String, Object> properties)
   {
      super(properties);
      // An empty map returns at once with both fields still null.
      if (properties.isEmpty()) {
         return;
      }
      Object tmp;
      // Read keys are removed from the caller's map; a missing or null entry leaves the field null
      // and a value of the wrong type fails the cast.
      if ((tmp = properties.remove(PROPERTY_ORIGIN)) != null) {
         m_origin = checkProperty(PROPERTY_ORIGIN,
                                  null,
                                  (MetaInfoOrigin) tmp);
      }
      if ((tmp = properties.remove(PROPERTY_VALUE)) != null) {
         m_value = checkProperty(PROPERTY_VALUE,
                                 null,
                                 (DateTime) tmp);
      }
   }

   @Override
   public boolean strictEquals(final Object o)
   {
      if (this == o) {
         return true;
      }
      if (o == null
            || !(o instanceof MetaInfoDate)) {
         return false;
      }
      // Strict and loose equality share attributesEquals, which passes the flag on to
      // CompareHelper for each field.
      return attributesEquals((MetaInfoDate) o, true);
   }

   @Override
   public boolean looseEquals(final Object o)
   {
      if (this == o) {
         return true;
      }
      if (o == null
            || !(o instanceof MetaInfoDate)) {
         return false;
      }
      return attributesEquals((MetaInfoDate) o, false);
   }

   protected boolean attributesEquals(final MetaInfoDate other,
      final boolean strict)
   {
      if (!CompareHelper.strictOrLooseEquals(m_origin,
                                             other.m_origin,
                                             strict)) {
         return false;
      }
      // Reached only when the origins match; a differing DateTime returns false before the
      // superclass attributes are compared.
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
   public void setValue(final DateTime value)
   {
      checkImmutable();
      // The lambda parameter is named value1 because it cannot shadow the method parameter value.
      checkAndSetChangedValue(PROPERTY_VALUE,
                              m_value,
                              value,
                              value1 -> m_value = value1);
   }

   /**
    * @return The associated property value.
    */
   public DateTime getValue()
   {
      return m_value;
   }

   @Override
   protected void observingChanged(final boolean observing)
   {
      // The DateTime is handed to checkForObserving under its property name before the superclass
      // reacts to the change.
      checkForObserving(observing, PROPERTY_VALUE, m_value);
      super.observingChanged(observing);
   }

   @Override
   protected void serializeToNFON(final NFONSerializerAPI api)
         throws IOException
   {
      // Null fields produce no entry at all in the output.
      final MetaInfoOrigin origin = m_origin;
      if (origin != null) {
         api.serializeValue(PROPERTY_ORIGIN, origin);
      }
      final DateTime value = m_value;
      if (value != null) {
         api.serializeValue(PROPERTY_VALUE, value);
      }
      super.serializeToNFON(api);
   }

   @Override
   public void toNFON(final NFONSerializerAPI api)
         throws IOException
   {
      // Writes the type tag, then delegates to serializeToNFON for the properties of this class
      // and its superclass.
      api.serializeValue("@type",
                         "n4.metacompany.documents.MetaInfoDate");
      serializeToNFON(api);
   }

}
