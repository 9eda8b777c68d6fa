/*
 * Limits a unit feature value to a measure type and a list of allowed units. The measure type is
 * an optional reference that setAllowedUnitGroup can replace. The units live in one final DataList
 * that is only changed in place through getAllowedUnits. Construction, copying and reading a
 * property map all leave the unit list non-null but may leave the group null. Equality,
 * observation and NFON output handle this class's fields first and then call
 * FeatureValueDefinition; serialization drops a null group but always writes the unit list.
 */
package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.MeasureType;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Defines the allowed values for a {@linkplain UnitFeatureValue}.
 */
public class UnitFeatureValueDefinition


                  extends FeatureValueDefinition
                  implements SupportsNFON
{
                  /**
                   * These keys are shared by the map constructor, checkProperty,
                   * checkAndSetChangedValue and serialization, so renaming one changes the name
                   * written to NFON.
                   */
                  protected static final String PROPERTY_ALLOWEDUNITGROUP = "allowedUnitGroup";
                  protected static final String PROPERTY_ALLOWEDUNITS = "allowedUnits";
                  
                  private static final long serialVersionUID = 20170622175522823L;
                  /**
                   * Nullable. Null means no group was given, and serializeToNFON then leaves the
                   * key out.
                   */
                  @NFON_READ
                  private MeasureType m_allowedUnitGroup;
                  /**
                   * The wildcard element type lets the list hold any UnitOfMeasure subtype. Each
                   * constructor assigns it exactly once.
                   */
                  @NFON_READ
                  private final DataList<? extends UnitOfMeasure> m_allowedUnits;

                  public UnitFeatureValueDefinition()


                  {
                                   super();
                                   _setupPropertyDefaults();
                                   m_allowedUnits = new DataList<UnitOfMeasure>();
                  }

                  /**
                   * A null argument is ignored, so new UnitFeatureValueDefinition(null) ends in
                   * the same state as the no-argument constructor.
                   */
                  public UnitFeatureValueDefinition(MeasureType allowedUnitGroup)


                  {
                                   super();
                                   _setupPropertyDefaults();
                                   m_allowedUnits = new DataList<UnitOfMeasure>();
                                   if (allowedUnitGroup != null) {
                                                   // The old value passed here is the field itself,
                                                   // which is still null at this point.
                                                   m_allowedUnitGroup = checkProperty(PROPERTY_ALLOWEDUNITGROUP, m_allowedUnitGroup, allowedUnitGroup);
                                   }
                  }

                  protected UnitFeatureValueDefinition(UnitFeatureValueDefinition other, int depth)


                  {
                                   super(other, depth);
                                   // The group reference is shared with the source object, while
                                   // the unit list goes through N4Object.cloneCopy at the given
                                   // depth.
                                   m_allowedUnitGroup = other.m_allowedUnitGroup;
                                   m_allowedUnits = checkProperty(PROPERTY_ALLOWEDUNITS, null,  
                                                    N4Object.cloneCopy(other.m_allowedUnits, depth));
                  }

                  @Override

                  protected N4Object _createClone(int depth)


                  {
                                   return new UnitFeatureValueDefinition(this, depth);
                  }

                  public UnitFeatureValueDefinition(Map<String, Object> nfonProperties)


                  {
                                   super(nfonProperties);
                                   // With an empty map the constructor stops after the defaults
                                   // and an empty list, leaving the group null.
                                   if (nfonProperties.isEmpty()) {
                                                   _setupPropertyDefaults();
                                                   m_allowedUnits = new DataList<UnitOfMeasure>();
                                                   return ;
                                   }
                                   
                                   Object allowedUnitGroup;
                                   // Each key is removed from the map as it is consumed. A group
                                   // entry of another type fails the MeasureType cast with a
                                   // ClassCastException.
                                   allowedUnitGroup = nfonProperties.remove(PROPERTY_ALLOWEDUNITGROUP);
                                   if (allowedUnitGroup != null) {
                                                   m_allowedUnitGroup = checkProperty(PROPERTY_ALLOWEDUNITGROUP, null, (MeasureType)allowedUnitGroup);
                                   }

                                   
                                   Object allowedUnits;
                                   allowedUnits = nfonProperties.remove(PROPERTY_ALLOWEDUNITS);
                                   // A missing units entry gives a new empty list. The generic
                                   // part of the cast is unchecked, so a wrong element type
                                   // surfaces only later, when an element is read as
                                   // UnitOfMeasure.
                                   m_allowedUnits = allowedUnits != null ? checkProperty(PROPERTY_ALLOWEDUNITS, null, (DataList<? extends UnitOfMeasure>)allowedUnits) : new DataList<UnitOfMeasure>();
                  }

                  
                  @Override
                  public boolean strictEquals(Object other)


                  {
                                   if (this == other)

                                                   return true;
                                   // strictEquals and looseEquals differ only in the flag they
                                   // pass to attributesEquals.
                                   if (other == null ||!(other instanceof UnitFeatureValueDefinition))

                                                   return false;
                                   return attributesEquals((UnitFeatureValueDefinition)other, true);
                  }

                  @Override
                  public boolean looseEquals(Object other)


                  {
                                   if (this == other)

                                                   return true;
                                   if (other == null ||!(other instanceof UnitFeatureValueDefinition))

                                                   return false;
                                   return attributesEquals((UnitFeatureValueDefinition)other, false);
                  }

                  /**
                   * The group is compared before the unit list, and the first mismatch returns
                   * false before the superclass attributes are examined. Null groups are handed to
                   * CompareHelper like any other pair.
                   */
                  protected boolean attributesEquals(UnitFeatureValueDefinition other, boolean strict)


                  {
                                   if (!CompareHelper.strictOrLooseEquals(m_allowedUnitGroup, other.m_allowedUnitGroup, strict))

                                                   return false;
                                   if (!CompareHelper.strictOrLooseEquals(m_allowedUnits, other.m_allowedUnits, strict))

                                                   return false;


                                   return super.attributesEquals(other, strict);
                  }

                  
                  
                                private final void _setupPropertyDefaults()


                                {
                                } 
                  

              /**
               *
               * @param allowedUnitGroup new value 'allowedUnitGroup'
               */
              public void setAllowedUnitGroup(MeasureType allowedUnitGroup)


              {
                      // The immutability check runs before anything changes. The lambda is the
                      // setter that checkAndSetChangedValue uses, which is why the group field is
                      // not final.
                      checkImmutable();
                              checkAndSetChangedValue(PROPERTY_ALLOWEDUNITGROUP, this.m_allowedUnitGroup, allowedUnitGroup,
                                              (v) -> m_allowedUnitGroup = v);
              } 

          public MeasureType getAllowedUnitGroup()


          {
                  // Returns null when no group was given.
                  return m_allowedUnitGroup;
          } 


          public DataList<? extends UnitOfMeasure> getAllowedUnits()


          {
                  // Returns the live list, not a copy.
                  return m_allowedUnits;
          } 


          @Override
          protected void observingChanged(boolean enable)


          {
                  // Only the unit list is passed to checkForObserving here; the group is not.
                  checkForObserving(enable, PROPERTY_ALLOWEDUNITS, m_allowedUnits);
                  super.observingChanged(enable);
          } 

          @Override
          protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException


          {
                  MeasureType allowedUnitGroup;
                  allowedUnitGroup = m_allowedUnitGroup;
                  // Reads the field once into a local and writes it only when non-null. The unit
                  // list is written even when empty, then the superclass adds its properties.
                  if (allowedUnitGroup != null)

                                  serializer.serializeValue(PROPERTY_ALLOWEDUNITGROUP, allowedUnitGroup);
                  serializer.serializeValue(PROPERTY_ALLOWEDUNITS, m_allowedUnits);
                  super.serializeToNFON(serializer);
          } 

      @Override

      public void toNFON(NFONSerializerAPI serializer) throws IOException


      {
              // The type tag comes before all properties in the output.
              serializer.serializeValue("@type", "n4.graph.features.UnitFeatureValueDefinition");
              serializeToNFON(serializer);
      } 

}
