/*
 * Holds a date together with a place for a resource, with getters but no setters in this class.
 * Values enter through the two-argument constructor, the map constructor or the clone constructor,
 * and each one is passed through checkProperty. Equality comes in strict and loose modes, both
 * routed to attributesEquals, which compares date, then place, then the superclass attributes.
 * Serialization writes the non-null fields under the same keys the map constructor reads.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Place;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings( {"unchecked", "UnusedDeclaration"} )
public class ResourceLocation extends SimpleDataObject implements SupportsNFON
{
  // These keys are shared by the map constructor, checkProperty, observation registration and the
  // serializer; changing one alters the NFON key names.
  protected static final String PROPERTY_DATE = "date";
  protected static final String PROPERTY_PLACE = "place";
  
  
  private static final long serialVersionUID = 20181025110849931L;

  @NFON_READ
  private DateTime m_date;
      
  @NFON_READ
  private Place m_place;
    
  public ResourceLocation()
  {
    super();
  }

  // A null argument is skipped, so that field stays null. At this point the current field, still
  // null, is passed to checkProperty as the old value.
  public ResourceLocation(DateTime date, Place place)
  {
    if(date != null)
    {
      m_date = checkProperty(PROPERTY_DATE, m_date, date);
    }
    
    if(place != null)
    {
      m_place = checkProperty(PROPERTY_PLACE, m_place, place);
    }
    
  }

  
  // Each value is copied through cloneCopy with the same cloneMode, so the copy's depth follows
  // the caller's choice. The old value passed to checkProperty is null because the new object has
  // no value yet.
  protected ResourceLocation(ResourceLocation sourceObj, int cloneMode)
  {
    super(sourceObj, cloneMode);
    
    m_date = checkProperty(PROPERTY_DATE, null, N4Object.cloneCopy(sourceObj.m_date, cloneMode));
    m_place = checkProperty(PROPERTY_PLACE, null, N4Object.cloneCopy(sourceObj.m_place, cloneMode));
  }
    
  @Override
  protected N4Object _createClone(int cloneMode)
  {
    return new ResourceLocation(this, cloneMode);
  }

  // As in the other map-built classes, this removes its own keys after the superclass has read the
  // map. An empty map returns early, and a wrongly typed value fails at its cast.
  public ResourceLocation(Map<String,Object> values)
  {
    super(values);
    
    if(values.isEmpty())
    {
      return;
    }
    
    Object objectValue;
    
    objectValue = values.remove(PROPERTY_DATE);
    if(objectValue != null)
    {
      m_date = checkProperty(PROPERTY_DATE, null, (DateTime) objectValue);
    }
    objectValue = values.remove(PROPERTY_PLACE);
    if(objectValue != null)
    {
      m_place = checkProperty(PROPERTY_PLACE, null, (Place) objectValue);
    }
    
  }

  // Any ResourceLocation, including a subclass instance, is accepted and compared field by field
  // in strict mode.
  public boolean strictEquals(Object obj)
  {
    if(this == obj)
    {
      return true;
    }
    if(obj == null || !(obj instanceof ResourceLocation))
    {
      return false;
    }
    return attributesEquals((ResourceLocation) obj, true);
  }

  public boolean looseEquals(Object obj)
  {
    if(this == obj)
    {
      return true;
    }
    if(obj == null || !(obj instanceof ResourceLocation))
    {
      return false;
    }
    return attributesEquals((ResourceLocation) obj, false);
  }

  // Returns false at the first unequal attribute; only when date and place both match does the
  // superclass comparison run.
  protected boolean attributesEquals(ResourceLocation obj, boolean strictMode)
  {
    if (!CompareHelper.strictOrLooseEquals(m_date, obj.m_date, strictMode))
    {
      return false;
    }

    if (!CompareHelper.strictOrLooseEquals(m_place, obj.m_place, strictMode))
    {
      return false;
    }

    return super.attributesEquals(obj, strictMode);
  }

  public DateTime getDate()
  {
    return m_date;
  }
  
  public Place getPlace()
  {
    return m_place;
  }
    
  // Both child values are passed to checkForObserving with their keys whenever observation turns
  // on or off, before the superclass handles its own state.
  @Override
  protected void observingChanged(boolean observing)
  {
    checkForObserving(observing, PROPERTY_DATE, m_date);
    checkForObserving(observing, PROPERTY_PLACE, m_place);
    super.observingChanged(observing);
  }

  // Date and place are written before the superclass fields, and a null one is left out entirely.
  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
  {
    DateTime date = m_date;
    if(date != null)
    {
      serializer.serializeValue(PROPERTY_DATE, date);
    }
    Place place = m_place;
    if(place != null)
    {
      serializer.serializeValue(PROPERTY_PLACE, place);
    }
    super.serializeToNFON(serializer);
  }
  
  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
  {
    serializer.serializeValue("@type", "n4.metacompany.resources.ResourceLocation");
    serializeToNFON(serializer);
  }
}
