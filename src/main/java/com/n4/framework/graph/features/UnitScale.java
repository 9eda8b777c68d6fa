/*
 * Defines a stored scale whose values are expressed in units. It holds an optional measure type,
 * replaceable through setAllowedUnitGroup, and a final list of allowed units edited in place.
 * These sit on top of the name and scale type that AbstractScale holds. Construction, copying,
 * strict equality, observation and NFON output handle these two fields and then defer to the
 * superclass. The rest links the object to loading and persistence: a create command, typed
 * references through UnitScaleDORef, display data from named JSONTransformator transformations,
 * and URIs built on one short name that getN4URI, getTypeShortName and getTargetURI all use.
 */
package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.MeasureType;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The definition of values are based on units from a specific unit group.
 */
public class UnitScale


                  extends AbstractScale
                  implements SupportsNFON
{
                  /**
                   * Keys shared by the map constructor, checkProperty, checkAndSetChangedValue and
                   * serializeToNFON.
                   */
                  protected static final String PROPERTY_ALLOWEDUNITGROUP = "allowedUnitGroup";
                  protected static final String PROPERTY_ALLOWEDUNITS = "allowedUnits";
                  
                  private static final long serialVersionUID = 201812041227108003L;
                  /**
                   * Nullable. serializeToNFON omits the key when this is null.
                   */
                  @NFON_READ
                  private MeasureType m_allowedUnitGroup;
                  /**
                   * Each constructor assigns it once, and it is never replaced afterwards.
                   */
                  @NFON_READ
                  private final DataList<? extends UnitOfMeasure> m_allowedUnits;

                  public UnitScale()


                  {
                                   super();
                                   _setupPropertyDefaults();
                                   m_allowedUnits = new DataList<UnitOfMeasure>();
                  }

                  /**
                   * name and scaleType go to AbstractScale. A null group is ignored, leaving the
                   * same state as the no-argument constructor for this class's fields.
                   */
                  public UnitScale(MeasureType allowedUnitGroup, 
                                                                  String name,
                                                                  ScaleType scaleType)


                  {
                                   super(name, scaleType);
                                   _setupPropertyDefaults();
                                   m_allowedUnits = new DataList<UnitOfMeasure>();
                                   if (allowedUnitGroup != null) {
                                                   m_allowedUnitGroup = checkProperty(PROPERTY_ALLOWEDUNITGROUP, m_allowedUnitGroup, allowedUnitGroup);
                                   }
                  }

                  protected UnitScale(UnitScale other, int depth)


                  {
                                   super(other, depth);
                                   m_allowedUnitGroup = other.m_allowedUnitGroup;
                                   // Shares the group reference with the source, but builds the
                                   // unit list with N4Object.cloneCopy at the given depth.
                                   m_allowedUnits = checkProperty(PROPERTY_ALLOWEDUNITS, null,  
                                                    N4Object.cloneCopy(other.m_allowedUnits, depth));
                  }

                  @Override

                  protected N4Object _createClone(int depth)


                  {
                                   return new UnitScale(this, depth);
                  }

                  public UnitScale(Map<String, Object> nfonProperties)


                  {
                                   super(nfonProperties);
                                   // If the map is empty once AbstractScale has seen it, only
                                   // defaults and an empty list are set and the group stays null.
                                   if (nfonProperties.isEmpty()) {
                                                   _setupPropertyDefaults();
                                                   m_allowedUnits = new DataList<UnitOfMeasure>();
                                                   return ;
                                   }
                                   
                                   Object allowedUnitGroup;
                                   // The key is removed as it is read. A value of another type
                                   // fails the MeasureType cast with a ClassCastException.
                                   allowedUnitGroup = nfonProperties.remove(PROPERTY_ALLOWEDUNITGROUP);
                                   if (allowedUnitGroup != null) {
                                                   m_allowedUnitGroup = checkProperty(PROPERTY_ALLOWEDUNITGROUP, null, (MeasureType)allowedUnitGroup);
                                   }

                                   
                                   Object allowedUnits;
                                   allowedUnits = nfonProperties.remove(PROPERTY_ALLOWEDUNITS);
                                   // A missing units entry yields a new empty list. The element
                                   // type in the cast is unchecked.
                                   m_allowedUnits = allowedUnits != null ? checkProperty(PROPERTY_ALLOWEDUNITS, null, (DataList<? extends UnitOfMeasure>)allowedUnits) : new DataList<UnitOfMeasure>();
                  }

                  
                  @Override
                  public boolean strictEquals(Object other)


                  {
                                   if (this == other)

                                                   return true;
                                   // instanceof accepts subclasses, and attributesEquals receives
                                   // strict set to true.
                                   if (other == null ||!(other instanceof UnitScale))

                                                   return false;
                                   return attributesEquals((UnitScale)other, true);
                  }

                  /**
                   * Checks the group, then the unit list, then the AbstractScale attributes,
                   * returning false at the first mismatch.
                   */
                  protected boolean attributesEquals(UnitScale other, boolean strict)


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
                      // Throws before any change when the object is immutable. The lambda performs
                      // the actual assignment for checkAndSetChangedValue.
                      checkImmutable();
                              checkAndSetChangedValue(PROPERTY_ALLOWEDUNITGROUP, this.m_allowedUnitGroup, allowedUnitGroup,
                                              (v) -> m_allowedUnitGroup = v);
              } 

          public MeasureType getAllowedUnitGroup()


          {
                  return m_allowedUnitGroup;
          } 


          public DataList<? extends UnitOfMeasure> getAllowedUnits()


          {
                  // Returns the live list, so edits through it change this scale.
                  return m_allowedUnits;
          } 


          @Override
          protected void observingChanged(boolean enable)


          {
                  // Registers the unit list under its key before AbstractScale handles its own
                  // properties.
                  checkForObserving(enable, PROPERTY_ALLOWEDUNITS, m_allowedUnits);
                  super.observingChanged(enable);
          } 

          @Override
          protected DisplayInfo _createDisplayInfo()


          {
                  // Applies the JSONTransformator transformation named after this class with a
                  // DisplayInfo suffix to this object. The cast throws ClassCastException if the
                  // result is another type.
                  return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.graph.features.UnitScale##DisplayInfo", this, true, null);
          } 

          @Override
          public DisplayObject _createDisplayObject()


          {
                  // Same approach as _createDisplayInfo, but with the DisplayObject transformation
                  // name and cast.
                  return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.graph.features.UnitScale##DisplayObject", this, true, null);
          } 

          public QueueableCommand<UnitScale, Void> getCreateCommand()


          {
                  Map<String, Object> extraParams;
                  // A new, empty parameter map is created on every call, so two commands never
                  // share one.
                  extraParams = new HashMap<String, Object>();
                  // Pairs this scale with the create command name, the CREATE persistence
                  // operation and the "create" label, and returns the command to the caller.
                  return new QueueableCommand<UnitScale, Void>(this, 

                                                  "n4.graph.features.commands.CreateUnitScaleCommand", 
                                                  PersistenceOperation.CREATE, 
                                                  "create", 
                                                  false, 
                                                  extraParams);
          } 


          /**
           * Create a reference to this DO.
           */
          public UnitScaleDORef getUnitScaleDOReference(boolean copyDisplayInfo)


          {
                  // Performs the same lookup as getDOReference, with the result cast to
                  // UnitScaleDORef. copyDisplayInfo is passed straight through.
                  return (UnitScaleDORef)_getDOReference(UnitScaleDORef.class, copyDisplayInfo);
          } 

      @Override

      public PDORef<UnitScale> getDOReference(boolean copyDisplayInfo)


      {
              return _getDOReference(UnitScaleDORef.class, copyDisplayInfo);
      } 

              @Override

              public N4URI getTargetURI()


              {
                      // Combines the GRAPH space, a null second argument, the type short name and
                      // this object's ID. The short name must match getTypeShortName and the tail
                      // of getN4URI.
                      return new N4URI(SpaceType.GRAPH, null, "features_unitscale", getID());
              } 

              public static Promise<UnitScale, ?> loadByID(String id)


              {
                      // Looks the object up by ID under this type's URI and returns a Promise
                      // rather than the object itself.
                      return PersistableDataObject._loadByID(UnitScale.getN4URI(), id);
              } 

          @Override
          protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException


          {
                  MeasureType allowedUnitGroup;
                  allowedUnitGroup = m_allowedUnitGroup;
                  // Writes the group only when non-null and the unit list always, then lets
                  // AbstractScale add its properties.
                  if (allowedUnitGroup != null)

                                  serializer.serializeValue(PROPERTY_ALLOWEDUNITGROUP, allowedUnitGroup);
                  serializer.serializeValue(PROPERTY_ALLOWEDUNITS, m_allowedUnits);
                  super.serializeToNFON(serializer);
          } 

      @Override

      public void toNFON(NFONSerializerAPI serializer) throws IOException


      {
              // The type tag is written before all properties.
              serializer.serializeValue("@type", "n4.graph.features.UnitScale");
              serializeToNFON(serializer);
      } 

          /**
           * Gets the N4 URI of this DO type.
           * @return the N4 URI of this DO type
           */
          public static String getN4URI()


          {
                  // Ends in the same short name that getTypeShortName and getTargetURI use.
                  return "n4://graph/features_unitscale";
          } 

          @Override

          protected String getTypeShortName()


          {
                  return "features_unitscale";
          } 

}
