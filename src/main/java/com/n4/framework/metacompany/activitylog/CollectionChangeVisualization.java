package com.n4.framework.metacompany.activitylog;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * This class represents a visualization of the elements added to and removed from a collection
 * 
 */
public class CollectionChangeVisualization extends ChangeVisualization implements SupportsNFON
{
  protected static final String PROPERTY_ADDEDELEMENTS = "addedElements";
  protected static final String PROPERTY_DISPLAYMODE = "displayMode";
  protected static final String PROPERTY_REMOVEDELEMENTS = "removedElements";
  private static final long serialVersionUID = 20170622175522879L;
  /**
   * Both lists are final and every constructor assigns them, using an empty list when no value is
   * given. They are never replaced after construction.
   */
  @NFON_READ private final DataList<DORef<? extends ReferenceableDataObject>> m_addedElements;
  @NFON_READ private CollectionChangeVisualizationDisplayMode m_displayMode;
  @NFON_READ private final DataList<DORef<? extends ReferenceableDataObject>> m_removedElements;
  
  /**
   * Setup the default values of all properties.
   * This will not call checkProperty(...) as this method might be called during deserialization.
   */
  private final void _setupPropertyDefaults()
  {
  }
  
  /**
   * Constructor
   */
  public CollectionChangeVisualization()
  {
    // _setupPropertyDefaults cannot assign the final lists, because Java lets final fields be
    // assigned only in constructors or initializers. Each constructor creates them itself.
    _setupPropertyDefaults();
    m_addedElements = new DataList<DORef<? extends ReferenceableDataObject>>();
    m_removedElements = new DataList<DORef<? extends ReferenceableDataObject>>();
  }
  
  /**
   * Constructor
   * 
   * @param addedElements
   * @param displayMode of type {@link CollectionChangeVisualizationDisplayMode}
   * @param removedElements
   */
  public CollectionChangeVisualization(DataList<DORef<? extends ReferenceableDataObject>> addedElements, CollectionChangeVisualizationDisplayMode displayMode, DataList<DORef<? extends ReferenceableDataObject>> removedElements)
  {
    _setupPropertyDefaults();
    m_addedElements = new DataList<DORef<? extends ReferenceableDataObject>>();
    m_removedElements = new DataList<DORef<? extends ReferenceableDataObject>>();
    // The caller's elements are pushed into this object's new list rather than keeping the
    // caller's list, so later changes to that list do not reach this object.
    if (addedElements != null)
    {
      m_addedElements.pushAll(addedElements);
    }
    if (displayMode != null)
    {
      // m_displayMode is still null here, so null is the old value passed to checkProperty. A null
      // displayMode leaves the field null.
      m_displayMode = checkProperty(PROPERTY_DISPLAYMODE, m_displayMode, displayMode);
    }
    if (removedElements != null)
    {
      m_removedElements.pushAll(removedElements);
    }
  }
  
  /**
   * Constructor
   * 
   * @param displayMode of type {@link CollectionChangeVisualizationDisplayMode}
   */
  public CollectionChangeVisualization(CollectionChangeVisualizationDisplayMode displayMode)
  {
    _setupPropertyDefaults();
    m_addedElements = new DataList<DORef<? extends ReferenceableDataObject>>();
    m_removedElements = new DataList<DORef<? extends ReferenceableDataObject>>();
    if (displayMode != null)
    {
      m_displayMode = checkProperty(PROPERTY_DISPLAYMODE, m_displayMode, displayMode);
    }
  }
  
