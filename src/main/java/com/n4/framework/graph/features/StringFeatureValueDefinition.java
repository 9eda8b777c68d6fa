/*
 * Defines the allowed values for a string feature as a list of strings kept in one final DataList.
 * The list is never replaced; callers change it in place through getValues. Each of the three
 * constructors (no-argument, depth-limited copy behind _createClone, and property map) ends with a
 * non-null list. Equality, observation and NFON output each handle the list first and then call
 * FeatureValueDefinition, so the superclass always runs after this class's own property.
 */
package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Defines the allowed values for a {@linkplain StringFeatureValue}.
 */
public class StringFeatureValueDefinition


                  extends FeatureValueDefinition
                  implements SupportsNFON
{
                  /**
                   * The key names the list in the property map, in checkProperty and in the
                   * serialized output, so all of these rely on this one string.
                   */
                  protected static final String PROPERTY_VALUES = "values";
                  
                  private static final long serialVersionUID = 20170223154952842L;
                  /**
                   * Final, so the reference a constructor assigns lasts for the object's whole
                   * life, and every edit goes to this same list.
                   */
                  @NFON_READ
                  private final DataList<String> m_values;

                  public StringFeatureValueDefinition()


                  {
                                   super();
                                   _setupPropertyDefaults();
                                   m_values = new DataList<String>();
                  }

                  /**
                   * Backs _createClone. The list comes from N4Object.cloneCopy at the given depth
                   * and passes through checkProperty with no previous value.
                   */
                  protected StringFeatureValueDefinition(StringFeatureValueDefinition other, int depth)


                  {
                                   super(other, depth);
                                   m_values = checkProperty(PROPERTY_VALUES, null,  
                                                    N4Object.cloneCopy(other.m_values, depth));
                  }

                  @Override

                  protected N4Object _createClone(int depth)


                  {
                                   return new StringFeatureValueDefinition(this, depth);
                  }

                  public StringFeatureValueDefinition(Map<String, Object> nfonProperties)


                  {
                                   super(nfonProperties);
                                   // If the map is empty after the superclass constructor has seen
                                   // it, this is treated like the no-argument case: defaults are
                                   // set and a fresh empty list is created.
                                   if (nfonProperties.isEmpty()) {
                                                   _setupPropertyDefaults();
                                                   m_values = new DataList<String>();
                                                   return ;
                                   }
                                   
                                   Object values;
                                   // The key is removed as it is read. A missing or null entry
                                   // yields a new empty list, and a value that is not a DataList
                                   // fails the cast with a ClassCastException.
                                   values = nfonProperties.remove(PROPERTY_VALUES);
                                   m_values = values != null ? checkProperty(PROPERTY_VALUES, null, (DataList<String>)values) : new DataList<String>();
                  }

                  
                  @Override
                  public boolean strictEquals(Object other)


                  {
                                   if (this == other)

                                                   return true;
                                   // instanceof also accepts subclasses. The real comparison is
                                   // done by attributesEquals with strict set to true, while
                                   // looseEquals below passes false.
                                   if (other == null ||!(other instanceof StringFeatureValueDefinition))

                                                   return false;
                                   return attributesEquals((StringFeatureValueDefinition)other, true);
                  }

                  @Override
                  public boolean looseEquals(Object other)


                  {
                                   if (this == other)

                                                   return true;
                                   if (other == null ||!(other instanceof StringFeatureValueDefinition))

                                                   return false;
                                   return attributesEquals((StringFeatureValueDefinition)other, false);
                  }

                  /**
                   * Compares the value lists under the chosen mode and returns false at the first
                   * difference. Only when they match does the superclass compare its own
                   * attributes.
                   */
                  protected boolean attributesEquals(StringFeatureValueDefinition other, boolean strict)


                  {
                                   if (!CompareHelper.strictOrLooseEquals(m_values, other.m_values, strict))

                                                   return false;


                                   return super.attributesEquals(other, strict);
                  }

                  
                  
                                /**
                                 * Empty because this class has no property defaults, yet the
                                 * no-argument and empty-map constructors still call it.
                                 */
                                private final void _setupPropertyDefaults()


                                {
                                } 
                  

          /**
           * Returns the live list, not a copy, so edits made through it change this definition.
           */
          public DataList<String> getValues()


          {
                  return m_values;
          } 


          @Override
          protected void observingChanged(boolean enable)


          {
                  // Hands the list and its key to checkForObserving before the superclass handles
                  // its own properties.
                  checkForObserving(enable, PROPERTY_VALUES, m_values);
                  super.observingChanged(enable);
          } 

          @Override
          protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException


          {
                  // The list is written even when empty, and it goes ahead of the superclass
                  // properties.
                  serializer.serializeValue(PROPERTY_VALUES, m_values);
                  super.serializeToNFON(serializer);
          } 

      @Override

      public void toNFON(NFONSerializerAPI serializer) throws IOException


      {
              // Writes the type tag first, then every property through serializeToNFON.
              serializer.serializeValue("@type", "n4.graph.features.StringFeatureValueDefinition");
              serializeToNFON(serializer);
      } 

}
