/*
 * Adds a resource name to the base display info, filled either from an attribute map or through
 * setResourceName. toNFON writes a type tag, then this class's field, then the base fields.
 */
package com.n4.framework.metacompany.resources.lots;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class LotDisplayInfo
extends DisplayInfo
{
  private static final long serialVersionUID = 202003041155456783L;

  @NFON_READ
  private String m_resourceName;

  public LotDisplayInfo() { super(); }

  public LotDisplayInfo( Map<String, Object> attributes )
    {
      super( attributes );
      // The base constructor has already read the full map before this class removes its own key.
      if( attributes.isEmpty() ) { return; }
      Object resourceName = attributes.remove( "resourceName" );
      if( resourceName != null )
        m_resourceName = (String) resourceName;



    }


  public void setResourceName( String pValue )
  {
    m_resourceName = pValue;
  }

  public String getResourceName()
  {
    return m_resourceName;
  }

  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
  throws IOException
  {
    // A null name is left out of the output rather than written as null.
    if( m_resourceName != null )
      serializer.serializeValue( "resourceName", m_resourceName );
    super.serializeToNFON( serializer );



  }

  public void toNFON(SupportsNFON.NFONSerializerAPI pSerializer)
  throws IOException
  {
    pSerializer.serializeValue("@type", "n4.metacompany.resources.lots.LotDisplayInfo" );

    serializeToNFON( pSerializer );
  }
}