  /**
   * Constructor with clone source and recursion depth
   * 
   * @param clone
   * @param recursionDepth the recursion depth to use for cloning
   */
  protected CollectionChangeVisualization(CollectionChangeVisualization clone, int recursionDepth)
  {
    super(clone, recursionDepth);
    
    DataList<DORef<? extends ReferenceableDataObject>> value = clone.m_addedElements;
    m_addedElements = checkProperty(PROPERTY_ADDEDELEMENTS, null, N4Object.cloneCopy(value, recursionDepth));
    // The enum constant is assigned directly. Enum constants are singletons, so the clone and the
    // source hold the same unchanging value.
    m_displayMode = clone.m_displayMode;
    
    value = clone.m_removedElements;
    m_removedElements = checkProperty(PROPERTY_REMOVEDELEMENTS, null, N4Object.cloneCopy(value, recursionDepth));
  }
  
  /**
   * Creates a clone according to given recursion depth.
   * 
   * @param recursionDepth the recursion depth to use for cloning
   * @return the actual clone instance
   */
  @Override
  protected N4Object _createClone(int recursionDepth)
  {
    return new CollectionChangeVisualization(this, recursionDepth);
  }
  
  /**
   * Constructor with properties map (deserialization constructor)
   * 
   * @param properties
   */
  public CollectionChangeVisualization(Map<String, Object> properties)
  {
    super(properties);
    
    // An empty map gives empty lists and a null display mode, the same state as the no-argument
    // constructor.
    if(properties.isEmpty())
    {
      // nothing to deserialize
      _setupPropertyDefaults();
      m_addedElements = new DataList<DORef<? extends ReferenceableDataObject>>();
      m_removedElements = new DataList<DORef<? extends ReferenceableDataObject>>();
      return;
    }
    
    // remove() takes each known key out of the caller's map.
    Object property = properties.remove(PROPERTY_ADDEDELEMENTS);
    
    if(property != null)
    {
      // The cast is unchecked. At runtime only the DataList type is checked, not the element type,
      // so a wrong element type shows up only when an element is read.
      m_addedElements = checkProperty(PROPERTY_ADDEDELEMENTS, null, (DataList<DORef<? extends ReferenceableDataObject>>) property);
    }
    else
    {
      m_addedElements = new DataList<DORef<? extends ReferenceableDataObject>>();
    }
    property = properties.remove(PROPERTY_DISPLAYMODE);
    
    if(property != null)
    {
      // A displayMode value that is not this enum fails the cast with a ClassCastException. A
      // missing one leaves the field null.
      m_displayMode = checkProperty(PROPERTY_DISPLAYMODE, null, (CollectionChangeVisualizationDisplayMode) property);
    }
    property = properties.remove(PROPERTY_REMOVEDELEMENTS);
    
    if(property != null)
    {
      m_removedElements = checkProperty(PROPERTY_REMOVEDELEMENTS, null, (DataList<DORef<? extends ReferenceableDataObject>>) property);
    }
    else
    {
      m_removedElements = new DataList<DORef<? extends ReferenceableDataObject>>();
    }
  }
  
  /**
   * determines whether the given Object is a CollectionChangeVisualization whose properties
   * are strictly equal to this one's
   * 
   * @param obj
   * @return true/false
   */
  @Override
  public boolean strictEquals(Object obj)
  {
    if(this == obj)
    {
      return true;
    }
    
    if(obj == null || !(obj instanceof CollectionChangeVisualization ))
    {
      return false;
    }

    CollectionChangeVisualization reference = (CollectionChangeVisualization) obj;
    return attributesEquals(reference, true);
  }
  
  /**
   * determines whether the given Object is a CollectionChangeVisualization whose properties
   * are loosely equal to this one's
   * 
   * @param obj
   * @return true/false
   */
  @Override
  public boolean looseEquals(Object obj)
  {
    if(this == obj)
    {
      return true;
    }
    
    if(obj == null || !(obj instanceof CollectionChangeVisualization ))
    {
      return false;
    }

    CollectionChangeVisualization reference = (CollectionChangeVisualization) obj;
    return attributesEquals(reference, false);
  }

