/*
 * Defines a stored scale whose allowed values are a list of strings, plus a Boolean
 * allowCustomDisplayNames flag, on top of the name and scale type kept by AbstractScale. Unless a
 * map supplies the flag, each constructor except the copy constructor takes it from
 * _getPlatformDefaultAndUpdateState. Construction, copying, strict equality and NFON output handle
 * the flag and the list before the superclass; observation covers only the list. The persistence
 * side follows the same pattern as UnitScale: a create command, a typed reference through
 * ValueScaleDORef, display data built by JSONTransformator, and one short name shared by getN4URI,
 * getTypeShortName and getTargetURI.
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
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The definition of values are based on strings.
 */
public class ValueScale


                  extends AbstractScale
                  implements SupportsNFON
{
                  /**
                   * Keys shared by the map constructor, checkProperty, checkAndSetChangedValue and
                   * serializeToNFON.
                   */
                  protected static final String PROPERTY_ALLOWCUSTOMDISPLAYNAMES = "allowCustomDisplayNames";
                  protected static final String PROPERTY_VALUES = "values";
                  
                  private static final long serialVersionUID = 201812041227108053L;
                  /**
                   * Filled once, when the class is initialised, mapping the flag's key to false.
                   */
                  private static final Map<String, Object> s_platformDefaultValues;
                  /**
                   * Boolean rather than boolean, so it can hold null; serializeToNFON then omits
                   * it.
                   */
                  @NFON_READ
                  private Boolean m_allowCustomDisplayNames;
                  /**
                   * Each constructor assigns it once, and it is never replaced.
                   */
                  @NFON_READ
                  private final DataList<String> m_values;

                  static {
                                   s_platformDefaultValues = new HashMap<String, Object>();
                                   s_platformDefaultValues.put(PROPERTY_ALLOWCUSTOMDISPLAYNAMES, false);
                  }


                                private final void _setupPropertyDefaults()


                                {
                                                  // Called by the no-argument, named and empty-map
                                                  // constructors before the list is assigned. The cast
                                                  // expects a Boolean or null back.
                                                  m_allowCustomDisplayNames = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ALLOWCUSTOMDISPLAYNAMES);
                                } 
                  

                  public ValueScale()


                  {
                                   super();
                                   _setupPropertyDefaults();
                                   m_values = new DataList<String>();
                  }

                  public ValueScale(String name, 
                                                                  ScaleType scaleType)


                  {
                                   // name and scaleType go to AbstractScale. The flag then gets
                                   // its platform default and the list starts empty.
                                   super(name, scaleType);
                                   _setupPropertyDefaults();
                                   m_values = new DataList<String>();
                  }

                  protected ValueScale(ValueScale other, int depth)


                  {
                                   super(other, depth);
                                   // Copies the flag as it is, without asking for the platform
                                   // default again. The list goes through cloneCopy at the given
                                   // depth.
                                   m_allowCustomDisplayNames = other.m_allowCustomDisplayNames;
                                   m_values = checkProperty(PROPERTY_VALUES, null,  
                                                    N4Object.cloneCopy(other.m_values, depth));
                  }

                  @Override

                  protected N4Object _createClone(int depth)


                  {
                                   return new ValueScale(this, depth);
                  }

                  public ValueScale(Map<String, Object> nfonProperties)


                  {
                                   super(nfonProperties);
                                   // If the map is empty once AbstractScale has seen it, this
                                   // falls back to the same setup as the no-argument constructor.
                                   if (nfonProperties.isEmpty()) {
                                                   _setupPropertyDefaults();
                                                   m_values = new DataList<String>();
                                                   return ;
                                   }
                                   
                                   Object allowCustomDisplayNames;
                                   allowCustomDisplayNames = nfonProperties.remove(PROPERTY_ALLOWCUSTOMDISPLAYNAMES);
                                   // A supplied flag passes through checkProperty, while an absent
                                   // or null one falls back to the platform default. For example,
                                   // a map holding only a values list produces a scale with that
                                   // list and the default flag.
                                   if (allowCustomDisplayNames != null) {
                                                   m_allowCustomDisplayNames = checkProperty(PROPERTY_ALLOWCUSTOMDISPLAYNAMES, null, (Boolean)allowCustomDisplayNames);
                                   } else {
                                                   m_allowCustomDisplayNames = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ALLOWCUSTOMDISPLAYNAMES);
                                   }

                                   Object values;
                                   values = nfonProperties.remove(PROPERTY_VALUES);
                                   // The key is removed as it is read. A missing list becomes a
                                   // new empty one, and a non-DataList value fails the cast.
                                   m_values = values != null ? checkProperty(PROPERTY_VALUES, null, (DataList<String>)values) : new DataList<String>();
                  }

                  
                  @Override
                  public boolean strictEquals(Object other)


                  {
                                   if (this == other)

                                                   return true;
                                   // instanceof accepts subclasses, and attributesEquals is called
                                   // with strict set to true.
                                   if (other == null ||!(other instanceof ValueScale))

                                                   return false;
                                   return attributesEquals((ValueScale)other, true);
                  }

                  /**
                   * Compares the flag first, then the list, then the AbstractScale attributes,
                   * returning false at the first mismatch.
                   */
                  protected boolean attributesEquals(ValueScale other, boolean strict)


                  {
                                   if (!CompareHelper.strictOrLooseEquals(m_allowCustomDisplayNames, other.m_allowCustomDisplayNames, strict))

                                                   return false;
                                   if (!CompareHelper.strictOrLooseEquals(m_values, other.m_values, strict))

                                                   return false;


                                   return super.attributesEquals(other, strict);
                  }

                  
                  
              /**
               *  allowCustomDisplayNames
               *
               * @param allowCustomDisplayNames new value 'allowCustomDisplayNames'
               */
              public void setAllowCustomDisplayNames(Boolean allowCustomDisplayNames)


              {
                      // Throws before any change when the object is immutable. The lambda does the
                      // assignment, so the flag field cannot be final.
                      checkImmutable();
                              checkAndSetChangedValue(PROPERTY_ALLOWCUSTOMDISPLAYNAMES, this.m_allowCustomDisplayNames, allowCustomDisplayNames,
                                              (v) -> m_allowCustomDisplayNames = v);
              } 

              /**
               *  allowCustomDisplayNames
               *
               */
              public Boolean getAllowCustomDisplayNames()


              {
                      return m_allowCustomDisplayNames;
              } 

          public DataList<String> getValues()


          {
                  // Returns the live list, not a copy.
                  return m_values;
          } 


          @Override
          protected void observingChanged(boolean enable)


          {
                  // Only the list is registered here; the flag is not passed to checkForObserving.
                  checkForObserving(enable, PROPERTY_VALUES, m_values);
                  super.observingChanged(enable);
          } 

          @Override
          protected DisplayInfo _createDisplayInfo()


          {
                  // Applies the DisplayInfo transformation named after this class to this object.
                  // The cast throws ClassCastException if the result is another type.
                  return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.graph.features.ValueScale##DisplayInfo", this, true, null);
          } 

          @Override
          public DisplayObject _createDisplayObject()


          {
                  // Same approach as _createDisplayInfo, with the DisplayObject transformation
                  // name and cast.
                  return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.graph.features.ValueScale##DisplayObject", this, true, null);
          } 

          public QueueableCommand<ValueScale, Void> getCreateCommand()


          {
                  Map<String, Object> extraParams;
                  // A fresh, empty parameter map is created per call.
                  extraParams = new HashMap<String, Object>();
                  // Pairs this scale with the create command name, the CREATE operation and the
                  // "create" label.
                  return new QueueableCommand<ValueScale, Void>(this, 

                                                  "n4.graph.features.commands.CreateValueScaleCommand", 
                                                  PersistenceOperation.CREATE, 
                                                  "create", 
                                                  false, 
                                                  extraParams);
          } 


          /**
           * Create a reference to this DO.
           */
          public ValueScaleDORef getValueScaleDOReference(boolean copyDisplayInfo)


          {
                  // Performs the same lookup as getDOReference, narrowed by a cast to
                  // ValueScaleDORef.
                  return (ValueScaleDORef)_getDOReference(ValueScaleDORef.class, copyDisplayInfo);
          } 

      @Override

      public PDORef<ValueScale> getDOReference(boolean copyDisplayInfo)


      {
              return _getDOReference(ValueScaleDORef.class, copyDisplayInfo);
      } 

              @Override

              public N4URI getTargetURI()


              {
                      // Uses the GRAPH space, a null second argument, the type short name and this
                      // object's ID. The short name must match getTypeShortName and getN4URI.
                      return new N4URI(SpaceType.GRAPH, null, "features_valuescale", getID());
              } 

              public static Promise<ValueScale, ?> loadByID(String id)


              {
                      // Looks the scale up by ID under this type's URI and returns a Promise for
                      // it.
                      return PersistableDataObject._loadByID(ValueScale.getN4URI(), id);
              } 

          @Override
          protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException


          {
                  Boolean allowCustomDisplayNames;
                  allowCustomDisplayNames = m_allowCustomDisplayNames;
                  // The flag is written only when non-null and the list always, even when empty;
                  // the superclass properties follow.
                  if (allowCustomDisplayNames != null)

                                  serializer.serializeValue(PROPERTY_ALLOWCUSTOMDISPLAYNAMES, allowCustomDisplayNames);
                  serializer.serializeValue(PROPERTY_VALUES, m_values);
                  super.serializeToNFON(serializer);
          } 

      @Override

      public void toNFON(NFONSerializerAPI serializer) throws IOException


      {
              // The type tag precedes every property in the output.
              serializer.serializeValue("@type", "n4.graph.features.ValueScale");
              serializeToNFON(serializer);
      } 

          /**
           * Gets the N4 URI of this DO type.
           * @return the N4 URI of this DO type
           */
          public static String getN4URI()


          {
                  // Ends in the same short name that getTypeShortName and getTargetURI use.
                  return "n4://graph/features_valuescale";
          } 

          @Override

          protected String getTypeShortName()


          {
                  return "features_valuescale";
          } 

}
