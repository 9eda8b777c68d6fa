/*
 * Display info that adds an optional scale name to the base DisplayInfo. The name is taken from an
 * NFON map when the object is built, changed through its setter, and written back only when it is
 * set. The type tag is written before the fields.
 */
package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class GlobalFeatureValueTemplateDisplayInfo 
 extends DisplayInfo 
{
  private static final long serialVersionUID = 201702231549528383L;

  @NFON_READ
  private String m_scaleName;
  
  public GlobalFeatureValueTemplateDisplayInfo() 
  {
    super();
  }
  
  public GlobalFeatureValueTemplateDisplayInfo(Map<String,Object> p_nfon) 
  {
    super(p_nfon);
   
    // Removing the key consumes it from the map. A missing or null entry leaves the field null,
    // and a non-String value makes the cast throw ClassCastException.
    if (p_nfon.isEmpty()==false)
    {
     Object l_nfon_scaleName = p_nfon.remove("scaleName");
     if(l_nfon_scaleName!=null)
     {
      m_scaleName =(String)l_nfon_scaleName;
     }
    }
  }

  
  public void setScaleName(String p_scaleName)
  {
    m_scaleName = p_scaleName;
  }
  
  public String getScaleName()
  {
    return m_scaleName;
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI p_nfonSerializer) 
    throws IOException
  {
   // A null name is left out, so reading the output back leaves the field null again.
   if(m_scaleName!=null)
   {
    p_nfonSerializer.serializeValue("scaleName",m_scaleName);
   }
   super.serializeToNFON(p_nfonSerializer);
  }
  

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI p_nfonSerializer) throws IOException
  {
    // The type tag goes out before the scale name and the inherited fields.
    p_nfonSerializer.serializeValue("@type","n4.graph.features.GlobalFeatureValueTemplateDisplayInfo");
    serializeToNFON(p_nfonSerializer);
  }  
}