  /**
   * This method compares all attributes, strictly or loosely according to the given flag.
   * 
   * @param reference
   * @param strict
   * @return true/false
   */
  protected boolean attributesEquals(CollectionChangeVisualization reference, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_addedElements, reference.m_addedElements, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_displayMode, reference.m_displayMode, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_removedElements, reference.m_removedElements, strict))
    {
      return false;
    }
    return super.attributesEquals(reference, strict);
  }

  
  /**
   * Returns the addedElements property
   * 
   * @return a value of type {@link DataList}
   */
  public DataList<DORef<? extends ReferenceableDataObject>> getAddedElements()
  {
    // Returns the field itself, not a copy, so changes made through it change this object.
    return m_addedElements;
  }
  
  /**
   * Assigns the displayMode property
   * 
   * <p>The display mode to use to display this collection change. See {@link CollectionChangeVisualizationDisplayMode} for possible values.</p>
   * 
   * @param value of type {@link CollectionChangeVisualizationDisplayMode}
   */
  public void setDisplayMode(CollectionChangeVisualizationDisplayMode value)
  {
    checkImmutable();
    // The lambda parameter shadows the field, so the this. prefix is what makes the assignment
    // reach the field.
    checkAndSetChangedValue(PROPERTY_DISPLAYMODE, m_displayMode, value, m_displayMode -> this.m_displayMode = m_displayMode);
  }
  
  /**
   * Returns the displayMode property
   * 
   * <p>The display mode to use to display this collection change. See {@link CollectionChangeVisualizationDisplayMode} for possible values.</p>
   * 
   * @return a value of type {@link CollectionChangeVisualizationDisplayMode}
   */
  public CollectionChangeVisualizationDisplayMode getDisplayMode()
  {
    return m_displayMode;
  }
  
  /**
   * Returns the removedElements property
   * 
   * @return a value of type {@link DataList}
   */
  public DataList<DORef<? extends ReferenceableDataObject>> getRemovedElements()
  {
    return m_removedElements;
  }
  
  /**
   * a method that gets called by the framework whenever an object's observing state changes, to recursively observe all
   * contained objects
   * 
   * @param obs true if setObserving(true) was called, false if setObserving(false) was called on this object
   */
  @Override
  protected void observingChanged(boolean obs)
  {
    // Only the two lists are passed on. The display mode is an enum constant and is not checked
    // here.
    checkForObserving(obs, PROPERTY_ADDEDELEMENTS, m_addedElements);
    checkForObserving(obs, PROPERTY_REMOVEDELEMENTS, m_removedElements);
    super.observingChanged(obs);
  }
  
  /**
   * a Method implementing actual Serialization code to write an Instance to the NFONSerializerAPI as allowed by SupportsNFON. Must be chained to the super
   * implementation.
   * 
   * @param api the NFON SerializerAPI allowing low level access to the serialization process
   * @throws IOException in case of any writing problems
   */
  @Override
  protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
  {
    {
      DataList<DORef<? extends ReferenceableDataObject>> value = m_addedElements;
      // The lists are written with no null check, even when empty. displayMode below is left out
      // when null and then reads back as null.
      api.serializeValue("addedElements", value);
    }
    {
      CollectionChangeVisualizationDisplayMode value = m_displayMode;
      if(value != null)
      {
        api.serializeValue("displayMode", value);
      }
    }
    {
      DataList<DORef<? extends ReferenceableDataObject>> value = m_removedElements;
      api.serializeValue("removedElements", value);
    }
    super.serializeToNFON(api);
  }
  
  /**
   * Serializes the CollectionChangeVisualization to the NFON format
   * 
   * @param api the NFON SerializerAPI allowing low level access to the serialization process
   * @throws IOException in case of any writing problems
   */
  @Override
  public void toNFON(NFONSerializerAPI api) throws IOException
  {
    // @type is written before any property and names this class in the output.
    api.serializeValue("@type", "n4.metacompany.activitylog.CollectionChangeVisualization");
    serializeToNFON(api);
  }
}
