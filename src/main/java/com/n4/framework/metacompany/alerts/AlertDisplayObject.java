/*
 * Adds an optional description string to DisplayObject and carries it through NFON form. Building
 * from a map runs the DisplayObject constructor on that map first, then pulls out "description";
 * on output the type tag comes first, then the description if it is non-null, then the inherited
 * fields.
 */
package com.n4.framework.metacompany.alerts;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class AlertDisplayObject extends DisplayObject
{
  private static final long serialVersionUID = 20170223154952906L;
  @NFON_READ
  private String m_description;

  public AlertDisplayObject()
  {
  }

  public AlertDisplayObject(Map<String, Object> nfonMap)
  {
    super(nfonMap);
    if (nfonMap.isEmpty())
    {
      return;
    }
    {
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
    // A null description writes no key, so reading that output back through the map constructor
    // leaves the field null.
    if (this.m_description != null)
    {
      encoder.serializeValue("description", this.m_description);
    }
    super.serializeToNFON(encoder);
  }

  public void toNFON(SupportsNFON.NFONSerializerAPI encoder) throws IOException
  {
    encoder.serializeValue("@type", "n4.metacompany.alerts.AlertDisplayObject");
    serializeToNFON(encoder);
  }
}
