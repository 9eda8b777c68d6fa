/*
 * Adds an optional description string to DisplayInfo and carries it through NFON form. The map
 * constructor lets DisplayInfo read the map first and then takes "description" out of it; toNFON
 * writes the type tag, then serializeToNFON writes the description ahead of the inherited fields.
 */
package com.n4.framework.metacompany.alerts;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class AlertDisplayInfo extends DisplayInfo
{
  private static final long serialVersionUID = 201702231549529063L;
  @NFON_READ
  private String m_description;

  public AlertDisplayInfo()
  {
  }

  public AlertDisplayInfo(Map<String, Object> nfonMap)
  {
    super(nfonMap);
    if (nfonMap.isEmpty())
    {
      return;
    }
    {
      // Removing the entry consumes it from the caller's map, and a value that is not a String
      // throws ClassCastException here.
      Object o = nfonMap.remove("description");
      if (o != null)
        this.m_description = (String) o;
    }
  }

  public void setDescription(String description)
  {
    this.m_description = description;
  }

  public String getDescription()
  {
    return this.m_description;
  }

  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI encoder) throws IOException
  {
    if (this.m_description != null)
    {
      encoder.serializeValue("description", this.m_description);
    }
    super.serializeToNFON(encoder);
  }

  public void toNFON(SupportsNFON.NFONSerializerAPI encoder) throws IOException
  {
    encoder.serializeValue("@type", "n4.metacompany.alerts.AlertDisplayInfo");
    serializeToNFON(encoder);
  }
}
