/*
 * Display object that holds one optional location name, taken from a property map or the setter,
 * and writes it out as NFON under its own type tag.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class OrganizationLocationDisplayObject
  extends DisplayObject
{
  private static final long serialVersionUID = 20170223154953022L;
  @NFON_READ
  private String m_locationName;

  public OrganizationLocationDisplayObject()
  {
  }

  public OrganizationLocationDisplayObject(Map<String, Object> map)
  {
    // The inherited fields are read from the map before the early return on an empty map.
    super(map);
    if (map.isEmpty()) {
      return;
    }
    // Removing the entry takes it out of the caller's map; the value must be a String or the cast
    // throws.
    Object value = map.remove("locationName");
    if (value != null)
      m_locationName = ((String)value);
  }

  public void setLocationName(String v)
  {
    m_locationName = v;
  }

  public String getLocationName()
  {
    return m_locationName;
  }

  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
    throws IOException
  {
    // Nothing is written for a null name; the superclass fields follow this one.
    if (m_locationName != null)
      serializer.serializeValue("locationName", m_locationName);
    super.serializeToNFON(serializer);
  }

  public void toNFON(SupportsNFON.NFONSerializerAPI serializer)
    throws IOException
  {
    serializer.serializeValue("@type", "n4.metacompany.contacts.OrganizationLocationDisplayObject");
    serializeToNFON(serializer);
  }
}
