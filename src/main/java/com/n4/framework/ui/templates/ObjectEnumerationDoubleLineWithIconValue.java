/*
 * Holds three optional text values for a two-line enumeration entry: an icon, a primary info and a
 * secondary info. They are filled either through setters or from a property map. The map
 * constructor takes its keys out of the caller's map, so anything left there afterwards belongs to
 * no field here. Strict and loose equality both go through attributesEquals, which checks the
 * three fields in order and then defers to the parent's attributes. toNFON writes the type tag
 * first, then serializeToNFON writes the non-null fields before the parent's own.
 */
package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ObjectEnumerationDoubleLineWithIconValue extends ValueObject implements SupportsNFON
{
  /**
   * These key names are shared by the map constructor and serializeToNFON, so a value written
   * under one key is read back under the same key.
   */
  protected static final String PROPERTY_ICON = "icon";
  protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
  protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
  private static final long serialVersionUID = 20170223154954563L;
  
  /**
   * icon property
   */
  @NFON_READ private String m_icon;
  /**
   * primaryInfo property
   */
  @NFON_READ private String m_primaryInfo;
  /**
   * secondaryInfo property
   */
  @NFON_READ private String m_secondaryInfo;
  
  public ObjectEnumerationDoubleLineWithIconValue()
  {
  }
  
  public ObjectEnumerationDoubleLineWithIconValue(Map<String, Object> props)
  {
    super(props);
    // The emptiness test runs after super(props). If the map is empty at this point, all reads are
    // skipped and every field stays null.
    if (props.isEmpty()) {
      return;
    }
    Object o;
    // remove both reads and consumes the entry. An absent key, or a key mapped to null, leaves the
    // field null, and a non-String value fails the cast with ClassCastException.
    if ((o = props.remove(PROPERTY_ICON)) != null) {
      m_icon = (String)o;
    }
    if ((o = props.remove(PROPERTY_PRIMARYINFO)) != null) {
      m_primaryInfo = (String)o;
    }
    if ((o = props.remove(PROPERTY_SECONDARYINFO)) != null) {
      m_secondaryInfo = (String)o;
    }
  }
  
  /**
   * strict compares this object against the specified object. The objects are 
   * considered equal if the object is also of this type and all attributes are 
   * equal.
   *
   */
  @Override
  public boolean strictEquals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if ((o == null) || (!(o instanceof ObjectEnumerationDoubleLineWithIconValue)))
    {
      return false;
    }
    return attributesEquals((ObjectEnumerationDoubleLineWithIconValue)o, true);
  }
  
  /**
   * loosely compares this object against the specified object. The objects are 
   * considered equal if the object is also of this type and all attributes are 
   * equal.
   *
   */
  @Override
  public boolean looseEquals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if ((o == null) || (!(o instanceof ObjectEnumerationDoubleLineWithIconValue)))
    {
      return false;
    }
    return attributesEquals((ObjectEnumerationDoubleLineWithIconValue)o, false);
  }
  
  /**
   * Returns false at the first field that differs. The flag picks strict or loose comparison for
   * every field and is passed on unchanged to the parent.
   */
  protected boolean attributesEquals(ObjectEnumerationDoubleLineWithIconValue the, boolean strictEquals)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_icon, the.m_icon, strictEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_primaryInfo, the.m_primaryInfo, strictEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_secondaryInfo, the.m_secondaryInfo, strictEquals))
    {
      return false;
    }
    return super.attributesEquals(the, strictEquals);
  }
  
  public void setIcon(String anValue)
  {
    m_icon = anValue;
  }
  
  public String getIcon()
  {
    return m_icon;
  }
  
  public void setPrimaryInfo(String anValue)
  {
    m_primaryInfo = anValue;
  }
  
  public String getPrimaryInfo()
  {
    return m_primaryInfo;
  }
  
  public void setSecondaryInfo(String anValue)
  {
    m_secondaryInfo = anValue;
  }
  
  public String getSecondaryInfo()
  {
    return m_secondaryInfo;
  }
  
  protected void serializeToNFON(NFONSerializerAPI aoSerializer)
    throws IOException
  {
    // Null fields are left out of the output rather than written as empty values, so reading the
    // output back through the map constructor restores them as null.
    if (m_icon != null)
    {
      aoSerializer.serializeValue(PROPERTY_ICON, m_icon);
    }
    if (m_primaryInfo != null)
    {
      aoSerializer.serializeValue(PROPERTY_PRIMARYINFO, m_primaryInfo);
    }
    if (m_secondaryInfo != null)
    {
      aoSerializer.serializeValue(PROPERTY_SECONDARYINFO, m_secondaryInfo);
    }
    super.serializeToNFON(aoSerializer);
  }
  
  @Override
  public void toNFON(NFONSerializerAPI aoSerializer)
    throws IOException
  {
    // Written before serializeToNFON is called, so the tag comes ahead of the fields of this class
    // and of its parents.
    aoSerializer.serializeValue("@type", "n4.ui.templates.ObjectEnumerationDoubleLineWithIconValue");
    serializeToNFON(aoSerializer);
  }
}
